/*
 * Runs one running or brisk-walking session. A one-second timer on the main thread counts time and
 * refreshes distance, calories, pace and target progress. A separate posted task polls the trace
 * client for the latest point, which extends the drawn path and the distance total. initView reads
 * the sport and target from the launching intent, asks for location permission, and starts both
 * the trace and the timer; trace callbacks then start gathering and register a screen-state
 * receiver, recording each state in appModel flags and preferences. Ending needs a long press:
 * under two minutes only a quit dialog appears, otherwise a map snapshot feeds a result dialog
 * whose save step records the session, may light a medal and closes the screen.
 */
package com.example.exerciseui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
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
import com.jalleno.seasons.AppPrefs;
import com.jalleno.seasons.InitHelper;
import com.jalleno.seasons.LastLocation;
import com.jalleno.seasons.Logger;
import com.jalleno.seasons.MapManager;
import com.jalleno.seasons.PermissionCallback;
import com.jalleno.seasons.PermissionNames;
import com.jalleno.seasons.PermissionRequest;
import com.jalleno.seasons.ProcessNameUtil;
import com.jalleno.seasons.RunningBean;
import com.jalleno.seasons.SdkManager;
import com.jalleno.seasons.SportDataView;
import com.example.exerciseui.ExerciseApplicationModel;
import com.example.exerciseui.bean.MedalBean;
import com.example.exerciseui.bean.SportMedalBean;
import com.example.exerciseui.dialog.QuitDialog;
import com.example.exerciseui.dialog.TrajectoryResultDialog;
import com.example.exerciseui.presenter.SportsPresenter3;
import com.example.exerciseui.widget.RunningLongEndClickView;
import com.example.libmarketui.R;
import com.example.libmarketui.bean.MovementDataBean;
import com.example.libmarketui.bean.ProteinBean;
import com.example.libmarketui.bean.StapleFoodBean;
import com.example.libmarketui.bean.VegetablesBean;
import com.example.movementui.sdktrace.TrackReceiver;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements SportDataView so the presenter can return stored exercise totals through
 * showSportData, which feeds the medal rule in takeSnapshot.
 */
public class RunningActivity extends BaseMvpActivity implements SportDataView {


    //屏蔽返回键
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Both the key-down and key-up events of the back key are consumed, so onBackPressed never
        // runs; the screen can only be left through the end control's dialogs, which call finish.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Created in initPresenters; initView calls saveSports on it at its end, so initPresenters has
     * to run before initView.
     */
    public SportsPresenter3 presenter;
    public boolean hasLocationPermission = false;
    public BottomSheetBehavior bottomSheetBehavior;
    public View bottomSheetView;
    public MapManager mapManager = null;
    public ExerciseApplicationModel appModel = null;
    public NotificationManager notificationManager = null;
    public PowerManager powerManager = null;
    public PowerManager.WakeLock wakeLock = null;
    public TrackReceiver trackReceiver = null;
    public OnTraceListener traceListener = null;
    public OnTrackListener trackListener = null;
    public OnEntityListener entityListener = null;
    /**
     * Built together with the activity on the main thread, so the location task it posts and
     * reposts runs on the main looper.
     */
    public MessageHandler messageHandler = new MessageHandler();
    public LocationUploadTask locationUploadTask = null;
    /**
     * Cleared by stopLocation. LocationUploadTask reposts itself only while this is true, and
     * onResume restarts polling only when it is false.
     */
    public boolean uploading = true;
    /**
     * Incremented after each geofence notification, so every alarm is posted under a new id
     * instead of replacing the one before.
     */
    public int notificationId = 0;

    /**
     * Map points of the path in the order they arrive; onDestroy sets the list to null so location
     * callbacks that arrive late return early.
     */
    public List<LatLng> pathPoints = new ArrayList<>();

    /**
     * Upload interval in seconds as last set through onActivityResult; while it stays 30, polling
     * runs every 10 seconds, and any other value makes toggleTrace and onResume poll at this rate
     * instead.
     */
    public int packInterval = 30;
    //标题
    public TextView titleText;
    //公里数
    public TextView kmText;
    //目标设置
    public TextView targetSettingText;
    //完成目标数据展示
    public TextView targetResultText;
    //消耗千卡
    public TextView kcalText;
    //进度
    public TextView targetProgressText;
    //实时配速
    public TextView speedText;
    //消耗占比转换
    public TextView consumptionText;
    //进度条
    public ProgressBar progressBar;
    //底部弹出布局1
    public LinearLayout sportStateLayout;
    //开始
    public ImageView startButton;
    //暂停
    public ImageView suspendButton;
    //结束
    public RunningLongEndClickView endClickView;
    //底部弹出布局上划提示
    public View indicatorView;
    //开始时间
    public TextView timeText;
    //目标设置情况
    public String[] targetNames = {"目标公里", "目标时间", "目标卡路里"};
    //是否有目标设置
    public boolean hasTarget = false;
    //运动期间的时间
    public int sportSeconds = 0;
    //已记录的运动时间
    public int recordedSeconds = 0;
    //本次新增的运动时间
    public int pendingSeconds = 0;
    //已计时的时间
    public int elapsedSeconds = 0;
    //记录当前运动类型
    public int sportType = 0;
    //运动的目标类型
    public int targetType;
    //目标时间（s）
    public int targetSeconds = 90;
    //目标公里
    public double targetKilometers = 99999;
    //目标卡路里
    public double targetKcal = 9999999;
    //目标值
    public double targetValue;

