/*
 * Keeps a weight diary. It saves a weight into today's DailyRecord through MovementModel and shows
 * every stored record that carries a weight on an IWeightDiaryView. requestData and setWeight only
 * post messages to a Handler on the constructing thread's Looper. MessageCallback does the
 * reading, writing and view updates when each message runs. setWeight hands its value over through
 * the shared weight field, which is read at handling time.
 */
package com.example.movementui.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.jalleno.seasons.DateUtils2;
import com.jalleno.seasons.DailyRecord;
import com.jalleno.seasons.IWeightDiaryPresenter;
import com.jalleno.seasons.IWeightDiaryView;
import com.jalleno.seasons.DateUtil;
import com.example.movementui.bean.WeightDiaryBean;
import com.example.movementui.model.MovementModel;
import com.evvemex.base.framework.BasePresenter;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WeightDiaryPresent extends BasePresenter<IWeightDiaryView> implements IWeightDiaryPresenter {
    public Context context;
    public final Handler handler;
    /**
     * Last value passed to setWeight; it stays 0 until the first call.
     */
    public float weight = 0f;

    public WeightDiaryPresent(Context context) {
        super(context);
        this.context = context;
        handler = new Handler(new MessageCallback());
    }

    /**
     * Current date reduced to the day by formatting and parsing it again.
     */
    public final Date getToday() throws ParseException {
        Date date = new Date();
        date.setTime(System.currentTimeMillis());
        String time_text = DateUtil.format(date, "yyyyMMdd");
        date = DateUtil.parse(time_text, "yyyyMMdd");
        return date;
    }

    @Override
    public void requestData() {
        handler.sendEmptyMessage(SQL_QUERY_WEIGHT);
    }

    /**
     * Skips records whose weight is below 1, so a record never given a weight, or given 0, does
     * not appear. The id is the position in the input list, not in the result, so ids can have
     * gaps: weights 0 and 62.5 give one bean with id 1. The list must not be null.
     */
    public final List<WeightDiaryBean> buildWeightList(List<DailyRecord> list) {
        List<WeightDiaryBean> weight_list = new ArrayList<WeightDiaryBean>();

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getWeight() >= 1) {
                WeightDiaryBean bean = new WeightDiaryBean();
                bean.setWeightDiaryId(i);
                bean.setWeight(list.get(i).getWeight());
                bean.setRecordTime(list.get(i).getDate());
                weight_list.add(bean);
            }
        }
        return weight_list;
    }

    public class MessageCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            IWeightDiaryView view = getView();
            List<DailyRecord> list = null;

            switch (msg.what) {
                case SQL_QUERY_WEIGHT:
                    list = MovementModel.getInstance(context).queryAll();
                    // A null list or a missing view leads to the else branch, and the error text
                    // is sent only when a view exists.
                    if (view != null && list != null) {
                        view.showWeightList(buildWeightList(list));

                    } else {
                        if (view != null) {
                            view.showError("SQL_QUERY_WEIGHT Error Data = null");
                        }
                    }
                    break;
                case SQL_UPDATE_WEIGHT:
                    DailyRecord cur = null;

                    try {
                        Date date = getToday();
                        long time = date.getTime();
                        boolean isExist = MovementModel.getInstance(context).exists(time);
                        // An existing day keeps its other fields and only its weight is replaced.
                        // A new day gets only date, weekday and weight, with no drink list, unlike
                        // records created by MovementPresenter.
                        if (isExist) {
                            cur = MovementModel.getInstance(context).query(time);
                            {
                                cur.setWeight(weight);
                            }
                        } else {
                            cur = new DailyRecord();
                            cur.setDate(Long.valueOf(time));
                            cur.setDayType(DateUtils2.getWeekDay(date).getValue());
                            cur.setWeight(weight);
                        }

                        MovementModel.getInstance(context).save(cur);
                    } catch (ParseException e) {
                        if (view != null) view.showError("SQL_QUERY_MOVEMENT Error");
                    }

                    // The list is reloaded and shown even when getToday threw and nothing was
                    // saved.
                    if (view != null) {
                        view.showWeightList(buildWeightList(MovementModel.getInstance(context).queryAll()));
                    }
                    break;
            }
            return false;
        }
    }

    public void setWeight(float weight) {
        this.weight = weight;
        handler.sendEmptyMessage(SQL_UPDATE_WEIGHT);
    }

    /**
     * Private message codes; they only need to differ from each other within this handler.
     */
    private static final int SQL_QUERY_WEIGHT = 999;
    private static final int SQL_UPDATE_WEIGHT = 1000;
}
