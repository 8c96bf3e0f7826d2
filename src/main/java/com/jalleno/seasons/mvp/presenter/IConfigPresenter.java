/*
 * Fetches the configuration from the server and stores it in AppPreferences, from which
 * getTargetStepConfig later reads it; the two methods connect only through that stored value. The
 * request runs on the io scheduler and the result is stored on the main thread. Failures are only
 * logged, so the configuration stored before stays in effect.
 */
package com.jalleno.seasons.mvp.presenter;

import android.content.Context;

import com.evvemex.base.framework.BasePresenter;
import com.jalleno.seasons.ApiManager;
import com.jalleno.seasons.AppPreferences;
import com.jalleno.seasons.IoScheduler;
import com.jalleno.seasons.Logger;
import com.jalleno.seasons.MainThreadSchedulerProvider;
import com.jalleno.seasons.MvpView;
import com.jalleno.seasons.bean.request.QueryConfigRequest;
import com.jalleno.seasons.bean.response.ConfigResponse;

import java.util.ArrayList;

/** The app's configuration from the server (step targets, debris tasks, wheel, red bags), kept for the user. */
public class IConfigPresenter extends BasePresenter<MvpView> {

    public IConfigPresenter(Context context) {
        super(context);
    }

    public void queryConfig(QueryConfigRequest request) {
        addDisposable(ApiManager.getApiService().request(request)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainThreadSchedulerProvider.getInstance().getScheduler())
                .subscribe(AppPreferences::setConfigResponse,
                        error -> Logger.e("IConfigPresenter", "queryConfig: " + error.getMessage())));
    }

    /** The step targets of the kept configuration; none before the first query answered. */
    public ConfigResponse.TargetStepCfgBean getTargetStepConfig() {
        ConfigResponse.TargetStepCfgBean cfg = AppPreferences.getConfigResponse().getTargetStepCfg();
        if (cfg == null) {
            // The substitute bean is not written back, so each call made before a configuration
            // arrives builds a fresh empty one.
            cfg = new ConfigResponse.TargetStepCfgBean();
        }
        // An empty list lets callers iterate without a null check; with no stored targets they
        // simply get none.
        if (cfg.cfgList == null) {
            cfg.cfgList = new ArrayList<>();
        }
        return cfg;
    }
}
