/*
 * Base ad unit that turns an ad's lifecycle (load, start, request, ready, load success, error,
 * show, click) into statistics on a shared statBuilder, calls to AdReporter and UroiReporter, and
 * AdListener callbacks. loadAd must come first: it sets placementId, which every later report
 * sends. It also sets loadStartTime, from which reportLoadSuccess measures load time. reportShow
 * and reportClick each run their main work only once per instance, guarded by shown and clicked.
 * reportShow creates the impression that later clicks are recorded against, and destroy drops the
 * listener and the statBuilder's cache entry.
 */
package com.jalleno.seasons;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.zentetec.common.behavior.impression.AdImpression;
import com.zentetec.common.util.SceneStatistics;

public abstract class BaseAdUnit implements AdApi {
    //决定上报时广告名称的替换方式
    public int adStyle = 0;
    public String priority;
    public SceneStatistics.AdStatisticBuilder statBuilder;
    public String placementId;
    public AdListener listener;
    /**
     * Starts as whatever setMyEcpm gave, but reportShow overwrites it with realEcpm when realEcpm
     * is above 1E-6; this is the value sent with show reports and task callbacks.
     */
    public double myEcpm;
    public double realEcpm;
    public String sourceTag;

    public SceneStatistics.AdStatisticBuilder getStatBuilder() {
        return statBuilder;
    }

    /**
     * Set by the first reportShow and never reset here, so later calls return at once.
     */
    public boolean shown;
    public String suffix;
    /**
     * Sent in place of placementId whenever show or click reports use a rewritten ad name.
     */
    public String childUnitId = "";
    /**
     * Makes the listener and reporters fire on the first click only, while impression clicks are
     * still recorded every time.
     */
    public boolean clicked;
    /**
     * Null until reportShow runs; reportClick skips click recording while it is null.
     */
    public AdImpression impression;

    /**
     * placementId is assigned before any report, so every later report for this unit sends it.
     */
    public void loadAd(String key, long usedTime, ViewGroup placeholder) {
        //加载开始
        placementId = key;
        // Defaults used when no statBuilder is set; otherwise the builder's scene fields replace
        // them.
        String scene = KeyResolver.resolve("");
        String subScene = KeyResolver.resolve("");

        if (statBuilder != null) {
            statBuilder.addSdkName(sdkName()).addUnitId(placementId).statistic(KeyResolver.resolve(""));
            scene = statBuilder.serviceAdScene;
            subScene = statBuilder.serviceFunEntry;

            // Set only when a statBuilder exists, which is also the only case in which
            // reportLoadSuccess reads it.
            loadStartTime = System.currentTimeMillis();
        }

        AdReporter.getInstance().reportLoad(scene, sdkName(), placementId, sourceTag, priority);
    }

    /**
     * 上报开始
     */
    public void reportStart() {
        String scene = KeyResolver.resolve("");
        String subScene = KeyResolver.resolve("");

        if (statBuilder != null) {
            statBuilder.addSdkName(sdkName()).addUnitId( placementId).statistic( KeyResolver.resolve(""));
            scene = statBuilder.serviceAdScene;
            subScene = statBuilder.serviceFunEntry;
        }

        AdReporter.getInstance().reportStart(scene, sdkName(), placementId, getAdType(), sourceTag, priority);
    }

    /**
     * No-op here; loading goes through loadAd.
     */
    @Override
    public void load(String key) {
    }

