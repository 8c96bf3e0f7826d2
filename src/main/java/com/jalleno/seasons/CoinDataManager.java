/*
 * Writes coin changes through greenDAO and reads them back, either all in insertion order or as
 * today's gains summed. One shared instance is kept per application context, and every time string
 * comes from the same formatter.
 */
package com.jalleno.seasons;

import android.content.Context;

import com.jalleno.seasons.bean.db.CoinRecordBean;
import com.jalleno.seasons.bean.db.CoinRecordBeanDao;
import com.jalleno.seasons.bean.db.DaoMaster;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The device's own coin ledger: every coin change the app is told of, kept in the table
 * COIN_RECORD_BEAN of stepMoney.db with its time ("yyyy-MM-dd HH:mm:ss") and reason.
 */
public class CoinDataManager {
    private static CoinDataManager instance;

    private final Context app;
    private final CoinRecordBeanDao dao;

    private CoinDataManager(Context app) {
        this.app = app;
        dao = new DaoMaster(new DaoMaster.DevOpenHelper(app, "stepMoney.db").getWritableDb()).newSession()
                .getCoinRecordBeanDao();
    }

    /** One ledger per application (a new application, as in each Robolectric test, opens its own). */
    public static synchronized CoinDataManager getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A different application context replaces the instance, so a database session is never
        // reused across apps.
        if (instance == null || instance.app != app) {
            instance = new CoinDataManager(app);
        }
        return instance;
    }

    /** Records a change of {@code coins} (nothing for 0) from {@code source}. */
    public void addCoin(String source, int coins) {
        if (coins != 0) {
            // The null id is left for the database to assign, so ids grow in insertion order and
            // getCoinRecords can sort by them.
            dao.insert(new CoinRecordBean(null, format("yyyy-MM-dd HH:mm:ss"), source, coins));
        }
    }

    /** All records, oldest first. */
    public List<CoinRecordBean> getCoinRecords() {
        return dao.queryBuilder().orderAsc(CoinRecordBeanDao.Properties.Id).list();
    }

    /** Coins earned today (gains only; withdrawals do not lower it). */
    public int getTodayCoin() {
        int sum = 0;
        // The LIKE pattern is today's date followed by %, so it matches every time stamp written
        // today by addCoin. The gt(0) condition leaves out negative changes; for example, +50, +30
        // and -100 today sum to 80.
        for (CoinRecordBean record : dao.queryBuilder()
                .where(CoinRecordBeanDao.Properties.CreateTime.like(format("yyyy-MM-dd") + "%"),
                        CoinRecordBeanDao.Properties.GoldcoinNumberChange.gt(0)).list()) {
            sum += record.getGoldcoinNumberChange();
        }
        return sum;
    }

    public int getTodayCoinCount() {
        return getTodayCoin();
    }

    private static String format(String pattern) {
        // Locale.US keeps the digits ASCII, so these strings match the stored ones whatever the
        // device language.
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }
}
