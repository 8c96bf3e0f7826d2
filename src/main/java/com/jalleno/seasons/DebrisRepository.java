/*
 * Returns the debris task settings, reading the kept app config first and asking the server only
 * when that config has no debris part. A fetched config is kept for later calls, and a failure or
 * a still-missing part yields an empty settings bean, never null.
 */
package com.jalleno.seasons;

import com.jalleno.seasons.bean.request.QueryConfigRequest;
import com.jalleno.seasons.bean.response.ConfigResponse;

/** The debris tasks of the app config; asks the server for the config when none is kept yet
 * (call off the UI thread). */
public class DebrisRepository {
    private static final DebrisRepository INSTANCE = new DebrisRepository();

    public static DebrisRepository getInstance() {
        return INSTANCE;
    }

    public ConfigResponse.DebrisCfgBean getDebrisConfig() {
        ConfigResponse config = AppPreferences.getConfigResponse();
        if (config.getDebrisCfg() == null) {
            QueryConfigRequest request = new QueryConfigRequest();
            request.setAppname(AppUtils.getAppName());
            request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
            try {
                // blockingFirst waits on the calling thread for the answer and rethrows a failure
                // as a RuntimeException, which the catch below turns into empty settings.
                config = ApiManager.getApiService().request(request).toObservable().blockingFirst();
                AppPreferences.setConfigResponse(config);
            } catch (RuntimeException e) { // no config to be had now: no tasks shown
                return new ConfigResponse.DebrisCfgBean();
            }
        }
        return config.getDebrisCfg() == null ? new ConfigResponse.DebrisCfgBean() : config.getDebrisCfg();
    }
}
