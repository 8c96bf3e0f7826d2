/*
 * Keeps daily step records in the greenDAO database, one StepCountBean per date string. Dates are
 * text in the "yyyy.MM.dd" pattern produced by getTodayDate and formatDate. Lookups compare that
 * text exactly, so keys must be built the same way. save is the write path that checks for a row
 * with the bean's date and then updates or inserts. Every instance method is synchronized on the
 * one object handed out by getInstance.
 */
package com.jalleno.seasons.mvp.model;

import android.content.Context;
import android.text.TextUtils;

import com.jalleno.seasons.DateUtil;
import com.jalleno.seasons.MyApplication;
import com.jalleno.seasons.bean.db.DaoSession;
import com.jalleno.seasons.bean.db.StepCountBean;
import com.jalleno.seasons.bean.db.StepCountBeanDao;

import java.util.Date;
import java.util.List;

/**
 * 计步数据
 */
public class StepCountModel {

    public DaoSession daoSession;
    public static StepCountModel instance;

    /**
     * The session is MyApplication's, reached through any of its contexts; with another
     * application every method is a no-op or returns null.
     */
    public StepCountModel(Context context) {
        if (context != null) {
            if(daoSession == null){
                Context app = context.getApplicationContext();
                if (app instanceof MyApplication) {
                    MyApplication myApp = (MyApplication) app;
                    this.daoSession = myApp.getDaoSession();
                }
            }
        }
    }

    /**
     * The first context passed fixes the session for every later caller, and a null context leaves
     * it null for good.
     */
    public static StepCountModel getInstance(Context context){
        if(instance == null){
            synchronized (StepCountModel.class){
                if(instance == null){
                    instance = new StepCountModel(context);
                }
            }
        }
        return instance;
    }

    public synchronized void update3(StepCountBean bean){
        if(daoSession != null && null != bean){
            daoSession.getStepCountBeanDao().update(bean);
        }
    }

    public synchronized StepCountBean queryByDate(String date) {
        if (daoSession != null && !TextUtils.isEmpty(date)) {
            return daoSession.getStepCountBeanDao().queryBuilder()
                    .where(StepCountBeanDao.Properties.Date.eq(date))
                    .build()
                    .unique();
        }
        return null;
    }

    /**
     * exists and update3 take the same monitor, and Java locks are reentrant, so the nested calls
     * go through. No other synchronized call on this object runs between the check and the write.
     * update3 hands the bean to greenDAO's update, which finds the row by the entity's key, not by
     * date.
     */
    public synchronized void save(StepCountBean bean){
        if (daoSession != null && null != bean) {
            if(exists(bean.getDate())){
                update3(bean);
            } else {
                daoSession.getStepCountBeanDao().insert(bean);
            }
        }

    }

    public synchronized String getTodayDate() {
        Date now = new Date();
        return DateUtil.format(now, "yyyy.MM.dd");
    }

    public synchronized boolean exists(String date) {
        if (daoSession != null && !TextUtils.isEmpty(date)) {
            StepCountBean stepCountBean = daoSession.getStepCountBeanDao().queryBuilder()
                    .where(StepCountBeanDao.Properties.Date.eq(date))
                    .build()
                    .unique();
            return stepCountBean != null;
        } else {
            return false;
        }
    }

    /**
     * Returns null rather than an empty list when there is no session.
     */
    public synchronized List<StepCountBean> loadAll() {
        if (daoSession != null ) {
           return daoSession.loadAll(StepCountBean.class);
        }
        return null;
    }

    public synchronized String formatDate(Date time) {
        return DateUtil.format(time, "yyyy.MM.dd");
    }

}
