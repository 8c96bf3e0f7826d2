/*
 * A greenDAO entity: the library generates the table and DAO from these fields, and fills a bean
 * through the all-fields constructor when reading a row. The four lists are stored as String
 * columns through their converters, so a day's sessions and food lists live inside its own row
 * rather than in separate tables. The class holds values only: no total is computed here, and the
 * totals change only through the setters.
 */
package com.jalleno.seasons;

import com.example.libmarketui.bean.MovementDataBean;
import com.example.libmarketui.bean.ProteinBean;
import com.example.libmarketui.bean.StapleFoodBean;
import com.example.libmarketui.bean.VegetablesBean;
import java.util.List;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;
import org.greenrobot.greendao.annotation.Convert;

/**
 * One day of the exercise section: sport times and distances, the day's sessions and the
 * food eaten (table RUNNING_BEAN, one row per day keyed by the day's start in ms).
 */
@Entity
public class RunningBean {

    /**
     * Assigned by the database on insert; a bean not yet saved has a null id.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * The unique index makes a second insert with the same date fail with a constraint error, so
     * each day keeps one row.
     */
    @Index(unique = true)
    private Long date;
    private int dayOfWeek;
    private int totalExerciseTime;
    private double totalCalories;
    /**
     * greenDAO derives column names from field names, so renaming this or any other field changes
     * the schema that existing databases already hold.
     */
    private boolean isAcquireMedal;
    /**
     * Per-sport times and distances are set one by one; nothing here adds them into
     * totalExerciseTime or totalCalories, so writers keep the totals in step themselves.
     */
    private int runningTime;
    private int briskWalkingTime;
    private double runningKm;
    private double briskWalkingKm;
    private int skippingTime;
    private int swimmingTime;
    /**
     * Stored as one text column through MovementDataBeanConverter, whose format decides what the
     * column holds; an update of the row writes the whole list again.
     */
    @Convert(converter = MovementDataBeanConverter.class, columnType = String.class)
    private List<MovementDataBean> movementDataBeanList;
    /**
     * The intake totals are plain values set by callers; nothing here sums them from the food
     * lists below.
     */
    private double todayAllIngestion;
    private double AllCarbonWater;
    private double AllProtein;
    private double AllFat;
    /**
     * Each food kind has its own converter and its own text column.
     */
    @Convert(converter = StapleFoodBeanConverter.class, columnType = String.class)
    private List<StapleFoodBean> stapleFoodBeans;
    @Convert(converter = VegetablesBeanConverter.class, columnType = String.class)
    private List<VegetablesBean> vegetablesBeans;
    @Convert(converter = ProteinBeanConverter.class, columnType = String.class)
    private List<ProteinBean> proteinBeans;

    /**
     * Fills every persisted field at once, with the parameters in the same order as the fields
     * above.
     */
    public RunningBean(Long id, Long date, int dayOfWeek, int totalExerciseTime, double totalCalories, boolean isAcquireMedal, int runningTime, int briskWalkingTime, double runningKm, double briskWalkingKm, int skippingTime, int swimmingTime, List<MovementDataBean> movementDataBeanList, double todayAllIngestion, double AllCarbonWater, double AllProtein, double AllFat, List<StapleFoodBean> stapleFoodBeans, List<VegetablesBean> vegetablesBeans, List<ProteinBean> proteinBeans) {
        this.id = id;
        this.date = date;
        this.dayOfWeek = dayOfWeek;
        this.totalExerciseTime = totalExerciseTime;
        this.totalCalories = totalCalories;
        this.isAcquireMedal = isAcquireMedal;
        this.runningTime = runningTime;
        this.briskWalkingTime = briskWalkingTime;
        this.runningKm = runningKm;
        this.briskWalkingKm = briskWalkingKm;
        this.skippingTime = skippingTime;
        this.swimmingTime = swimmingTime;
        this.movementDataBeanList = movementDataBeanList;
        this.todayAllIngestion = todayAllIngestion;
        this.AllCarbonWater = AllCarbonWater;
        this.AllProtein = AllProtein;
        this.AllFat = AllFat;
        this.stapleFoodBeans = stapleFoodBeans;
        this.vegetablesBeans = vegetablesBeans;
        this.proteinBeans = proteinBeans;
    }

    /**
     * Starts a bean with every field at its default; id stays null until the row is inserted.
     */
    public RunningBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * date is a Long, so a bean never given one returns null here, and unboxing that without a
     * check throws.
     */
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

    public int getTotalExerciseTime() {
        return this.totalExerciseTime;
    }

    public void setTotalExerciseTime(int totalExerciseTime) {
        this.totalExerciseTime = totalExerciseTime;
    }

    public double getTotalCalories() {
        return this.totalCalories;
    }

    public void setTotalCalories(double totalCalories) {
        this.totalCalories = totalCalories;
    }

    public boolean isAcquireMedal() {
        return this.isAcquireMedal;
    }

    /**
     * The setter keeps the field's "is" prefix, while the getter is named isAcquireMedal.
     */
    public void setIsAcquireMedal(boolean isAcquireMedal) {
        this.isAcquireMedal = isAcquireMedal;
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

    /**
     * Returns the held list itself, so changes to it show in the bean and reach the table on the
     * next update of the row.
     */
    public List<MovementDataBean> getMovementDataBeanList() {
        return this.movementDataBeanList;
    }

    public void setMovementDataBeanList(List<MovementDataBean> movementDataBeanList) {
        this.movementDataBeanList = movementDataBeanList;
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
     * Like the sessions list, the food lists are handed out without a copy.
     */
    public List<StapleFoodBean> getStapleFoodBeans() {
        return this.stapleFoodBeans;
    }

    public void setStapleFoodBeans(List<StapleFoodBean> stapleFoodBeans) {
        this.stapleFoodBeans = stapleFoodBeans;
    }

    public List<VegetablesBean> getVegetablesBeans() {
        return this.vegetablesBeans;
    }

    public void setVegetablesBeans(List<VegetablesBean> vegetablesBeans) {
        this.vegetablesBeans = vegetablesBeans;
    }

    public List<ProteinBean> getProteinBeans() {
        return this.proteinBeans;
    }

    public void setProteinBeans(List<ProteinBean> proteinBeans) {
        this.proteinBeans = proteinBeans;
    }

}
