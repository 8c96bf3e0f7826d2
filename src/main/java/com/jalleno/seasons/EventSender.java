/*
 * Runs one upload round for queued analytics events. It first reports a play-session bundle, then
 * reads event JSON from the network state and merges the events parsed from it with the store's
 * pending rows. It uploads each row's bytes to the resolved hosts, and finally deletes or marks
 * rows in the pack table inside one transaction. A RateLimiter with the "sender_" prefix decides
 * whether a round uploads at all, and moves between rows of RateLimiter.levels depending on upload
 * status codes; each level change is persisted to preferences.
 */
package com.jalleno.seasons;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public class EventSender extends BaseTask {
    /**
     * getIntervals returns this same array instance, so its single 10000 entry is what every
     * EventSender reports.
     */
    public static final long[] intervals = {10000};
    /**
     * Built in the constructor; sendEvents reads and updates its level, count, failCount, lastTime
     * and windowStart fields directly rather than through methods.
     */
    public RateLimiter rateLimiter;

    public EventSender(TaskContext taskContext) {
        super(taskContext);
        this.rateLimiter = new RateLimiter("sender_", taskContext.serverConfig);
    }

    /**
     * Returns false only when the network type is 0 or the network data is not parseable JSON;
     * every other path, including a refused rate-limit check or an empty queue, returns true.
     */
    @Override // com.jalleno.seasons.BaseTask
    public boolean sendEvents() {
        boolean result;
        long time = System.currentTimeMillis();
        SessionTracker sessionTracker = this.taskContext.sessionTracker;
        if (sessionTracker != null) {
            // The session bundle is reported and flushed before any network check, so this happens
            // even on rounds that return false right after.
            Bundle bundle = sessionTracker.getSessionBundle(time, 50000L);
            if (bundle != null) {
                EventReporter.report("play_session", bundle);
                EventReporter.flush();
            }
        }
        TaskContext taskContext = this.taskContext;
        EventStore eventStore = taskContext.getEventStore();
        NetworkState networkState = taskContext.networkState;
        if (networkState.getType() == 0) {
            return false;
        }
        JSONObject eventsJson = JsonUtil.parse(networkState.getData());
        if (eventsJson == null) {
            Logger2.log("U SHALL NOT PASS!", null);
            return false;
        }
        // The callback sees the raw JSON before it is turned into EventRecords.
        EventCallback callback = EventReporter.getCallback();
        if (callback != null) {
            callback.onEvents(eventsJson);
        }
        ArrayList<EventRecord> messageEvents = eventStore.parseEvents(eventsJson);
        RateLimiter rateLimiter = this.rateLimiter;
        // Window check: levels[level][0] is the window length in ms and levels[level][2] the most
        // sends per window. E.g. with a row {60000, n, 5}, a call 70 s after lastTime starts a new
        // window with count 1, while a call 30 s in with count already 5 is refused.
        if (rateLimiter.isActive()) {
            long time2 = System.currentTimeMillis();
            long diff = time2 - rateLimiter.lastTime;
            long[][] levels = RateLimiter.levels;
            int level = rateLimiter.level;
            if (diff >= levels[level][0]) {
                rateLimiter.count = 1;
                rateLimiter.lastTime = time2;
                result = true;
            } else {
                int currentCount = rateLimiter.count;
                if (currentCount >= levels[level][2]) {
                    result = false;
                } else {
                    rateLimiter.count = currentCount + 1;
                    result = true;
                }
            }
        } else {
            result = true;
        }
        // A refused round still returns true, and nothing is uploaded or removed from the store.
        if (!result) {
            return true;
        }
        TaskContext taskContext2 = this.taskContext;
        ServerConfig serverConfig = taskContext2.serverConfig;
        EventStore eventStore2 = taskContext2.getEventStore();
        NetworkState networkState2 = taskContext2.networkState;
        ArrayList allEvents = eventStore2.getPendingEvents();
        // Events parsed from this round's JSON are appended after the stored ones, so they are
        // uploaded last.
        if (messageEvents != null) {
            allEvents.addAll(messageEvents);
        }
        int count = allEvents.size();
        if (count <= 0) {
            return true;
        }
        ArrayList successEvents = new ArrayList(allEvents.size());
        ArrayList failEvents = new ArrayList(allEvents.size());
        // Hosts are resolved once, and the same array is passed to every upload in the loop.
        String[] hosts = HostResolver.resolveHosts(taskContext2, networkState2.getData(), false);
        Iterator it = allEvents.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            EventRecord event = (EventRecord) it.next();
            byte[] bytes = event.data;
            // A row with no payload is never uploaded and goes straight to the delete list.
            if (bytes == null || bytes.length <= 0) {
                successEvents.add(event);
            } else {
                int status = UploadClient.upload(hosts, bytes, serverConfig);
                if (!UploadClient.isSuccess(status)) {
                    // A status of 200 that isSuccess rejects takes the second branch; any other
                    // rejected status is kept with its code and later has its _fail counter
                    // raised.
                    if (status != 200) {
                        event.statusCode = status;
                        failEvents.add(event);
                    } else {
                        RateLimiter rateLimiter2 = this.rateLimiter;
                        if (rateLimiter2.isActive()) {
                            long time3 = System.currentTimeMillis();
                            // Tolerates up to levels[level][1] such responses within 30 minutes
                            // (1800000 ms) of windowStart. Once that count is reached or the
                            // window has passed, it drops one level, resets the counters and
                            // persists downgrade_time and downgrade_index; at level 0 nothing
                            // changes.
                            if (rateLimiter2.failCount < RateLimiter.levels[rateLimiter2.level][1] && time3 - rateLimiter2.windowStart <= 1800000) {
                                rateLimiter2.failCount++;
                            } else if (rateLimiter2.level > 0) {
                                long time4 = System.currentTimeMillis();
                                rateLimiter2.level--;
                                rateLimiter2.count = 1;
                                rateLimiter2.failCount = 1;
                                rateLimiter2.lastTime = time4;
                                rateLimiter2.windowStart = time4;
                                rateLimiter2.serverConfig.prefs.edit().putLong(PrefKeys.buildKey(new StringBuilder(), rateLimiter2.prefix, "downgrade_time"), time4).putInt(PrefKeys.buildKey(new StringBuilder(), rateLimiter2.prefix, "downgrade_index"), rateLimiter2.level).apply();
                            }
                        }
                        // Only events parsed from this round's JSON go through saveEvent here;
                        // rows that were already pending do not.
                        if (messageEvents != null && messageEvents.contains(event)) {
                            eventStore2.saveEvent(event, true, null, false);
                        }
                        successEvents.add(event);
                    }
                } else {
                    RateLimiter rateLimiter3 = this.rateLimiter;
                    if (rateLimiter3.isActive()) {
                        // Each upload that isSuccess accepts raises the level by one up to the
                        // last row of levels, resetting the counters and persisting the new index;
                        // at the top level only failCount is cleared.
                        if (rateLimiter3.level < RateLimiter.levels.length - 1) {
                            long time5 = System.currentTimeMillis();
                            rateLimiter3.level++;
                            rateLimiter3.count = 1;
                            rateLimiter3.failCount = 0;
                            rateLimiter3.lastTime = time5;
                            rateLimiter3.windowStart = time5;
                            rateLimiter3.serverConfig.prefs.edit().putLong(PrefKeys.buildKey(new StringBuilder(), rateLimiter3.prefix, "downgrade_time"), time5).putInt(PrefKeys.buildKey(new StringBuilder(), rateLimiter3.prefix, "downgrade_index"), rateLimiter3.level).apply();
                        } else {
                            rateLimiter3.failCount = 0;
                        }
                    }
                    // The event was sent, so its row gets deleted. No further uploads in this
                    // round after such a response.
                    successEvents.add(event);
                    break;
                }
            }
        }
        if (successEvents.size() > 0 || failEvents.size() > 0) {
            Logger2.log("setResult, " + successEvents + ", " + failEvents, null);
            Iterator it2 = failEvents.iterator();
            while (it2.hasNext()) {
                EventRecord record = (EventRecord) it2.next();
                // A failed event whose createTime is more than 10 days (864000000 ms) from now, in
                // either direction, moves to the delete list instead of being retried.
                if (Math.abs(System.currentTimeMillis() - record.createTime) > 864000000) {
                    successEvents.add(record);
                    it2.remove();
                }
            }
            SQLiteDatabase db = null;
            try {
                db = eventStore2.dbHelper.getWritableDatabase();
                db.beginTransaction();
                // A failure inside the delete loop is logged and skips the remaining deletes, but
                // the fail-count updates and the commit still run.
                try {
                    Iterator it3 = successEvents.iterator();
                    while (it3.hasNext()) {
                        EventRecord record2 = (EventRecord) it3.next();
                        db.execSQL("DELETE FROM pack WHERE _id=?", new String[]{String.valueOf(record2.id)});
                    }
                } catch (Throwable t) {
                    Logger2.log("U SHALL NOT PASS!", t);
                }
                Iterator it4 = failEvents.iterator();
                while (it4.hasNext()) {
                    EventRecord record3 = (EventRecord) it4.next();
                    if (record3.error != null) {
                        eventStore2.setError(null);
                    }
                    long id = record3.id;
                    // The in-memory failCount is raised before it is written, so the stored _fail
                    // becomes the old value plus one.
                    record3.failCount++;
                    db.execSQL("UPDATE pack SET _fail=" + record3.failCount + " WHERE _id=" + id);
                }
                // The deletes and updates are kept only if this line is reached; an exception in
                // the update loop skips it, and endTransaction then rolls them back.
                db.setTransactionSuccessful();
            } catch (Throwable t) {
                Logger2.log("U SHALL NOT PASS!", t);
            } finally {
                // db stays null when getWritableDatabase throws, and then there is no transaction
                // to end.
                if (db != null) {
                    try {
                        db.endTransaction();
                    } catch (Exception e) {
                        Logger2.log("U SHALL NOT PASS!", e);
                    }
                }
            }
        }
        Logger2.log("sender " + successEvents.size() + " " + count, null);
        return true;
    }

    @Override // com.jalleno.seasons.BaseTask
    public long getBatchInterval() {
        // Read from preferences on each call, falling back to 30000 ms when the key is absent.
        return this.taskContext.serverConfig.prefs.getLong("batch_event_interval", 30000L);
    }

    @Override // com.jalleno.seasons.BaseTask
    public long[] getIntervals() {
        return intervals;
    }

    @Override // com.jalleno.seasons.BaseTask
    public boolean isEnabled() {
        return true;
    }

    @Override // com.jalleno.seasons.BaseTask
    public String getSenderName() {
        return "sender";
    }
}
