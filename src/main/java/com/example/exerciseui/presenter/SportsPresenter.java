/*
 * Records one check-in row per day. The public calls post numbered messages to a Handler, and
 * CheckInCallback turns each message into a read or write of the SportsCheckInModel row keyed by
 * midnight of the current day. Message 1000 creates today's row with default values when it is
 * missing, then shows the row. Message 1001 creates or updates the row from a five-value double
 * array. The only state kept between calls is distance, which setStepData reuses from the last
 * setSportData call.
 */
package com.example.exerciseui.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.jalleno.seasons.CheckInContract;
import com.jalleno.seasons.CheckInView;
import com.jalleno.seasons.DateUtil;
import com.jalleno.seasons.DateUtils2;
import com.jalleno.seasons.SportsCheckInBean;
import com.example.libmarketui.model.SportsCheckInModel;
import com.evvemex.base.framework.BasePresenter;

import java.text.ParseException;
import java.util.Date;

/**
 * Check-in presenter. Every public call only posts a message with its arguments; the database
 * work runs later in CheckInCallback on the handler's thread.
 */
public class SportsPresenter extends BasePresenter<CheckInView> implements CheckInContract {

    /**
     * Built with no Looper argument, so it runs on the Looper of the thread that constructs the
     * presenter; that thread must have one, and all check-in reads and writes run there in posting
     * order.
     */
    public final Handler handler;
    /**
     * Starts at 0 and is replaced by each setSportData call. setStepData has no distance
     * parameter, so it sends this value, read on the calling thread at the moment the message is
     * built.
     */
    public double distance;
    public Context context;

    public SportsPresenter(Context context) {
        super(context);
        this.context = context;
        this.handler = new Handler(new CheckInCallback());
    }

    @Override
    public void recordEmptyCheckIn() {
        // Message 1000 carries no data: the handler reads the clock itself when the message runs,
        // so the day used is the day of handling, not of posting.
        this.handler.sendEmptyMessage(1000);
    }

    /**
     * The values travel with the message, so each call is applied with its own arguments even if
     * a second call lands before the first message is handled.
     */
    @Override
    public void setSportData(int steps,double distance, int mode, int calories, int duration) {
        // Remembered so that later setStepData calls can reuse it.
        this.distance = distance;
        this.handler.sendMessage(this.handler.obtainMessage(1001, new double[]{steps, distance, mode, calories, duration}));
    }

    @Override
    public void setStepData(int steps,int mode, int calories, int duration) {
        // Posts the same message as setSportData so both paths share one update. The int arguments
        // widen exactly into the double array and are cast back in the handler.
        this.handler.sendMessage(this.handler.obtainMessage(1001, new double[]{steps, this.distance, mode, calories, duration}));
    }

    /**
     * Drops the time of day by formatting to a yyyyMMdd string and parsing it back. For example,
     * 15:42 on some day becomes 00:00 of that same day, so every call on one day yields the same
     * millisecond key for hasCheckIn, saveCheckIn and queryCheckInByDate.
     */
    public final Date normalizeDate(Date source) throws ParseException {
        String yyyyMMdd = DateUtil.format(source, "yyyyMMdd");
        return DateUtil.parse(yyyyMMdd, "yyyyMMdd");
    }

