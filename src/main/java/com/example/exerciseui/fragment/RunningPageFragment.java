/*
 * Shows one sport's stats (running or brisk walking) next to a Baidu map and a location-permission
 * banner, and starts a tracked session. newInstance stores the sport type in the arguments, and
 * initView reads it into sportType. initView then binds the views, checks and requests location
 * permission, attaches the map view to the shared MapManager and wires the listeners. Those
 * listeners open a target-setting or countdown fragment through the host activity and then launch
 * RunningActivity. lazyLoad rechecks permission and calls the presenter, which initPresenters must
 * already have assigned. showSportData uses sportType to pick which RunningBean fields fill the
 * time, distance, calorie and pace views.
 */
package com.example.exerciseui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.components.BaseMvpActivity;
import com.jalleno.seasons.PermissionCallback;
import com.jalleno.seasons.PermissionRequest;
import com.jalleno.seasons.Logger;
import com.jalleno.seasons.PermissionNames;
import com.jalleno.seasons.SportDataView;
import com.jalleno.seasons.AppPrefs;
import com.jalleno.seasons.RunningBean;
import com.jalleno.seasons.MapManager;
import com.example.exerciseui.activity.RunningActivity;
import com.example.exerciseui.bean.SportMedalBean;
import com.example.exerciseui.presenter.SportsPresenter3;
import com.example.libmarketui.R;
import com.example.libmarketui.bean.MovementDataBean;
import com.example.libmarketui.bean.ProteinBean;
import com.example.libmarketui.bean.StapleFoodBean;
import com.example.libmarketui.bean.VegetablesBean;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RunningPageFragment extends BaseMvpFragment implements SportDataView {
    /**
     * Allowed values of sportType. The same number goes into the "type_sport" argument and is
     * passed on to RunningActivity; any other value leaves the title unchanged and makes
     * showSportData show zeros.
     */
    public static int TYPE_RUN = 1;
    public static int TYPE_WALK = 2;

    public ImageView backImage;
    public ConstraintLayout tipsLayout;
    public TextView consumptionText;
    public ImageView tipsCloseImage;
    public LinearLayout gpsLayout;
    public TextView gpsText;
    public TextView titleText;
    public TextView cumulativeTimeText;
    public TextView todayTimeText;
    public TextView todayKcalText;
    public TextView speedText;
    public TextView kilometreText;
    public ImageView targetImage;
    public ImageView sportImage;
    public NestedScrollView scrollView;

    public SportsPresenter3 presenter;
    /**
     * Index 0 is the GPS label background used when location is granted, and index 1 is used when
     * it is denied (see updateGpsView).
     */
    public int[] gpsBgs = {R.drawable.shape_gps_green_bg, R.drawable.shape_gps_red_bg};
    /** 跑步、快走每秒消耗的千卡系数 */
    public double[] refCoeff = {0.15d, 0.08d};

    /**
     * Defaults to 1 (TYPE_RUN), so a fragment created without arguments behaves as the running
     * page.
     */
    public int sportType = 1;
    /**
     * Holds whether fine location is granted. It is distinct from the isAllPermission(List)
     * method, which collects other missing permissions.
     */
    public boolean isAllPermission = false;
    public MapManager manager = null;

    /**
     * Use this factory rather than the constructor: initView reads sportType from the "type_sport"
     * argument and falls back to 1 when it is absent.
     */
    public static RunningPageFragment newInstance(int sportType) {
        Bundle args = new Bundle();
        args.putInt("type_sport", sportType);
        RunningPageFragment fragment = new RunningPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_running_page;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Binds the v_status view as the status-bar spacer and switches to dark status-bar icons
        // for the light page.
        ImmersionBar.with(this).statusBarView(R.id.v_status).statusBarDarkFont(true).init();
    }

    @Override
    public void initData() {
    }

    public void onLoadFinished() {
    }

    @Override
    public void initListener(View view) {
    }

    @Override
    public void initView(View view) {
        scrollView = view.findViewById(R.id.nsv_layout);
        backImage = view.findViewById(R.id.iv_back);
        tipsLayout = view.findViewById(R.id.cl_tips_layout);
        cumulativeTimeText = view.findViewById(R.id.tv_cumulative_every_day_time);
        todayTimeText = view.findViewById(R.id.tv_today_time);
        todayKcalText = view.findViewById(R.id.tv_today_kcal);
        speedText = view.findViewById(R.id.tv_today_speed_allocation);
        kilometreText = view.findViewById(R.id.tv_kilometre);
        sportImage = view.findViewById(R.id.img_in_sport);
        targetImage = view.findViewById(R.id.img_in_target_setting);
        TextView unitText = view.findViewById(R.id.tv_today_speed_allocation_sub);
        consumptionText = view.findViewById(R.id.tv_consumption_conversion);
        tipsCloseImage = view.findViewById(R.id.img_tips_close);
        titleText = view.findViewById(R.id.tv_title);
        gpsText = view.findViewById(R.id.tv_gps);
        gpsLayout = view.findViewById(R.id.ll_gps_layout);

        // With no arguments, sportType stays 1 and the title keeps its layout text.
        Bundle bundle = getArguments();
        if (null != bundle) {
            sportType = bundle.getInt("type_sport", 1);
            if (sportType == TYPE_RUN) {
                titleText.setText("跑步");
            } else if (sportType == TYPE_WALK) {
                titleText.setText("快走");
            }
        }

        // Sets the banner from the current grant before any request, so a user who has already
        // granted location never sees it.
        isAllPermission = hasPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        updateGpsView(isAllPermission);

        /** 在这里动态申请需要的权限 */
        List<String> permissions = new ArrayList<>();
        // On P and above, the list gets FOREGROUND_SERVICE if it is not yet granted. The system
        // request runs only when something is missing, with request code 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isAllPermission(permissions)) {
            requestPermissions(permissions.toArray(new String[permissions.size()]), 0);
        }

        /** 初始化地图控制类 */
        manager = MapManager.getInstance();
        MapView mapView = view.findViewById(R.id.tracing_mapView);
        // The map manager is a singleton, so this fragment's MapView becomes the one its later
        // getBaiduMap() calls act on.
        manager.attachMapView(mapView);

        // Asks for fine location plus the location group through PermissionRequest. Only a grant
        // changes the banner (hiding it); a denial leaves the state set just above.
        PermissionRequest permissionRequest = PermissionRequest.with(this);
        permissionRequest.permission(Manifest.permission.ACCESS_FINE_LOCATION);
        permissionRequest.permission(PermissionNames.Group.LOCATION);
        permissionRequest.request(new PermissionCallback() {
            @Override
            public void onGranted(List<String> granted, boolean isAll) {
                updateGpsView(true);
            }

            @Override
            public void onDenied(List<String> denied, boolean quick) {
            }
        });

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                exitOrPopBack();
            }
        });

        // Free session: a countdown fragment is shown first, and RunningActivity starts with only
        // the sport type once the countdown ends.
        sportImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                LottieAnimFragment animFragment = LottieAnimFragment.newInstance();
                showFragment(animFragment);
                animFragment.setListener(new LottieAnimFragment.AnimationEndCallback() {
                    @Override
                    public void onCountdownFinished() {
                        RunningActivity.startActivity(getContext(), sportType);
                    }
                });
            }
        });

        // Target session: the listener is attached before the target fragment is shown. Picking a
        // target shows the countdown, and the chosen value and target type then go to
        // RunningActivity together with sportType.
        targetImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                final SettingTargetFragment targetFragment = SettingTargetFragment.newInstance(sportType);
                targetFragment.setListener(new SettingTargetFragment.TargetSelectListener() {
                    @Override
                    public void onTargetSelected(final double targetValue, final int targetType) {
                        final LottieAnimFragment animFragment = LottieAnimFragment.newInstance();
                        showFragment(animFragment);
                        animFragment.setListener(new LottieAnimFragment.AnimationEndCallback() {
                            @Override
                            public void onCountdownFinished() {
                                RunningActivity.startActivity(getContext(), targetValue, targetType, sportType);
                            }
                        });
                    }
                });
                showFragment(targetFragment);
            }
        });

        // While a finger is down or moving on the map, the scroll view is told not to intercept,
        // so drags pan the map instead of scrolling the page. ACTION_UP hands scrolling back to
        // the scroll view.
        manager.getBaiduMap().setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    scrollView.requestDisallowInterceptTouchEvent(false);
                } else {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
            }
        });

        tipsCloseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Dismissal is not stored anywhere: the next showSportData call sets the tips
                // visibility again from the cumulative time.
                tipsLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tipsLayout, View.GONE);
            }
        });

        gpsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The grant callback is empty, so the banner stays visible until lazyLoad
                // rechecks. If a denial is reported as quick, the app settings page opens for the
                // denied permissions; otherwise a short toast reports the failure.
                PermissionRequest permissionRequest = PermissionRequest.with(getActivity());
                permissionRequest.permission(Manifest.permission.ACCESS_FINE_LOCATION);
                permissionRequest.request(new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> granted, boolean isAll) {
                    }

                    @Override
                    public void onDenied(List<String> denied, boolean quick) {
                        if (quick) {
                            PermissionRequest.openSettings(getContext(), denied);
                        } else {
                            Toast toast = Toast.makeText(getContext(), "获取定位权限失败", Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        /** 在这里去判断权限有没有授权 */
        isAllPermission = hasPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        updateGpsView(isAllPermission);

        // presenter is assigned only in initPresenters; if that has not run first, this call
        // throws a NullPointerException.
        presenter.saveSports();
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        presenter = new SportsPresenter3(getContext());
        presenters.add(presenter);
    }

    public void showFragment(BaseMvpFragment fragment) {
        FragmentActivity activity = getActivity();
        // When the host is not a BaseMvpActivity, nothing is shown, so the countdown and target
        // callbacks never fire and no session starts.
        if (activity instanceof BaseMvpActivity) {
            ((BaseMvpActivity) activity).startFragment(RunningPageFragment.this, fragment);
        }
    }

    /** 收集还未授予的权限，有则返回true */
    public final boolean isAllPermission(List<String> permissions) {
        // Below P nothing is added, so with an empty list the method returns false and initView
        // makes no system request. Entries already in the list also make it return true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            addPermissionIfDenied(permissions, Manifest.permission.FOREGROUND_SERVICE);
        }
        return permissions.size() > 0;
    }

    public final void addPermissionIfDenied(List<String> permissions, String permission) {
        // Activity.checkSelfPermission exists only from M, hence the version guard. getActivity()
        // must be non-null here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && getActivity().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(permission);
        }
    }

    public final void updateGpsView(boolean isGranted) {
        // Returns without doing anything until initView has bound both views.
        if (null != gpsLayout && null != gpsText) {
            if (isGranted) {
                gpsLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(gpsLayout, View.GONE);
                gpsText.setBackgroundResource(gpsBgs[0]);
            } else {
                gpsLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(gpsLayout, View.VISIBLE);
                gpsText.setBackgroundResource(gpsBgs[1]);
            }
        }
    }

    @Override
    public void showVegetables(List<VegetablesBean> vegetablesBeans) {

    }

    @Override
    public void showStapleFoods(List<StapleFoodBean> stapleFoodBeans) {

    }

    @Override
    public void showProteins(List<ProteinBean> proteinBeans) {

    }

    @Override
    public void showMovements(List<MovementDataBean> movementDataBeans) {

    }

    @Override
    public void showMedals(SportMedalBean sportMedalBeans) {

    }

    public void onImagePathLoaded(String imagePath) {

    }

    @Override
    public void showSportData(RunningBean runningBean) {
        // A null bean leaves every view showing its previous values.
        if (null == runningBean) return;
        double tmpCalorie, tmpKilometre;
        int tmpTodayTime, tmpCumulativeTime;
        if (sportType == TYPE_RUN) {
            tmpTodayTime = runningBean.getRunningTime();
            // The coefficient is kcal per second, so 600 s of running gives 600 × 0.15 = 90 kcal,
            // and 600 s of walking gives 600 × 0.08 = 48 kcal.
            tmpCalorie = tmpTodayTime * refCoeff[0];
            tmpCumulativeTime = AppPrefs.getRunningTotalTime();
            tmpKilometre = runningBean.getRunningKm();
        } else if (sportType == TYPE_WALK) {
            tmpTodayTime = runningBean.getBriskWalkingTime();
            tmpCalorie = tmpTodayTime * refCoeff[1];
            tmpCumulativeTime = AppPrefs.getBriskWalkingTotalTime();
            tmpKilometre = runningBean.getBriskWalkingKm();
        } else {
            // An unknown sport type shows the tips, "00:00:00" for the cumulative time and "--"
            // for the other values.
            tmpTodayTime = 0;
            tmpCalorie = 0;
            tmpKilometre = 0;
            tmpCumulativeTime = 0;
        }
        // The tips appear only while the stored lifetime total for this sport is zero; today's
        // time plays no part.
        if (tmpCumulativeTime != 0) {
            tipsLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tipsLayout, View.GONE);
        } else {
            tipsLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tipsLayout, View.VISIBLE);
        }
        cumulativeTimeText.setText(formatSeconds(tmpCumulativeTime));
        // A zero value shows "--" rather than "00:00:00", "0.00" or "0.00kcal".
        todayTimeText.setText(tmpTodayTime == 0 ? "--" : formatSeconds(tmpTodayTime));
        kilometreText.setText(tmpKilometre == 0 ? "--" : String.format("%.2f", tmpKilometre));
        todayKcalText.setText(tmpCalorie == 0 ? "--" : String.format("%.2fkcal", tmpCalorie));
        // The conversion text changes only at 150 kcal or more; below that, it keeps its earlier
        // text. For example, 1500 s of running gives 225 kcal, so 225 / 150 = 1.50 is shown.
        if (tmpCalorie >= 150) {
            double consume = tmpCalorie / 150;
            consumptionText.setText(String.format("消耗(≈%.2f杯奶茶)", consume));
        }
        // Pace is shown only with at least 60 s and at least 1 km, which keeps the division in
        // getSpeedAllocation away from tiny distances and zero.
        if (tmpTodayTime < 1 * 60 || tmpKilometre < 1) {
            speedText.setText("--");
        } else {
            String[] allocation = getSpeedAllocation(tmpTodayTime, tmpKilometre);
            // Both parts empty means a zero pace, so "--" is shown. Whole minutes such as {"5",
            // ""} show as 5'. Otherwise both parts show, as in 8'20".
            if (TextUtils.isEmpty(allocation[0]) && TextUtils.isEmpty(allocation[1])) {
                speedText.setText("--");
            } else if (!TextUtils.isEmpty(allocation[0]) && TextUtils.isEmpty(allocation[1])) {
                speedText.setText(String.format("%s\'", allocation[0]));
            } else {
                speedText.setText(String.format("%s\'%s\"", allocation[0], allocation[1]));
            }
        }
    }

    /**
     * Returns minutes per kilometre, formatted with at most two decimals, split at the decimal
     * point and the fraction turned into seconds. The integer division drops leftover seconds
     * first, so 1830 s and 3.6 km give 30 / 3.6 = 8.333…, formatted "8.33", returned as
     * {"8", "20"}.
     */
    public final String[] getSpeedAllocation(int tmpTodayTime, double tmpKilometre) {
        String[] strings = new String[2];
        String speedTmp;
        double tmpTime = tmpTodayTime / 60 * 1.0d;
        DecimalFormat df = new DecimalFormat("#.##");
        // The "#.##" pattern drops trailing zeros and the decimal point, so 50 min over 10 km
        // formats as "5" and takes the whole-minute branch below.
        speedTmp = df.format(tmpTime / tmpKilometre);
        if (speedTmp.contains(".")) {
            int index = speedTmp.indexOf(".");
            String s1 = speedTmp.substring(0, index);
            // A "0" is put before the fraction, which is then scaled to seconds and rounded: ".33"
            // becomes 0.33 × 60 = 19.8, giving 20. Seconds are not zero-padded, so ".05" gives
            // "3".
            String s2 = String.valueOf(Math.round(Double.parseDouble("0" + speedTmp.substring(index)) * 60));
            strings[0] = s1;
            strings[1] = s2;

            Logger.d("RunningPageFragment-Dlog",
                    "getSpeedAllocation "
                            + " todayTime = " + tmpTodayTime
                            + "\ntodayKm = " + tmpKilometre
                            + "\nstrings[0] = " + strings[0]
                            + "\nstrings[1] = " + strings[1]);
        }
        else {
            // Only a zero pace reaches this check, since the pattern never emits "0.0" or "0.00".
            // Both parts are then left empty, and the caller shows "--".
            if (TextUtils.equals(speedTmp, "0") || TextUtils.equals(speedTmp, "0.0") || TextUtils.equals(speedTmp, "0.00")) {
                strings[0] = "";
                strings[1] = "";
            } else {
                strings[0] = speedTmp;
                strings[1] = "";
            }
        }
        return strings;
    }

    public static boolean hasPermission(@NonNull Context context, @NonNull String permName) {
        // Goes through ContextCompat so the check works on every API level; before M, install-time
        // permissions always count as granted.
        return ContextCompat.checkSelfPermission(context, permName) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Formats seconds as HH:MM:SS. Hours do not wrap, so 90061 s (25 h 1 min 1 s) shows "25:01:01".
     */
    public final String formatSeconds(int todayTime) {
        // %02d pads to at least two digits, so 3661 s gives "01:01:01", and hours of 100 or more
        // simply widen the field.
        int hour = todayTime / 3600; // 小时
        int minute = todayTime % 3600 / 60; // 分钟
        int second = todayTime % 60; // 秒
        return String.format("%02d:%02d:%02d", hour, minute, second);
    }
}
