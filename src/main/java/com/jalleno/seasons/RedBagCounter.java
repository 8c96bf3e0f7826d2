/*
 * Shared campaign state whose public fields mirror the app preferences: refresh reads them, save
 * writes them, and most methods call ensureLoaded first so the first use loads them. record,
 * markFinished and clearProgress change the counters or the cash and save at once. Day slots come
 * from getDayIndex, which counts whole days from startTime, and from today(), which clamps that
 * count to the three stored slots. The reward records are a separate JSON list that only
 * saveRecord, getRecords and reset touch.
 */
package com.jalleno.seasons;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalleno.seasons.bean.AmountDetailsBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * State of the shake campaign. A campaign runs {@link #DAYS} days from the first visit. Each day up
 * to {@link #DAILY_CAP} red envelopes can be opened; every third one of a day is a cash envelope,
 * whose cash waits on the page (pending) until it is received into the withdrawable cash. The first
 * big envelope pays {@link #FIRST_AMOUNT}; a cash envelope pays a tenth of what is still missing to
 * the {@link #TARGET} withdrawal, so the cash nears it without reaching it. Kept in the app's
 * preferences (start time, withdrawable cash, red envelopes of each campaign day, records).
 */
public class RedBagCounter {
    /**
     * opened and pending have DAYS slots, but refresh and save read and write exactly three, so
     * DAYS and those two methods must change together.
     */
    public static final int DAILY_CAP = 15, GROUP = 3, DAYS = 3;
    public static final int STATE_RUNNING = 0, STATE_CAPPED = 1, STATE_ENDED = 2;
    public static final BigDecimal TARGET = new BigDecimal("100.00"), FIRST_AMOUNT = new BigDecimal("88.88");
    private static final String PENDING_CASH = "red_bag_pending_cash", FIRST_DONE = "red_bag_first_done";
    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final RedBagCounter INSTANCE = new RedBagCounter();

    /**
     * Set by refresh and reset. Until then getRedBagCount and getPendingCashCount return -1
     * instead of loading, and save writes nothing, so default fields can't wipe the stored
     * campaign.
     */
    public boolean loaded;
    public long startTime;
    public int[] opened = new int[DAYS];
    public int[] pending = new int[DAYS];
    public BigDecimal pendingCash = BigDecimal.ZERO;
    public BigDecimal withdrawable = BigDecimal.ZERO;
    public boolean firstDone;

    public static RedBagCounter getInstance() {
        return INSTANCE;
    }

    /** Starts the campaign at {@code time} unless one has started. */
    public void setStartTime(long time) {
        // The stored time, not the field, decides whether a campaign has begun, so this works
        // before refresh. reset stores 0, which lets the next call start a new campaign.
        if (AppPreferences.getFirstRedEnvelopeTime() == 0) {
            AppPreferences.setFirstRedEnvelopeTime(time);
            startTime = time;
        }
    }

    /** Reads the state from the preferences. */
    public void refresh() {
        startTime = AppPreferences.getFirstRedEnvelopeTime();
        opened = new int[]{AppPreferences.getOneDayTotalRedEnvelopes(), AppPreferences.getTwoDayTotalRedEnvelopes(),
                AppPreferences.getThreeDayTotalRedEnvelopes()};
        pending = new int[]{AppPreferences.getOneDayProgressRedEnvelopes(), AppPreferences.getTwoDayProgressRedEnvelopes(),
                AppPreferences.getThreeDayProgressRedEnvelopes()};
        pendingCash = new BigDecimal(PrefsManager.getInstance().getString(PENDING_CASH, "0"));
        withdrawable = new BigDecimal(AppPreferences.getWithdrawalAmount());
        firstDone = PrefsManager.getInstance().getBoolean(FIRST_DONE, false);
        loaded = true;
    }

    /** Writes the state to the preferences. */
    public void save() {
        if (!loaded) {
            return;
        }
        AppPreferences.setFirstRedEnvelopeTime(startTime);
        AppPreferences.setOneDayTotalRedEnvelopes(opened[0]);
        AppPreferences.setTwoDayTotalRedEnvelopes(opened[1]);
        AppPreferences.setThreeDayTotalRedEnvelopes(opened[2]);
        AppPreferences.setOneDayProgressRedEnvelopes(pending[0]);
        AppPreferences.setTwoDayProgressRedEnvelopes(pending[1]);
        AppPreferences.setThreeDayProgressRedEnvelopes(pending[2]);
        PrefsManager.getInstance().putString(PENDING_CASH, pendingCash.toString());
        AppPreferences.setWithdrawalAmount(withdrawable.toString());
        PrefsManager.getInstance().putBoolean(FIRST_DONE, firstDone);
    }

    /** A new campaign: everything cleared, the start taken on the next visit. */
    public void reset() {
        // loaded is set first so the save below runs even when the state was never read.
        loaded = true;
        startTime = 0;
        opened = new int[DAYS];
        pending = new int[DAYS];
        pendingCash = BigDecimal.ZERO;
        withdrawable = BigDecimal.ZERO;
        firstDone = false;
        save();
        AppPreferences.setRedEnvelopeDetails("");
    }

    private void ensureLoaded() {
        if (!loaded) {
            refresh();
        }
    }

    /** Campaign day of {@code now}: 0 on the first day. */
    public int getDayIndex(long now) {
        ensureLoaded();
        if (startTime == 0) {
            return 0;
        }
        long first = DateUtils2.getStartOfDay(startTime).getTime();
        // Both ends are cut to the start of their day, and half a day is added before dividing, so
        // a 23- or 25-hour day from a clock change still counts as one. For example, starting
        // Monday and now Wednesday gives (48 h + 12 h) / 24 h = 2. A day before the start gives
        // -12 h / 24 h, which truncates to 0.
        return (int) ((DateUtils2.getStartOfDay(now).getTime() - first + DAY / 2) / DAY);
    }

    private int today() {
        // Clamped to 0..2 so the arrays are never indexed out of range; after the last day, the
        // third day's slot keeps being used.
        return Math.min(Math.max(getDayIndex(System.currentTimeMillis()), 0), DAYS - 1);
    }

    /** {@link #STATE_ENDED} past the campaign's days, {@link #STATE_CAPPED} once today's cap is reached. */
    public int getState(long now) {
        // A day index of 3 or more means the campaign is over; this is checked before today's cap
        // of 15.
        if (getDayIndex(now) >= DAYS) {
            return STATE_ENDED;
        }
        return opened[today()] >= DAILY_CAP ? STATE_CAPPED : STATE_RUNNING;
    }

    /** Red envelopes opened today; -1 before the state is read. */
    public int getRedBagCount() {
        return loaded ? opened[today()] : -1;
    }

    public int getHitCount() {
        return getRedBagCount();
    }

    /** Place in its group of three of the last envelope opened today (2: a cash envelope), -1 for none. */
    public int getCount() {
        int count = getRedBagCount();
        // With 7 opened today, (7 - 1) % 3 = 0, the first of the third group. With 9 opened the
        // result is 2, a cash envelope, and 0 or -1 opened gives -1.
        return count > 0 ? (count - 1) % GROUP : -1;
    }

    /** Cash envelopes waiting to be received; -1 before the state is read. */
    public int getPendingCashCount() {
        if (!loaded) {
            return -1;
        }
        int count = 0;
        for (int day : pending) {
            count += day;
        }
        return count;
    }

    public int getRemainingCount() {
        return getPendingCashCount();
    }

    /** Kind of the next red envelope: every third of the day is a cash one. */
    public String getNextType() {
        ensureLoaded();
        // Counts the envelope about to open. With 5 opened, (5 + 1) % 3 == 0, so the sixth is
        // "redEnvelope"; with 6 opened, the seventh is "gold".
        return (opened[today()] + 1) % GROUP == 0 ? "redEnvelope" : "gold";
    }

    /** Cash of the envelope being opened: the first big one, or a cash envelope. */
    public BigDecimal getAmount() {
        ensureLoaded();
        // Until markFinished sets firstDone, this returns FIRST_AMOUNT to every caller, record
        // included.
        if (!firstDone) {
            return FIRST_AMOUNT;
        }
        // A tenth of the gap, cut down to whole fen. With 88.88 held, (100.00 - 88.88) / 10 =
        // 1.112 gives 1.11; the next gap, 10.01, gives 1.00.
        BigDecimal amount = TARGET.subtract(getCashAmount()).divide(BigDecimal.TEN, 2, RoundingMode.DOWN);
        // A gap under 0.10 rounds to 0.00, and a gap of zero or less is not positive either; both
        // cases pay 0.01.
        return amount.signum() > 0 ? amount : new BigDecimal("0.01");
    }

    /** All cash of the campaign: received and waiting. */
    public BigDecimal getCashAmount() {
        ensureLoaded();
        // Pending cash counts as well, so receiving it through clearProgress leaves the next
        // amount unchanged.
        return withdrawable.add(pendingCash);
    }

    public BigDecimal getWithdrawableAmount() {
        ensureLoaded();
        return withdrawable;
    }

    /** A red envelope was opened today; the third of a group adds its cash to the waiting cash. */
    public void record() {
        ensureLoaded();
        int day = today();
        // Tested before the increment, so it asks whether this envelope is the third of its group.
        // With 2 opened, (2 + 1) % 3 == 0, and this one pays.
        if ((opened[day] + 1) % GROUP == 0) {
            pendingCash = pendingCash.add(getAmount());
            pending[day]++;
        }
        opened[day]++;
        save();
    }

    /** The first big envelope was collected: its cash becomes withdrawable. */
    public void markFinished() {
        ensureLoaded();
        // firstDone guards this, so a second call adds nothing.
        if (!firstDone) {
            withdrawable = withdrawable.add(FIRST_AMOUNT);
            firstDone = true;
            save();
        }
    }

    /** The waiting cash was received into the withdrawable cash. */
    public void clearProgress() {
        ensureLoaded();
        // Pending cash from all days moves at once. The opened counts stay, so the every-third
        // rhythm goes on unchanged.
        withdrawable = withdrawable.add(pendingCash);
        pendingCash = BigDecimal.ZERO;
        pending = new int[DAYS];
        save();
    }

    public void putString(String key, String value) {
        PrefsManager.getInstance().putString(key, value);
    }

    /** Adds a line to the reward details: which envelope, when, how much. */
    public void saveRecord(String type, String amount) {
        // Reads, prepends and rewrites the whole JSON list on each call. Type "bigRedEnvelope"
        // gets the new-user name, and any other type gets the cash-envelope name.
        List<AmountDetailsBean> records = getRecords();
        AmountDetailsBean record = new AmountDetailsBean();
        record.setRedEnvelopeName("bigRedEnvelope".equals(type) ? "新人大红包" : "现金红包");
        record.setRedEnvelopeTime(DateUtil.format(new Date(), "yyyy-MM-dd HH:mm"));
        record.setRedEnvelopeAmount(amount);
        records.add(0, record);
        AppPreferences.setRedEnvelopeDetails(new Gson().toJson(records));
    }

    /** The reward details, newest first. */
    public List<AmountDetailsBean> getRecords() {
        String json = AppPreferences.getRedEnvelopeDetails();
        // A null or empty stored string, or JSON that parses to null, gives a new empty list.
        List<AmountDetailsBean> records = json == null || json.isEmpty() ? null
                : new Gson().fromJson(json, new TypeToken<List<AmountDetailsBean>>() {}.getType());
        return records == null ? new ArrayList<>() : records;
    }
}