    public class CheckInCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            Date now;
            Date date;
            long dateMillis;
            SportsCheckInBean sportsCheckInBean;
            // Fetched again for each message. Case 1000 skips showing when it is null, and case
            // 1001 never shows anything.
            CheckInView checkInView = getView();
            switch (msg.what) {
                case 1000:
                    now = new Date();
                    now.setTime(System.currentTimeMillis());
                    // If parsing fails, date becomes null and the row key falls back to 0, and the
                    // code below still runs with those values.
                    try {
                        date = normalizeDate(now);
                        dateMillis = date.getTime();
                    }
                    catch (ParseException e) {
                        e.printStackTrace();
                        date = null;
                        dateMillis = 0;
                    } //标准的日期
                    // Keeps at most one row per key: a row is written only when none exists, and
                    // otherwise the stored row is shown unchanged.
                    if (!SportsCheckInModel.getInstance(context).hasCheckIn(dateMillis)) {
                        sportsCheckInBean = new SportsCheckInBean();
                        sportsCheckInBean.setDate(dateMillis);
                        sportsCheckInBean.setTotalExerciseTime(0);
                        sportsCheckInBean.setDayOfWeek(DateUtils2.getWeekDay(date).getValue());
                        sportsCheckInBean.setKcal(0);
                        // Default row: zero exercise time and kcal, 1800 for each of the three
                        // activity times, and punch state 0 for all three.
                        sportsCheckInBean.setSkippingTime(1800);
                        sportsCheckInBean.setSwimmingTime(1800);
                        sportsCheckInBean.setBriskWalkingTime(1800);

                        sportsCheckInBean.setSkippingPunchState(0);
                        sportsCheckInBean.setSwimmingPunchState(0);
                        sportsCheckInBean.setBriskWalkingPunchState(0);
                        SportsCheckInModel.getInstance(context).saveCheckIn(sportsCheckInBean);
                        if(checkInView != null){
                            checkInView.showCheckIn(sportsCheckInBean);
                        }
                    }
                    else {
                        sportsCheckInBean = SportsCheckInModel.getInstance(context).queryCheckInByDate(dateMillis);
                        if (checkInView != null) {
                            checkInView.showCheckIn(sportsCheckInBean);
                        }
                    }
                    break;
                case 1001:
                    // Unpacks in the order setSportData and setStepData build the array: steps,
                    // distance, mode, calories, duration.
                    double[] data = (double[]) msg.obj;
                    int steps = (int) data[0];
                    double distance = data[1];
                    int mode = (int) data[2];
                    int calories = (int) data[3];
                    int duration = (int) data[4];
                    now = new Date();
                    now.setTime(System.currentTimeMillis());
                    try {
                        date = normalizeDate(now);
                        dateMillis = date.getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                        date = null;
                        dateMillis = 0;
                    } //标准的日期
                    if (!SportsCheckInModel.getInstance(context).hasCheckIn(dateMillis)) {
                        sportsCheckInBean = new SportsCheckInBean();
                        sportsCheckInBean.setDate(dateMillis);
                        sportsCheckInBean.setDayOfWeek(DateUtils2.getWeekDay(date).getValue());
                        // Values are stored by position in the array: distance goes into kcal and
                        // steps into total exercise time. For the chosen mode, calories goes into
                        // that activity's time and duration into its punch state.
                        sportsCheckInBean.setKcal(distance);
                        sportsCheckInBean.setTotalExerciseTime(steps);
                        // Modes 0, 1 and 2 pick one of the three activities. Any other mode sets
                        // none of them but still saves the row.
                        switch (mode) {
                            case 0:
                                sportsCheckInBean.setSkippingTime(calories);
                                sportsCheckInBean.setSkippingPunchState(duration);
                                break;
                            case 1:
                                sportsCheckInBean.setSwimmingTime(calories);
                                sportsCheckInBean.setSwimmingPunchState(duration);
                                break;
                            case 2:
                                sportsCheckInBean.setBriskWalkingTime(calories);
                                sportsCheckInBean.setBriskWalkingPunchState(duration);
                                break;
                            default:
                                break;
                        }
                        SportsCheckInModel.getInstance(context).saveCheckIn(sportsCheckInBean);
                    } else {
                        sportsCheckInBean = SportsCheckInModel.getInstance(context).queryCheckInByDate(dateMillis);
                        // An existing row adds to its totals; for example, a stored total of 500
                        // plus 300 steps gives 800, and distance adds into kcal the same way. The
                        // activity time and punch state are overwritten, not added.
                        sportsCheckInBean.setTotalExerciseTime(sportsCheckInBean.getTotalExerciseTime() + steps);
                        sportsCheckInBean.setKcal(sportsCheckInBean.getKcal() + distance);
                        switch (mode) {
                            case 0:
                                sportsCheckInBean.setSkippingTime(calories);
                                sportsCheckInBean.setSkippingPunchState(duration);
                                break;
                            case 1:
                                sportsCheckInBean.setSwimmingTime(calories);
                                sportsCheckInBean.setSwimmingPunchState(duration);
                                break;
                            case 2:
                                sportsCheckInBean.setBriskWalkingTime(calories);
                                sportsCheckInBean.setBriskWalkingPunchState(duration);
                                break;
                            default:
                                break;
                        }
                        SportsCheckInModel.getInstance(context).saveCheckIn(sportsCheckInBean);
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
