/*
 * Keeps running records in a DAO session, one per date value, with an upsert in saveSport and a
 * query over a window from six days back to today. The synchronized methods share the instance
 * lock. Java locks are reentrant, so saveSport can call hasSport and updateSport while holding it,
 * and the check and the write happen as one step for other synchronized callers. loadAllSports and
 * querySportsThisWeek take no lock.
 */
package com.example.libmarketui.model;

import android.app.Activity;
import android.content.Context;

import com.jalleno.seasons.AppConfig;
import com.jalleno.seasons.DaoManager;
import com.jalleno.seasons.DateUtil;
import com.jalleno.seasons.Logger;
import com.jalleno.seasons.RunningBean;
import com.example.libmarketui.bean.RunningBeanDao;

import java.util.Date;
import java.util.List;

/**
 * Singleton. The session is opened with the first caller's context, and without it queries
 * return null or false and writes are skipped.
 */
public class SportModel {
    public static SportModel instance;
    public AppConfig session;

    public SportModel(Context context) {
        if (context != null) {
            if (session == null) {
                session = DaoManager.getInstance().init(context).getDaoSession();
            }
        }
    }

    /**
     * Double-checked creation; a null first context leaves session null for every later caller.
     */
    public static SportModel getInstance(Context context) {
        if (instance == null) {
            synchronized (SportModel.class) {
                if (instance == null) {
                    instance = new SportModel(context);
                }
            }
        }
        return instance;
    }

    public synchronized void updateSport(RunningBean runningBean) {
        if (session != null && runningBean != null) {
            session.getRunningBeanDao().update(runningBean);
        }
    }


    /**
     * Non-positive dates return null without touching the database.
     */
    public synchronized RunningBean querySportByDate(Long date) {
        if (session == null || date <= 0) {
            return null;
        }
        return session.getRunningBeanDao().queryBuilder().where(RunningBeanDao.Properties.Date.eq(date)).
                build().unique();

    }


    public List<RunningBean> loadAllSports() {
        // Returns null, not an empty list, when there is no session.
        return session != null ? session.loadAll(RunningBean.class) : null;
    }


    /**
     * True when a record with exactly this date exists. Unlike querySportByDate, it has no guard
     * for non-positive dates.
     */
    public synchronized boolean hasSport(Long date) {
        return session != null ? session.getRunningBeanDao().queryBuilder().where(RunningBeanDao.Properties.Date.eq(date)).
                build().unique() != null : false;
    }

    /**
     * Both bounds start at the current time, and any exception from DateUtil is swallowed. If
     * today() throws, both bounds stay at now, giving a one-instant range. If only getDaysAgoTime
     * throws, the range runs from now back to today's value.
     */
    public List<RunningBean> querySportsThisWeek() {
        if (session != null) {
            Date dt = new Date();
            dt.setTime(System.currentTimeMillis());
            long firstDayOfWeek = dt.getTime();
            long lastDayOfWeek = dt.getTime();
            try {
                lastDayOfWeek = DateUtil.today("yyyyMMdd").getTime();
                firstDayOfWeek = DateUtil.getDaysAgoTime(6);
            } catch (Exception e) {

            }
            // The formatted bounds are used only in the debug log.
            String startStr = DateUtil.format(new Date(firstDayOfWeek), "yyyy.MM.dd:HH:mm:ss");
            String endStr = DateUtil.format(new Date(lastDayOfWeek), "yyyy.MM.dd:HH:mm:ss");
            Logger.d("MovementModel ：STEP_QUERY", "firstDayOfWeek:" + firstDayOfWeek + "===lastDayOfWeek:" + lastDayOfWeek + "---- startStr:" + startStr + "---- endStr:" + endStr);

            // Both bounds are inclusive, and rows are sorted by DayOfWeek ascending rather than by
            // date.
            return session.getRunningBeanDao().queryBuilder().where(RunningBeanDao.Properties.Date.ge(firstDayOfWeek), RunningBeanDao.Properties.Date.le(lastDayOfWeek)).
                    orderAsc(RunningBeanDao.Properties.DayOfWeek).build().list();
        }
        return null;
    }

    /**
     * Inserts when no record has this date and updates otherwise; the nested calls run under the
     * lock already held.
     */
    public synchronized void saveSport(RunningBean runningBean) {
        if (session != null && runningBean != null) {
            if (!hasSport(runningBean.getDate())) {
                session.getRunningBeanDao().insert(runningBean);
            } else {
                updateSport(runningBean);
            }
        }
    }

}
