/*
 * Gives synchronized, shared access to stored daily step records through one session obtained from
 * PushManager when the instance is built. getInstance creates the single instance from the first
 * caller's context. saveStep checks by date and then updates the existing row or inserts a new
 * one; queryStepByDate and hasStepOn look rows up by date, and queryWeekSteps returns the rows
 * whose date lies between two bounds computed with DateUtil. Every method checks the session first
 * and returns null, false or nothing when it is missing.
 */
package com.example.sqlBean;

import android.app.Activity;
import android.content.Context;

import com.jalleno.seasons.AppConfig;
import com.jalleno.seasons.CleanStepBean;
import com.jalleno.seasons.DateUtil;
import com.jalleno.seasons.Logger;
import com.jalleno.seasons.PushManager;

import java.util.Date;
import java.util.List;

public class CleanStepModel {

    /**
     * Stays null when the instance was built with a null context, and no later code assigns it.
     */
    public AppConfig session;
    public static CleanStepModel instance;
    public CleanStepModel(Context context) {
        // The session is opened with the first caller's context; getInstance keeps that instance.
        if (context != null) {
            if (session == null) {
                session = PushManager.getInstance().init(context).getAppConfig();
            }
        }
    }
    /**
     * ctx is used only by the call that creates the instance; later calls return that instance
     * whatever context they pass.
     */
    public static CleanStepModel getInstance(Context ctx) {
        if (instance == null) {
            synchronized (CleanStepModel.class) {
                if (instance == null) {
                    instance = new CleanStepModel(ctx);
                }
            }
        }
        return instance;
    }
    /**
     * 保存或者更新
     */
    public synchronized void saveStep(CleanStepBean bean) {

        if (session == null || bean == null)
            return;
        // Existence is decided by date, but updateStep goes through the DAO's update, which
        // matches the row by id, so a bean for a stored date needs that row's id.
        if (hasStepOn(bean.getDate())) {
            updateStep(bean);
        } else {
            session.getCleanStepBeanDao().insert(bean);
        }
    }

    /**
     * 通过时间查询
     */
    public synchronized CleanStepBean queryStepByDate(Long date) {
        // date is unboxed for the comparison, so it must not be null; a zero or negative date
        // returns null without running a query.
        if (session == null || date<=0)
            return null;
        // unique() gives the single match or null, and the unique DATE index keeps matches to at
        // most one.
        return (CleanStepBean) session.getCleanStepBeanDao().queryBuilder().where(CleanStepBeanDao.Properties.Date.eq(date)).build().unique();
    }

    /**
     * 询查所有步数数据
     */
    public List<CleanStepBean> loadAllSteps() {
        // Not synchronized, unlike the date lookups. A null result means there is no session, as
        // opposed to an empty list.
        if (session != null)
            return session.loadAll(CleanStepBean.class);
        return null;
    }

    /**
     * 判断是否有某天的数据存在
     */
    public synchronized boolean hasStepOn(Long date) {
        if (session!=null)
        return (session.getCleanStepBeanDao().queryBuilder().where(CleanStepBeanDao.Properties.Date.eq(date)).build().unique() != null);
        return false;
    }

    /**
     * 查询最近一周的数据，按星期排序
     */
    public List<CleanStepBean> queryWeekSteps() {
        if (session!=null){
            Date date = new Date();
            date.setTime(System.currentTimeMillis());

            //第一天
            long firstDayOfWeek = date.getTime();
            //最后一天
            long lastDayOfWeek = date.getTime();
            // Both bounds start at the current time. If a DateUtil call throws, the exception is
            // dropped and any bound not yet assigned keeps that value.
            try {
                lastDayOfWeek = DateUtil.today("yyyyMMdd").getTime();
                firstDayOfWeek = DateUtil.getDaysAgoTime(6);
            }catch (Exception e){};


            Logger.debug("MovementModel \uff1aSTEP_QUERY",
                    "firstDayOfWeek:" + firstDayOfWeek
                    + "===lastDayOfWeek:"+lastDayOfWeek
                    + "---- startStr:" + DateUtil.format(new Date(firstDayOfWeek),
                    "yyyy.MM.dd:HH:mm:ss")+ "---- endStr:" + DateUtil.format(new Date(lastDayOfWeek),
                    "yyyy.MM.dd:HH:mm:ss"));
            // Both bounds are inclusive, and rows are sorted by the stored DAY_OF_WEEK number, not
            // by date.
            return session.getCleanStepBeanDao().queryBuilder()
                    .where(CleanStepBeanDao.Properties.Date.ge(firstDayOfWeek),
                            CleanStepBeanDao.Properties.Date.le(lastDayOfWeek))
                    .orderAsc(CleanStepBeanDao.Properties.DayOfWeek).build().list();
        }
        return null;
    }

    /**
     * Shares the instance lock with saveStep, which calls this method while already holding that
     * lock.
     */
    public synchronized void updateStep(CleanStepBean bean) {
        if (session != null&&bean!=null)
            session.getCleanStepBeanDao().update(bean);
    }

}
