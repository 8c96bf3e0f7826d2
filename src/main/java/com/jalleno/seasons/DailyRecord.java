/*
 * Holds one day's Movement figures: six sports, each with accumulated seconds and kcal, eight
 * habit flags, a list of water cups, a day type and a weight. Sport figures can be reached by name
 * or by an index 0..5 through getSportSeconds, getSportKcal and addSport, which all use the same
 * order, and the two totals serve TodayStats. DailyRecordDao reads and writes every field. It
 * builds instances through the full constructor in column order and assigns the id after insert.
 */
package com.jalleno.seasons;

import com.example.movementui.bean.DrinkLotsOfWaterBean;

import java.util.List;

/**
 * greenDAO entity: one row per day (DATE = start of the day in ms) of the Movement section: the
 * seconds and kcal of each of the six sports, the eight habit check-ins, the eight water cups and
 * the weight of the day.
 */
public class DailyRecord implements TodayStats {
    /**
     * Null until the row is inserted; DailyRecordDao.updateKeyAfterInsert then sets it to the new
     * row id.
     */
    private Long id;
    /**
     * Start-of-day millis; DAILY_RECORD has a unique index on this column, so two records with the
     * same date cannot both be inserted.
     */
    private Long date;
    private int dayType;
    /**
     * Stored as one TEXT column through DrinkListConverter; a null list is kept as SQL NULL and
     * read back as null.
     */
    private List<DrinkLotsOfWaterBean> drinkList;
    /**
     * Sport durations in seconds, one field per sport, in the order of the indexes 0..5 used by
     * the index-based methods below.
     */
    private int running;
    private int cycling;
    private int briskWalking;
    private int ropeSkipping;
    private int badminton;
    private int tableTennis;
    /**
     * Kilocalories per sport, in the same order as the seconds fields.
     */
    private double runningKcal;
    private double cyclingKcal;
    private double briskWalkingKcal;
    private double ropeSkippingKcal;
    private double badmintonKcal;
    private double tableTennisKcal;
    /**
     * Habit check-ins; the DAO stores each one as 1 or 0 in an INTEGER column.
     */
    private boolean earlyRise;
    private boolean drinkWaterOnWaking;
    private boolean breakfast;
    private boolean fruit;
    private boolean exercise;
    private boolean noLateSnack;
    private boolean reading;
    private boolean earlySleep;
    /**
     * A float, widened to double when bound for the REAL column and read back with getFloat.
     */
    private float weight;

    public DailyRecord() {
    }

    /**
     * The parameter order matches the DAO's column order 0..24, because readEntity passes cursor
     * values positionally; reordering either side would shift values into the wrong fields.
     */
    public DailyRecord(Long id, Long date, int dayType, List<DrinkLotsOfWaterBean> drinkList, int running,
                       int cycling, int briskWalking, int ropeSkipping, int badminton, int tableTennis,
                       double runningKcal, double cyclingKcal, double briskWalkingKcal, double ropeSkippingKcal,
                       double badmintonKcal, double tableTennisKcal, boolean earlyRise, boolean drinkWaterOnWaking,
                       boolean breakfast, boolean fruit, boolean exercise, boolean noLateSnack, boolean reading,
                       boolean earlySleep, float weight) {
        this.id = id;
        this.date = date;
        this.dayType = dayType;
        this.drinkList = drinkList;
        this.running = running;
        this.cycling = cycling;
        this.briskWalking = briskWalking;
        this.ropeSkipping = ropeSkipping;
        this.badminton = badminton;
        this.tableTennis = tableTennis;
        this.runningKcal = runningKcal;
        this.cyclingKcal = cyclingKcal;
        this.briskWalkingKcal = briskWalkingKcal;
        this.ropeSkippingKcal = ropeSkippingKcal;
        this.badmintonKcal = badmintonKcal;
        this.tableTennisKcal = tableTennisKcal;
        this.earlyRise = earlyRise;
        this.drinkWaterOnWaking = drinkWaterOnWaking;
        this.breakfast = breakfast;
        this.fruit = fruit;
        this.exercise = exercise;
        this.noLateSnack = noLateSnack;
        this.reading = reading;
        this.earlySleep = earlySleep;
        this.weight = weight;
    }

    /** Seconds of sport type 0..5 (run, cycle, walk, rope, badminton, table tennis). */
    public int getSportSeconds(int type) {
        // The array is rebuilt on each call in the same order as addSport's cases, so type 2 gives
        // briskWalking; a type outside 0..5, such as -1 or 6, gives 0 instead of an index
        // exception.
        int[] all = {running, cycling, briskWalking, ropeSkipping, badminton, tableTennis};
        return type >= 0 && type < all.length ? all[type] : 0;
    }

    public double getSportKcal(int type) {
        // Uses the same order and bounds as getSportSeconds; an out-of-range type gives 0.0.
        double[] all = {runningKcal, cyclingKcal, briskWalkingKcal, ropeSkippingKcal, badmintonKcal, tableTennisKcal};
        return type >= 0 && type < all.length ? all[type] : 0;
    }

