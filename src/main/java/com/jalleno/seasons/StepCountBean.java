/*
 * A greenDAO entity holding one day's step count, its target and its day of week. The generated
 * DAO builds loaded rows through the full constructor and reads and writes the fields through the
 * accessors.
 */
package com.jalleno.seasons;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;

/**
 * One day's step count of the health sections and the target it was measured against
 * (table STEP_COUNT_BEAN of the health database, keyed by the day's start in ms).
 */
@Entity
public class StepCountBean {

    /**
     * Null on a new object; the database assigns it on insert.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * Unique index, so there is only one row per day, and a plain insert for a date already stored
     * is rejected by the database.
     */
    @Index(unique = true)
    private Long date;
    private int dayOfWeek;
    private int stepCount;
    private int targetStepCount;

    public StepCountBean(Long id, Long date, int dayOfWeek, int stepCount, int targetStepCount) {
        this.id = id;
        this.date = date;
        this.dayOfWeek = dayOfWeek;
        this.stepCount = stepCount;
        this.targetStepCount = targetStepCount;
    }

    public StepCountBean() {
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

    public int getDayOfWeek() {
        return this.dayOfWeek;
    }

    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public int getStepCount() {
        return this.stepCount;
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }

    public int getTargetStepCount() {
        return this.targetStepCount;
    }

    public void setTargetStepCount(int targetStepCount) {
        this.targetStepCount = targetStepCount;
    }

}
