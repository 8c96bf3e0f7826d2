/*
 * greenDAO entity for one day's diet. It has a row id, the day as a Long, a flag, and a list of
 * foods stored as one String column through FoodInformationListConverter. The date column has a
 * unique index, so a second row for the same date violates it. Rows are built with the all-fields
 * constructor or the empty one, and each column has a getter and a setter.
 */
package com.jalleno.seasons;

import com.example.libmarketui.bean.FoodInformationBean;
import java.util.List;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;
import org.greenrobot.greendao.annotation.Convert;

/**
 * One day's diet record (table HEALTHY_DIET_BEAN, one row per day).
 */
@Entity
public class HealthyDietBean {

    /**
     * Null before insert; autoincrement lets the database assign the value.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * Unique: inserting a second row with an equal date breaks this index.
     */
    @Index(unique = true)
    private Long date;
    private boolean nutritionalIndicators;
    /**
     * Stored as a String column; the converter turns the list into text on each write and back
     * into a list on each read.
     */
    @Convert(converter = FoodInformationListConverter.class, columnType = String.class)
    private List<FoodInformationBean> lowFatFruitsAndVegetables;

    public HealthyDietBean(Long id, Long date, boolean nutritionalIndicators, List<FoodInformationBean> lowFatFruitsAndVegetables) {
        this.id = id;
        this.date = date;
        this.nutritionalIndicators = nutritionalIndicators;
        this.lowFatFruitsAndVegetables = lowFatFruitsAndVegetables;
    }

    public HealthyDietBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDate() {
        return this.date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public boolean getNutritionalIndicators() {
        return this.nutritionalIndicators;
    }

    public void setNutritionalIndicators(boolean nutritionalIndicators) {
        this.nutritionalIndicators = nutritionalIndicators;
    }

    public List<FoodInformationBean> getLowFatFruitsAndVegetables() {
        return this.lowFatFruitsAndVegetables;
    }

    public void setLowFatFruitsAndVegetables(List<FoodInformationBean> lowFatFruitsAndVegetables) {
        this.lowFatFruitsAndVegetables = lowFatFruitsAndVegetables;
    }

}
