/*
 * Maps one day of check-in data to a greenDAO table. The generated DAO reads rows through the
 * all-fields constructor, and new records are built with the empty constructor and setters. The
 * unique date column holds at most one row per date value.
 */
package com.jalleno.seasons;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;

/**
 * One day of rope-skipping, swimming and brisk-walking check-ins (table SPORTS_CHECK_IN_BEAN).
 */
@Entity
public class SportsCheckInBean {

    /**
     * A boxed Long, so a new, unsaved record holds null and greenDAO assigns the next row id when
     * it is inserted.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * The unique index allows one row per date value, so inserting a second row with the same date
     * violates the index.
     */
    @Index(unique = true)
    private Long date;
    private int dayOfWeek;
    /**
     * Stored as its own column and not derived here from the per-sport times below.
     */
    private int totalExerciseTime;
    private double kcal;
    private int skippingTime;
    private int swimmingTime;
    private int briskWalkingTime;
    /**
     * The punch states are plain ints stored as given; this class gives no meaning to their
     * values.
     */
    private int skippingPunchState;
    private int swimmingPunchState;
    private int briskWalkingPunchState;

    /**
     * The argument order follows greenDAO's column order, because the generated DAO calls this
     * constructor positionally when it reads a row.
     */
    public SportsCheckInBean(Long id, Long date, int dayOfWeek, int totalExerciseTime, double kcal, int skippingTime, int swimmingTime, int briskWalkingTime, int skippingPunchState, int swimmingPunchState, int briskWalkingPunchState) {
        this.id = id;
        this.date = date;
        this.dayOfWeek = dayOfWeek;
        this.totalExerciseTime = totalExerciseTime;
        this.kcal = kcal;
        this.skippingTime = skippingTime;
        this.swimmingTime = swimmingTime;
        this.briskWalkingTime = briskWalkingTime;
        this.skippingPunchState = skippingPunchState;
        this.swimmingPunchState = swimmingPunchState;
        this.briskWalkingPunchState = briskWalkingPunchState;
    }

    /**
     * Used when building a record field by field: the numbers start at 0, and id and date start at
     * null.
     */
    public SportsCheckInBean() {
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
     * Changing the date of a stored row and then updating it can clash with another row's date
     * under the unique index.
     */
    public void setDate(Long date) {
        this.date = date;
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

    public void setTotalExerciseTime(int totalExerciseTime) {
        this.totalExerciseTime = totalExerciseTime;
    }

    public double getKcal() {
        return this.kcal;
    }

    public void setKcal(double kcal) {
        this.kcal = kcal;
    }

    public int getSkippingTime() {
        return this.skippingTime;
    }

    public void setSkippingTime(int skippingTime) {
        this.skippingTime = skippingTime;
    }

    public int getSwimmingTime() {
        return this.swimmingTime;
    }

    public void setSwimmingTime(int swimmingTime) {
        this.swimmingTime = swimmingTime;
    }

    public int getBriskWalkingTime() {
        return this.briskWalkingTime;
    }

    public void setBriskWalkingTime(int briskWalkingTime) {
        this.briskWalkingTime = briskWalkingTime;
    }

    public int getSkippingPunchState() {
        return this.skippingPunchState;
    }

    public void setSkippingPunchState(int skippingPunchState) {
        this.skippingPunchState = skippingPunchState;
    }

    public int getSwimmingPunchState() {
        return this.swimmingPunchState;
    }

    public void setSwimmingPunchState(int swimmingPunchState) {
        this.swimmingPunchState = swimmingPunchState;
    }

    public int getBriskWalkingPunchState() {
        return this.briskWalkingPunchState;
    }

    public void setBriskWalkingPunchState(int briskWalkingPunchState) {
        this.briskWalkingPunchState = briskWalkingPunchState;
    }

}
