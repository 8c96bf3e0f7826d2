/*
 * Holds one shared setup for the trace SDK and uses it to ask for the device's current position.
 * getInstance keeps the first context it is given. init must then run once in the app's main
 * process, where it builds the notification, hands it to the Trace, creates the client and
 * SharedPreferences, and clears the saved started flags. queryLocation reads those flags: when
 * both are true it asks for the latest denoised track point, otherwise for the real-time entity
 * location. Either way the results go to the caller's listeners.
 */
package com.example.ui.sdktrace;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.Trace;
import com.baidu.trace.api.entity.LocRequest;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.api.track.LatestPointRequest;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.model.OnCustomAttributeListener;
import com.baidu.trace.model.ProcessOption;
import com.jalleno.seasons.ProcessNameUtil;
import com.jalleno.seasons.TrackQueryCheck;
import com.example.movementui.activity.Movement3Activity;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 运动轨迹 模块
 */
public class MotionTrackModel {

    /**
     * Null until the first getInstance call creates it.
     */
    public static MotionTrackModel instance;
    public Context context; // 上下文

    /**
     * Service id shared by the Trace, the LocRequest and every LatestPointRequest, so every query
     * addresses the same service.
     */
    public long serviceId = 235115L; // 服务ID

    public int titleRes; // 标题
    public int iconRes; // 图标

    /**
     * Starts at 0, so the first id from nextRequestId is 1, the next 2, and so on.
     */
    public AtomicInteger mSequenceGenerator = new AtomicInteger(); // 请求标识生成器
    public boolean initialized = false; // 是否初始化
    public Notification mNotification = null;

    public SharedPreferences prefs = null; // 偏好设置
    public LocRequest mLocRequest = null; // 实时位置请求

    public LBSTraceClient traceClient = null; // 轨迹服务客户端

    public Trace trace = null; // 鹰眼轨迹服务
    /**
     * Entity name passed to both the Trace and each LatestPointRequest, so latest-point queries
     * look up the track gathered under this name.
     */
    public String traceName = "myTrace"; // 轨迹服务名称
    public boolean trackingEnabled = false; // 轨迹服务是否开启服务
    public boolean serviceStarted = false; // 采集是否开启

    public static int sRequestCount;
    public static int sRetryCount;

    /**
     * Lazy creation under a class lock: only the context from the call that creates the instance
     * is stored, and any later context argument is ignored.
     */
    public static MotionTrackModel getInstance(Context context) {
        if (instance == null) {
            synchronized (MotionTrackModel.class) {
                if (instance == null) {
                    instance = new MotionTrackModel(context);
                }
            }
        }
        return instance;
    }


    public MotionTrackModel(Context context) {
        this.context = context;
    }

    public int getTitleRes() {
        return titleRes;
    }
    /**
     * 获取请求标识
     *
     * @return
     */
    public int nextRequestId() {
        return mSequenceGenerator.incrementAndGet();
    }

    public Context getContext() {
        return context;
    }

    public int getIconRes() {
        return iconRes;
    }

