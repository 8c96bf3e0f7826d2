/*
 * Runs one workout screen. A one-second timer counts duration and calories, and a periodic
 * location query adds points to a track whose segment lengths sum to the distance. A bottom sheet
 * sets the map height. initView wires the views, reads the sport type, asks the presenter for
 * today's totals (shown by showSportsData), sets up the shared MotionTrackModel and MapManager
 * singletons, then starts the timer and, with location permission, the trace. Trace callbacks keep
 * trackingEnabled, serviceStarted and initialized on the shared model in step with preference
 * flags. Ending through a dialog stops the trace and, from 30 minutes up, stores the session
 * before finishing.
 */
package com.example.ui.activity;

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
import android.widget.TextView;
import android.widget.Toast;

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
import com.jalleno.seasons.CleanStepBean;
import com.jalleno.seasons.CleanStepView;
import com.jalleno.seasons.StepStore;
import com.jalleno.seasons.PermissionCallback;
import com.jalleno.seasons.PermissionRequest;
import com.jalleno.seasons.SdkManager;
import com.jalleno.seasons.PermissionNames;
import com.jalleno.seasons.LastLocation;
import com.jalleno.seasons.ProcessNameUtil;
import com.jalleno.seasons.AppUtils;
import com.jalleno.seasons.MapManager;
import com.example.libmarketui.R;
import com.example.movementui.sdktrace.TrackReceiver;
import com.example.sqlBean.sqlList.ItemProteinBean;
import com.example.sqlBean.sqlList.ItemStapleFoodBean;
import com.example.sqlBean.sqlList.ItemVegetablesBean;
import com.example.ui.dialog.MotionTimeTipDialog;
import com.example.ui.presenter.CleanStepPresenter;
import com.example.ui.sdktrace.MotionTrackModel;
import com.example.ui.view.LongEndView;
import com.evvemex.base.framework.BasePresenter;
import com.github.mikephil.charting.data.BarEntry;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the CleanStepView for its presenter, but of the view callbacks only showSportsData does
 * anything; the rest are empty.
 */
public class MotionActivity extends BaseMvpActivity implements View.OnClickListener, CleanStepView {
    CleanStepPresenter presenter;
    private TextView campaignKcalText;
    private TextView campaignKmText;
    private TextView campaignTimeText;
    private TextView gpsText;
    private ImageView backImage;
    private TextView titleText;
    private TextView todayTimeText;
    private TextView todayKmText;
    private TextView todayKcalText;
    private LinearLayout gpsLayout;
    /**
     * Set at launch from the fine-location check and later by the permission callbacks or
     * onResume; it gates starting the trace and calling initServices.
     */
    boolean hasLocationPermission = false;

    /**
     * Singleton from initTrackModel; setBottomPanelHeight, the listeners and the lifecycle methods
     * all dereference it, so initTrackModel must run before any of them.
     */
    MapManager mapManager = null;

    /**
     * Shared singleton whose trackingEnabled, serviceStarted, initialized and prefs fields the
     * trace callbacks below update together.
     */
    MotionTrackModel trackModel = null;

    NotificationManager notificationManager = null;

    PowerManager powerManager = null;

    /**
     * Created once on the first registerReceiver call and handed to TrackReceiver; powerManager
     * must already be set by initServices.
     */
    PowerManager.WakeLock wakeLock = null;

    TrackReceiver trackReceiver = null;

    OnTraceListener traceListener = null;

    OnTrackListener trackListener = null;

    OnEntityListener entityListener = null;

    /**
     * Created with the no-argument Handler constructor during construction, so it posts to the
     * main thread; it carries only RefreshTask runnables.
     */
    UiHandler uiHandler = new UiHandler();

    private BottomSheetBehavior bottomSheetBehavior;
    private View bottomSheet;

    /**
     * Kept after stopLocating so onResume can restart polling with the same interval; while it is
     * null, onResume restarts nothing.
     */
    RefreshTask refreshTask = null;

    /**
     * Checked by RefreshTask before each query and repost; stopLocating clears it to end the
     * polling chain.
     */
    boolean isRefreshing = true;

    /**
     * Increases with every fence notification, so each alarm gets its own notification instead of
     * replacing the last one.
     */
    int notificationId = 0;

    private ImageView startImage;

    private ImageView suspendImage;

    private View indicatorView;//指示器

    private LatLng startPoint;//当前运动起点
    /**
     * Ordered list of converted points from trackListener; each new point adds one segment to
     * totalKm. onDestroy sets it to null, and location callbacks arriving after that return early.
     */
    List<LatLng> trackPoints = new ArrayList<>();
    /**
     * Default 30 matches both the fallback in onActivityResult and the check in setTraceEnabled;
     * only a different value re-schedules polling at this many seconds.
     */
    int packInterval = 30;

