/*
 * Process-wide cache of dialog options and setting values loaded through DataProvider. Both
 * lookups follow the same pattern: they return whatever is cached right away, possibly null. If
 * the entry is missing, forced or older than an hour, they also schedule a reload on a background
 * thread; that reload stores the result, stamps its time and posts a change event on EventBus2.
 * Callers therefore get fresh data through the event, not the return value. registerEvents
 * subscribes six DialogConfig types and adds this object as a ConfigManager listener.
 */
package com.jalleno.seasons;

import com.zentetec.common.utils.thread.ThreadPool;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SettingCache implements ConfigManager.ConfigListener {
    public static SettingCache instance;
    public static SettingCache getInstance() {
        if (instance == null)
            instance = new SettingCache();
        return instance;
    }

    /**
     * Values and load times share the keys from buildKey. A key is stale when its time in
     * itemTimes or settingEntryTimes is more than CONFIG_FREQUENCY old.
     */
    public Map<String, DialogConfig.DialogOptions> itemCache = Collections.synchronizedMap(new HashMap<>());
    public Map<String, SettingModel. SettingValue> simpleEntryCache = Collections.synchronizedMap(new HashMap<>());
    public Map<String, Long> itemTimes = Collections.synchronizedMap(new HashMap<>());
    public Map<String, Long> settingEntryTimes = Collections.synchronizedMap(new HashMap<>());

    /**
     * One hour in milliseconds: 3,600,000.
     */
    public static final int CONFIG_FREQUENCY = 1 * 60 * 60 * 1000;

    public SettingModel. SettingValue getSettingEntry(long id) {
        // Setting entries always use type 199, so id 42 maps to the key sttg19942.
        return loadSetting(199, id, false);
    }

    public void registerEvents() {
        DataProvider.getInstance().register(AppEnvironment.getInstance().getConfig().getType(), 4L, DialogConfig.class, null);
        DataProvider.getInstance().register(AppEnvironment.getInstance().getConfig().getType(), 2L, DialogConfig.class, null);
        DataProvider.getInstance().register(AppEnvironment.getInstance().getConfig().getType(), 8L, DialogConfig.class, null);
        DataProvider.getInstance().register(AppEnvironment.getInstance().getConfig().getType(), 128L, DialogConfig.class, null);
        DataProvider.getInstance().register(AppEnvironment.getInstance().getConfig().getType(), 1048576L, DialogConfig.class, null);
        DataProvider.getInstance().register(AppEnvironment.getInstance().getConfig().getType(), 32L, DialogConfig.class, null);
        ConfigManager.getInstance().addListener(this);
    }

    @Override
    public void onConfigChanged() {
    }

    public SettingModel. SettingValue loadSetting(final int type, final long id, boolean forceReload) {
        String key_entryTerm = buildKey(type, id);
        SettingModel. SettingValue item = simpleEntryCache.get(key_entryTerm);
        Long l = settingEntryTimes.get(key_entryTerm);

        // With no stored time, the age equals the whole epoch-millisecond clock, far above an
        // hour, so a missing timestamp always counts as stale.
        long cachedTime = System.currentTimeMillis() - (l == null ? 0 : l);
        if (forceReload || item == null || cachedTime > CONFIG_FREQUENCY) {
            ThreadPool.runOnNonUIThread(() -> {
                final SettingModel. SettingValue loaded = ResultParser.parse(DataProvider.getInstance().load(type, id, SettingModel.class));
                simpleEntryCache.put(key_entryTerm, loaded);
                settingEntryTimes.put(key_entryTerm, System.currentTimeMillis());
                EventBus2.getDefault().post(new SettingChangedEvent(key_entryTerm, loaded));
            });
        }
        // Returned before the reload finishes, so the first call for a key returns null.
        return item;
    }

    public DialogConfig.DialogOptions getItem(final int type, final long id) {
        return getItem(type, id, false);
    }

    public DialogConfig.DialogOptions getItem(final int type, final long id, boolean forceReload) {
        final String key = buildKey(type, id);
        DialogConfig.DialogOptions item = itemCache.get(key);
        Long l = itemTimes.get(key);

        // Same staleness rule as loadSetting: a missing time in itemTimes makes the age the full
        // clock value, which forces a background reload.
        long cachedTime = System.currentTimeMillis() - (l == null ? 0 : l);
        if (forceReload || item == null || cachedTime > CONFIG_FREQUENCY) {
            ThreadPool.runOnNonUIThread(() -> {
                final DialogConfig.DialogOptions loaded = ResultParser.parse(DataProvider.getInstance().load(type, id, DialogConfig.class));
                itemCache.put(key, loaded);
                itemTimes.put(key, System.currentTimeMillis());
                EventBus2.getDefault().post(new ItemChangedEvent(key, loaded));
            });
        }
        return item;
    }

    public String buildKey(int type, long id) {
        return "sttg" + type + id;
    }

}