    /**
     * Builds but does not post the notification. It is kept in mNotification so init can hand it
     * to the Trace. Tapping it opens Movement3Activity through an activity PendingIntent with
     * request code 0 and no flags, and its defaults are then replaced by sound only.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public final void showNotification(int icon,int title) {
        Notification.Builder builder = new Notification.Builder(context);
        Intent notificationIntent = new Intent(context, Movement3Activity.class);

        // 获取PendingIntent
        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(),icon);
        NotificationManager manager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The VdsAgent calls bracket PendingIntent.getActivity with the same arguments, and the
        // after hook also receives the resulting intent.
        VdsAgent.onPendingIntentGetActivityShortBefore(context, 0, notificationIntent, 0);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                notificationIntent, 0);
        VdsAgent.onPendingIntentGetActivityShortAfter(context, 0, notificationIntent, 0, pendingIntent);
        // 设置PendingIntent
        builder.setContentIntent(pendingIntent).setLargeIcon(largeIcon)
                .setContentTitle(context.getString(title)).setSmallIcon(icon)
                .setContentText("服务正在运行...").setWhen(System.currentTimeMillis());

        // android 8.0 以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8.0 a notification is tied to the "trace" channel; if the manager
            // lookup gives null, no channel is created or set on the builder.
            if(manager != null) {
                NotificationChannel channel = new NotificationChannel("trace",
                        "trace_channel", NotificationManager.IMPORTANCE_HIGH);
                manager.createNotificationChannel(channel);
                builder.setChannelId("trace");
            }
        }

        // 获取Notification
        mNotification = builder.build();
        // 默认声音
        mNotification.defaults = Notification.DEFAULT_SOUND;
    }

    // 初始化
    public void init(int icon,int title) {
        iconRes = icon;
        titleRes = title;
        // Privacy consent is set first, before SDK initialisation and before the client is
        // constructed later in this method.
        LBSTraceClient.setAgreePrivacy(context, true);

        String processName = ProcessNameUtil.getProcessName(context);
        // Nothing below runs in the "com.baidu.track:remote" process, so traceClient, prefs and
        // mLocRequest stay null there; only the privacy flag and the icon and title are set.
        if (!"com.baidu.track:remote".equals(processName)) {
            SDKInitializer.initialize(context);

            // Must run before trace.setNotification below, which would otherwise receive a null
            // mNotification.
            showNotification(icon, title);

            try {
                // If the constructor throws, traceClient stays null and no attribute listener is set;
                // queryLocation then returns without querying.
                traceClient = new LBSTraceClient(context);
            } catch (Exception e) {
                e.getMessage();
            }
            // The Trace is built even when traceClient is null.
            trace = new Trace(serviceId, traceName);
            trace.setNotification(mNotification);

            // track_conf holds the is_trace_started and is_gather_started flags that queryLocation
            // reads.
            prefs = context.getSharedPreferences("track_conf", Context.MODE_PRIVATE);
            mLocRequest = new LocRequest(serviceId);

            if (null != traceClient) {
                // Both attribute callbacks, with and without the long argument, return the same
                // fixed two-entry map.
                traceClient.setOnCustomAttributeListener(new OnCustomAttributeListener() {

                    @Override
                    public Map<String, String> onTrackAttributeCallback() {
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("key1", "value1");
                        map.put("key2", "value2");
                        return map;
                    }

                    @Override
                    public Map<String, String> onTrackAttributeCallback(long l) {
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("key1", "value1");
                        map.put("key2", "value2");
                        return map;
                    }
                });
            }
            // Runs last because it needs prefs, which is assigned just above. After it,
            // queryLocation takes the real-time path until both flags are stored as true again.
            clearTraceStatus();
        }
    }

    /**
     * 清除Trace状态
     */
    public final void clearTraceStatus() {
        // Precondition: prefs is non-null, which holds only after init has run outside the remote
        // process. The editor is opened only when at least one flag exists, and apply writes in
        // the background.
        if (prefs.contains("is_trace_started")
                || prefs.contains("is_gather_started")) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove("is_trace_started");
            editor.remove("is_gather_started");
            editor.apply();
        }
    }

    /**
     * 查询实时坐标
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void queryLocation(OnEntityListener entityListener,OnTrackListener trackListener) {
        // Also covers the remote process: init leaves traceClient null there, and prefs is null
        // too, so the reads below could not run.
        if (traceClient == null) {
            return;
        }

        // 轨迹服务和采集均已开启，则查询最新轨迹点
        if (TrackQueryCheck.isAvailable(context)
                && prefs.contains("is_trace_started")
                && prefs.contains("is_gather_started")
                && prefs.getBoolean("is_trace_started", false)
                && prefs.getBoolean("is_gather_started", false)) {
            // Reached only when TrackQueryCheck passes and both flags are present and true. A
            // missing key or a false value, as right after clearTraceStatus, sends the call to
            // queryRealTimeLoc instead.
            LatestPointRequest locRequest = new LatestPointRequest(
                    nextRequestId(), serviceId, traceName);

            // Denoising is turned on, and the radius threshold of 100 is passed to the SDK as is.
            ProcessOption processOption = new ProcessOption();
            // 返回去噪后的轨迹点
            processOption.setNeedDenoise(true);
            // 抽稀半径阈值
            processOption.setRadiusThreshold(100);
            // 设置轨迹处理选项
            locRequest.setProcessOption(processOption);

            traceClient.queryLatestPoint(locRequest, trackListener);
        } else {
            // Reuses the LocRequest built once in init, so every real-time query carries the same
            // service id.
            traceClient.queryRealTimeLoc(mLocRequest, entityListener);
        }
    }
}