    /**
     * Index 0 is the background for granted location, index 1 for missing location.
     */
    private int[] gpsBackgrounds = {R.drawable.shape_gps_green_bg, R.drawable.shape_gps_red_bg};
    /**
     * Indexes sportNames and calorieRates, which both have three entries, so only 0 to 2 are
     * valid; any other value throws at the title lookup in initView.
     */
    private int sportType = 0;//当前运动类型 需要通过intent接收

    /**
     * Not the panel's current state: true means the next togglePanel shows the workout layout and
     * hides the resume button; false means the reverse.
     */
    private boolean panelVisible = true;
    /**
     * Drives the calorie minute steps, the 24-hour limit and the 30-minute save threshold; it
     * grows one per tick alongside campaignSeconds.
     */
    private int elapsedSeconds = 0; // 记录运动时间（秒）
    /**
     * Only updateTimeText reads this counter; it advances together with elapsedSeconds.
     */
    private int campaignSeconds = 0; // 总运动时间（秒）
    private double totalKm = 0.00;// 总公里数
    /**
     * Kcal per minute, indexed by sportType. updateKcal adds one entry per full minute, and
     * showSportsData multiplies today's minutes by it.
     */
    private double[] calorieRates = {6.90, 4.80, 6.8}; // 每分钟消耗的卡路里（跑步、快走、骑行）
    private double totalKcal = 0.0;// 总消耗的卡路里
    private ConstraintLayout motionLayout;

    private LongEndView longEndView;
    private TextView longEndTipsText;

    private Handler handler; // 用于定时更新

    // 定时任务
    private Runnable updateRunnable = new Runnable() {
        // Each run shows the current counters first and only then lets onTick advance them, so the
        // display shows a value one second after it was counted; the first run shows 00:00:00.
        @Override
        public void run() {
            updateTimeText(); // 更新时间文本
            updateKmText();
            updateKcal();
            onTick();
        }
    };

    private String[] sportNames = {"跑步", "快走", "骑行"}; // 运动名称

