/*
 * Runs a timed exercise session screen with a live map trail. The flow is: timerRunnable ticks
 * once a second on uiHandler to update elapsed time and calories; IntervalTask repeats on
 * timerHandler to poll location through appModel; the listeners built in initListeners add
 * converted points to pathPoints and redraw the map. Trace and gather state is shared on the
 * ApplicationModel singleton: toggleTrace starts or stops the service, and the trace callbacks set
 * its flags, persist them in its preferences and register or unregister the receiver. initServices
 * creates the listeners and powerManager, so it must run after location permission is granted and
 * before any trace call.
 */
package com.example.movementui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.api.fence.FenceAlarmPushInfo;
import com.baidu.trace.api.fence.MonitoredAction;
import com.baidu.trace.api.track.LatestPointResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.model.LocationMode;
import com.baidu.trace.model.OnTraceListener;
import com.baidu.trace.model.Point;
import com.baidu.trace.model.PushMessage;
import com.baidu.trace.model.TraceLocation;
import com.components.BaseMvpActivity;
import com.jalleno.seasons.MapManager;
import com.jalleno.seasons.PermissionCallback;
import com.jalleno.seasons.PermissionRequest;
import com.jalleno.seasons.Logger;
import com.jalleno.seasons.EventBus2;
import com.jalleno.seasons.SdkManager;
import com.jalleno.seasons.PermissionNames;
import com.jalleno.seasons.LastLocation;
import com.jalleno.seasons.ProcessNameUtil;
import com.jalleno.seasons.InitHelper;
import com.example.libmarketui.R;
import com.example.movementui.ApplicationModel;
import com.example.movementui.dialog.InsufficientExerciseTimeDialog;
import com.example.movementui.dialog.TrackDialog;
import com.example.movementui.event.TrackEvent;
import com.example.movementui.presenter.Movement2Presenter;
import com.example.movementui.sdktrace.TrackReceiver;
import com.example.movementui.widget.LongClickView;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 运动界面
 */
public class Movement3Activity extends BaseMvpActivity {
    public LongClickView longClickView;
    public TextView tvTime;
    public TextView tvKcal;
    public TextView gpsTextView;
    public ImageView sportStateImage;
    public TextView sportStateNameText;
    public LinearLayout gpsLayout;
    /**
     * Obtained in initView and given the map view there; onPause, onResume and onDestroy forward
     * to it.
     */
    public MapManager mapManager = null;
    /**
     * Shared singleton whose initialized, traceEnabled and gatherEnabled flags are read and
     * written by this activity's methods and trace callbacks.
     */
    public ApplicationModel appModel = null;
    /**
     * Created in initView; runs timerRunnable, and pauseSport and saveRecord remove it from here.
     */
    public Handler uiHandler;
    public NotificationManager notificationManager = null;
    /**
     * Created lazily in registerReceiver and handed to the TrackReceiver built there.
     */
    public PowerManager.WakeLock wakeLock = null;
    // 电源管理器
    public PowerManager powerManager = null;
    // 轨迹服务的接收器
    public TrackReceiver trackReceiver = null;
    public Movement2Presenter presenter;
    /**
     * Stays null until initServices calls initListeners; toggleTrace and toggleGather pass it to
     * the trace client.
     */
    public OnTraceListener traceListener = null;

    public OnTrackListener trackListener = null;
    public OnEntityListener entityListener = null;
    /**
     * Kept apart from uiHandler so the location polling can be cancelled without touching the
     * session clock.
     */
    public UiHandler timerHandler = new UiHandler();

    /**
     * Holds only the latest task from startTimer; stopLocation removes that one, and the running
     * flag ends any other posted task at its next run.
     */
    public IntervalTask timerTask = null;
    /**
     * Checked at the start of each IntervalTask run; stopLocation clears it and startTimer sets
     * it, and onResume restarts polling when it is false.
     */
    public boolean running = true;
    /**
     * Post-incremented for each fence notification so that every alert gets its own id instead of
     * replacing the last one.
     */
    public int notifyId = 0;

