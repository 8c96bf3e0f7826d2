/*
 * greenDAO entity holding one row per calendar day. The unique index on date lets only one row
 * carry a given date, and the three food lists go through converters into String columns. Fields
 * are plain values with getters and setters. Nothing here derives one field from another, so the
 * caller must keep totals and per-sport values in step.
 */
package com.jalleno.seasons;

import com.example.sqlBean.sqlList.ItemProteinBean;
import com.example.sqlBean.sqlList.ItemStapleFoodBean;
import com.example.sqlBean.sqlList.ItemVegetablesBean;
import java.util.List;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;
import org.greenrobot.greendao.annotation.Convert;

/**
 * One day of the step-clean section: workouts, weight and food eaten (table CLEAN_STEP_BEAN).
 */
@Entity
public class CleanStepBean {

    /**
     * A null id lets the database assign the next one on insert.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * Inserting a second row with the same date fails on the unique index.
     */
    @Index(unique = true)
    private Long date;
    /**
     * Stored next to date; nothing here checks that year, month, day and dayOfWeek agree with it.
     */
    private int year;
    private int month;
    private int day;
    private int dayOfWeek;
    /**
     * Not recomputed from runningTime, briskWalkingTime and cyclingTime; the setters store each
     * value as given.
     */
    private int totalExerciseTime;
    private double totalCalories;
    private float weight;
    private int runningTime;
    private int briskWalkingTime;
    private int cyclingTime;
    private double runningKm;
    private double briskWalkingKm;
    private double cyclingKm;
    /**
     * Likewise stored as given and never summed from the food lists.
     */
    private double todayAllIngestion;
    private double AllCarbonWater;
    private double AllProtein;
    private double AllFat;
    /**
     * Each list is written as one String column by its converter, which alone decides the text
     * form.
     */
    @Convert(converter = StapleFoodConverter.class, columnType = String.class)
    private List<ItemStapleFoodBean> stapleFoodItemBeans;
    @Convert(converter = VegetablesConverter.class, columnType = String.class)
    private List<ItemVegetablesBean> vegetablesItemBeans;
    @Convert(converter = ProteinConverter.class, columnType = String.class)
    private List<ItemProteinBean> proteinItemBeans;

    /**
     * Sets every field in declaration order, so callers passing values by position must keep that
     * order; e.g. weight is the ninth argument.
     */
    public CleanStepBean(Long id, Long date, int year, int month, int day, int dayOfWeek, int totalExerciseTime, double totalCalories, float weight, int runningTime, int briskWalkingTime, int cyclingTime, double runningKm, double briskWalkingKm, double cyclingKm, double todayAllIngestion, double AllCarbonWater, double AllProtein, double AllFat, List<ItemStapleFoodBean> stapleFoodItemBeans, List<ItemVegetablesBean> vegetablesItemBeans, List<ItemProteinBean> proteinItemBeans) {
        this.id = id;
        this.date = date;
        this.year = year;
        this.month = month;
        this.day = day;
        this.dayOfWeek = dayOfWeek;
        this.totalExerciseTime = totalExerciseTime;
        this.totalCalories = totalCalories;
        this.weight = weight;
        this.runningTime = runningTime;
        this.briskWalkingTime = briskWalkingTime;
        this.cyclingTime = cyclingTime;
        this.runningKm = runningKm;
        this.briskWalkingKm = briskWalkingKm;
        this.cyclingKm = cyclingKm;
        this.todayAllIngestion = todayAllIngestion;
        this.AllCarbonWater = AllCarbonWater;
        this.AllProtein = AllProtein;
        this.AllFat = AllFat;
        this.stapleFoodItemBeans = stapleFoodItemBeans;
        this.vegetablesItemBeans = vegetablesItemBeans;
        this.proteinItemBeans = proteinItemBeans;
    }

    /**
     * Leaves id and date null, numbers at 0 and the three lists null.
     */
    public CleanStepBean() {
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

    /**
     * Giving this row a date that another row already has makes its next save fail on the unique
     * index.
     */
    public void setDate(Long date) {
        this.date = date;
    }

    public int getYear() {
        return this.year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return this.month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return this.day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getDayOfWeek() {
        return this.dayOfWeek;
    }

    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public int getTotalExerciseTime() {
        return this.totalExerciseTime;
    }

    /**
     * Kept apart from the per-sport times: changing those never updates this total.
     */
    public void setTotalExerciseTime(int totalExerciseTime) {
        this.totalExerciseTime = totalExerciseTime;
    }

    public double getTotalCalories() {
        return this.totalCalories;
    }

    public void setTotalCalories(double totalCalories) {
        this.totalCalories = totalCalories;
    }

    public float getWeight() {
        return this.weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public int getRunningTime() {
        return this.runningTime;
    }

    public void setRunningTime(int runningTime) {
        this.runningTime = runningTime;
    }

    public int getBriskWalkingTime() {
        return this.briskWalkingTime;
    }

    public void setBriskWalkingTime(int briskWalkingTime) {
        this.briskWalkingTime = briskWalkingTime;
    }

    public int getCyclingTime() {
        return this.cyclingTime;
    }

    public void setCyclingTime(int cyclingTime) {
        this.cyclingTime = cyclingTime;
    }

    public double getRunningKm() {
        return this.runningKm;
    }

    public void setRunningKm(double runningKm) {
        this.runningKm = runningKm;
    }

    public double getBriskWalkingKm() {
        return this.briskWalkingKm;
    }

    public void setBriskWalkingKm(double briskWalkingKm) {
        this.briskWalkingKm = briskWalkingKm;
    }

    public double getCyclingKm() {
        return this.cyclingKm;
    }

    public void setCyclingKm(double cyclingKm) {
        this.cyclingKm = cyclingKm;
    }

    public double getTodayAllIngestion() {
        return this.todayAllIngestion;
    }

    public void setTodayAllIngestion(double todayAllIngestion) {
        this.todayAllIngestion = todayAllIngestion;
    }

    public double getAllCarbonWater() {
        return this.AllCarbonWater;
    }

    public void setAllCarbonWater(double AllCarbonWater) {
        this.AllCarbonWater = AllCarbonWater;
    }

    public double getAllProtein() {
        return this.AllProtein;
    }

    public void setAllProtein(double AllProtein) {
        this.AllProtein = AllProtein;
    }

    public double getAllFat() {
        return this.AllFat;
    }

    public void setAllFat(double AllFat) {
        this.AllFat = AllFat;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this entity.
     */
    public List<ItemStapleFoodBean> getStapleFoodItemBeans() {
        return this.stapleFoodItemBeans;
    }

    /**
     * Keeps the caller's list object, not a copy.
     */
    public void setStapleFoodItemBeans(List<ItemStapleFoodBean> stapleFoodItemBeans) {
        this.stapleFoodItemBeans = stapleFoodItemBeans;
    }

    /**
     * Like the staple-food list, returns the stored list itself.
     */
    public List<ItemVegetablesBean> getVegetablesItemBeans() {
        return this.vegetablesItemBeans;
    }

    public void setVegetablesItemBeans(List<ItemVegetablesBean> vegetablesItemBeans) {
        this.vegetablesItemBeans = vegetablesItemBeans;
    }

    /**
     * Returns the stored list itself, as the other food getters do.
     */
    public List<ItemProteinBean> getProteinItemBeans() {
        return this.proteinItemBeans;
    }

    /**
     * A null list is stored as given; how it is written is left to ProteinConverter.
     */
    public void setProteinItemBeans(List<ItemProteinBean> proteinItemBeans) {
        this.proteinItemBeans = proteinItemBeans;
    }

}