    /**
     * position becomes sportType, so it must be 0, 1 or 2.
     */
    public static void startActivity(Context context, int position) {
        Intent intent = new Intent(context, MotionActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * Without the extra, getIntExtra falls back to 0 and the session is a run.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MotionActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initView() {
        initViews();
        initBottomSheet();
        initIndicator();
        // 使用Intent传递类型
        Intent intent = getIntent();
        if (intent != null) {
            sportType = intent.getIntExtra("position", 0);
            titleText.setText(sportNames[sportType]);
        }
        handler = new Handler();// 初始化Handler
        presenter.requestSportsData();// 请求运动数据
        initTrackModel();
        // 请求定位权限
        requestLocationPermission();
        // 启动定时更新
        startTracking();
        // Sets the starting map height directly, because the sheet callback is registered only
        // after initBottomSheet has already set the expanded state.
        setBottomPanelHeight(340);
    }

    private void requestLocationPermission() {
        // This value is read before the permission request below completes, so startTracking in
        // initView uses the state at launch.
        hasLocationPermission = hasPermission(getBaseContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        updateLocationViews(hasLocationPermission);
        // 收集需要申请的权限
        List<String> permissions = new ArrayList<>();
        // On Android 9 and later, FOREGROUND_SERVICE is requested with code 0 only when it is
        // missing; collectForegroundPermissions returns false when nothing is to be asked.
        if (Build.VERSION.SDK_INT >= 23 && collectForegroundPermissions(permissions)) {
            requestPermissions(permissions.toArray(new String[permissions.size()]),
                    0);
        }
        // Asks for fine location and the location group through the library helper; a denial only
        // leaves the GPS prompt visible via the earlier updateLocationViews call.
        PermissionRequest permissionRequest = PermissionRequest.with(this);
        permissionRequest.permission(Manifest.permission.ACCESS_FINE_LOCATION);
        permissionRequest.permission(PermissionNames.Group.LOCATION);
        permissionRequest.request(new PermissionCallback() {
            @Override
            public void onDenied(List<String> permissions, boolean isNeverAsked) {
            }

            @Override
            public void onGranted(List<String> permissions, boolean isAllGranted) {
                // Services and background location start only after location is granted; a denial
                // leaves them uninitialised until onResume sees the permission. A grant that comes
                // after startTracking also starts the trace.
                hasLocationPermission = true;
                updateLocationViews(true);
                initServices();
                requestBackgroundLocation();
                if (!trackModel.trackingEnabled) {
                    setTraceEnabled(true);
                }
            }
        });
    }

    /**
     * 开始追踪
     */
    private void startTracking() {
        handler.post(updateRunnable); // 启动定时更新
        // The trackingEnabled check keeps a second startTrace from being issued when the session
        // resumes from pause or the grant callback has already started it.
        if (hasLocationPermission && !trackModel.trackingEnabled) {
            setTraceEnabled(true);
        }
        // On first start and on resume this shows the workout layout and hides the resume button;
        // pauseTimer flips it back.
        togglePanel(); // 切换面板
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Both down and up events for back are consumed, so the screen can only be left through
        // the dialogs reached from the back image or the long press.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // 屏蔽返回键
            return true;
        }
        return super.dispatchKeyEvent(event);

    }

    /**
     * 更新公里数文本
     */
    private void updateKmText() {
        // The format rounds to two decimals, for example 1.236 km shows as 1.24km.
        campaignKmText.setText(String.format("%.2f", totalKm) + "km"); // 更新文本显示
    }

    private boolean collectForegroundPermissions(List<String> permissions) {
        // android 9.0+ 前台服务权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            addPermissionIfMissing(permissions, Manifest.permission.FOREGROUND_SERVICE);
        }
        // True means there is at least one permission to request.
        return permissions.size() > 0;
    }

    private void addPermissionIfMissing(List<String> permissions, String permission) {
        // Runtime permission checks exist only from API 23; below that nothing is added and the
        // list stays empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                // 没有权限，需要申请
                permissions.add(permission);
            }
        }
    }

    private void initIndicator() {
        indicatorView = findViewById(R.id.v_indicator);
        indicatorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击指示器 切换状态
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });
    }

    private void initViews() {
        backImage = findViewById(R.id.img_back);
        backImage.setOnClickListener(this);
        titleText = findViewById(R.id.tv_title);
        gpsText = findViewById(R.id.tv_gps);
        gpsLayout = findViewById(R.id.ll_gps_layout);
        gpsLayout.setOnClickListener(this);
        todayTimeText = findViewById(R.id.tv_today_time);
        todayKmText = findViewById(R.id.tv_today_km_value);
        todayKcalText = findViewById(R.id.tv_today_kcal);
        campaignTimeText = findViewById(R.id.tv_campaign_time);
        campaignKmText = findViewById(R.id.tv_campaign_km_value);
        campaignKcalText = findViewById(R.id.tv_campaign_kcal);
        suspendImage = findViewById(R.id.img_sport_state_suspend);
        startImage = findViewById(R.id.img_sport_state_start);
        motionLayout = findViewById(R.id.cl_motion_layout);
        longEndView = findViewById(R.id.img_long_onclick_end);
        longEndTipsText = findViewById(R.id.tv_long_end_tips); // 获取引用
        suspendImage.setOnClickListener(this);
        startImage.setOnClickListener(this);
        // A completed long press resets the progress ring and opens the end dialog; pressing shows
        // the hint text and releasing hides it again.
        longEndView.setMyClickListener(new LongEndView.TouchListener() {
            @Override
            public void onLongPressComplete() {
                // 当长按进度完成时，弹出结束运动对话框
                longEndView.resetProgress();
                showStopDialog();
            }

            @Override
            public void onTouchUp() {
                longEndTipsText.setVisibility(View.INVISIBLE); // 隐藏文本
            }

            @Override
            public void onTouchDown() {
                longEndTipsText.setVisibility(View.VISIBLE); // 显示文本
            }

            @Override
            public void onLongPressCancel() {
            }

            @Override
            public void onDisabledTouch() {
            }
        });
    }

    private void onTick() {
        // At 24 hours the timer is not reposted, so the counters stop and the end dialog opens
        // instead. Below that, both counters advance and the next tick is scheduled one second
        // later.
        if (elapsedSeconds >= 24 * 3600) {
            // 弹出停止对话框
            showStopDialog();
        } else {
            campaignSeconds++;
            elapsedSeconds++;
            handler.postDelayed(updateRunnable, 1000);
        }
    }

    private void stopTimer() {
        // handler is created in initView, so the null check covers onDestroy running before it was
        // set.
        if (handler != null) {
            handler.removeCallbacks(updateRunnable); // 停止计时器
        }
    }

    /**
     * Called once location is granted, from onGranted or onResume. It creates the listeners before
     * anything else uses them, starts 10-second polling and registers the home-key receiver that
     * onDestroy later unregisters.
     */
    private void initServices() {
        // 初始化监听器
        initListeners();
        // 地图管理器绑定轨迹模型
        mapManager.bindTrackModel(trackModel);

        // 开始刷新
        startRefreshing(10);
        // 获取PowerManager实例
        powerManager = (PowerManager) trackModel.getContext().getSystemService(Context.POWER_SERVICE);
        // 获取NotificationManager实例
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // 注册HOME键监听器
        IntentFilter homeKeyIntentFilter = new IntentFilter();
        homeKeyIntentFilter.addAction("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        registerReceiver(homeKeyReceiver, homeKeyIntentFilter);
    }

    private void initTrackModel() {// 初始化轨迹模型
        // Uses the application context, so the singleton does not hold this activity.
        trackModel = MotionTrackModel.getInstance(AppUtils.getContext());
        if (trackModel.prefs == null) { // the section can start before the host app has set it up
            trackModel.init(R.mipmap.ic_launcher, R.string.app_name);
        }
        // 初始化轨迹服务客户端
        SdkManager.init();
        // 初始化地图管理器
        mapManager = MapManager.getInstance();
        // 设置地图视图
        mapManager.init((MapView) findViewById(R.id.tracing_mapView));
    }

    private void showStopDialog() {
        MotionTimeTipDialog timeTipDialog = MotionTimeTipDialog.newInstance();
        // elapsedSeconds of 1800 or more takes the saving branch, and 1799 does not. Both branches
        // pause the timer and stop the trace before finishing.
        if (elapsedSeconds >= 30 * 60) {
            // 运动满30分钟，提示保存记录
            timeTipDialog.setTipMessage("运动已满30分钟，将为您保存在记录，是否结束运动？");
            timeTipDialog.setListener(new MotionTimeTipDialog.TimeTipListener() {
                @Override
                public void onEnd() {
                    pauseTimer();
                    // Records a sport day for this sport type, then passes duration, calories and
                    // distance to the presenter for local storage.
                    StepStore.incrementSportDay(sportType);
                    //存储本地信息
                    presenter.setMotionData(sportType, elapsedSeconds, totalKcal, totalKm);
                    setTraceEnabled(false);
                    finish(); // 关闭当前活动
                }

                @Override
                public void onContinue() {

                }
            });
            timeTipDialog.show(getSupportFragmentManager(), "MotionTimeTipDialog");
        } else {
            // 使用指定的错误信息
            timeTipDialog.setTipMessage("运动时间不满30分钟，无法为您保存记录，是否结束运动？");
            timeTipDialog.setListener(new MotionTimeTipDialog.TimeTipListener() {
                @Override
                public void onEnd() {
                    pauseTimer();
                    setTraceEnabled(false);
                    // 关闭当前活动
                    finish();
                }

                @Override
                public void onContinue() {

                }
            });
            // 显示对话框
            timeTipDialog.show(getSupportFragmentManager(), "MotionTimeEndTipDialog");
        }
    }

    /**
     * 请求后台定位权限
     */
    private void requestBackgroundLocation() {
        // Background location exists only from Android 10. It is requested with code 0 only when
        // it is missing and no rationale is due.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { //Android Q
            if (ContextCompat.checkSelfPermission(getBaseContext(), Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // 如果没有ACCESS_BACKGROUND_LOCATION权限，请求之
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                    // 请求后台定位权限
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}, 0);
                }
            }
        }
    }

    private void initBottomSheet() {
        bottomSheet = findViewById(R.id.bottom_sheet);//获取布局文件的id
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet); // 获取布局文件的BottomSheetBehavior对象
        // The initial state is set before the callback below is attached, so this call does not
        // change the map height.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED); // 设置BottomSheet的初始状态为展开状态
        bottomSheetBehavior.setPeekHeight(400); // 设置BottomSheet折叠状态的高度为400像素
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // 根据状态调整布局高度
                switch (newState) {
                    // Expanded sheet leaves a 340 dp map; collapsed leaves 700 dp.
                    case BottomSheetBehavior.STATE_EXPANDED: { // 当状态为展开状态时，设置地图布局的高度为340dp
                        setBottomPanelHeight(340);
                        break;
                    }
                    case BottomSheetBehavior.STATE_COLLAPSED: { // 当状态为折叠状态时
                        setBottomPanelHeight(700); // 设置地图布局的高度为700dp
                        break;
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
    }

    /**
     * Despite its name, this sets the height of the map layout held by mapManager, converting dp
     * to px first.
     */
    private void setBottomPanelHeight(final int size) {
        ViewGroup mapLayout = mapManager.getMapLayout();
        // 设置 mapLayout 的高度
        ViewGroup.LayoutParams layoutParams = mapLayout.getLayoutParams();
        layoutParams.height = dpToPx(getBaseContext(), size);
        mapLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        // Re-asks for fine location. A permanent refusal opens the app settings, and other
        // refusals show a toast. A grant changes nothing here, because onResume picks it up.
        if (gpsLayout == v) {//跳转到gps设置
                    // 检查定位权限
                    PermissionRequest permissionRequest = PermissionRequest.with(MotionActivity.this);
                    permissionRequest.permission(Manifest.permission.ACCESS_FINE_LOCATION);
                    permissionRequest.request(new PermissionCallback() {
                        @Override
                        public void onDenied(List<String> permissions, boolean isNeverAsked) {
                            if (isNeverAsked) {
                                PermissionRequest.openSettings(MotionActivity.this, permissions);
                            } else {
                                Toast.makeText(MotionActivity.this, "获取定位权限失败", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onGranted(List<String> permissions, boolean isAllGranted) {
                        }
                    });
        } else if (backImage == v) {

            //提示 是否结束运动
            MotionTimeTipDialog timeTipDialog = MotionTimeTipDialog.newInstance();
            // Quit mode, and ending here stops the trace and finishes without saving regardless of
            // duration; the timer is stopped in onDestroy.
            timeTipDialog.setTipMessage("运动还未结束，是否结束运动？");
            timeTipDialog.setQuitMode(true);
            timeTipDialog.setListener(new MotionTimeTipDialog.TimeTipListener() {
                @Override
                public void onEnd() {
                    setTraceEnabled(false);
                    // 关闭当前活动
                    finish();
                }

                @Override
                public void onContinue() {

                }
            });
            // 显示对话框
            timeTipDialog.show(getSupportFragmentManager(), "MotionTimeBackTipDialog");
        } else if (startImage == v) {//暂停运动
            // The start image is visible while the workout runs, so tapping it pauses; the suspend
            // image appears only while paused and resumes.
            pauseTimer();
        } else if (suspendImage == v) {//开始运动
            startTracking();
        }
    }

    /**
     * 以dp为单位将屏幕像素点转为px
     *
     * @param context
     * @param dp
     */
    public int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel, for example 340 dp at density
        // 2.75 gives 935.5 and then 935 px.
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Self-rescheduling poll: each run queries the latest location and reposts itself after
     * intervalSeconds, until isRefreshing is cleared.
     */
    public class RefreshTask implements Runnable {

        int intervalSeconds = 0;

        public RefreshTask(int interval) {
            this.intervalSeconds = interval;
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void run() {
            // The flag is checked before both the query and the repost, so clearing it ends the
            // chain even if a run was already queued.
            if (isRefreshing) {
                trackModel.queryLocation(entityListener, trackListener);

                // 按间隔获取一次实时位置
                uiHandler.postDelayed(this, intervalSeconds * 1000);
            }
        }

    }

    /**
     * Replaces refreshTask with a new one; callers stop the old chain first through stopLocating,
     * otherwise two chains would post in parallel.
     */
    public void startRefreshing(int interval) {
        isRefreshing = true;
        refreshTask = new RefreshTask(interval);
        uiHandler.post(refreshTask);
    }

    public void stopLocating() {
        // Without a trace client this returns before clearing isRefreshing, so any polling chain
        // continues.
        if (null == trackModel.traceClient) {
            return;
        }

        isRefreshing = false;
        if (null != uiHandler && null != refreshTask) {
            uiHandler.removeCallbacks(refreshTask);
        }
        trackModel.traceClient.stopRealTimeLoc();
    }

    /**
     * All three listeners are created here and later passed to trackModel calls, so they exist
     * only after initServices.
     */
    private void initListeners() {
        /**
         * 实例化轨迹查询监听器
         */
        trackListener = new OnTrackListener() {
            // 获取实时位置回调
            @Override
            public void onLatestPointCallback(LatestPointResponse response) {

                // Only status 0 is accepted; point, distance and marker stay unchanged on any
                // other status.
                if (0 != response.getStatus()) {
                    return;
                }

                Point point = response.getLatestPoint();
                if (null == point || ProcessNameUtil.isZeroPoint(point.getLocation().getLatitude(), point.getLocation().getLongitude())) {
                    return;
                }

                if (null == trackPoints) {
                    return;
                }
                // Converts the trace point into map coordinates before it is stored, so
                // trackPoints and startPoint hold the map's coordinate system.
                LatLng currentLatLng = mapManager.convertTracePoint(point.getLocation());
                // The first valid point of the session becomes its start point; it is never moved
                // afterward.
                if (startPoint == null) {
                    startPoint = currentLatLng;
                }
                trackPoints.add(currentLatLng);

                if (null != trackPoints) {
                    if (trackPoints.size() > 1) {
                        // At least two points are needed to draw a line; the first point only
                        // moves the marker.
                        mapManager.drawTrack(trackPoints);
                    }
                }
                point.getLocTime();

                // 更新 latest location 缓存
                LastLocation.latitude = currentLatLng.latitude;
                LastLocation.longitude = currentLatLng.longitude;
                if (mapManager != null) {
                    mapManager.updateMarker(currentLatLng, true);
                }
                // Adds only the straight-line length from the previous point in meters. For
                // example, 250 m between the last two points adds 0.25 km, and the first point
                // adds 0.
                double distance = trackPoints.size() > 1
                        ? DistanceUtil.getDistance(trackPoints.get(trackPoints.size() - 2), currentLatLng) : 0;
                // totalKm is the sum of segments along trackPoints.
                totalKm += distance / 1000.0;//将distance转换为km
            }
        };

        /**
         * 实例化实体监听器
         */
        entityListener = new OnEntityListener() {

            // 位置变化回调接口
            @Override
            public void onReceiveLocation(TraceLocation location) {
                // Updates only the marker and the cached last location; this path never adds to
                // trackPoints or to the distance.
                if (0 != location.getStatus()) {
                    return;
                }

                // 过滤无效定位数据
                if (ProcessNameUtil.isZeroPoint(location.getLatitude(), location.getLongitude())) {
                    return;
                }

                // A null conversion result is dropped like an invalid fix.
                LatLng curPoint = mapManager.convertTraceLocation(location);
                if (null == curPoint) {
                    return;
                }

                ProcessNameUtil.formatTime(location.getTime());

                // 更新 latest location 缓存
                LastLocation.latitude = curPoint.latitude;
                LastLocation.longitude = curPoint.longitude;

                // 显示实时位置覆盖物
                if (mapManager != null) {
                    mapManager.updateMarker(curPoint, true);
                }
            }
        };

        /**
         * 实例化实时轨迹服务监听器<br/>
         * 根据需要，添加OnTraceListener回调接口
         */
        traceListener = new OnTraceListener() {

            // 绑定服务回调接口
            @Override
            public void onBindServiceCallback(int status, String spName) {
            }

            // 开启服务回调接口
            @Override
            public void onStartTraceCallback(int status, String spName) {

                // Status 0 and any status from 10003 upward count as started here; the flag, the
                // preference and the screen and GPS receiver are set only in that case.
                if (0 == status || 10003 <= status) {
                    trackModel.trackingEnabled = true;
                    SharedPreferences.Editor editor = trackModel.prefs.edit();
                    editor.putBoolean("is_trace_started", true);
                    editor.apply();
                    // 开始设置后台定位服务
                    registerReceiver();
                }
                // 开启服务后，需要开启采集
                setGatherEnabled(true);
            }

            // 停止服务回调接口
            @Override
            public void onStopTraceCallback(int status, String spName) {
                // 停止成功后，直接移除is_trace_started记录
                if (0 == status || 11004 == status) {
                    trackModel.trackingEnabled = false;
                    trackModel.serviceStarted = false;
                    SharedPreferences.Editor editor = trackModel.prefs.edit();
                    editor.remove("is_trace_started");
                    editor.remove("is_gather_started");
                    editor.apply();
                    unregisterReceiver2();
                }
                // 停止服务后，需要停止采集
                trackModel.traceClient.stopGather(traceListener);
            }

            // 开启采集回调接口
            @Override
            public void onStartGatherCallback(int status, String spName) {
                // Status 0 or 12003 marks gathering as running and saves the flag.
                if (0 == status || 12003 == status) {
                    trackModel.serviceStarted = true;
                    SharedPreferences.Editor editor = trackModel.prefs.edit();
                    editor.putBoolean("is_gather_started", true);
                    editor.apply();
                }
            }

            // 停止采集回调接口
            @Override
            public void onStopGatherCallback(int status, String spName) {
                // 停止成功后，直接移除is_gather_started记录

                if (0 == status || 13003 == status) {
                    trackModel.serviceStarted = false;
                    SharedPreferences.Editor editor = trackModel.prefs.edit();
                    editor.remove("is_gather_started");
                    editor.apply();
                }
            }

            // 推送回调接口
            @Override
            public void onPushCallback(byte messageType, PushMessage pushMessage) {
                // Only message types 0x03 and 0x04 go on, and 0x03 selects the cloud fence label
                // in the text below.
                if (messageType < 0x03 || messageType > 0x04) {
                    return;
                }
                FenceAlarmPushInfo alarmPushInfo = pushMessage.getFenceAlarmPushInfo();
                if (null == alarmPushInfo) {
                    return;
                }

                // 拼接围栏告警信息
                StringBuffer alarmInfo = new StringBuffer();
                // The point time is multiplied by 1000 before formatting, so the SDK value is
                // treated as seconds and turned into milliseconds.
                alarmInfo.append("您于")
                        .append(ProcessNameUtil.formatTime(alarmPushInfo.getCurrentPoint().getLocTime() * 1000))
                        .append(alarmPushInfo.getMonitoredAction() == MonitoredAction.enter ? "进入" : "离开")
                        .append(messageType == 0x03 ? "云端" : "本地")
                        .append("围栏：").append(alarmPushInfo.getFenceName());

                // notificationManager is assigned in initServices, after initListeners; the push
                // callback relies on it being set by the time an alarm arrives.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                    Notification notification = new Notification.Builder(trackModel.getContext())
                            .setContentTitle(getString(trackModel.getTitleRes()))
                            .setContentText(alarmInfo.toString())
                            .setSmallIcon(trackModel.getIconRes())
                            .setWhen(System.currentTimeMillis()).build();

                    notificationManager.notify(notificationId++, notification);
                }
            }

            // 初始化回调接口
            @Override
            public void onInitBOSCallback(int status, String spName) {
            }
        };
    }

    /**
     * Guarded by trackModel.initialized, which registerReceiver sets, so it runs at most once per
     * registration and unregisters on the same model context.
     */
    private void unregisterReceiver2() {
        if (!trackModel.initialized) {
            return;
        }
        if (null != trackReceiver) {
            trackModel.getContext().unregisterReceiver(trackReceiver);
        }
        trackModel.initialized = false;
    }

    /**
     * 设置是否开启采集和上报
     *
     * @param isChecked
     */
    private void setGatherEnabled(boolean isChecked) {
        // true always starts gathering; false stops it when serviceStarted is set.
        if (trackModel.serviceStarted && !isChecked) {
            trackModel.traceClient.stopGather(traceListener);
        } else {
            trackModel.traceClient.startGather(traceListener);
        }
    }

    /**
     * 设置是否开启服务
     *
     * @param isChecked
     */
    private void setTraceEnabled(boolean isChecked) {
        // Passing false always stops the trace; stopping also ends real-time location polling.
        if (!isChecked) {
            trackModel.traceClient.stopTrace(trackModel.trace, traceListener);
            // 停止服务时，停止实时定位
            stopLocating();
        } else {
            trackModel.traceClient.startTrace(trackModel.trace, traceListener);
            // 打包间隔不是默认值时，按新间隔重新开始实时定位
            if (30 != packInterval) {
                stopLocating();
                startRefreshing(packInterval);
            }
        }
    }

    /**
     * Runs before onTick advances elapsedSeconds, so the check sees 60, 120 and so on exactly once
     * each. Running 120 s adds 6.90 twice, for 13.80kcal.
     */
    private void updateKcal() {
        // 每60秒增加一次卡路里消耗
        if (elapsedSeconds % 60 == 0 && elapsedSeconds >= 60) {
            totalKcal += calorieRates[sportType]; // 每分钟增加对应运动的卡路里
        }
        campaignKcalText.setText(String.format("%.2f", totalKcal) + "kcal");
    }

    private void togglePanel() {
        // The first call, from startTracking, shows the workout layout; each later call alternates
        // with pauseTimer.
        if (panelVisible) {
            motionLayout.setVisibility(View.VISIBLE);
            suspendImage.setVisibility(View.GONE);
            panelVisible = false;
        } else {
            motionLayout.setVisibility(View.GONE);
            suspendImage.setVisibility(View.VISIBLE);
            panelVisible = true;
        }
    }

    /**
     * 暂停计时
     */
    private void pauseTimer() {
        // Only the counters stop; the trace and location polling keep running while paused.
        handler.removeCallbacks(updateRunnable); // 停止计时
        togglePanel(); // 切换面板
    }


    private boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_motion;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each setting is applied only when its extra is present and a trace client exists.
        if (null == data) {
            return;
        }
        if (null == trackModel.traceClient) {
            return;
        }
        // 定位模式
        if (data.hasExtra("locationMode")) {
            // valueOf needs the exact enum constant name; any other string throws
            // IllegalArgumentException.
            LocationMode locationMode = LocationMode.valueOf(data.getStringExtra("locationMode"));
            trackModel.traceClient.setLocationMode(locationMode);
        }
        // 对象存储
        if (data.hasExtra("isNeedObjectStorage")) {
            boolean isNeedObjectStorage = data.getBooleanExtra("isNeedObjectStorage", false);
            trackModel.trace.setNeedObjectStorage(isNeedObjectStorage);
        }
        // 采集和打包间隔
        if (data.hasExtra("gatherInterval") || data.hasExtra("packInterval")) {
            // If only one interval extra is present, the other falls back to 5 or 30. The stored
            // packInterval takes effect on the next setTraceEnabled(true).
            int gatherInterval = data.getIntExtra("gatherInterval", 5);
            packInterval = data.getIntExtra("packInterval", 30);
            trackModel.traceClient.setInterval(gatherInterval, packInterval);
        }
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        // Created before initView, because initView calls requestSportsData on it.
        presenter = new CleanStepPresenter(this);
        presenters.add(presenter);
    }

    /**
     * 更新计时结果的方法
     */
    private void updateTimeText() {
        // 将秒转换为时分秒
        int hours = campaignSeconds / 3600;
        hours %= 24; // 确保小时数不会超过24
        int minutes = (campaignSeconds % 3600) / 60;
        int seconds = campaignSeconds % 60;
        String timeString = String.format("%02d:%02d:%02d", hours, minutes, seconds);
        campaignTimeText.setText(timeString);
    }

    @Override
    public void onDestroy() {
        // The timer is stopped before super so no tick runs once teardown has begun.
        stopTimer();
        super.onDestroy();
        mapManager.release();
        trackPoints.clear();
        // Setting the list to null makes late trackListener callbacks return early instead of
        // adding points.
        trackPoints = null;
        // A non-null powerManager means initServices ran, which is the only place homeKeyReceiver
        // is registered.
        if (null != powerManager) { // registered by initServices
            unregisterReceiver(homeKeyReceiver); // 注销接收器
        }
        stopLocating();
        SdkManager.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapManager.onResume();
        if (!isRefreshing && null != refreshTask) {
            startRefreshing(refreshTask.intervalSeconds);
        }
        // 申请后台定位
        if (hasLocationPermission) {
            requestBackgroundLocation();
        }
        // 如果没有定位权限，重新检查定位权限
        if (!hasLocationPermission) {
            hasLocationPermission = hasPermission(getBaseContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION);
            updateLocationViews(hasLocationPermission);
            if (hasLocationPermission) {
                initServices();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the polling chain and real-time location whenever the screen is hidden; onResume
        // restarts it.
        stopLocating();
    }

    /**
     * 更新定位相关视图
     *
     * @param hasLocationPermission 是否有定位权限
     */
    private void updateLocationViews(boolean hasLocationPermission) {
        // Both views are checked because the first call can come before initViews has set them.
        if (gpsLayout != null && gpsText != null) {
            if (hasLocationPermission) {
                gpsLayout.setVisibility(View.GONE);
                gpsText.setBackgroundResource(gpsBackgrounds[0]);
            } else {
                gpsLayout.setVisibility(View.VISIBLE);
                gpsText.setBackgroundResource(gpsBackgrounds[1]);
            }
        }
    }

    @SuppressLint("InvalidWakeLockTag")
    private void registerReceiver() {
        // Returns when already registered, so repeated start callbacks do not register the
        // receiver twice.
        if (trackModel.initialized) {
            return;
        }
        if (null == wakeLock) {
            // A partial wake lock keeps the CPU on with the screen off; it is created once and
            // reused by TrackReceiver.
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
        trackModel.getContext().registerReceiver(trackReceiver, filter);
        trackModel.initialized = true;
    }

    /**
     * Registered for CLOSE_SYSTEM_DIALOGS in initServices; it only reads serviceStarted for the
     * home and recent-apps reasons and changes no state.
     */
    private BroadcastReceiver homeKeyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra("reason");
                if (TextUtils.equals(reason, "homekey")) {
                    // 处理HOME键点击事件
                    boolean serviceStart = trackModel.serviceStarted;
                } else if ("recentapps".equals(reason)) {
                    // 处理最近任务点击事件
                    boolean serviceStart = trackModel.serviceStarted;
                }
            }
        }
    };

    @Override
    public void showError(String text) {

    }

    @Override
    public void showWeightData(List<Float> floatList, List<String> stringList) {

    }

    @Override
    public void showProteins(List<ItemProteinBean> dataList) {

    }

    @Override
    public void showVegetables(List<ItemVegetablesBean> dataList) {

    }

    @Override
    public void showRecordData(double stepGoal, int campaignDays, List<BarEntry> entryList, List<String> stringList, double progress) {

    }

    @Override
    public void showStapleFood(List<ItemStapleFoodBean> dataList) {

    }

    @Override
    public void showSportsData(CleanStepBean period) {
        // Each sport reads its own time and distance from today's record; any sportType outside 0
        // to 2 leaves all three values at zero.
        int timeNow = 0;
        double distanceNow = 0.0;
        double caloriesNow = 0.0;
        switch (sportType) {
            case 0:
                timeNow = period.getRunningTime();
                distanceNow = period.getRunningKm();
                // Today's calories are derived from today's seconds, e.g. 1800 s of running is 30
                // min × 6.90 = 207 kcal; cycling uses 6.8 per minute.
                caloriesNow = (timeNow * 1.00 / 60) * calorieRates[sportType];
                break;
            case 1:
                timeNow = period.getBriskWalkingTime();
                distanceNow = period.getBriskWalkingKm();
                // Brisk walking of 600 s is 10 min × 4.80, which is 48 kcal.
                caloriesNow = (timeNow * 1.00 / 60) * calorieRates[sportType];
                break;
            case 2:
                timeNow = period.getCyclingTime();
                distanceNow = period.getCyclingKm();
                caloriesNow = (timeNow * 1.00 / 60) * calorieRates[sportType];
                break;
        }
        showStats(timeNow, distanceNow, caloriesNow);
    }

    /**
     * 显示统计数据
     *
     * @param seconds
     * @param distance
     * @param kcal
     */
    private void showStats(int seconds, double distance, double kcal) {
        // Each field is written only when its value is positive, so zero totals leave the layout's
        // initial text. For example 5400 s shows 01:30:00.
        if (seconds > 0) {
            int hours = seconds / 3600; // 计算小时
            hours %= 24; // 确保小时数不会超过24
            int minutes = (seconds % 3600) / 60; // 计算分钟
            seconds = seconds % 60; // 计算剩余的秒
            String timeString = String.format("%02d:%02d:%02d", hours, minutes, seconds); // 格式化时间
            todayTimeText.setText(timeString); // 更新TextView
        }
        if (distance > 0.00) {
            todayKmText.setText(String.format("%.2f", distance) + "km");
        }
        if (kcal > 0.00) {
            todayKcalText.setText(String.format("%.2f", kcal) + "kcal");
        }
    }


    /**
     * Used only for post and postDelayed; handleMessage defers to Handler, and no messages are
     * sent.
     */
    public static class UiHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }
}