    //已运动路程km
    public double kilometers = 0;

    //起点
    public LatLng startLatLng;

    /**
     * Calories per second, indexed by sportType: 0.15 for type 1 (running), 0.08 for type 2 (brisk
     * walking), 0 for type 0. For example, 600 s of running gives 600 × 0.15 = 90 kcal.
     */
    public double[] kcalPerUnit = new double[]{0, 0.15, 0.08};
    /**
     * Created in initView on the main thread; startTimer posts timerTask to it, and removeTimer or
     * removeTimerCallbacks take it off again.
     */
    public Handler timerHandler;
    //记录是否达到上次奖章
    public boolean medalAchieved;
    //计时器
    public Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            // Shows elapsedSeconds as hh:mm:ss; for example, 3725 s gives 01:02:05, and the hour
            // field wraps after 24.
            int hours = (elapsedSeconds / (60 * 60)) % 24;
            int minutes = (elapsedSeconds % (60 * 60)) / 60;
            int seconds = elapsedSeconds % 60;
            String timeStr = String.format("%02d:%02d:%02d", hours, minutes, seconds);
            timeText.setText(timeStr);
            //若目标完成，则停止计时
            if (hasTarget && elapsedSeconds == targetSeconds
                    || (hasTarget && (elapsedSeconds * kcalPerUnit[sportType]) >= targetKcal)
                    || (hasTarget && kilometers >= targetKilometers)) {
                // The target is met when the count equals targetSeconds exactly, when the calories
                // of elapsedSeconds reach targetKcal, or when the distance reaches
                // targetKilometers. Limits that were not chosen keep large values, so only the
                // chosen goal can end the timer. Once met, the task is not reposted and the
                // snapshot opens the result dialog.
                removeTimer();
                // Only this counter starts again from zero; sportSeconds and pendingSeconds keep
                // the session totals that the result dialog and the save use.
                elapsedSeconds = 0;
                takeSnapshot();
            } else {
                // Progress is drawn from the current count before the three counters advance and
                // the stats refresh. The timer keeps running only because of the repost one second
                // later.
                updateProgress();
                elapsedSeconds++;
                sportSeconds++;
                pendingSeconds++;
                updateStats();
                timerHandler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * The count of lit medals, read from preferences in takeSnapshot. After a medal is lit it
     * points just past that medal, which is why the dialog uses medalIndex - 1.
     */
    public int medalIndex = 0;
    public List<MedalBean> medalBeans;
    /**
     * True while the start/end layout is hidden and the pause button is shown, which is the state
     * when the screen opens.
     */
    public boolean layoutHidden = true;

    /**
     * Registered for ACTION_CLOSE_SYSTEM_DIALOGS in startLocationTracking and unregistered in
     * onDestroy; it tells a home-key press from the recent-apps button by the "reason" extra.
     */
    public BroadcastReceiver closeDialogReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra("reason");
                if (TextUtils.equals(reason, "homekey")) {
                    //表示按了home键,程序直接进入到后台
                    if (appModel.gatherEnabled) {
                    }
                } else if ("recentapps".equals(reason)) {
                    if (appModel.gatherEnabled) {
                    }
                }
            }

        }
    };

    /**
     * Launches without target extras, so targetValue reads 0 in initView and the session runs with
     * no goal.
     */
    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, RunningActivity.class);
        intent.putExtra("sportType", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_running;
    }


    @Override
    public void initView() {

        // The sheet starts expanded. Its peek height of 400 is given in pixels, while the map
        // heights set in its callback are in dp.
        bottomSheetView = findViewById(R.id.bottom_sheet);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView);
        //设置显示状态
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        //设置底部弹出框的高度
        bottomSheetBehavior.setPeekHeight(400);
        sportStateLayout = findViewById(R.id.ll_sport_state_layout);
        LinearLayout bottomMinLayout = findViewById(R.id.ll_bottom_min_layout);
        ConstraintLayout bottomMaxLayout = findViewById(R.id.cl_bottom_max_layout);
        titleText = findViewById(R.id.tv_running_title);
        kmText = findViewById(R.id.tv_km);
        targetSettingText = findViewById(R.id.tv_target_setting);
        targetProgressText = findViewById(R.id.tv_progress);
        targetResultText = findViewById(R.id.tv_target_result);
        kcalText = findViewById(R.id.tv_today_kcal);
        speedText = findViewById(R.id.tv_today_speed_allocation);
        consumptionText = findViewById(R.id.tv_consumption_conversion);
        progressBar = findViewById(R.id.pb_target);
        timeText = findViewById(R.id.tv_today_time);
        Intent intent = getIntent();
        if (intent != null) {
            // sportType chooses both the title and the calorie rate: 1 is running and 2 is brisk
            // walking; any other value keeps the layout's own title.
            sportType = intent.getIntExtra("sportType", 0);
            switch (sportType) {
                case 1:
                    titleText.setText("跑步中");
                    break;
                case 2:
                    //快走
                    titleText.setText("快走中");
                    break;
            }
            // Any positive targetValue turns the goal on. Its unit follows targetType: 0 means
            // kilometres, 1 seconds and 2 kcal.
            targetValue = intent.getDoubleExtra("targetValue", 0);
            if (targetValue > 0) {
                hasTarget = true;
            }
            targetType = intent.getIntExtra("targetType", 0);
            if (hasTarget) {
                //目标公里
                if (targetType == 0) {
                    // For a distance goal the time limit is raised to 86340 s (23:59:00), so in
                    // practice only the kilometre check ends the timer; a calorie goal gets the
                    // same limit below.
                    targetSeconds = 86340;
                    targetKilometers = targetValue;
                    targetSettingText.setText(targetNames[0]);
                    targetResultText.setText(String.format("%.2fkm", targetValue));
                } else if (targetType == 1) {//目标时间
                    // Shows the time goal as hh:mm:ss, so 1800 becomes 00:30:00, and makes it the
                    // exact second at which the timer stops.
                    int hours = (int) targetValue / (60 * 60) % 24;
                    int minutes = ((int) targetValue % (60 * 60)) / 60;
                    int seconds = (int) targetValue % 60;
                    String timeStr = String.format("%02d:%02d:%02d", hours, minutes, seconds);
                    targetResultText.setText(timeStr);
                    targetSeconds = (int) targetValue;
                    targetSettingText.setText(targetNames[1]);
                } else if (targetType == 2) {//目标卡路里
                    targetSeconds = 86340;
                    targetResultText.setText(String.format("%.2fkcal", targetValue));
                    targetKcal = targetValue;
                    targetSettingText.setText(targetNames[2]);
                }
            }
            progressBar.setProgress(0);
            // The bar's max is the target in its own unit (seconds or kcal, truncated to int; km in
            // hundredths, so a 0.8 km target is 80). updateProgress sets progress in the same unit,
            // e.g. 2.7 km of a 3 km target shows a bar value of 270 of 300 and a text of 90%.
            progressBar.setMax((int) (targetType == 0 ? targetValue * 100 : targetValue));


        }
        // Tapping the handle switches the sheet between expanded and collapsed; any other state,
        // such as dragging, is left as it is.
        indicatorView = findViewById(R.id.v_indicator);
        indicatorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

                }
            }
        });
        startButton = findViewById(R.id.img_sport_state_start);
        endClickView = findViewById(R.id.img_long_onclick_end);
        suspendButton = findViewById(R.id.img_sport_state_suspend);

        // Pausing only stops the counting timer; the trace and the location polling keep running,
        // so the path and distance still grow.
        suspendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleLayout();
                removeTimer();
            }
        });

        // Resuming posts the timer again; startTimer does not restart a trace that the model
        // already reports as started.
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleLayout();
                startTimer();
            }
        });
        endClickView.setMyClickListener(new RunningLongEndClickView.ClickStateListener() {
            @Override
            public void onPress() {

            }

            @Override
            public void onRelease() {

            }

            @Override
            public void onComplete() {
                // Called on the view's timer thread; the dialogs and the snapshot need the main one.
                runOnUiThread(() -> {
                // The long-press counter is reset first, so the control works again if the user
                // chooses to continue.
                endClickView.resetCounter();
                //运动时间必须满2分钟才能执行下面的逻辑，否则不记录
                if (sportSeconds < 120) {
                    // Quitting from this dialog stops the trace and closes the screen without
                    // recording anything; continuing leaves the session running.
                    QuitDialog quitDialog = new QuitDialog();
                    quitDialog.setTip("运动时间满两分钟会为您记录噢");
                    quitDialog.show(getSupportFragmentManager(), "QuitDialog");
                    quitDialog.setListener(new QuitDialog.QuitListener() {
                        @Override
                        public void onQuit() {
                            toggleTrace(false);
                            finish();
                        }

                        @Override
                        public void onContinue() {

                        }
                    });
                } else {
                    // At two minutes or more the snapshot callback shows the result dialog, and
                    // that dialog's save handler records the session.
                    takeSnapshot();
                }
                });

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onDisabledClick() {

            }
        });

        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // An expanded sheet leaves the map 340 dp tall; a collapsed one gives it 700 dp.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    //展开
                    setMapHeight(340);

                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    //缩起
                    setMapHeight(700);

                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        // The application model holds the trace client, the trace and the shared started and
        // gathering flags, which last longer than this activity.
        appModel = ExerciseApplicationModel.getInstance(InitHelper.getContext());
        appModel.init(R.mipmap.ic_launcher, R.string.app_name);
        timerHandler = new Handler();

        // Checked once here, so the startTimer call below can start the trace straight away if
        // permission was granted earlier.
        hasLocationPermission = hasPermission(getBaseContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        List<String> permissions = new ArrayList<>();
        // On API 23 and later, the permissions that collectPermissions finds missing (only
        // FOREGROUND_SERVICE, on API 28 and later) are requested with request code 0.
        if (Build.VERSION.SDK_INT >= 23) {
            if (collectPermissions(permissions)) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), 0);

            }
        }
        SdkManager.init();

        mapManager = MapManager.create();
        mapManager.init((MapView) findViewById(R.id.tracing_mapView));


        // On a grant, polling starts before the trace, and the trace starts only if the model does
        // not already report it started. A denial leaves the timer running with no location.
        PermissionRequest permissionRequest = PermissionRequest.with(this);
        // 位置信息
        permissionRequest.permission(Manifest.permission.ACCESS_FINE_LOCATION);
        permissionRequest.permission(PermissionNames.Group.LOCATION);
        // 开始检查权限
        permissionRequest.request(new PermissionCallback() {
            @Override
            public void onGranted(List<String> granted, boolean all) {
                hasLocationPermission = true;
                startLocationTracking();
                if (!appModel.traceEnabled) {
                    toggleTrace(true);
                }
                requestBackgroundLocation();
            }

            @Override
            public void onDenied(List<String> denied, boolean never) {
            }

        });
        // The timer starts as soon as the screen opens, before any permission answer arrives.
        startTimer();
        presenter.saveSports();
        setMapHeight(340);
    }

    /**
     * Converts the height from dp to pixels and applies it to the map's container; for example,
     * 340 dp at density 2.0 becomes 680 px.
     */
    public final void setMapHeight(int height) {
        ViewGroup layout = mapManager.getContainer();
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        int numberDp = height;
        int px1 = dpToPx(getBaseContext(), numberDp);
        params.height = px1;
        layout.setLayoutParams(params);

    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        presenter = new SportsPresenter3(getBaseContext());
        presenters.add(presenter);
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapManager.resume();
        //请求后台定位权限
        if (hasLocationPermission) {
            requestBackgroundLocation();
            if (!uploading && trackListener != null) {
                // Resumes the polling that onStop halted. While packInterval keeps its value of 30
                // it polls every 10 seconds; otherwise it polls at packInterval.
                startLocationUpload(packInterval != 30 ? packInterval : 10);
            }
        }
        if (!hasLocationPermission) {
            // 检查权限
            hasLocationPermission = hasPermission(getBaseContext(), Manifest.permission.ACCESS_FINE_LOCATION);
            if (hasLocationPermission) {
                //获取点位信息
                startLocationTracking();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mapManager.pause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Polling stops whenever the activity is no longer visible. onResume restarts it when it
        // becomes visible again.
        stopLocation();
    }

    /**
     * The post runs timerTask at once, so the current count is shown immediately, and the task
     * then reposts itself each second.
     */
    public final void startTimer() {
        timerHandler.post(timerTask);
        if (hasLocationPermission) {
            // traceEnabled becomes true in onStartTraceCallback, so a trace that is already
            // started is not started again on resume from pause.
            if (!appModel.traceEnabled) {
                toggleTrace(true);
            }
        }
    }

    public final void toggleTrace(boolean isTrace) {
        // Stopping happens only when the trace was reported started and isTrace is false. A true
        // isTrace calls startTrace.
        if (appModel.traceEnabled && !isTrace) {

            appModel.traceClient.stopTrace(appModel.trace, traceListener);
            stopLocation();
        } else if (isTrace) {
            appModel.traceClient.startTrace(appModel.trace, traceListener);
            // startTrace is called on every true request; traceEnabled is set only later, in
            // onStartTraceCallback. A packInterval other than 30 also restarts polling at that
            // rate.
            if (packInterval != 30) {
                stopLocation();
                startLocationUpload(packInterval);
            }
        }
    }

    public final void takeSnapshot() {
        // The snapshot is asynchronous: the medal check and the result dialog run only after the
        // bitmap arrives.
        mapManager.getMapView().snapshot(new BaiduMap.SnapshotReadyCallback() {
            @Override
            public void onSnapshotReady(Bitmap bitmap) {
                // This session's seconds join the stored total before the 20-minute medal check.
                // For example, 1000 s stored plus 300 s now gives 1300 s, which is at least 1200
                // s, so a medal is due.
                recordedSeconds += pendingSeconds;
                boolean sportCompletion = false;
                if (!medalAchieved) {
                    //累计运动满20分钟
                    if (recordedSeconds >= 20 * 60) {
                        // The stored medal count is used as the index of the next medal. That
                        // medal is marked acquired, the count is raised, and both are saved back,
                        // but only while fewer than 30 are lit.
                        SportMedalBean sportMedal = AppPrefs.getSportMedal();
                        //获取设置的数量,表示点亮了多少
                        medalIndex = sportMedal.getMedalNumber();
                        if (medalIndex < 30) {
                            //获取奖章列表
                            medalBeans = sportMedal.getMedalBeanList();
                            //添加当前获得的奖章
                            medalBeans.get(medalIndex).setAcquire(true);
                            medalIndex++;
                            //设置奖章列表
                            sportMedal.setMedalBeanList(medalBeans);
                            //设置当前点亮的数量
                            sportMedal.setMedalNumber(medalIndex);
                            //保存到preferences中
                            AppPrefs.saveSportMedal(sportMedal);
                            // medalAchieved is set, so a later snapshot on this screen lights no
                            // second medal.
                            presenter.saveTrack();
                            medalAchieved = true;
                            sportCompletion = true;

                        }

                    }
                }
                TrajectoryResultDialog dialog = new TrajectoryResultDialog();
                //轨迹图
                dialog.setTrackBitmap(bitmap);
                //距离
                dialog.setKilometre(String.format("%.2f", kilometers));
                //所用时间
                dialog.setDuration(sportSeconds);
                //平均速度
                dialog.setSpeedAllocation(speedText.getText().toString());
                //表示点亮了成就
                if (sportCompletion) {
                    // medalIndex was already raised, so medalIndex - 1 is the medal lit just now.
                    dialog.setMedal(medalBeans.get(medalIndex - 1));
                }
                dialog.show(getSupportFragmentManager(), "TrackDialog");
                dialog.setResultListener(new TrajectoryResultDialog.ResultListener() {
                    @Override
                    public void onSaved(String imgPath) {
                        // Only a real image path records the session; "default" or an empty path
                        // skips the record. Calories here use sportSeconds, so 1500 s of running
                        // gives 225 kcal, and pendingSeconds is added to the running or walking
                        // total.
                        if (!TextUtils.equals(imgPath, "default") && !TextUtils.equals(imgPath, "")) {
                            double kcal = sportSeconds * kcalPerUnit[sportType];
                            presenter.updateSportTrack(sportType, pendingSeconds, kcal, kilometers, imgPath);
                            if (sportType == 1) {
                                AppPrefs.addRunningTime(pendingSeconds);
                            } else if (sportType == 2) {
                                AppPrefs.addBriskWalkingTime(pendingSeconds);
                            }
                            Logger.log("RunningActivity-Dlog", "sportCompletion imgPath = " + imgPath);

                        }
                        // Whether or not the session was recorded, the trace stops and the screen
                        // closes.
                        toggleTrace(false);
                        finish();
                    }


                });


            }
        });
    }

    public final void removeTimer() {
        // Pauses counting by removing any queued timerTask; the counters keep their values for the
        // next startTimer.
        timerHandler.removeCallbacks(timerTask);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing is applied when no data came back or the model has no trace client.
        if (data == null) {
            return;
        } else if (appModel.traceClient == null) {
            return;
        }
        LocationMode locationMode;
        if (data.hasExtra("locationMode")) {
            // The mode is looked up from its enum name, so an unknown name throws
            // IllegalArgumentException.
            locationMode = LocationMode.valueOf(data.getStringExtra("locationMode"));
            appModel.traceClient.setLocationMode(locationMode);
        }

        boolean isNeedObjectStorage = false;

        if (data.hasExtra("isNeedObjectStorage")) {
            isNeedObjectStorage = data.getBooleanExtra("isNeedObjectStorage", false);
            appModel.trace.setNeedObjectStorage(isNeedObjectStorage);
        }

        if (data.hasExtra("gatherInterval") || data.hasExtra("packInterval")) {
            // Either extra sets both intervals; an extra that is missing falls back to 5 s for
            // gathering and 30 s for packing. A new packInterval affects polling only at the next
            // trace start or resume.
            int gatherInterval = data.getIntExtra("gatherInterval", 5);
            packInterval = data.getIntExtra("packInterval", 30);

            appModel.traceClient.setInterval(gatherInterval, packInterval);
        }
    }

    @SuppressLint("InvalidWakeLockTag")
    private void registerReceiver() {
        if (appModel.initialized) {
            return;
        }

        if (null == wakeLock) {
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "track upload");
        }

        if (null == trackReceiver) {
            trackReceiver = new TrackReceiver(wakeLock);
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction("com.baidu.trace.action.GPS_STATUS");

        appModel.getContext().registerReceiver(trackReceiver, filter);

        appModel.initialized = true;
    }

    /**
     * Undoes registerReceiver and clears initialized, so the next trace start registers again.
     */
    public final void unregisterTrackReceiver() {
        if (!appModel.initialized) {
            return;
        }

        if (null != trackReceiver) {
            appModel.getContext().unregisterReceiver(trackReceiver);
        }

        appModel.initialized = false;
    }

    public final void initListeners() {
        // Builds the three trace callbacks. startLocationTracking calls this before polling
        // starts, because each poll passes entityListener and trackListener to queryLocation.
        trackListener = new OnTrackListener() {
            @Override
            public void onLatestPointCallback(LatestPointResponse latestPointResponse) {
                // Responses with a status other than 0 are ignored.
                if (0 != latestPointResponse.getStatus()) {
                    return;
                }
                //获取最新轨迹坐标
                Point latestPoint = latestPointResponse.getLatestPoint();
                // Missing or zero-coordinate points are dropped, so they neither extend the path
                // nor add distance.
                if (null == latestPoint || ProcessNameUtil.isZeroPoint(latestPoint.getLocation().getLatitude(), latestPoint.getLocation().getLongitude())) {
                    return;
                }
                LatLng currentLatLng = MapManager.toMapLatLng(latestPoint.getLocation());
                if (null == currentLatLng) {
                    return;
                }
                if (pathPoints == null) {
                    return;
                }
                // The first accepted point becomes the start and is never replaced.
                if (startLatLng == null) {
                    startLatLng = currentLatLng;
                }
                pathPoints.add(currentLatLng);
                //路径大于等于两个点才能画轨迹
                if (pathPoints != null && pathPoints.size() > 1) {
                    mapManager.drawPath(pathPoints);
                }
                long loactionTime = latestPoint.getLocTime();
                // 记录最终位置
                LastLocation.latitude = currentLatLng.latitude;
                LastLocation.longitude = currentLatLng.longitude;

                if (mapManager != null) {
                    mapManager.moveTo(currentLatLng, true);
                }
                // Distance is the sum along pathPoints: each point adds the metres from the point
                // before it. For example, two legs of 1200 m and 1300 m → kilometers = 2.5.
                double distance = pathPoints.size() > 1 ? DistanceUtil.getDistance(pathPoints.get(pathPoints.size() - 2), currentLatLng) : 0;
                kilometers += distance / 1000;
            }
        };

        entityListener = new OnEntityListener() {
            @Override
            public void onReceiveLocation(TraceLocation location) {
                // Only good, non-zero fixes are used, and they just move the camera and
                // LastLocation; they never touch the path or the distance.
                if (0 == location.getStatus() && !ProcessNameUtil.isZeroPoint(location.getLatitude(), location.getLongitude())) {

                    LatLng currLatLng = MapManager.toLatLng(location);

                    if (null == currLatLng) {
                        return;
                    }

                    String currentTime = ProcessNameUtil.formatTime(location.getTime());

                    // 记录最终位置
                    LastLocation.latitude = currLatLng.latitude;
                    LastLocation.longitude = currLatLng.longitude;

                    if (mapManager != null) {
                        mapManager.moveTo(currLatLng, true);
                    }

                }
            }
        };

        traceListener = new OnTraceListener() {
            @Override
            public void onBindServiceCallback(int i, String s) {

            }

            @Override
            public void onInitBOSCallback(int i, String s) {

            }


            @Override
            public void onStartTraceCallback(int i, String s) {
                // A status of 0 or any code from 10003 up counts as started: the flag and
                // preference are set and the screen receiver is registered. Gathering is requested
                // whatever the status.
                if (0 == i || 10003 <= i) {
                    appModel.traceEnabled = true;

                    SharedPreferences.Editor editor = appModel.preferences.edit();
                    editor.putBoolean("is_trace_started", true);
                    editor.apply();
                    registerReceiver();
                }

                toggleGather(true);
            }

            @Override
            public void onStopTraceCallback(int i, String s) {
                // Status 0 or 11004 counts as stopped: both flags and both preference keys are
                // cleared and the receiver is unregistered. stopGather is called in every case.
                if (0 == i || 11004 == i) {
                    appModel.traceEnabled = false;
                    appModel.gatherEnabled = false;
                    SharedPreferences.Editor editor = appModel.preferences.edit();
                    editor.remove("is_trace_started");
                    editor.remove("is_gather_started");
                    editor.apply();
                    unregisterTrackReceiver();
                }
                appModel.traceClient.stopGather(traceListener);
            }

            @Override
            public void onStartGatherCallback(int i, String s) {
                // Status 0 or 12003 marks gathering as started, both in the model and in
                // preferences.
                if (0 == i || 12003 == i) {
                    appModel.gatherEnabled = true;
                    SharedPreferences.Editor editor = appModel.preferences.edit();
                    editor.putBoolean("is_gather_started", true);
                    editor.apply();
                }
            }

            @Override
            public void onStopGatherCallback(int i, String s) {
                // Status 0 or 13003 clears the gathering flag and its preference key.
                if (0 == i || 13003 == i) {
                    appModel.gatherEnabled = false;
                    SharedPreferences.Editor editor = appModel.preferences.edit();
                    editor.remove("is_gather_started");
                    editor.apply();
                }
            }

            @Override
            public void onPushCallback(byte b, PushMessage pushMessage) {
                // Only push types 0x03 and 0x04 are handled; 0x03 is labelled as a cloud fence and
                // 0x04 as a local one.
                if (b < 0x03 || b > 0x04) {
                    return;
                }
                FenceAlarmPushInfo alarmPushInfo = pushMessage.getFenceAlarmPushInfo();
                if (null == alarmPushInfo) {
                    return;
                }
                StringBuffer alarmInfo = new StringBuffer();
                // The text combines the point's time (locTime multiplied by 1000 before
                // formatting), entry or exit, the fence kind and the fence name.
                alarmInfo.append("您于")
                        .append(ProcessNameUtil.formatTime(alarmPushInfo.getCurrentPoint().getLocTime() * 1000)).append(alarmPushInfo.getMonitoredAction() == MonitoredAction.enter ? "进入" : "离开")
                        .append(b == 0x03 ? "云端" : "本地").append("围栏：").append(alarmPushInfo.getFenceName());
                // A notification is posted only above API 16; notificationManager comes from
                // startLocationTracking.
                if (Build.VERSION.SDK_INT > 16) {
                    Notification.Builder builder = new Notification.Builder(appModel.getContext());
                    Notification notification = builder.setContentTitle(getString(appModel.getTitleRes())).setContentText(alarmInfo.toString())
                            .setSmallIcon(appModel.getIconRes()).setWhen(System.currentTimeMillis()).build();
                    notificationManager.notify(notificationId++, notification);
                }
            }
        };

    }

    /**
     * Each run sends one location query and, while uploading is true, reposts itself after
     * intervalSeconds; an interval of 10 means a query every 10000 ms.
     */
    public class LocationUploadTask implements Runnable {

        public int intervalSeconds = 0;

        public LocationUploadTask(int intervalSeconds) {
            this.intervalSeconds = intervalSeconds;
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void run() {
            if (uploading) {
                appModel.queryLocation(entityListener, trackListener);

                messageHandler.postDelayed(this, intervalSeconds * 1000);
            }
        }
    }

    /**
     * Adds no behaviour to Handler; it only schedules and removes the upload task.
     */
    public static class MessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    /**
     * Acts only on API 29 and later, when background location is not granted and the system
     * reports no rationale to show; in every other case nothing is requested.
     */
    public final void requestBackgroundLocation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(getBaseContext(), Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                    //去请求后台定位权限
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}, 0);
                }

            }
        }
    }

    @Override
    public void onDestroy() {
        // 退出时释放地图资源
        removeTimerCallbacks();
        // The timer is removed first, so no tick can touch the views after teardown starts.
        super.onDestroy();
        mapManager.destroy();
        pathPoints.clear();
        // Set to null so latest-point callbacks that arrive afterwards return at their null check.
        pathPoints = null;
        // Registered only by startLocationTracking, which also creates the listeners.
        if (trackListener != null) {
            unregisterReceiver(closeDialogReceiver);
        }
        // Polling and real-time location stop before the SDK is released.
        stopLocation();
        SdkManager.release();
    }

    /**
     * 解析出配速
     *
     * @param timeUnit
     * @param km
     */
    public final String[] formatPace(int timeUnit, double km) {
        // Minutes come from integer division, so 659 s counts as 10.0 min. km is then replaced by
        // minutes per kilometre: 600 s over 1.6 km gives 6.25, text "6.25", result {"6", "15"}.
        String[] paceArray = new String[2];
        //得到分钟
        double minutes = timeUnit / 60 * 1.0;
        //每公里所需分钟
        km = minutes / km;
        DecimalFormat df = new DecimalFormat("#.##");
        String pace = df.format(km);
        // The text is split at the dot and the fraction turned into seconds. "7.5" gives
        // {"7", "30"}, shown as 7'30"; a whole number such as "5" gives {"5", ""}.
        if (pace.contains(".")) {
            int index = pace.indexOf(".");
            String minute = pace.substring(0, index);
            String second = String.valueOf(Math.round(Double.parseDouble("0" + pace.substring(index)) * 60));
            paceArray[0] = minute;
            paceArray[1] = second;
        } else {
            //校验分钟是否0,避免出现 随机零数值的bug
            if (TextUtils.equals(pace, "0") || TextUtils.equals(pace, "0.0") || TextUtils.equals(pace, "0.00")) {
                paceArray[0] = "";
                paceArray[1] = "";
            } else {
                paceArray[0] = pace;
                paceArray[1] = "";
            }


        }
        return paceArray;

    }

    /**
     * 更新状态,包括卡路里,距离,配速
     */
    public final void updateStats() {
        // Calories use elapsedSeconds, so they start again from zero after a goal is reached. From
        // 150 kcal the text shows cups at 150 kcal each, so 300 kcal gives 2.00; below 150 the
        // earlier text stays.
        kmText.setText(String.format("%.2f", kilometers));
        double kcal = elapsedSeconds * kcalPerUnit[sportType];
        kcalText.setText(String.format("%.2fkcal", kcal));
        if (kcal >= 150) {
            double result = kcal / 150;
            consumptionText.setText(String.format("消耗(≈%.2f杯奶茶)", result));
        }

        //时间大于1分钟才有配速
        if (elapsedSeconds >= 60 && kilometers > 0) {
            String[] paceArray = formatPace(elapsedSeconds, kilometers);
            //都为空的情况
            if (TextUtils.isEmpty(paceArray[0]) && TextUtils.isEmpty(paceArray[1])) {
                speedText.setText("--");
            } else if (!TextUtils.isEmpty(paceArray[0]) && TextUtils.isEmpty(paceArray[1])) {
                //之后秒没值
                speedText.setText(String.format("%s'", paceArray[0]));
            } else {
                speedText.setText(String.format("%s'%s\"", paceArray[0], paceArray[1]));
            }
        } else {
            speedText.setText("--");
        }
    }

    /**
     * 更新进度
     */
    public final void updateProgress() {
        // Each branch sets the bar in the same unit as its max and truncates the percentage: 270
        // of 300 kcal gives a bar value of 270 and 90%; 45 of 90 s gives 45 and 50%.
        if (hasTarget) {
            if (targetType == 2) {
                double currentKcal = elapsedSeconds * kcalPerUnit[sportType];
                int progress = (int) (currentKcal / targetValue * 100);
                progressBar.setProgress((int) (currentKcal));
                targetProgressText.setText(String.format("(%d%%)", progress));
            } else if (targetType == 1) {
                int progress = (int) ((elapsedSeconds * 1.0 / (targetSeconds)) * 100);
                progressBar.setProgress(elapsedSeconds);
                targetProgressText.setText(String.format("(%d%%)", progress));
            } else if (targetType == 0) {
                int progress = (int) (kilometers / targetValue * 100);
                progressBar.setProgress((int) (kilometers * 100));
                targetProgressText.setText(String.format("(%d%%)", progress));
            }
        }
    }

    /**
     * Switches between the start/end layout and the pause button; layoutHidden records which of
     * the two is showing.
     */
    public final void toggleLayout() {
        //隐藏开始布局,显示暂停
        if (layoutHidden) {
            sportStateLayout.setVisibility(View.VISIBLE);
            suspendButton.setVisibility(View.GONE);
            layoutHidden = false;
        } else {
            //隐藏暂停按钮
            sportStateLayout.setVisibility(View.GONE);
            suspendButton.setVisibility(View.VISIBLE);
            layoutHidden = true;
        }


    }

    public final int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel; 10 dp at density 1.5 gives
        // 15.5, which becomes 15 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public static boolean hasPermission(Context context, String permission) {
        // Static, so it can be used with any context; it is true only for PERMISSION_GRANTED.
        int result = ContextCompat.checkSelfPermission(context, permission);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    public final void addPermissionIfNeeded(List<String> permissions, String permission) {
        // Adds only permissions that are still missing, and only on API 23 and later, so the list
        // holds just what needs asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(permission);
            }
        }
    }


    public final boolean collectPermissions(List<String> permissions) {
        // Below API 28 the list stays empty, so it returns false and no request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            addPermissionIfNeeded(permissions, Manifest.permission.FOREGROUND_SERVICE);
        }
        return permissions.size() > 0;
    }

    public final void startLocationTracking() {
        // The listeners are built first because the first poll is posted at once and passes them
        // to queryLocation; polling starts at 10 seconds.
        initListeners();
        startLocationUpload(10);
        powerManager = (PowerManager) (appModel.getContext().getSystemService(Context.POWER_SERVICE));

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(closeDialogReceiver, filter);
    }

    public void startLocationUpload(int intervalSeconds) {
        // uploading is set before the post, so the new task's first run does query; each call
        // makes a new task.
        uploading = true;
        locationUploadTask = new LocationUploadTask(intervalSeconds);
        messageHandler.post(locationUploadTask);
    }

    public void stopLocation() {
        // Does nothing when there is no trace client, and then the uploading flag is left
        // unchanged.
        if (appModel.traceClient == null) {
            return;
        }
        uploading = false;
        if (messageHandler != null && locationUploadTask != null) {
            messageHandler.removeCallbacks(locationUploadTask);
        }
        appModel.traceClient.stopRealTimeLoc();
    }

    public void removeTimerCallbacks() {
        // Checks timerHandler for null, so onDestroy can call it even if initView never ran.
        if (timerHandler != null) {
            timerHandler.removeCallbacks(timerTask);
        }
    }


    public final void toggleGather(boolean isGather) {
        // Stops gathering only when it is on and isGather is false; every other call starts
        // gathering.
        if (appModel.gatherEnabled && !isGather) {
            appModel.traceClient.stopGather(traceListener);
        } else {
            appModel.traceClient.startGather(traceListener);

        }
    }

    public void showPhotoPath(String imgPath) {

    }

    @Override
    public void showMovements(List<MovementDataBean> movementDatas) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showProteins(List<ProteinBean> proteins) {

    }

    @Override
    public void showVegetables(List<VegetablesBean> vegetables) {

    }

    @Override
    public void showStapleFoods(List<StapleFoodBean> stapleFoods) {

    }

    @Override
    public void showSportData(RunningBean bean) {
        // A null bean is ignored. Otherwise the stored total time and the medal flag are loaded;
        // takeSnapshot uses both for the 20-minute medal rule.
        if (bean == null) {
            return;
        }
        recordedSeconds = bean.getTotalExerciseTime();
        medalAchieved = bean.isAcquireMedal();
    }

    @Override
    public void showMedals(SportMedalBean sportMedalBean) {

    }

    public static void startActivity(Context context, double targetValue, int targetType, int sportType) {
        // Passes the goal value, its type (0 km, 1 seconds, 2 kcal) and the sport type; initView
        // reads all three.
        Intent intent = new Intent(context, RunningActivity.class);
        intent.putExtra("targetValue", targetValue);
        intent.putExtra("targetType", targetType);
        intent.putExtra("sportType", sportType);
        context.startActivity(intent);
    }

}
