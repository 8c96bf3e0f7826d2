/*
 * Reads and writes step-count records in a DAO session: single records by date, all records newest
 * first, and records in a week range derived from a supplied date. None of its methods are
 * synchronized and there is no upsert, so callers choose between insertStepCount and
 * updateStepCount themselves.
 */
package com.example.libmarketui.model;

import android.app.Activity;
import android.content.Context;

import com.jalleno.seasons.AppConfig;
import com.jalleno.seasons.DaoManager;
import com.jalleno.seasons.DateUtil;
import com.jalleno.seasons.Logger;
import com.jalleno.seasons.StepCountBean;
import com.example.libmarketui.bean.StepCountBeanDao;

import java.util.Date;
import java.util.List;

/**
 * Singleton. The session is opened with the first caller's context, and later contexts are
 * ignored.
 */
public class StepCountModel {
    public static StepCountModel instance;
    public AppConfig session;

    public StepCountModel(Context context) {
        if (context != null) {
            if (session == null) {
                session = DaoManager.getInstance().init(context).getDaoSession();
            }
        }
    }

    /**
     * Double-checked creation; with a null first context, session stays null and every query
     * returns null.
     */
    public static StepCountModel getInstance(Context context) {
        if (instance == null) {
            synchronized (StepCountModel.class) {
                if (instance == null) {
                    instance = new StepCountModel(context);
                }
            }
        }
        return instance;
    }

    public void updateStepCount(StepCountBean stepCountBean) {
        if (session != null && stepCountBean != null) {
            session.getStepCountBeanDao().update(stepCountBean);
        }
    }


    /**
     * Inserts unconditionally; calling it twice for the same day may leave queryStepCountByDate
     * with more than one matching row.
     */
    public void insertStepCount(StepCountBean stepCountBean) {
        if (session != null && stepCountBean != null) {
            session.getStepCountBeanDao().insert(stepCountBean);
        }
    }


    /**
     * stepDay must be positive, or null is returned without a query.
     */
    public StepCountBean queryStepCountByDate(Long stepDay) {
        if (session == null || stepDay <= 0) {
            return null;
        }
        return session.getStepCountBeanDao().queryBuilder().where(StepCountBeanDao.Properties.Date.eq(stepDay)).
                build().unique();

    }


    /**
     * Sorted by Date descending, so the latest day comes first; returns null without a session.
     */
    public List<StepCountBean> loadAllStepCounts() {
        if (session != null) {
            return session.getStepCountBeanDao().queryBuilder().orderDesc(StepCountBeanDao.Properties.Date).
                    build().list();
        }
        return null;
    }


    /**
     * Bounds come from DateUtil.getWeekBoundary on the given date, with true for the lower bound
     * and false for the upper. Both bounds are inclusive and rows are sorted by DayOfWeek. There
     * is no try/catch here, unlike the other weekly queries, so an exception from DateUtil reaches
     * the caller.
     */
    public List<StepCountBean> queryStepCountsThisWeek(Date date) {
        if (session != null) {
            long firstDayOfWeek = DateUtil.getWeekBoundary(date, true).getTime();
            long lastDayOfWeek = DateUtil.getWeekBoundary(date, false).getTime();

            String startStr = DateUtil.format(new Date(firstDayOfWeek), "yyyy.MM.dd:HH:mm:ss");
            String endStr = DateUtil.format(new Date(lastDayOfWeek), "yyyy.MM.dd:HH:mm:ss");
            Logger.d("STEP_QUERY", "firstDayOfWeek:" + firstDayOfWeek + "===lastDayOfWeek:" + lastDayOfWeek + "---- startStr:" + startStr + "---- endStr:" + endStr);

            return session.getStepCountBeanDao().queryBuilder().where(StepCountBeanDao.Properties.Date.ge(firstDayOfWeek), StepCountBeanDao.Properties.Date.le(lastDayOfWeek)).
                    orderAsc(StepCountBeanDao.Properties.DayOfWeek).build().list();
        }
        return null;
    }
}
