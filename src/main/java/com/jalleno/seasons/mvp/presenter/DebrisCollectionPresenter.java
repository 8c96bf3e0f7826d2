/*
 * Drives the debris-collection screen. Network actions (luck draw, finding a fragment, exchanging
 * a full set) go through DebrisStore on the IO scheduler. The local fragment list and the task
 * config are loaded on a work thread and delivered on the UI thread. applyConfigStatus turns the
 * config's task items into display states by comparing counters saved in AppPreferences with each
 * item's limits. It also records in the store the watch limit and whether every task is done.
 */
package com.jalleno.seasons.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.components.NetworkChangeReceiver;
import com.jalleno.seasons.ApiCall;
import com.jalleno.seasons.AppPreferences;
import com.jalleno.seasons.DebrisContract;
import com.jalleno.seasons.DebrisRepository;
import com.jalleno.seasons.DebrisStore;
import com.jalleno.seasons.DebrisView;
import com.jalleno.seasons.EventTracker2;
import com.jalleno.seasons.ImageViewer;
import com.jalleno.seasons.IoScheduler;
import com.jalleno.seasons.MainThreadSchedulerProvider;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import com.jalleno.seasons.bean.request.FindFragmentRequest;
import com.jalleno.seasons.bean.request.GetNewRewardRequest;
import com.jalleno.seasons.bean.request.LuckRequest;
import com.jalleno.seasons.bean.response.ConfigResponse;
import com.jalleno.seasons.bean.response.FindFragmentResponse;
import com.jalleno.seasons.bean.response.LuckResponse;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;

import java.util.List;

public class DebrisCollectionPresenter extends BasePresenter<DebrisView> implements DebrisContract {

    /**
     * Holds the fragment count, list, max count and all-completed flag, and issues the luck, find
     * and exchange requests.
     */
    public final DebrisStore store;
    /**
     * Source of the debris task config read by loadDebrisConfig.
     */
    public final DebrisRepository repository;

    public DebrisCollectionPresenter(Context context) {
        super(context);
        store = DebrisStore.getInstance(context);
        repository = DebrisRepository.getInstance();
    }

    public int getCollectedCount() {
        return store.getCount();
    }

