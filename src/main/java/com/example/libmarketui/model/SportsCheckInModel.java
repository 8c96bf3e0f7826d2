/*
 * Persists sports check-in records keyed by a date value. saveCheckIn updates when a record for
 * the date exists and inserts otherwise. querySportsCheckInsThisWeek returns rows from six days
 * back through today. Every method except the weekly query holds the instance lock, and because
 * that lock is reentrant, saveCheckIn's nested hasCheckIn and updateCheckIn calls run inside one
 * locked section.
 */
package com.example.libmarketui.model;

import android.app.Activity;
import android.content.Context;

import com.jalleno.seasons.AppConfig;
import com.jalleno.seasons.DaoManager;
import com.jalleno.seasons.DateUtil;
import com.jalleno.seasons.Logger;
import com.jalleno.seasons.SportsCheckInBean;
import com.example.libmarketui.bean.SportsCheckInBeanDao;

import java.util.Date;
import java.util.List;

/**
 * Singleton. The session is opened with the first caller's context, and without it queries
 * return null or false and writes are skipped.
 */
public class SportsCheckInModel {
    public static SportsCheckInModel instance;
    public AppConfig session;

    public SportsCheckInModel(Context context) {
        if (context != null) {
            if (session == null) {
                session = DaoManager.getInstance().init(context).getDaoSession();
            }
        }
    }

    /**
     * Double-checked creation; a later caller's context is ignored even if the first one was null.
     */
    public static SportsCheckInModel getInstance(Context context) {
        if (instance == null) {
            synchronized (SportsCheckInModel.class) {
                if (instance == null) {
                    instance = new SportsCheckInModel(context);
                }
            }
        }
        return instance;
    }

    /**
     * Writes over the stored row with no existence check; saveCheckIn is the path for a date that
     * may be new.
     */
    public synchronized void updateCheckIn(SportsCheckInBean sportsCheckInBean) {
        if (session != null && sportsCheckInBean != null) {
            session.getSportsCheckInBeanDao().update(sportsCheckInBean);
        }
    }

    /**
     * A non-positive date returns null without running a query.
     */
    public synchronized SportsCheckInBean queryCheckInByDate(Long date) {
        if (session == null || date <= 0) {
            return null;
        }
        return session.getSportsCheckInBeanDao().queryBuilder().where(SportsCheckInBeanDao.Properties.Date.eq(date)).
                build().unique();

    }

    /**
     * Exact-date existence check. There is no guard for non-positive dates, unlike
     * queryCheckInByDate.
     */
    public synchronized boolean hasCheckIn(Long date) {
        return session != null ? session.getSportsCheckInBeanDao().queryBuilder().where(SportsCheckInBeanDao.Properties.Date.eq(date)).
                build().unique() != null : false;
    }

    /**
     * Upsert keyed on getDate(): an existing date is updated, and a new date is inserted.
     */
    public synchronized void saveCheckIn(SportsCheckInBean sportsCheckInBean) {
        if (session != null && sportsCheckInBean != null) {
            if (hasCheckIn(sportsCheckInBean.getDate())) {
                updateCheckIn(sportsCheckInBean);
            } else {
                session.getSportsCheckInBeanDao().insert(sportsCheckInBean);
            }
        }
    }

    /**
     * Not synchronized. Both bounds start at the current time, and a swallowed DateUtil exception
     * leaves whichever bound it prevented at that time.
     */
    public List<SportsCheckInBean> querySportsCheckInsThisWeek() {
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
            String startStr = DateUtil.format(new Date(firstDayOfWeek), "yyyy.MM.dd:HH:mm:ss");
            String endStr = DateUtil.format(new Date(lastDayOfWeek), "yyyy.MM.dd:HH:mm:ss");
            Logger.d("STEP_QUERY", "firstDayOfWeek:" + firstDayOfWeek + "===lastDayOfWeek:" + lastDayOfWeek + "---- startStr:" + startStr + "---- endStr:" + endStr);

            // The bounds are inclusive, and results are ordered by DayOfWeek ascending.
            return session.getSportsCheckInBeanDao().queryBuilder().where(SportsCheckInBeanDao.Properties.Date.ge(firstDayOfWeek), SportsCheckInBeanDao.Properties.Date.le(lastDayOfWeek)).
                    orderAsc(SportsCheckInBeanDao.Properties.DayOfWeek).build().list();
        }
        return null;
    }
}
