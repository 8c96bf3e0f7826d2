/*
 * Wraps a greenDAO DailyRecordDao over the session from DaoManager and keeps one shared instance
 * per session. Callers key every read and write by dayStart(n), so a row's date must be that exact
 * midnight value for query(), today() and queryLastWeek() to find it. save() first looks up a
 * stored row of the same day, so insertOrReplace() overwrites it instead of adding a second row.
 */
package com.example.movementui.model;

import android.content.Context;

import com.jalleno.seasons.AppConfig;
import com.jalleno.seasons.DailyRecord;
import com.jalleno.seasons.DailyRecordDao;
import com.jalleno.seasons.DaoManager;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Calendar;
import java.util.List;

/**
 * Store of the Movement section: one DailyRecord row per day, keyed by the start of the day in ms,
 * in the app's shared health database.
 */
public class MovementModel {
    /**
     * Shared instance, rebuilt whenever DaoManager hands out a different session.
     */
    public static MovementModel instance;
    public final AppConfig session;
    public final DailyRecordDao dao;

    public MovementModel(AppConfig session) {
        this.session = session;
        Database db = session.getDatabase();
        // true means the table is created only if it does not exist, so building the model on an
        // existing database keeps its rows.
        DailyRecordDao.createTable(db, true);
        dao = new DailyRecordDao(new DaoConfig(db, DailyRecordDao.class));
    }

    /** The store over the health database of the application of the given context. */
    public static MovementModel getInstance(Context context) {
        // The session is fetched outside the lock; only the check and replace are synchronized.
        AppConfig session = DaoManager.getInstance().init(context).getDaoSession();
        synchronized (MovementModel.class) {
            // Compared by identity: a new session object gets a new DAO over its database.
            if (instance == null || instance.session != session) {
                instance = new MovementModel(session);
            }
        }
        return instance;
    }

    /** Start (00:00:00.000) of the day daysAgo days before today, in ms. */
    public static long dayStart(int daysAgo) {
        Calendar calendar = Calendar.getInstance();
        // Moving the day first and then zeroing the time gives local midnight; dayStart(1) is
        // yesterday at 00:00, across month ends too.
        calendar.add(Calendar.DAY_OF_MONTH, -daysAgo);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** The last seven days, six days ago first and today last; a day without a row is null. */
    public DailyRecord[] queryLastWeek() {
        DailyRecord[] week = new DailyRecord[7];
        // Both bounds are midnights, so today's row, dated dayStart(0), is included.
        for (DailyRecord record : queryBetween(dayStart(6), dayStart(0))) {
            for (int i = 0; i < 7; i++) {
                // Each record is matched against the seven day keys; a record whose date is not
                // exactly one of them is dropped.
                if (record.getDate() != null && record.getDate() == dayStart(6 - i)) {
                    week[i] = record;
                }
            }
        }
        return week;
    }

    /** Today's record, or a new unsaved one dated today. */
    public DailyRecord today() {
        DailyRecord record = query(dayStart(0));
        if (record == null) {
            // Not saved here; it reaches the database only through save().
            record = new DailyRecord();
            record.setDate(dayStart(0));
        }
        return record;
    }

    public boolean exists(long dayMillis) {
        return query(dayMillis) != null;
    }

    public DailyRecord query(long dayMillis) {
        // unique() throws when more than one row has this date; save() reuses the stored id to
        // keep one row per day.
        return dao.queryBuilder().where(DailyRecordDao.Properties.Date.eq(dayMillis)).build().unique();
    }

    /** Inserts the day's record, or updates the stored row of the same day. */
    public void save(DailyRecord record) {
        // Only a record without an id is matched by date; one with an id replaces its own row.
        if (record.getId() == null && record.getDate() != null) {
            DailyRecord stored = query(record.getDate());
            if (stored != null) {
                record.setId(stored.getId());
            }
        }
        dao.insertOrReplace(record);
    }

    /** Every stored day, oldest first. */
    public List<DailyRecord> queryAll() {
        return dao.queryBuilder().orderAsc(DailyRecordDao.Properties.Date).build().list();
    }

    /** Days from start to end (both inclusive), oldest first. */
    public List<DailyRecord> queryBetween(long start, long end) {
        return dao.queryBuilder().where(DailyRecordDao.Properties.Date.ge(start), DailyRecordDao.Properties.Date.le(end))
                .orderAsc(DailyRecordDao.Properties.Date).build().list();
    }
}
