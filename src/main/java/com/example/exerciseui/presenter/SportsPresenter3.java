/*
 * Keeps one RunningBean per day that holds sport totals, movement entries, diet totals and a medal
 * flag. Every public call except initMedals stores its arguments in presenter fields and posts a
 * numbered message. SportCallback first loads today's record into currentRecord, then acts on the
 * message: 1001 adds a session, 1009 writes nutrition, 1007 sets the medal flag, 1000 and 1008
 * show data, and 1002 to 1006 gather movements by day, week, year and month, month, or year.
 * Because arguments travel in fields rather than in the message, a later call overwrites them
 * before an earlier message runs. initMedals runs on the caller's thread and builds or loads medal
 * slots kept in AppPrefs.
 */
package com.example.exerciseui.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.jalleno.seasons.AppPrefs;
import com.jalleno.seasons.DateUtil;
import com.jalleno.seasons.DateUtils2;
import com.jalleno.seasons.FoodDataSource;
import com.jalleno.seasons.RunningBean;
import com.jalleno.seasons.SportDataContract;
import com.jalleno.seasons.SportDataView;
import com.example.exerciseui.bean.MedalBean;
import com.example.exerciseui.bean.SportMedalBean;
import com.example.libmarketui.bean.MovementDataBean;
import com.example.libmarketui.bean.ProteinBean;
import com.example.libmarketui.bean.StapleFoodBean;
import com.example.libmarketui.bean.VegetablesBean;
import com.example.libmarketui.model.SportModel;
import com.evvemex.base.framework.BasePresenter;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SportsPresenter3 extends BasePresenter<SportDataView> implements SportDataContract{

    //勋章的五个等级，10,5,5,5,5
    public String[] firstMedalDays = new String[]{"D1", "D6", "D7", "D12", "D13", "D18", "D19", "D24", "D25", "D30"};
    /**
     * Together the five arrays hold D1 to D30, with no code in two arrays. initMedals therefore
     * gives each generated code exactly one tier.
     */
    public String[] secondMedalDays = new String[]{"D2", "D8", "D14", "D20", "D26"};
    public String[] thirdMedalDays = new String[]{"D3", "D9", "D15", "D21", "D27"};
    public String[] fourthMedalDays = new String[]{"D4", "D10", "D16", "D22", "D28"};
    public String[] fifthMedalDays = new String[]{"D5", "D11", "D17", "D23", "D29"};

    //饮食摄入
    public double heatIntake = 0;
    /**
     * Staging values written by setNutrition on the caller's thread and copied into currentRecord
     * by message 1009 on the handler's thread. The three lists below are staged the same way.
     */
    public double fatIntake = 0;
    public double carbIntake = 0;
    public double proteinIntake = 0;
    public List<StapleFoodBean> stapleFoods = new ArrayList<>();
    public List<VegetablesBean> vegetables= new ArrayList<>();
    public List<ProteinBean> proteins= new ArrayList<>();

    /**
     * Reloaded from SportModel at the start of every message, so a change to it lasts only if
     * saveSport is called. If today's date cannot be computed, it keeps the previous message's
     * value, which is null before any load.
     */
    public RunningBean currentRecord = null;

    /**
     * Uses the Looper of the constructing thread, so every message below runs one at a time on
     * that thread.
     */
    public final Handler handler;
    /**
     * Arguments for later messages: sportType and sportDuration for 1001, year and month for 1004,
     * year for 1006. Case 1005 also reads month.
     */
    public int sportDuration,sportType,month,year;
    /**
     * Read only by message 1001. updateSport resets trackKilometers to 0 and imagePath to an empty
     * string before posting.
     */
    public double kcal, trackKilometers;
    public String imagePath;
    public Context context;
    /**
     * Midnight of today, recomputed at the top of every message. It is the key of the RunningBean
     * and the date of each new movement.
     */
    public long dateMillis;
    public Date date;

    public SportsPresenter3(Context context) {
        super(context);
        this.context = context;
        this.handler = new Handler(new SportCallback());
    }

    /**
     * Formats now as yyyyMMdd and parses it back, dropping the time of day. Any two calls on the
     * same day give the same millisecond key.
     */
    public final Date todayDate() throws ParseException {
        Date time = new Date();
        time.setTime(System.currentTimeMillis());
        String yyyyMMdd = DateUtil.format(time, "yyyyMMdd");
        return DateUtil.parse(yyyyMMdd, "yyyyMMdd");
    }

    /**
     * Exact, case-sensitive string match over the whole array. For example, "D6" is found in
     * firstMedalDays, while "d6" or "D06" match nothing.
     */
    public static boolean containsDayCode(String[] medalDaysCode,String dayCode){
        return Arrays.asList(medalDaysCode).contains(dayCode);
    }

    @Override
    public void initMedals() {
        // A stored SportMedalBean is shown as it is. The default set is built and saved only when
        // AppPrefs returns null, so later edits to the day arrays never reach a bean that is
        // already stored.
        SportMedalBean sportMedalBean = AppPrefs.getSportMedal();
        if(sportMedalBean == null){
            sportMedalBean = new SportMedalBean();
            sportMedalBean.setMedalNumber(0);
            // 10 + 5 + 5 + 5 + 5 = 30 slots with the arrays as declared.
            int allDaysCount = firstMedalDays.length+secondMedalDays.length+thirdMedalDays.length+fourthMedalDays.length+fifthMedalDays.length;
            List<MedalBean> medals = new ArrayList<>();
            for( int i = 0; i < allDaysCount; i++ ){
                MedalBean medalBean = new MedalBean();
                medalBean.setIdIndex(i);
                // Codes follow index order, from D1 at index 0 up to D30. For example, index 5
                // gives "D6", which is in firstMedalDays and so gets source type 1.
                String dayCode = String.format("D%d",(i+1));
                medalBean.setMedalName(dayCode);
                if(containsDayCode(firstMedalDays,dayCode)){
                    medalBean.setMedalSrcType(1);
                }else if(containsDayCode(secondMedalDays,dayCode)){
                    medalBean.setMedalSrcType(2);
                }else if(containsDayCode(thirdMedalDays,dayCode)){
                    medalBean.setMedalSrcType(3);
                }else if(containsDayCode(fourthMedalDays,dayCode)){
                    medalBean.setMedalSrcType(4);
                }else{
                    medalBean.setMedalSrcType(5);
                }
                // Every slot starts unacquired, and the medal number above starts at 0.
                medalBean.setAcquire(false);
                medals.add(medalBean);
            }
            sportMedalBean.setMedalBeanList(medals);
            AppPrefs.saveSportMedal(sportMedalBean);
            getView().showMedals(sportMedalBean);
        }else{
            SportDataView sportDataView = getView();
            sportDataView.showMedals(sportMedalBean);
        }
    }

    @Override
    public void setNutrition(double heatIntake, double fatIntake, double carbohydrateIntake, double proteinIntake,
                             List<StapleFoodBean> stapleFoods, List<VegetablesBean> vegetables, List<ProteinBean> foodEatenProteins) {
        this.heatIntake = heatIntake;
        this.fatIntake = fatIntake;
        this.carbIntake = carbohydrateIntake;
        this.proteinIntake = proteinIntake;

        // The fields switch to the caller's lists; the previous lists are left as they are.
        this.stapleFoods = stapleFoods;
        this.vegetables = vegetables;
        this.proteins = foodEatenProteins;
        // Message 1009 later copies all seven staged values into today's record and saves it.
        this.handler.sendEmptyMessage(1009);
    }

    @Override
    public void queryToday() { this.handler.sendEmptyMessage(1002); }

    @Override
    public void queryWeek() {
        // Message 1003 merges the movements of every record SportModel returns for this week.
        this.handler.sendEmptyMessage(1003);
    }

    @Override
    public void queryYearMonth(int year, int month) {
        // Month is compared with each movement's month field, which message 1001 fills as
        // Calendar.MONTH + 1. Callers must therefore pass 1 to 12, for example 3 for March.
        this.month = month;
        this.year = year;
        this.handler.sendEmptyMessage(1004);
    }

    public void queryYear(int year){
        // Message 1006 keeps movements whose year field equals this value.
        this.year = year;
        this.handler.sendEmptyMessage(1006);
    }

    /**
     * No track is recorded here, so trackKilometers is 0 and imagePath is empty for any new walk
     * or run movement written by message 1001.
     */
    @Override
    public void updateSport(int sportType, int duration, double kcal) {
        this.sportType = sportType;
        this.sportDuration = duration;
        this.kcal = kcal;
        this.trackKilometers = 0;
        this.imagePath = "";
        this.handler.sendEmptyMessage(1001);
    }

    /**
     * trackKilometers and imagePath are used only for walk and run movements. Rope skipping and swimming
     * ignore them.
     */
    @Override
    public void updateSportTrack(int sportType, int duration, double kcal, double trackKilometers, String imagePath){
        this.sportType = sportType;
        this.sportDuration = duration;
        this.kcal = kcal;
        this.trackKilometers = trackKilometers;
        this.imagePath = imagePath;
        this.handler.sendEmptyMessage(1001);
    }

    @Override
    public void saveSports() {
        this.handler.sendEmptyMessage(1000);
    }

    @Override
    public void saveTrack() {
        // Message 1007 sets the medal flag on today's record and saves it.
        this.handler.sendEmptyMessage(1007);
    }

    @Override
    public void queryHeat() {
        // Message 1008 shows the protein, fat and carbohydrate totals last stored on today's
        // record by message 1009.
        this.handler.sendEmptyMessage(1008);
    }

    public class SportCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {

            // Fetched once per message and used without a null check in every case below.
            SportDataView sportDataView = getView();

            // Every message, whatever its number, runs this load first. A missing record is
            // created with today's key, weekday and the FoodDataSource food lists, then saved at
            // once, so the next hasSport check finds it.
            try {
                date = todayDate();
                dateMillis = date.getTime();
                if (SportModel.getInstance(context).hasSport(dateMillis)) {
                    currentRecord = SportModel.getInstance(context).querySportByDate(dateMillis);
                } else {
                    currentRecord = new RunningBean();
                    currentRecord.setDate(dateMillis);
                    currentRecord.setDayOfWeek(DateUtils2.getWeekDay(date).getValue());

                    currentRecord.setStapleFoodBeans(FoodDataSource.getInstance().getStapleFoods());
                    currentRecord.setVegetablesBeans(FoodDataSource.getInstance().getVegetables());
                    currentRecord.setProteinBeans(FoodDataSource.getInstance().getProteins());

                    SportModel.getInstance(context).saveSport(currentRecord);
                }
            } catch (ParseException e) {
                // The case below still runs after this error, using whatever currentRecord held
                // before.
                sportDataView.showError("SQLHandlerCall Error");
            }

            switch (msg.what) {
                case 1000:
                    try {
                        // saveSports only shows today's record and its food lists. Any saving
                        // happened in the shared load step above.
                        sportDataView.showSportData(currentRecord);
                        sportDataView.showStapleFoods(currentRecord.getStapleFoodBeans());
                        sportDataView.showVegetables(currentRecord.getVegetablesBeans());
                        sportDataView.showProteins(currentRecord.getProteinBeans());
                    }catch (Exception e){
                        sportDataView.showError("SQL_SAVE_SPORTS(sportsDataRespond) Error");
                    }

                    break;
                case 1001:
                    try {
                        // Overall totals accumulate for every sport type. For example, a stored
                        // 600 plus a 300 session gives 900, and kcal adds the same way.
                        int duration = currentRecord.getTotalExerciseTime() + sportDuration;
                        currentRecord.setTotalExerciseTime(duration);
                        double totalKcal = currentRecord.getTotalCalories() + kcal;
                        currentRecord.setTotalCalories(totalKcal);
                        List<MovementDataBean> movements = currentRecord.getMovementDataBeanList();
                        // A fresh list is used when the record has none. It is attached to the
                        // record only when shouldSave stays true.
                        if (movements == null) {
                            movements = new ArrayList<>();
                        }
                        boolean shouldSave = true;
                        // Year, month and day come from the device clock at handling time.
                        // Calendar.MONTH counts from 0, hence the + 1 so the stored month runs
                        // from 1 to 12.
                        Calendar calendar = Calendar.getInstance();
                        switch (sportType) {
                            // Types 2 and 1 also add trackKilometers to their own km totals. Types
                            // 3 and 4 add time only.
                            case 2:
                                int walkTime = currentRecord.getBriskWalkingTime() + sportDuration;
                                currentRecord.setBriskWalkingTime(walkTime);
                                currentRecord.setBriskWalkingKm(currentRecord.getBriskWalkingKm() + trackKilometers);
                                // A session shorter than 120 still counts toward the totals above
                                // but adds no movement entry. For example, 119 adds 119 to the
                                // walking time and nothing to the list.
                                if(sportDuration >= 2*60) {
                                    MovementDataBean walkMovement = new MovementDataBean();
                                    walkMovement.setSportType(2);
                                    walkMovement.setKm(trackKilometers);
                                    walkMovement.setTime(sportDuration);
                                    walkMovement.setImagePath(imagePath);
                                    walkMovement.setDate(dateMillis);
                                    walkMovement.setYear(calendar.get(Calendar.YEAR));
                                    walkMovement.setMonth(calendar.get(Calendar.MONTH)+1);
                                    walkMovement.setDay(calendar.get(Calendar.DAY_OF_MONTH));
                                    movements.add(walkMovement);
                                }else{
                                    shouldSave = false;
                                }
                                break;
                            case 1:
                                int runTime = currentRecord.getRunningTime() + sportDuration;
                                currentRecord.setRunningTime(runTime);
                                currentRecord.setRunningKm(currentRecord.getRunningKm() + trackKilometers);
                                if(sportDuration >= 2*60) {
                                    MovementDataBean runMovement = new MovementDataBean();
                                    runMovement.setSportType(1);
                                    runMovement.setKm(trackKilometers);
                                    runMovement.setTime(sportDuration);
                                    runMovement.setImagePath(imagePath);
                                    runMovement.setDate(dateMillis);
                                    runMovement.setYear(calendar.get(Calendar.YEAR));
                                    runMovement.setMonth(calendar.get(Calendar.MONTH)+1);
                                    runMovement.setDay(calendar.get(Calendar.DAY_OF_MONTH));
                                    movements.add(runMovement);
                                }else{
                                    shouldSave = false;
                                }
                                break;
                            case 3:
                                // Type 3 adds to the skipping time total and type 4 to the
                                // swimming time total, with the same 120 threshold for a list
                                // entry.
                                int cycling = currentRecord.getSkippingTime() + sportDuration;
                                currentRecord.setSkippingTime(cycling);
                                if(sportDuration >= 2*60) {
                                    MovementDataBean cyclingTravel = new MovementDataBean();
                                    cyclingTravel.setSportType(3);
                                    cyclingTravel.setTime(sportDuration);
                                    // Rope-skipping and swimming entries get no km value and an empty
                                    // image path.
                                    cyclingTravel.setImagePath("");
                                    cyclingTravel.setDate(dateMillis);
                                    cyclingTravel.setYear(calendar.get(Calendar.YEAR));
                                    cyclingTravel.setMonth(calendar.get(Calendar.MONTH)+1);
                                    cyclingTravel.setDay(calendar.get(Calendar.DAY_OF_MONTH));
                                    movements.add(cyclingTravel);
                                }else{
                                    shouldSave = false;
                                }
                                break;
                            case 4:
                                int swimming = currentRecord.getSwimmingTime() + sportDuration;
                                currentRecord.setSwimmingTime(swimming);
                                if(sportDuration >= 2*60) {
                                    MovementDataBean swimmingTravel = new MovementDataBean();
                                    swimmingTravel.setSportType(4);
                                    swimmingTravel.setTime(sportDuration);
                                    swimmingTravel.setImagePath("");
                                    swimmingTravel.setDate(dateMillis);
                                    swimmingTravel.setYear(calendar.get(Calendar.YEAR));
                                    swimmingTravel.setMonth(calendar.get(Calendar.MONTH)+1);
                                    swimmingTravel.setDay(calendar.get(Calendar.DAY_OF_MONTH));
                                    movements.add(swimmingTravel);
                                }else{
                                    shouldSave = false;
                                }
                                break;
                            default:
                                // An unknown sport type still adds to the overall time and calorie
                                // totals, but to no per-sport total and no list.
                                shouldSave = false;
                                break;
                        }
                        if(shouldSave) {
                            currentRecord.setMovementDataBeanList(movements);
                        }
                        // Saved even when no movement was added, so the updated totals persist
                        // either way.
                        SportModel.getInstance(context).saveSport(currentRecord);
                    }catch (Exception e){
                        sportDataView.showError("SQL_UPDATE_SPORTS Error");
                    }
                    break;
                case 1002:
                    try {
                        List<MovementDataBean> movements = currentRecord.getMovementDataBeanList();
                        // A missing list and an empty list both lead to showEmpty.
                        if (movements == null || movements.size() <= 0) {
                            sportDataView.showEmpty();
                        } else {
                            sportDataView.showMovements(movements);
                        }
                    }catch (Exception e){
                        sportDataView.showError("SQL_QUERY_TODAY Error");
                    }
                    break;
                case 1003:
                    try {
                        // Flattens each day's movements into one list, in the order SportModel
                        // returns the days. When no days come back at all, neither showMovements
                        // nor showEmpty is called; cases 1004 to 1006 behave the same.
                        List<RunningBean> sports = SportModel.getInstance(context).querySportsThisWeek();
                        if (sports != null && sports.size() > 0) {
                            List<MovementDataBean> weekMovements = new ArrayList<>();
                            for (int i = 0; i < sports.size(); i++) {
                                List<MovementDataBean> everyDayMovements = sports.get(i).getMovementDataBeanList();
                                if (everyDayMovements == null) continue;
                                for (int j = 0; j < everyDayMovements.size(); j++) {
                                    weekMovements.add(everyDayMovements.get(j));
                                }
                            }
                            if (weekMovements.size() > 0) {
                                sportDataView.showMovements(weekMovements);
                            } else {
                                sportDataView.showEmpty();
                            }
                        }
                    }catch (Exception e){
                        sportDataView.showError("SQL_QUERY_WEEk Error");
                    }
                    break;
                case 1004:

                    try {
                        // Filters every stored movement by its own year and month fields, not by
                        // the date of the record that holds it.
                        List<RunningBean> sports = SportModel.getInstance(context).loadAllSports();
                        if (sports != null && sports.size() > 0) {
                            List<MovementDataBean> matchMovements = new ArrayList<>();
                            for (int i = 0; i < sports.size(); i++) {
                                List<MovementDataBean> everyDayMovements = sports.get(i).getMovementDataBeanList();
                                if (everyDayMovements == null) continue;
                                for (int j = 0; j < everyDayMovements.size(); j++) {
                                    int yea = everyDayMovements.get(j).getYear();
                                    int mon = everyDayMovements.get(j).getMonth();
                                    if (yea ==year && mon == month) {
                                        matchMovements.add(everyDayMovements.get(j));
                                    }
                                }
                            }
                            if (matchMovements.size() > 0) {
                                sportDataView.showMovements(matchMovements);
                            } else {
                                sportDataView.showEmpty();
                            }
                        }
                    }catch (Exception e){
                        sportDataView.showError("SQL_QUERY_YEAR_AND_MONTH Error");
                    }
                    break;
                case 1005:
                    try {
                        // Matches month only, so the same month of every stored year is included.
                        List<RunningBean> sports = SportModel.getInstance(context).loadAllSports();
                        if (sports != null && sports.size() > 0) {
                            List<MovementDataBean> monthMovements = new ArrayList<>();
                            for (int i = 0; i < sports.size(); i++) {
                                List<MovementDataBean> everyDayMovements = sports.get(i).getMovementDataBeanList();
                                if (everyDayMovements == null) continue;
                                for (int j = 0; j < everyDayMovements.size(); j++) {
                                    int mon = everyDayMovements.get(j).getMonth();
                                    if (mon == month) {
                                        monthMovements.add(everyDayMovements.get(j));
                                    }
                                }
                            }
                            if (monthMovements.size() > 0) {
                                sportDataView.showMovements(monthMovements);
                            } else {
                                sportDataView.showEmpty();
                            }
                        }
                    }catch (Exception e){
                        sportDataView.showError("SQL_QUERY_MONTH Error");
                    }
                    break;
                case 1006:
                    try {
                        // Matches year only, across all months of the stored records.
                        List<RunningBean> sports = SportModel.getInstance(context).loadAllSports();
                        if (sports != null && sports.size() > 0) {
                            List<MovementDataBean> yearMovements = new ArrayList<>();
                            for (int i = 0; i < sports.size(); i++) {
                                List<MovementDataBean> everyDayMovements = sports.get(i).getMovementDataBeanList();
                                if (everyDayMovements == null) continue;
                                for (int j = 0; j < everyDayMovements.size(); j++) {
                                    int yea = everyDayMovements.get(j).getYear();
                                    if (yea == year) {
                                        yearMovements.add(everyDayMovements.get(j));
                                    }
                                }
                            }
                            if (yearMovements.size() > 0) {
                                sportDataView.showMovements(yearMovements);
                            } else {
                                sportDataView.showEmpty();
                            }
                        }
                    }catch (Exception e){
                        sportDataView.showError("SQL_QUERY_MONTH Error");
                    }
                    break;
                case 1007:
                    try{
                        // Only the flag is changed. The track values themselves were written
                        // earlier by message 1001.
                        currentRecord.setIsAcquireMedal(true);
                        SportModel.getInstance(context).saveSport(currentRecord);
                    }catch (Exception e){
                        sportDataView.showError("SQL_SAVE_SPORT_TRACK_DATA Error");
                    }

                    break;
                case 1008:
                    try{
                        sportDataView.showProteinIntake(currentRecord.getAllProtein());
                        sportDataView.showFatIntake(currentRecord.getAllFat());
                        sportDataView.showCarbIntake(currentRecord.getAllCarbonWater());
                    }catch (Exception e){
                        sportDataView.showError("SQL_QUERY_HEAT Error");
                    }
                    break;
                case 1009:
                    try {
                        // heatIntake becomes the day's total ingestion. The three lists replace
                        // the food lists the record was created with, so the stored lists are
                        // exactly what the last setNutrition call passed.
                        currentRecord.setTodayAllIngestion(heatIntake);
                        currentRecord.setAllFat(fatIntake);
                        currentRecord.setAllCarbonWater(carbIntake);
                        currentRecord.setAllProtein(proteinIntake);

                        currentRecord.setStapleFoodBeans(stapleFoods);
                        currentRecord.setVegetablesBeans(vegetables);
                        currentRecord.setProteinBeans(proteins);

                        SportModel.getInstance(context).saveSport(currentRecord);
                    }catch (Exception e){
                        sportDataView.showError("SQL_SAVE_HEAT Error");
                    }
                    break;
                default:
                    break;
            }
            // Returning false lets the Handler go on to its own handleMessage, which does nothing
            // for a plain Handler.
            return false;
        }
    }
}
