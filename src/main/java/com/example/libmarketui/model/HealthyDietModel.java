/*
 * Stores and fetches healthy-diet records by date value through a process-wide DAO session;
 * callers pick update or insert themselves, since no method checks for an existing row.
 */
package com.example.libmarketui.model;

import android.app.Activity;
import android.content.Context;

import com.jalleno.seasons.AppConfig;
import com.jalleno.seasons.DaoManager;
import com.jalleno.seasons.HealthyDietBean;
import com.example.libmarketui.bean.HealthyDietBeanDao;

/**
 * Singleton over the DAO session, opened with whatever context the first caller passes. Without a
 * context it stays null, and every method does nothing or returns null.
 */
public class HealthyDietModel {
    /**
     * Shared instance, created once under the class lock and kept for the life of the process.
     */
    public static HealthyDietModel instance;
    public AppConfig session;

    public HealthyDietModel(Context context) {
        if (context != null) {
            if (session == null) {
                session = DaoManager.getInstance().init(context).getDaoSession();
            }
        }
    }

    /**
     * Double-checked creation: only the first call's context matters, and a null there leaves
     * session null from then on.
     */
    public static HealthyDietModel getInstance(Context context) {
        if (instance == null) {
            synchronized (HealthyDietModel.class) {
                if (instance == null) {
                    instance = new HealthyDietModel(context);
                }
            }
        }
        return instance;
    }

    /**
     * Writes over the stored row; use insertHealthyDiet for a date not yet saved.
     */
    public void updateHealthyDiet(HealthyDietBean healthyDietBean) {
        if (session != null && healthyDietBean != null) {
            session.getHealthyDietBeanDao().update(healthyDietBean);
        }
    }


    public void insertHealthyDiet(HealthyDietBean healthyDietBean) {
        if (session != null && healthyDietBean != null) {
            session.getHealthyDietBeanDao().insert(healthyDietBean);
        }
    }


    /**
     * Matches the date value exactly; a non-positive date returns null without a query.
     */
    public HealthyDietBean queryHealthyDietByDate(Long date) {
        if (session == null || date <= 0) {
            return null;
        }
        return session.getHealthyDietBeanDao().queryBuilder().where(HealthyDietBeanDao.Properties.Date.eq(date)).
                build().unique();

    }
}