    /**
     * Converted points in arrival order; onDestroy sets it to null, so late listener callbacks
     * check for null before adding.
     */
    public List<LatLng> pathPoints = new ArrayList<>();
    /**
     * Changed only through onActivityResult; any value other than 30 makes toggleTrace restart
     * polling at that many seconds.
     */
    public int packInterval = 30;

    /**
     * Index 0 is used while location permission is missing and index 1 once it is granted.
     */
    public String[] gpsColors = {"#FFFFFF", "#46D2A1"};
    /**
     * Index 0 is the idle state shown by pauseSport, and index 1 the running state shown by
     * startSport.
     */
    public int[] sportIcons = new int[]{R.drawable.icon_start_sport, R.drawable.icon_spory_stop};
    public String[] sportStateNames = new String[]{"开始", "暂停"};
    // 定义是否拥有定位权限
    public boolean hasLocationPermission = false;
    /**
     * Advances with every clock tick and is never reset; saveRecord passes it as the session
     * duration.
     */
    public int tickCount = 0;
    /**
     * Drives the start/pause button: true means the next click starts the clock.
     */
    public boolean isIdle = true;
    /**
     * Elapsed seconds shown on screen; reset to 0 only when the target is reached.
     */
    public int seconds = 0;
    /**
     * Advances with seconds but is not reset, so it still holds the full session length for the
     * 120-second check and for saveRecord's calories.
     */
    public int stepCount = 0;
    /**
     * sportType picks a kcaHour entry; initView overwrites targetTime with the TargetTime extra,
     * which defaults to 0 there.
     */
    public int sportType = 0, targetTime = 90;
    /**
     * Set true in initView when TargetTime is at least 1, and later overwritten with whether
     * stepCount equals targetTime * freq before it is posted in a TrackEvent.
     */
    public boolean isNoSetTarget = false;
    /**
     * Seconds per targetTime unit: the target in seconds is freq * targetTime, e.g. 30 * 60 =
     * 1800.
     */
    public int freq = 60;
    /**
     * Per-second calorie factor for each sportType; six entries, so only types 0 to 5 are valid.
     */
    public double[] kcaHour = {0.115, 0.113, 0.08, 0.115, 0.09, 0.06};
    /**
     * Shows the current value of seconds first, then either ends the session at the target or
     * advances the counters and reposts itself one second later.
     */
    public Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {

            // Hours wrap at 24: 3725 s shows 01:02:05, and 90000 s shows 01:00:00.
            int hours = seconds / 3600 % 24;
            int minutes = seconds % 3600 / 60;

            int secs = seconds % 60;
            String timeStr = String.format("%02d:%02d:%02d", hours, minutes, secs);
            tvTime.setText(timeStr);

            // The target check runs before the increment. With targetTime 30 it fires on the tick
            // where seconds equals 1800, just after 00:30:00 was shown; no repost is made, so the
            // clock stays stopped.
            if (isNoSetTarget && seconds == freq * targetTime) {
                pauseSport();
                seconds = 0;
                showTrackMap();
            } else {
                // The three counters move in step from the start, so stepCount still equals the
                // target in seconds when this branch is skipped.
                seconds++;
                stepCount++;
                tickCount++;
                uiHandler.postDelayed(this, 1000);
                // sportType indexes kcaHour, so it must be 0..5 or this throws. For example,
                // sportType 1 after 600 s shows 600 * 0.113 = 67.80.
                double kcal = seconds * kcaHour[sportType];
                tvKcal.setText(String.format("%.2f", kcal));
            }

        }
    };

    /**
     * This private no-argument method is separate from Context.registerReceiver.
     * appModel.initialized makes it register at most once until unregisterTrackReceiver clears the
     * flag; both use appModel's context. It needs powerManager, which initServices sets.
     */
    @SuppressLint("InvalidWakeLockTag")
    private void registerReceiver() {
        if (appModel.initialized) {
            return;
        }
        if (wakeLock == null) {
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "track upload");
        }
        if (trackReceiver == null) {
            trackReceiver = new TrackReceiver(wakeLock);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);

        filter.addAction(Intent.ACTION_SCREEN_ON);

        filter.addAction(Intent.ACTION_USER_PRESENT);

        // Lets the trace SDK's GPS status broadcast reach the same TrackReceiver as the screen
        // events.
        filter.addAction("com.baidu.trace.action.GPS_STATUS");

        appModel.getContext().registerReceiver(trackReceiver, filter);

        appModel.initialized = true;
    }

    /**
     * Asks only on Android 10 and later, only while background location is not granted, and only
     * when no rationale is due; request code 0.
     */
    public final void requestBackgroundPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && //大于或等于Android10
                ContextCompat.checkSelfPermission(Movement3Activity.this, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED
                && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            //动态申请后台定位权限。
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.ACCESS_BACKGROUND_LOCATION},
                    0);
        }
    }

    /**
     * Posting right away makes the first tick show 00:00:00 before counting; the click handler
     * calls this only while isIdle, so two loops are never posted.
     */
    public final void startSport() {
        sportStateNameText.setText(sportStateNames[1]);
        sportStateImage.setImageResource(sportIcons[1]);
        uiHandler.post(timerRunnable);
        isIdle = false;
    }

    /**
     * With no trace client it returns at once, leaving running true and the polling task alive.
     */
    public void stopLocation() {
        if (appModel.traceClient == null) {
            return;
        }

        running = false;
        if (null != timerHandler && null != timerTask) {
            timerHandler.removeCallbacks(timerTask);
        }
        appModel.traceClient.stopRealTimeLoc();
    }

    /**
     * initListeners must come first because the IntervalTask posted by startTimer passes
     * entityListener and trackListener to appModel.queryLocation.
     */
    public final void initServices() {
        initListeners();
        this.mapManager.setAppModel(this.appModel);
        //开始定位，请求间隔为10s
        startTimer(10);
        powerManager = (PowerManager) appModel.getContext().getSystemService(Context.POWER_SERVICE);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // 注册home键监听器
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // This is the activity's own two-argument registerReceiver; onDestroy unregisters it and
        // ignores the IllegalArgumentException thrown when it was never registered.
        registerReceiver(homeKeyReceiver, filter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_movement3;
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        presenter = new Movement2Presenter(getApplicationContext());
        presenters.add(presenter);
    }

    @Override
    public void initView() {
        // Views must be bound before updateGpsView touches gpsLayout and gpsTextView below.
        initViews();
        Intent intent = getIntent();
        if (intent != null) {
            sportType = intent.getIntExtra("SportType", 0);
            targetTime = intent.getIntExtra("TargetTime", 0);
            // A TargetTime of 0 (also the value when the extra is absent) leaves the session
            // without a target.
            if (targetTime >= 1)
                isNoSetTarget = true;
            Logger.log("BaiduTrace", "mSportType = " + sportType + "  mTargetTime = " + targetTime + "  isNoSetTarget = " + isNoSetTarget);
        }
        appModel = ApplicationModel.getInstance(InitHelper.getContext());
        uiHandler = new Handler();
        hasLocationPermission = hasPermission(this.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        updateGpsView(hasLocationPermission);
        List<String> permissions = new ArrayList();
        // On API 28 and later FOREGROUND_SERVICE is added when it is not granted, and the list is
        // requested with code 0.
        if (Build.VERSION.SDK_INT >= 23 && collectMissingPermissions(permissions)) {
            requestPermissions(permissions.toArray(new String[permissions.size()]), 0);
        }
        // Paired with SdkManager.release in onDestroy.
        SdkManager.init();
        mapManager = MapManager.getInstance();
        mapManager.setMapView((MapView) findViewById(R.id.tracing_mapView));
        PermissionRequest permissionRequest = PermissionRequest.with(this);
        permissionRequest.permission(Manifest.permission.ACCESS_FINE_LOCATION);
        permissionRequest.permission(PermissionNames.Group.LOCATION);
        // On grant the flag is set before initServices so later onResume calls skip a second
        // initialization.
        permissionRequest.request(new PermissionCallback() {
            @Override
            public void onDenied(List<String> permissions, boolean permanently) {
                Toast devastatedToast = Toast.makeText(Movement3Activity.this, "请到设置中开启定位权限", Toast.LENGTH_SHORT);
                devastatedToast.show();
                VdsAgent.showToast(devastatedToast);
            }

            @Override
            public void onGranted(List<String> list, boolean z) {
                updateGpsView(true);
                hasLocationPermission = true;
                initServices();
                requestBackgroundPermission();
            }
        });

        // Ending a session is done only by a completed long press, because the back key is
        // swallowed in dispatchKeyEvent.
        longClickView.setMyClickListener(new LongClickView.LongPressListener() {

            @Override
            public void onLongPressCompleted() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        longClickView.resetProgress();

                        // 运动时间不足120秒时提示
                        if (stepCount < 120) {
                            InsufficientExerciseTimeDialog dialog = new InsufficientExerciseTimeDialog();
                            FragmentManager fragmentManager = getSupportFragmentManager();
                            dialog.show(fragmentManager, "InsufficientExerciseTimeDialog");
                            VdsAgent.showDialogFragment(dialog, fragmentManager, "InsufficientExerciseTimeDialog");
                            dialog.setListener(new InsufficientExerciseTimeDialog.EndMovementListener() {
                                @Override
                                public void onEndMovement() {
                                    toggleTrace(false);
                                    if (isNoSetTarget) {
                                        // An exact comparison: with TargetTime 1, stepCount 60
                                        // gives 60 == 1 * 60 and posts true, while stepCount 100
                                        // posts false.
                                        isNoSetTarget = stepCount == targetTime * freq;
                                        EventBus2.getDefault().post(new TrackEvent(isNoSetTarget));
                                    }
                                    finish();
                                }
                            });
                        } else {
                            showTrackMap();
                        }
                    }
                });
            }


            @Override
            public void onPressCancelled() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });
        // Trace is started only on a start click with permission and while appModel reports it is
        // off; pausing leaves the trace running.
        sportStateImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (isIdle) {
                    startSport();
                    if (hasLocationPermission && !appModel.traceEnabled)
                        toggleTrace(true);
                } else {
                    pauseSport();
                }
            }
        });
        gpsTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
            }
        });
        // This layout is visible only while permission is missing, per updateGpsView.
        gpsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                PermissionRequest permissionRequest = PermissionRequest.with(Movement3Activity.this);
                permissionRequest.permission(Manifest.permission.ACCESS_FINE_LOCATION);
                permissionRequest.request(new PermissionCallback() {
                    @Override
                    public void onDenied(List<String> list, boolean z) {
                        // The flag tells whether the denial is permanent; only then is the user
                        // pointed to system settings.
                        if (z) {
                            Toast devastatedToast = Toast.makeText(Movement3Activity.this, "请到设置中开启定位权限", Toast.LENGTH_SHORT);
                            devastatedToast.show();
                            VdsAgent.showToast(devastatedToast);
                            PermissionRequest.openSettings(getBaseContext(), list);
                        }
                    }

                    @Override
                    public void onGranted(List<String> list, boolean z) {
                        updateGpsView(true);
                        // initServices runs only on the first grant, so listeners and the home-key
                        // receiver are not set up again.
                        if (!hasLocationPermission) { hasLocationPermission = true; initServices(); }
                        pauseSport();
                    }
                });

            }
        });

    }

    /**
     * 禁用返回键
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Both down and up events for back are consumed, so back never reaches the activity;
        // finish() is called only from the end-of-session dialog listeners.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }


    public final void initViews() {
        longClickView = (LongClickView) findViewById(R.id.long_click_view);
        gpsTextView = (TextView) findViewById(R.id.tv_gps);
        gpsLayout = (LinearLayout) findViewById(R.id.ll_gps_layout);
        sportStateImage = (ImageView) findViewById(R.id.img_sport_state);
        sportStateNameText = (TextView) findViewById(R.id.tv_sport_state_name);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvKcal = (TextView) findViewById(R.id.tv_kcal);
    }

    /**
     * Mirrors registerReceiver: it does nothing unless appModel.initialized is set, and it clears
     * that flag afterwards.
     */
    public final void unregisterTrackReceiver() {
        if (!appModel.initialized) {
            return;
        }
        if (trackReceiver != null) {
            appModel.getContext().unregisterReceiver(trackReceiver);
        }
        appModel.initialized = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data, or arriving before a trace client exists, are ignored.
        if (data == null) {
            return;
        }
        if (appModel.traceClient == null) {
            return;
        }
        if (data.hasExtra("locationMode")) {
            // valueOf throws IllegalArgumentException if the string does not exactly match a
            // LocationMode constant name.
            LocationMode locationMode = LocationMode.valueOf(data.getStringExtra("locationMode"));
            appModel.traceClient.setLocationMode(locationMode);
        }

        if (data.hasExtra("isNeedObjectStorage")) {
            boolean isNeedObjectStorage = data.getBooleanExtra("isNeedObjectStorage", false);
            appModel.trace.setNeedObjectStorage(isNeedObjectStorage);
        }

        if (data.hasExtra("gatherInterval") || data.hasExtra("packInterval")) {
            // If only one of the two extras is sent, the other falls back to 5 s gather or 30 s
            // pack.
            int gatherInterval = data.getIntExtra("gatherInterval", 5);
            int packInterval = data.getIntExtra("packInterval", 30);
            // Stored so a later toggleTrace(true) restarts polling at this interval.
            this.packInterval = packInterval;
            appModel.traceClient.setInterval(gatherInterval, packInterval);
        }
    }

    @Override
    public void onDestroy() {
        // Runs first, while presenter and the counters are still usable; it also removes
        // timerRunnable from uiHandler.
        saveRecord();
        super.onDestroy();

        mapManager.onDestroy();
        pathPoints.clear();
        // Nulled after clearing so that the track callback, which checks for null, ignores points
        // that arrive after destruction.
        pathPoints = null;
        try {
            unregisterReceiver(homeKeyReceiver);
        } catch (IllegalArgumentException e) {
            // 未注册时忽略
        }
        stopLocation();
        SdkManager.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapManager.onPause();
    }

    /**
     * Polling is stopped in onStop, so here it restarts at 10 s, not at packInterval.
     */
    @Override
    public void onResume() {
        super.onResume();
        mapManager.onResume();
        if (hasLocationPermission)
            requestBackgroundPermission();
        if (hasLocationPermission && !running)
            startTimer(10);
        // Covers permission granted in system settings while away: the view is refreshed and
        // services start once.
        if (!hasLocationPermission) {
            hasLocationPermission = hasPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION);
            updateGpsView(hasLocationPermission);
            if (hasLocationPermission)
                initServices();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops polling and real-time location whenever the screen is no longer visible.
        stopLocation();
    }

    /**
     * Builds all three listeners; trackListener and entityListener go to appModel.queryLocation,
     * and traceListener goes to the trace client.
     */
    public final void initListeners() {

        trackListener = new OnTrackListener() {

            @Override
            public void onLatestPointCallback(LatestPointResponse response) {
                // Any nonzero status is dropped without logging.
                if (0 != response.getStatus()) {
                    return;
                }
                final Point rawPoint = response.getLatestPoint();
                // Points rejected by ProcessNameUtil.isZeroPoint are skipped so they never enter
                // the trail.
                if (null == rawPoint || ProcessNameUtil.isZeroPoint(rawPoint.getLocation().getLatitude(),
                        rawPoint.getLocation().getLongitude())) {
                    return;
                }
                LatLng latLng = mapManager.convertLatLng(rawPoint.getLocation());
                if (null == latLng || null == pathPoints) {
                    return;
                }
                pathPoints.add(latLng);

                // 绘制实时轨迹
                if (null != pathPoints && pathPoints.size() > 1) {
                    mapManager.drawTrack(pathPoints);
                }
                rawPoint.getLocTime();
                // LastLocation is static, so the last known position stays readable outside this
                // activity.
                LastLocation.latitude = latLng.latitude;
                LastLocation.longitude = latLng.longitude;
                if (null != mapManager) {
                    mapManager.updateMapLocation(latLng, true);
                }

            }

        };
        entityListener = new OnEntityListener() {

            @Override
            public void onReceiveLocation(TraceLocation location) {
                if (0 != location.getStatus()) {
                    return;
                }
                if (ProcessNameUtil.isZeroPoint(location.getLatitude(), location.getLongitude())) {
                    return;
                }
                LatLng latLng = mapManager.convertLocation(location);
                if (null == latLng) {
                    return;
                }
                ProcessNameUtil.formatTime(location.getTime());
                LastLocation.latitude = latLng.latitude;
                LastLocation.longitude = latLng.longitude;
                if (null != mapManager) {
                    mapManager.updateMapLocation(latLng, true);
                }
            }

        };

        traceListener = new OnTraceListener() {

            /**
             * 绑定服务回调接口
             *
             * @param errorNo 状态码
             * @param message 消息
             */
            @Override
            public void onBindServiceCallback(int errorNo, String message) {

                Logger.log("BaiduTrace", "Movement3Activity -- > onBindServiceCallback(绑定服务回调接口) = " + String.format("onBindServiceCallback, errorNo:%d, message:%s ", errorNo, message));

            }

            /**
             * 开启服务回调接口
             *
             * @param errorNo 状态码
             * @param message 消息
             */
            @Override
            public void onStartTraceCallback(int errorNo, String message) {

                // Code 0 and every code from 10003 upward count as started; gathering is requested
                // whether or not the start succeeded.
                if (0 == errorNo
                        || 10003 <= errorNo) {
                    appModel.traceEnabled = true;
                    // apply() writes in the background, so the flag on appModel is what later code
                    // checks straight away.
                    SharedPreferences.Editor dataEditor = appModel.preferences.edit();
                    dataEditor.putBoolean("is_trace_started", true);
                    dataEditor.apply();

                    registerReceiver();
                }
                toggleGather(true);
            }

            /**
             * 停止服务回调接口
             *
             * @param errorNo 状态码
             * @param message 消息
             */
            @Override
            public void onStopTraceCallback(int errorNo, String message) {
                // Only 0 and 11004 count as stopped, yet stopGather is called in every case.
                if (0 == errorNo
                        || 11004 == errorNo) {
                    appModel.traceEnabled = false;
                    appModel.gatherEnabled = false;
                    SharedPreferences.Editor dataEditor = appModel.preferences.edit();
                    dataEditor.remove("is_trace_started");
                    dataEditor.remove("is_gather_started");
                    dataEditor.apply();

                    unregisterTrackReceiver();
                }
                appModel.traceClient.stopGather(traceListener);
            }

            @Override
            public void onInitBOSCallback(int errorNo, String message) {

            }

            @Override
            public void onStartGatherCallback(int errorNo, String message) {
                // Codes 0 and 12003 both mark gathering as on.
                if (0 == errorNo || 12003 == errorNo) {
                    appModel.gatherEnabled = true;
                    SharedPreferences.Editor dataEditor = appModel.preferences.edit();
                    dataEditor.putBoolean("is_gather_started", true);
                    dataEditor.apply();
                }
            }

            @Override
            public void onStopGatherCallback(int errorNo, String message) {
                // Codes 0 and 13003 both mark gathering as off and drop the stored flag.
                if (0 == errorNo ||
                        13003 == errorNo) {
                    appModel.gatherEnabled = false;
                    SharedPreferences.Editor dataEditor = appModel.preferences.edit();
                    dataEditor.remove("is_gather_started");
                    dataEditor.apply();

                }
            }

            /**
             * 推送消息回调接口
             *
             * @param messageType 状态码<p>
             *                    0x03：服务端围栏报警消息<p>
             *                    0x04：本地围栏报警消息
             * @param pushMessage 消息
             */
            @Override
            public void onPushCallback(byte messageType, PushMessage pushMessage) {
                // Only the two fence alarm types (0x03 and 0x04) are handled; other push types are
                // ignored.
                if (messageType < 0x03 || messageType > 0x04) {
                    return;
                }
                FenceAlarmPushInfo alarmPushInfo = pushMessage.getFenceAlarmPushInfo();
                if (null == alarmPushInfo) {
                    return;
                }
                StringBuffer alarmInfo = new StringBuffer();
                alarmInfo.append("您于")
                        .append(ProcessNameUtil.formatTime(alarmPushInfo.getCurrentPoint().getLocTime() * 1000))//毫秒转换日期
                        .append(alarmPushInfo.getMonitoredAction() == MonitoredAction.enter ? "进入" : "离开")
                        .append(messageType == 0x03 ? "云端" : "本地")
                        .append("围栏：")
                        .append(alarmPushInfo.getFenceName());
                // On Android O and later a channel is required, so the trace channel is created
                // here before every build; on older versions no channel is set.
                if (android.os.Build.VERSION.SDK_INT > 16) {
                    Notification.Builder builder = new Notification.Builder(appModel.getContext());
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        notificationManager.createNotificationChannel(new NotificationChannel("trace", "trace_channel", NotificationManager.IMPORTANCE_HIGH));
                        builder.setChannelId("trace");
                    }
                    Notification notification = builder.setContentTitle(getString(R.string.movement_fence_alarm_title))
                            .setContentText(alarmInfo.toString())
                            .setSmallIcon(R.drawable.icon_start_sport)
                            .setWhen(System.currentTimeMillis())
                            .build();
                    int id = notifyId++;
                    notificationManager.notify(id, notification);
                    VdsAgent.onNotify(notificationManager, id, notification);
                }
            }
        };
    }

    /**
     * Calories use stepCount rather than seconds because seconds is reset at the target: sportType
     * 2 with stepCount 1800 gives 1800 * 0.08 = 144.0.
     */
    public void saveRecord() {
        // 保存运动记录
        double kcal = stepCount * kcaHour[sportType];
        presenter.saveSportRecord(tickCount, kcal, sportType);
        if (null != uiHandler) {
            uiHandler.removeCallbacks(timerRunnable);
        }
    }

    /**
     * The snapshot is asynchronous, so the dialog is created and shown only inside the ready
     * callback.
     */
    public final void showTrackMap() {
        mapManager.getBaiduMap().snapshot(new BaiduMap.SnapshotReadyCallback() {
            @Override
            public void onSnapshotReady(Bitmap bitmap) {
                TrackDialog dialog = new TrackDialog();
                dialog.setBitmap(bitmap);
                FragmentManager fragmentManager = getSupportFragmentManager();
                dialog.show(fragmentManager, "TrackDialog");
                VdsAgent.showDialogFragment(dialog, fragmentManager, "TrackDialog");
                dialog.setListener(new TrackDialog.OnCloseListener() {
                    @Override
                    public void onClose() {
                        toggleTrace(false);
                        if (isNoSetTarget) {
                            // When the clock stopped itself at the target, stepCount equals
                            // targetTime * freq, e.g. 1800 for 30, so true is posted.
                            isNoSetTarget = stepCount == targetTime * freq;
                            EventBus2.getDefault().post(new TrackEvent(isNoSetTarget));
                        }
                        finish();
                    }
                });
            }
        });
    }


    /**
     * Removing timerRunnable freezes seconds and stepCount; startSport resumes from those values.
     */
    public final void pauseSport() {
        sportStateNameText.setText(sportStateNames[0]);
        sportStateImage.setImageResource(sportIcons[0]);
        uiHandler.removeCallbacks(timerRunnable);
        isIdle = true;
    }


    /**
     * Granted permission hides the prompt layout and colors the GPS label with gpsColors[1];
     * otherwise the prompt is shown with gpsColors[0].
     */
    public final void updateGpsView(boolean hasPermission) {
        if (hasPermission) {
            gpsLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(gpsLayout, View.GONE);
            gpsTextView.setTextColor(Color.parseColor(gpsColors[1]));
        } else {
            gpsLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(gpsLayout, View.VISIBLE);
            gpsTextView.setTextColor(Color.parseColor(gpsColors[0]));
        }


    }

    /**
     * The first query runs as soon as the handler gets to it, then every intervalSeconds; a task
     * posted earlier is not removed here.
     */
    public void startTimer(int intervalSeconds) {
//        指定运行的任务
        running = true;
        timerTask = new IntervalTask(intervalSeconds);
        timerHandler.post(timerTask);
    }

    public class IntervalTask implements Runnable {
        public int intervalSeconds = 0;

        public IntervalTask(int intervalSeconds) {
            this.intervalSeconds = intervalSeconds;
        }

        /**
         * Each run polls once and reposts itself, e.g. an interval of 10 reposts after 10 * 1000 =
         * 10000 ms.
         */
        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void run() {
//          设定结束条件
            if (!running)
                return;
//            运行指定的方法
            appModel.queryLocation(entityListener, trackListener);
//            延时指定的时间后,重新运行自己
            timerHandler.postDelayed(this, intervalSeconds * 1000);
        }
    }

    /**
     * 定时请求使用的Handler
     */
    public static class UiHandler extends Handler {
        //      接收发送给handler的信息
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }


    /**
     * The existing rule below means toggleTrace(false) does nothing while appModel.traceEnabled is
     * false.
     */
    public final void toggleTrace(boolean tag) {

        // Stopping happens only when the trace is enabled and tag is false. Starting happens
        // only when tag is true.
        if (appModel.traceEnabled && !tag) {
            // 停止轨迹服务
            appModel.traceClient.stopTrace(appModel.trace, traceListener);
            // Polling stops right away, without waiting for the stop callback.
            stopLocation();
        } else if (tag) {
            // 开启轨迹服务,回调onStartTraceCallback接口
            appModel.traceClient.startTrace(appModel.trace, traceListener);
            // With packInterval 60 the 10-second polling is replaced by polling every 60 s; at the
            // default 30 the current timer is kept.
            if (30 != packInterval) {
                stopLocation();
                startTimer(packInterval);
            }
        }
    }

    /**
     * Returns true when any permission was added; the list is filled in place for the caller to
     * request.
     */
    public final boolean collectMissingPermissions(List<String> permissions) {
        if (Build.VERSION.SDK_INT >= 28) {
            addPermissionIfMissing(permissions, Manifest.permission.FOREGROUND_SERVICE);
        }
        return permissions.size() > 0;
    }

    public final void addPermissionIfMissing(List<String> permissions, String permission) {
        // Below API 23 nothing is added, because runtime permission checks do not apply there.
        if (Build.VERSION.SDK_INT >= 23 && PackageManager.PERMISSION_GRANTED != checkSelfPermission(permission)) {
            permissions.add(permission);
        }
    }


    /**
     * 开启或停止采集
     */
    public final void toggleGather(boolean tag) {
        if (appModel.gatherEnabled && !tag) {
            appModel.traceClient.stopGather(traceListener);
        } else {
            appModel.traceClient.startGather(traceListener);


        }
    }

    /**
     * Wraps ContextCompat so a single check works on every API level.
     */
    public static boolean hasPermission(Context context, String str) {
        return ContextCompat.checkSelfPermission(context, str) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Registered for ACTION_CLOSE_SYSTEM_DIALOGS in initServices and unregistered in onDestroy; it
     * reads the reason extra to tell a home press from the recent-apps key.
     */
    public BroadcastReceiver homeKeyReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra("reason");
                if (TextUtils.equals(reason, "homekey")) {
                    if (appModel.gatherEnabled) {
                    }
                }//如果点击home键
                else if (TextUtils.equals(reason, "recentapps")) {//如果长按home键（显示最近使用程序）
                    if (appModel.gatherEnabled) {
                    }
                }
            }
        }
    };

    /**
     * Puts the extras that initView reads back; a targetTime below 1 starts a session without a
     * target.
     */
    public static void launch(Context context, int sportType, int targetTime) {
        Intent intent = new Intent(context, Movement3Activity.class);
        intent.putExtra("SportType", sportType);
        intent.putExtra("TargetTime", targetTime);
        context.startActivity(intent);
    }
}