    /**
     * Sends the statistic first and then calls onReady, so the listener sees the event after it is
     * recorded.
     */
    public void notifyReady() {
        if (statBuilder != null) {
            statBuilder.addSdkName(sdkName()).addUnitId( placementId).statistic( KeyResolver.resolve(""));
        }

        if (listener != null) {
            listener.onReady();
        }
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public long loadStartTime;
    /**
     * Despite its name, set in reportLoadSuccess as the moment loading finished.
     */
    public long clickTime;
    public long showTime;

    /**
     * 广告加载成功结果上报
     */
    public void reportLoadSuccess() {
        String scene = KeyResolver.resolve("");
        String subScene = KeyResolver.resolve("");

        if (statBuilder != null) {
            statBuilder.addSdkName(sdkName()).
                    addUnitId( placementId).
                    addRealCPM(String.valueOf(realEcpm)).
                    statistic(KeyResolver.resolve(""));
            // A second statistic on the same builder, sent with a different resolved key after the
            // CPM one.
            statBuilder.statistic( KeyResolver.resolve(""));
            scene = statBuilder.serviceAdScene;
            subScene = statBuilder.serviceFunEntry;

            clickTime = System.currentTimeMillis();
            // Elapsed load time in milliseconds, e.g. loadStartTime 1000 and clickTime 3500 give
            // 2500; if getTimeStatistic returns an empty string, no timing event is sent.
            String timeStatistic = AdWrapperBase.getTimeStatistic(clickTime - loadStartTime);
            if (!TextUtils.isEmpty(timeStatistic)) {
                SceneStatistics.AdStatisticBuilder.newInstance(statBuilder)
                        .addKeyValue(KeyResolver.resolve(""), timeStatistic)
                        .addKeyValue( KeyResolver.resolve(""),  KeyResolver.resolve(""))
                        .statistic( KeyResolver.resolve(""));
            }
        }

        // Runs even without a statBuilder, using the default scene.
        AdReporter.getInstance().reportLoadSuccess(scene, sdkName(), placementId, getAdType(), sourceTag, priority);

        if (listener != null) {
            listener.onLoadSuccess();
        }
    }

    /**
     * Returns -1 here; the value is sent in reports and as the action type, so subclasses that
     * override it change both.
     */
    public int getAdType() {
        return -1;
    }

    /**
     * 点击事件上报
     */
    public void reportClick() {
        // Recorded before the once-only guard, so repeated clicks still reach ImpressionMonitor
        // after reportShow has created the impression.
        if (impression != null) {
            ImpressionMonitor.getInstance().recordClick(impression, System.currentTimeMillis());
        }
        if (clicked) {
            return;
        }
        clicked = true;
        if (listener != null) {
            listener.onClick(sdkName(), placementId);
        }

        String scene = KeyResolver.resolve("");
        String subScene = KeyResolver.resolve("");
        if (statBuilder != null) {
            statBuilder
                    .addSdkName(sdkName())
                    .addUnitId(placementId)
                    .addActionType(String.valueOf(getAdType()))
                    .statistic(KeyResolver.resolve(""));
            scene = statBuilder.serviceAdScene;
            subScene = statBuilder.serviceFunEntry;
        }

        String trackUrl = null;
        // Only subclasses that implement AdLifecycle supply a track URL; for all others null is
        // reported.
        if (this instanceof AdLifecycle) {
            trackUrl = ((AdLifecycle) this).getTrackUrl();
        }

        //这里给每一个渠道的广告取一个单独的名字
        if (sdkName().startsWith( KeyResolver.resolve(""))) {
            String adName = sdkName();
            switch (adStyle) {
                case 1:
                    adName = adName.replace( KeyResolver.resolve(""), KeyResolver.resolve(""));
                    break;
                case 3:
                    adName = adName.replace( KeyResolver.resolve(""), KeyResolver.resolve(""));
                    break;
                case 4:
                    adName = adName.replace( KeyResolver.resolve(""), KeyResolver.resolve(""));
                    break;
                case 6:
                    adName = adName.replace( KeyResolver.resolve(""), KeyResolver.resolve(""));
                    break;
                case 7:
                    adName = adName.replace( KeyResolver.resolve(""), KeyResolver.resolve(""));
                    break;
                default:
                    // An empty or null suffix leaves the name unchanged; otherwise the suffix is
                    // put in front of the replacement text.
                    if (!TextUtils.isEmpty(suffix)) {
                        adName = adName.replace( KeyResolver.resolve(""), suffix + KeyResolver.resolve(""));
                    }
                    break;
            }
            AdReporter.getInstance().reportClick(scene, adName, childUnitId, getAdType(), sourceTag, priority, trackUrl);
        } else {
            AdReporter.getInstance().reportClick(scene, sdkName(), placementId, getAdType(), sourceTag, priority, trackUrl);
        }

        // Values at or below 1E-6 count as no real eCPM and go through the plain report; otherwise
        // the value is scaled by 100000, e.g. 0.5 becomes "50000.0".
        if (realEcpm > 1E-6) {
            UroiReporter.getInstance().reportWithFloor(placementId,
                    UROIAdEnum.Operate.ad_click, sdkName(),
                    UROIAdEnum.UnionType.waterfall_floor, String.valueOf(realEcpm * 100000));
        } else {
            UroiReporter.getInstance().report(placementId,
                    UROIAdEnum.Operate.ad_click, sdkName());
        }
    }

    @Override
    public void setMyEcpm(double myEcpm) {
        this.myEcpm = myEcpm;
    }

    @Override
    public double getMyEcpm() {
        return myEcpm;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    @Override
    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void reportDetail() {
        if (statBuilder != null) {
            statBuilder.statistic( KeyResolver.resolve(""));
        }
    }

    /**
     * Returns true before the config has loaded. Afterwards the switch for sdkName() is compared
     * with two resolved keys: the first match returns false, the second true, and any other value
     * also gives true.
     */
    public boolean isEnabled() {
        if (AdManager.INSTANCE.isConfigLoaded()) {
            String abTestAd = AdManager.INSTANCE.getAdSwitch(sdkName());
            if (TextUtils.equals(abTestAd, KeyResolver.resolve(""))) {
                return false;
            } else if (TextUtils.equals(abTestAd, KeyResolver.resolve(""))) {
                return true;
            }
        }
        //未命中关闭配置时默认可用
        return true;
    }

    /**
     * Records the error code with unit and SDK name, then calls onError.
     */
    public void reportError(String code) {
        if (statBuilder != null) {
            statBuilder.addSdkName(sdkName())
                    .addError(code)
                    .addUnitId( placementId)
                    .addSdkName( sdkName())
                    .statistic(KeyResolver.resolve(""));
        }

        if (listener != null) {
            listener.onError();
        }
    }

    /**
     * Same scene logic as reportStart, but sent through reportRequest.
     */
    public void reportRequest() {
        String scene = KeyResolver.resolve("");
        String subScene = KeyResolver.resolve("");

        if (statBuilder != null) {
            statBuilder.addSdkName(sdkName()).addUnitId(placementId).statistic(KeyResolver.resolve(""));
            scene = statBuilder.serviceAdScene;
            subScene = statBuilder.serviceFunEntry;
        }
        AdReporter.getInstance().reportRequest(scene, sdkName(), placementId, getAdType(), sourceTag, priority);
    }

    public void setStatBuilder(SceneStatistics.AdStatisticBuilder statBuilder) {
        this.statBuilder = statBuilder;
    }

    /**
     * 上报SHOW
     */
    public void reportShow() {
        if (shown) {
            return;
        }
        // showTime and shown are set before the listener runs, so a reportShow called again from
        // inside onShow returns early.
        showTime = System.currentTimeMillis();
        shown = true;
        if (listener != null) {
            listener.onShow(sdkName(), placementId);
        }

        String scene = KeyResolver.resolve("");
        String subScene = KeyResolver.resolve("");
        if (statBuilder != null) {
            // childUnitId and action type are added to the shared builder itself, while show count
            // and real CPM go through a builder made by newInstance.
            statBuilder.addChildUnitId(childUnitId).addActionType(String.valueOf(getAdType()));
            SceneStatistics.AdStatisticBuilder.newInstance(statBuilder).addShowCount().addRealCPM( String.valueOf(realEcpm)).statistic(KeyResolver.resolve(""));
            scene = statBuilder.serviceAdScene;
            subScene = statBuilder.serviceFunEntry;
        }

        // Adopts the real eCPM when one is known, so every report and task below uses it.
        if (realEcpm > 1E-6) {
            myEcpm = realEcpm;
        }

        String trackUrl = null;
        if (this instanceof AdLifecycle) {
            trackUrl = ((AdLifecycle) this).getTrackUrl();
        }

        if (sdkName().startsWith( KeyResolver.resolve(""))) {
            String adName = sdkName();
            switch (adStyle) {
                case 1:
                    adName = adName.replace( KeyResolver.resolve(""), KeyResolver.resolve(""));
                    break;
                case 3:
                    adName = adName.replace( KeyResolver.resolve(""), KeyResolver.resolve(""));
                    break;
                case 4:
                    adName = adName.replace( KeyResolver.resolve(""), KeyResolver.resolve(""));
                    break;
                case 6:
                    adName = adName.replace( KeyResolver.resolve(""), KeyResolver.resolve(""));
                    break;
                case 7:
                    adName = adName.replace( KeyResolver.resolve(""), KeyResolver.resolve(""));
                    break;
                default:
                    if (!TextUtils.isEmpty(suffix)) {
                        adName = adName.replace( KeyResolver.resolve(""), suffix + KeyResolver.resolve(""));
                    }
                    break;
            }

            AdReporter.getInstance().reportShow(scene, adName, childUnitId, getAdType(), sourceTag, priority, myEcpm, trackUrl);
        } else {
            AdReporter.getInstance().reportShow(scene, sdkName(), placementId, getAdType(), sourceTag, priority, myEcpm, trackUrl);
        }

        if (realEcpm > 1E-6) {
            UroiReporter.getInstance().reportWithFloor(placementId,
                    UROIAdEnum.Operate.ad_show, sdkName(),
                    UROIAdEnum.UnionType.waterfall_floor, String.valueOf(realEcpm * 100000));
        } else {
            UroiReporter.getInstance().report(placementId,
                    UROIAdEnum.Operate.ad_show, sdkName());
        }

        // Built from the final myEcpm and this show's time, then registered; reportClick records
        // clicks against this object.
        impression = new AdImpression(myEcpm, showTime);
        ImpressionMonitor.getInstance().addImpression(impression);

        AdReporter.getInstance().onShowReported();

        // All four task managers receive the same shown flag, eCPM and source tag.
        RewardTaskManager.getInstance().onAdShow(true, myEcpm, sourceTag);
        ShowTaskManager.getInstance().onAdShow(true, myEcpm, sourceTag);
        EcpmTaskManager.getInstance().onAdShow(true, myEcpm, sourceTag);
        AppTasks.getInstance().onAdShow(true, myEcpm, sourceTag);

        // myEcpm is divided by 1000 before formatting, e.g. 2500 is passed as 2.5.
        EventTracker2.track( KeyResolver.resolve(""), new String[]{ KeyResolver.resolve(""), NumberFormatUtil.format(myEcpm / 1000)});

        AdCacheManager cacheManager = AdCacheManager.getInstance();
        if (statBuilder != null) {
            // addShowCount is applied again to the shared builder, and that builder is what the
            // cache receives.
            cacheManager.update(statBuilder.addShowCount());
        }
    }

    @Override
    public void destroy() {
        listener = null;
        AdCacheManager cacheManager = AdCacheManager.getInstance();
        cacheManager.remove(statBuilder);
    }

    @Override
    public double getRealEcpm() {
        return realEcpm;
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    /**
     * onShow and onClick fire only on the first reportShow and reportClick; onReady, onLoadSuccess
     * and onError fire on each call to notifyReady, reportLoadSuccess and reportError.
     */
    public interface AdListener {
        void onReady();

        void onShow(String sdkName, String placementId);

        void onLoadSuccess();

        void onClick(String sdkName, String placementId);

        void onError();
    }
}