    /** Adds one session of sport type 0..5; other types are ignored. */
    public void addSport(int type, int seconds, double kcal) {
        // Accumulates rather than replaces: two running sessions of 600 s and 900 s leave running
        // at 1500, and an unknown type changes nothing.
        switch (type) {
            case 0: running += seconds; runningKcal += kcal; break;
            case 1: cycling += seconds; cyclingKcal += kcal; break;
            case 2: briskWalking += seconds; briskWalkingKcal += kcal; break;
            case 3: ropeSkipping += seconds; ropeSkippingKcal += kcal; break;
            case 4: badminton += seconds; badmintonKcal += kcal; break;
            case 5: tableTennis += seconds; tableTennisKcal += kcal; break;
            default: break;
        }
    }

    @Override
    public int getTotalSeconds() {
        // The sum of the six seconds fields; for example, 600 running plus 1200 cycling gives
        // 1800.
        return running + cycling + briskWalking + ropeSkipping + badminton + tableTennis;
    }

    @Override
    public double getTotalKcal() {
        // The same sum over the six kcal fields.
        return runningKcal + cyclingKcal + briskWalkingKcal + ropeSkippingKcal + badmintonKcal + tableTennisKcal;
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public Long getDate() { return date; }
    public void setDate(Long date) { this.date = date; }
    public int getDayType() { return dayType; }
    public void setDayType(int dayType) { this.dayType = dayType; }
    /**
     * Returns the held list itself, so changes made to it show in the record.
     */
    public List<DrinkLotsOfWaterBean> getDrinkList() { return drinkList; }
    public void setDrinkList(List<DrinkLotsOfWaterBean> drinkList) { this.drinkList = drinkList; }
    public int getRunning() { return running; }
    public void setRunning(int running) { this.running = running; }
    public int getCycling() { return cycling; }
    public void setCycling(int cycling) { this.cycling = cycling; }
    public int getBriskWalking() { return briskWalking; }
    public void setBriskWalking(int briskWalking) { this.briskWalking = briskWalking; }
    public int getRopeSkipping() { return ropeSkipping; }
    public void setRopeSkipping(int ropeSkipping) { this.ropeSkipping = ropeSkipping; }
    public int getBadminton() { return badminton; }
    public void setBadminton(int badminton) { this.badminton = badminton; }
    public int getTableTennis() { return tableTennis; }
    public void setTableTennis(int tableTennis) { this.tableTennis = tableTennis; }
    public double getRunningKcal() { return runningKcal; }
    public void setRunningKcal(double runningKcal) { this.runningKcal = runningKcal; }
    public double getCyclingKcal() { return cyclingKcal; }
    public void setCyclingKcal(double cyclingKcal) { this.cyclingKcal = cyclingKcal; }
    public double getBriskWalkingKcal() { return briskWalkingKcal; }
    public void setBriskWalkingKcal(double briskWalkingKcal) { this.briskWalkingKcal = briskWalkingKcal; }
    public double getRopeSkippingKcal() { return ropeSkippingKcal; }
    public void setRopeSkippingKcal(double ropeSkippingKcal) { this.ropeSkippingKcal = ropeSkippingKcal; }
    public double getBadmintonKcal() { return badmintonKcal; }
    public void setBadmintonKcal(double badmintonKcal) { this.badmintonKcal = badmintonKcal; }
    public double getTableTennisKcal() { return tableTennisKcal; }
    public void setTableTennisKcal(double tableTennisKcal) { this.tableTennisKcal = tableTennisKcal; }
    public boolean isEarlyRise() { return earlyRise; }
    public void setEarlyRise(boolean earlyRise) { this.earlyRise = earlyRise; }
    public boolean isDrinkWaterOnWaking() { return drinkWaterOnWaking; }
    public void setDrinkWaterOnWaking(boolean drinkWaterOnWaking) { this.drinkWaterOnWaking = drinkWaterOnWaking; }
    public boolean isBreakfast() { return breakfast; }
    public void setBreakfast(boolean breakfast) { this.breakfast = breakfast; }
    public boolean isFruit() { return fruit; }
    public void setFruit(boolean fruit) { this.fruit = fruit; }
    public boolean isExercise() { return exercise; }
    public void setExercise(boolean exercise) { this.exercise = exercise; }
    public boolean isNoLateSnack() { return noLateSnack; }
    public void setNoLateSnack(boolean noLateSnack) { this.noLateSnack = noLateSnack; }
    public boolean isReading() { return reading; }
    public void setReading(boolean reading) { this.reading = reading; }
    public boolean isEarlySleep() { return earlySleep; }
    public void setEarlySleep(boolean earlySleep) { this.earlySleep = earlySleep; }
    public float getWeight() { return weight; }
    public void setWeight(float weight) { this.weight = weight; }
}