    /**
     * Only success reaches the view; failures are tracked and otherwise dropped, so the view gets
     * no callback for them.
     */
    public void requestLuck(LuckRequest request) {
        addDisposable(store.requestLuck(request)
                .schedule(IoScheduler.create())
                .schedule(MainThreadSchedulerProvider.getInstance().mainThread())
                .subscribe(new Consumer<LuckResponse>() {
                    @Override
                    public void accept(LuckResponse luckResponse) throws Exception {
                        getView().showLuckResult(luckResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures that are not ApiException are neither tracked nor shown.
                        if (throwable instanceof ApiException) {
                            ApiException e = (ApiException) throwable;
                            if ("1001".equals(e.getCode())) { //  json解析错误
                                EventTracker2.track("apiAnalysisError",
                                        new String[]{"apiName", "sendCode", "reason", "json_error"});
                            } else if ("1002".equals(e.getCode()) && !NetworkChangeReceiver.isConnected) {
                                EventTracker2.track("apiException", new String[]{
                                        "code", e.getCode(),
                                        "apiName", "sendCode",
                                        "reason", "本地网络不可用"
                                });
                            } else {
                                EventTracker2.track("apiException", new String[]{
                                        "code", e.getCode(),
                                        "apiName", "sendCode",
                                        "reason", TextUtils.isEmpty(e.getDisplayMessage()) ? "unknown" : e.getDisplayMessage()
                                });
                            }
                        }
                    }
                }));
    }

    /**
     * Same flow as requestLuck: success goes to showFindFragment, and failures are only tracked.
     */
    public void requestFindFragment(FindFragmentRequest request) {
        addDisposable(store.requestFindFragment(request)
                .schedule(IoScheduler.create())
                .schedule(MainThreadSchedulerProvider.getInstance().mainThread())
                .subscribe(new Consumer<FindFragmentResponse>() {
                    @Override
                    public void accept(FindFragmentResponse response) throws Exception {
                        getView().showFindFragment(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ApiException) {
                            ApiException e = (ApiException) throwable;
                            if ("1001".equals(e.getCode())) { //  json解析错误
                                EventTracker2.track("apiAnalysisError",
                                        new String[]{"apiName", "sendCode", "reason", "json_error"});
                            } else if ("1002".equals(e.getCode()) && !NetworkChangeReceiver.isConnected) {
                                EventTracker2.track("apiException", new String[]{
                                        "code", e.getCode(),
                                        "apiName", "sendCode",
                                        "reason", "本地网络不可用"
                                });
                            } else {
                                EventTracker2.track("apiException", new String[]{
                                        "code", e.getCode(),
                                        "apiName", "sendCode",
                                        "reason", TextUtils.isEmpty(e.getDisplayMessage()) ? "unknown" : e.getDisplayMessage()
                                });
                            }
                        }
                    }
                }));
    }

    /**
     * The just("") seed only starts the chain, and map swaps it for the stored fragment list, read
     * off the UI thread. isLoadMore is passed through unchanged so the view knows which kind of
     * load this was.
     */
    public void loadDebrisList(boolean isLoadMore) {
        addDisposable(ApiCall.just("").schedule(MainThreadSchedulerProvider.getInstance().workThread())
                .map(new Function<String, List<ImageViewer>>() {
                    @Override
                    public List<ImageViewer> apply(String s) throws Exception {
                        return store.getDebrisList();
                    }
                })
                .schedule(MainThreadSchedulerProvider.getInstance().uiThread())
                .subscribe(new Consumer<List<ImageViewer>>() {
                    @Override
                    public void accept(List<ImageViewer> imageViewers) throws Exception {
                        getView().showDebrisList(imageViewers, isLoadMore);
                    }
                }));
    }

    /**
     * The config is read and its statuses filled in on the work thread, so the beans the view
     * receives already carry status and progress.
     */
    public void loadDebrisConfig() {
        addDisposable(ApiCall.just("").schedule(MainThreadSchedulerProvider.getInstance().workThread())
                .map(new Function<String, ConfigResponse.DebrisCfgBean>() {
                    @Override
                    public ConfigResponse.DebrisCfgBean apply(String s) throws Exception {
                        ConfigResponse.DebrisCfgBean bean = repository.getDebrisConfig();
                        //处理完成状态
                        List<ConfigResponse.DebrisCfgBean.DebrisConfigBean> cfgList = bean.getCfgList();
                        // Changes the beans in place and also updates the store's max count and
                        // all-completed flag.
                        applyConfigStatus(cfgList);
                        return bean;
                    }
                })
                .schedule(MainThreadSchedulerProvider.getInstance().uiThread())
                .subscribe(new Consumer<ConfigResponse.DebrisCfgBean>() {
                    @Override
                    public void accept(ConfigResponse.DebrisCfgBean debrisCfgBean) throws Exception {
                        getView().showDebrisConfig(debrisCfgBean);
                    }
                })
        );
    }

    /**
     * Stores the count given by the caller; nothing here checks it against the max count.
     */
    public void saveDebrisCount(int count) {
        store.saveCount(count);
    }

    /** Exchanges a complete set for coins; the board starts again. A refusal reaches the view as a message. */
    public void exchangeDebris(GetNewRewardRequest request) {
        addDisposable(store.exchange(request)
                .schedule(IoScheduler.create())
                .schedule(MainThreadSchedulerProvider.getInstance().mainThread())
                .subscribe(response -> {
                    // The store is cleared before the view is told, so a view reading the store in
                    // showExchangeResult sees the reset state. On failure the store is left as it
                    // was.
                    store.clear();
                    if (getView() != null) {
                        getView().showExchangeResult(response);
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().showMessage(throwable.getMessage());
                    }
                }));
    }

    /**
     * Sets status and progress for each known task item, using 2 for a finished item. A null list
     * returns at once and leaves the store's completed flag untouched. An empty list sets the flag
     * to true.
     */
    public void applyConfigStatus(List<ConfigResponse.DebrisCfgBean.DebrisConfigBean> cfgList) {
        if (cfgList == null) {
            return;
        }
        // Stays true only if every item with a known id reaches status 2. Those items skip the
        // reset below via continue, and unknown ids skip it too.
        boolean isCompleted = true;
        for (ConfigResponse.DebrisCfgBean.DebrisConfigBean bean : cfgList) {
            // Item 1001 also sets the store's max count and gets no progress value. For example,
            // maxCont 3 with 3 saved watches gives status 2, and with 2 watches gives 0.
            if (1001 == bean.getItem_id()) {
                store.setMaxCount(bean.getMaxCont());
                int times = AppPreferences.getDebrisWatchTimes();
                if (times >= bean.getMaxCont()) {
                    bean.setStatus(2);
                    continue;
                } else {
                    bean.setStatus(0);
                }
            } else if (1002 == bean.getItem_id()) {
                int times = AppPreferences.getDebrisAddTurntableTimes();
                // Progress is capped at playCount while the task is open, so 5 plays against
                // playCount 3 shows 3.
                bean.setCurrentProgress(Math.min(times, bean.getPlayCount()));
                int total = AppPreferences.getEachTurntableTimesForDebris();
                if (total >= bean.getMaxCont()) {//该任务完成
                    // Once the overall total reaches maxCont, the task is done and progress is
                    // raised to at least playCount. For example, times 1 with playCount 3 shows 3
                    // of 3.
                    bean.setCurrentProgress(Math.max(times, bean.getPlayCount()));
                    bean.setStatus(2);
                    continue;
                }
                //还没做的
                if (times < bean.getPlayCount()) {
                    // Fewer plays than playCount gives status 1, and reaching it gives 0, as long
                    // as the overall limit is not hit. For example, times 1, playCount 3, total 2
                    // and maxCont 5 end at status 1.
                    bean.setStatus(1);
                } else {
                    bean.setStatus(0);
                }
            } else if (1003 == bean.getItem_id()) {
                // Item 1003 follows the same rules as 1002 against the all-turntable total, but
                // progress stays capped at playCount when the item completes.
                int times = AppPreferences.getDebrisTurntableTimes();
                bean.setCurrentProgress(Math.min(times, bean.getPlayCount()));
                int total = AppPreferences.getAllTurntableTimesForDebris();
                if (total >= bean.getMaxCont()) {
                    bean.setStatus(2);
                    continue;
                }
                //还没做的
                if (times < bean.getPlayCount()) {
                    bean.setStatus(1);
                } else {
                    bean.setStatus(0);
                }
            } else if (1004 == bean.getItem_id()) {
                // Item 1004 applies the same rules to the idiom counters.
                int times = AppPreferences.getDebrisAddIdiomTimes();
                bean.setCurrentProgress(Math.min(times, bean.getPlayCount()));
                int total = AppPreferences.getAllIdiomTimesForDebris();
                if (total >= bean.getMaxCont()) {
                    bean.setStatus(2);
                    continue;
                }
                //还没做的
                if (times < bean.getPlayCount()) {
                    bean.setStatus(1);
                } else {
                    bean.setStatus(0);
                }
            } else {
                continue;
            }
            // Reached only by known items that are not finished.
            isCompleted = false;
        }
        // Written on every call with a non-null list, replacing any earlier value.
        store.setAllCompleted(isCompleted);
    }
}
