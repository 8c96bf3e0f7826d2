/*
 * Reads and writes HealthyDietBean rows through the DaoSession held by MyApplication. getInstance
 * builds one shared object from the first context it receives. The constructor takes the session
 * only when that context is an Activity whose application is MyApplication. Otherwise every method
 * does nothing or returns null.
 */
package com.jalleno.seasons.mvp.model;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.jalleno.seasons.MyApplication;
import com.jalleno.seasons.bean.db.DaoSession;
import com.jalleno.seasons.HealthyDietBean;
import com.jalleno.seasons.bean.db.HealthyDietBeanDao;

public class HealthyDietModel {

    /**
     * Stays null until getInstance runs, and once set it is never replaced.
     */
    public static HealthyDietModel instance;

    public DaoSession daoSession;

    public HealthyDietModel(Context context) {
        if(context instanceof Activity){
            if(daoSession == null){
                Activity activity = (Activity)context;
                Application app = activity.getApplication();
                if(app instanceof MyApplication){
                    MyApplication myApp = (MyApplication)app;
                    this.daoSession = myApp.getDaoSession();
                }
            }
        }
    }

    /**
     * Lazy creation uses a double check under the class lock, and the first context passed decides
     * the session for every later caller.
     */
    public static HealthyDietModel getInstance(Context context){
        if(instance == null){
            synchronized (HealthyDietModel.class){
                if(instance == null){
                    instance = new HealthyDietModel(context);
                }
            }
        }
        return instance;
    }


    public void update2(HealthyDietBean bean){
        if(daoSession != null && null != bean){
            daoSession.getHealthyDietBeanDao().update(bean);
        }
    }

    public void insert2(HealthyDietBean bean){
        if(daoSession != null && null != bean){
            daoSession.getHealthyDietBeanDao().insert(bean);
        }
    }

    /**
     * Only positive dates are looked up, so zero or a negative date gives null. greenDAO's
     * unique() returns null when no row has that date.
     */
    public HealthyDietBean queryByDate(Long date) {
        if (daoSession != null && date > 0) {
            return daoSession.getHealthyDietBeanDao().queryBuilder()
                    .where(HealthyDietBeanDao.Properties.Date.eq(date))
                    .build()
                    .unique();
        }
        return null;
    }

}
