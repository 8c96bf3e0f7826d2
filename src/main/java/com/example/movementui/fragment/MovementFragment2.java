/*
 * Drives a single-sport screen chosen by the sportType argument: it asks Movement2Presenter for
 * the saved record and chart data, and the presenter reports back through the MovementView
 * callbacks showSportRecord and showChartData. A Handler reposts timerTask once a second to update
 * the elapsed time and calories, and startSport and pauseSport remove and post that task. A target
 * confirmed in SettingTargetSportTimeDialog sets the running flag, and timerTask checks it to stop
 * at the target. When the view is destroyed, stopTimer saves the counted record through the
 * presenter before the fragment unregisters from EventBus2.
 */
package com.example.movementui.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.PopupWindowCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalleno.seasons.EventBus2;
import com.jalleno.seasons.MovementView;
import com.jalleno.seasons.ChartDataSet;
import org.greenrobot.eventbus.Subscribe;
import com.jalleno.seasons.ExplainPopupWindow;
import com.jalleno.seasons.DataSet;
import com.jalleno.seasons.BarChartData;
import com.jalleno.seasons.XAxisLabelFormatter;
import com.example.libmarketui.R;
import com.example.movementui.activity.Movement3Activity;
import com.example.movementui.dialog.SettingTargetSportTimeDialog;
import com.example.movementui.event.TrackEvent;
import com.example.movementui.presenter.Movement2Presenter;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Takes the MovementView role, so the presenter can push records and chart data back into these
 * views.
 */
public class MovementFragment2 extends BaseMvpFragment implements MovementView {

    public TextView dietTitleView;
    public BarChart barChart;
    public Movement2Presenter movementPresenter;
    public TextView targetTimeView;
    public TextView timeView;
    public TextView kcalView;

    public LinearLayout targetLayout;


    public TextView startSportNameView;
    public ImageView startSportIcon;
    public Handler handler;
    public ImageView backView;
    public ImageView explainView;
    /**
     * Index 0 is shown by startSport and index 1 by pauseSport.
     */
    public int[] startStopIcons = {R.drawable.icon_start_sport,
            R.drawable.icon_spory_stop};

    /**
     * sportNames, sportDescriptions and calorieFactors are all indexed by sportType, so sportType
     * must stay within 0 to 5.
     */
    public String[] sportNames = {
            "跑步","骑行","快走","跳绳","羽毛球","乒乓球"
    };
    public String[] sportDescriptions = {
            "跑步是有氧呼吸运动的一种，坚持跑步能加强新陈代谢，延迟骨骼的退行性改变，预防老年性骨与关节病的发生，从而延缓衰老。跑步可以使胃肠蠕动力增强，提高了消化和吸收能力。每天坚持跑步还可促进睡眠质量。",
            "单车运动无疑是健康减肥的好途径，在骑行过程中，骑行对减肥有两方面的作用，一方面是直接消耗大量的热量、氧化脂肪、减轻体重；另一方面是提升身体代谢消耗，增加日常能量的消耗，同样可以达到减轻体重的目的。",
            "快走可以锻炼肺活量，提高呼吸肌功能，促进心血管系统的活力，可以促进脂肪的燃烧，增加血糖的代谢。对于动脉硬化、高血脂、糖尿病等疾病都有改善作用。同时还可以强筋健骨、提高机体运动功效、预防骨质疏松、健脑益智。",
            "跳绳是一项全身性有氧运动,消耗大量热量,燃烧脂肪,可减掉全身各部位脂肪,对心脏功能也有良好的促进作用，可以让血液获得更多的氧气，使心血管保持健康。并且能够缓解情绪，提高记忆力。",
            "长期打羽毛球能提高人的视觉灵敏度和眼睛的反应能力。对于普通的羽毛球爱好者，尤其过度使用眼睛的人来说，如果能坚持打羽毛球，视觉敏感度将会明显提高。并且能够对身体起到调整和平衡的作用，促进新陈代谢，对预防心血管病，强身健体非常有益。",
            "打乒乓球可以锻炼人的视力，还可以锻炼人的手和脚的协调能力以及大脑的反应速度，有利于提高人的注意力。这种运动大人小孩儿老人都可以玩，打乒乓球可以提高全民的身体素质，提升人与人之间的关系。"
    };
    /**
     * Only becomes true after a target is confirmed, and only then does timerTask compare the
     * elapsed time against the target.
     */
    public boolean running = false;

    /**
     * targetIcons, targetStatusTexts and targetStatusColors are parallel arrays indexed by the
     * status passed to updateTargetStatus.
     */
    public int[] targetIcons = {R.drawable.icon_target_no_setting,
            R.drawable.icon_complete_target_on, R.drawable.icon_complete_records};
    public String[] targetStatusTexts = {"(未设置)", "(未完成)", "(已完成)"};
    public String[] targetStatusColors = {"#999999", "#FF8888", "#46D2A1"};
    public ImageView targetIconView;
    public TextView targetNoSettingView;

    public int sportType = 0;


    /**
     * Stores sportType under the same key that initView reads back.
     */
    public static MovementFragment2 newInstance(int sportType) {

        Bundle args = new Bundle();
        args.putInt("MovementSportType", sportType);
        MovementFragment2 fragment = new MovementFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        movementPresenter = new Movement2Presenter(getContext());
        presenters.add(movementPresenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_movement2;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // When the soft keyboard closes, focus returns to the root view so that focus does not
        // stay on a hidden input.
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarView(R.id.v_status).keyboardEnable(true)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        if (!isPopup && getView() != null) {
                            getView().requestFocus();
                        }
                    }
                })
                .init();
    }

    //0未设置 1 目标未完成  2目标已完成
    public final void updateTargetStatus(int status) {
        // Returns when either view is missing. status must be 0, 1 or 2, because it indexes the
        // three status arrays.
        if (targetIconView == null || targetNoSettingView == null) {
            return;
        }

        targetIconView.setImageResource(targetIcons[status]);
        targetNoSettingView.setText(targetStatusTexts[status]);
        targetNoSettingView.setTextColor(Color.parseColor(targetStatusColors[status]));
    }

    @Override
    public void initView(View view) {
        dietTitleView = view.findViewById(R.id.tv_diet_title);
        barChart = view.findViewById(R.id.bar_chart);
        targetLayout = view.findViewById(R.id.ll_target_layout);
        startSportNameView = view.findViewById(R.id.tv_start_sport_name);
        startSportIcon = view.findViewById(R.id.img_start_sport);
        targetTimeView = view.findViewById(R.id.tv_target_time);
        timeView = view.findViewById(R.id.tv_time);
        kcalView = view.findViewById(R.id.tv_kcal);

        targetIconView = view.findViewById(R.id.img_icon_target);
        targetNoSettingView = view.findViewById(R.id.tv_target_no_setting);

        // Without arguments, sportType stays 0 and the title is left unchanged; the presenter
        // loads and the listeners below rely on sportType being set here first.
        Bundle bundle = getArguments();
        if (bundle!=null) {
            sportType = bundle.getInt("MovementSportType");
            dietTitleView.setText(sportNames[sportType]);
        }

        // Uses movementPresenter, so initPresenters must already have run.
        movementPresenter.loadSportRecord(sportType);

        movementPresenter.loadChartData(sportType);

        backView = view.findViewById(R.id.iv_back);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitOrPopBack();
            }
        });

        explainView = view.findViewById(R.id.img_explain);
        explainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup content is measured before showing so that its width is known for the
                // offset.
                PopupWindow popupWindow = new ExplainPopupWindow(getContext(), sportDescriptions[sportType]);
                int width = getActivity().getWindow().getWindowManager().getDefaultDisplay().getWidth();
                final int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);
                int height = getActivity().getWindow().getWindowManager().getDefaultDisplay().getHeight();
                // The display height is never WRAP_CONTENT (-2), so measureSpecFor yields an
                // EXACTLY spec here.
                final int heightSpec = measureSpecFor(height);
                popupWindow.getContentView().measure(widthSpec, heightSpec);
                int popupWidth = popupWindow.getContentView().getMeasuredWidth();

                // Shifts the popup left of the anchor; for example, popupWidth 600 and an icon
                // width of 48 give -300 - 96 = -396 pixels.
                int xOffset = -popupWidth / 2 - explainView.getWidth() * 2;
                int yOffset = 0;
                PopupWindowCompat.showAsDropDown(popupWindow, explainView,xOffset, yOffset, Gravity.START);
            }
        });

        targetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingTargetSportTimeDialog dialog = SettingTargetSportTimeDialog.newInstance();
                dialog.show(getActivity().getSupportFragmentManager(), "SettingTargetSportTimeDialog");
                // The listener is attached after show, so it is in place before the user can
                // confirm.
                dialog.setListener(new SettingTargetSportTimeDialog.TargetTimeListener() {
                    @Override
                    public void onTargetTimeConfirmed(int timeSecond) {
                        // Confirming stops any ticking through startSport and then zeroes
                        // elapsedSeconds, so the next run starts from 00:00:00 with status 1.
                        running = true;
                        targetSeconds = timeSecond;
                        targetTimeView.setText(String.valueOf(timeSecond));
                        startSport();
                        elapsedSeconds = 0;

                        updateTargetStatus(1);
                        timeView.setText("00:00:00");
                        kcalView.setText("0");
                    }
                });
            }
        });

        // Created on the thread running initView, so timerTask runs on that thread's Looper.
        handler = new Handler();
        startSportIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sport types 0, 1 and 2 hand off to Movement3Activity with the current target and
                // do not use the in-fragment timer.
                if (sportType == 0 || sportType==1 || sportType==2) {
                    Movement3Activity.launch(getContext(), sportType, targetSeconds);
                    return;
                }
                // startState starts as true, so the first tap calls pauseSport, which posts
                // timerTask. The status then falls back to 1 if a target exists and to 0
                // otherwise.
                if (startState) {
                    pauseSport();
                    updateTargetStatus(targetSeconds > 0 ? 1 : 0);
                } else {
                    startSport();
                }
            }
        });

        setupBarChart(barChart);

        updateTargetStatus(0);
    }

    /**
     * Posts timerTask, which keeps reposting itself every second until startSport removes it; it
     * also sets startState to false, so the next tap goes to startSport.
     */
    public final void pauseSport() {
        startSportNameView.setText("暂停");
        startSportIcon.setImageResource(startStopIcons[1]);
        handler.post(timerTask);
        startState = false;

    }

    /**
     * Turns off pinch and double-tap zoom and hides the right axis; the X labels come from the
     * presenter.
     */
    public final void setupBarChart(BarChart barChart) {
        barChart.getDescription().OW(false);
        barChart.setMaxVisibleValueCount(60);

        barChart.setPinchZoom(false);
        barChart.setDoubleTapToZoomEnabled(false);

        barChart.setDrawBarShadow(false);
        barChart.setDrawGridBackground(false);

        XAxis xAxis = barChart.getXAxis();
        xAxis.OW(XAxis.XAxisPosition.BOTTOM);
        xAxis.zO(false);
        xAxis.OW(new XAxisLabelFormatter(movementPresenter.getXAxisLabels()));
        xAxis.zO(Color.parseColor("#26D2D3DF"));
        xAxis.OW(Color.parseColor("#FFFFFF"));

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.zO(true);
        leftAxis.OW(10, true);
        leftAxis.ZT(0f);
        leftAxis.Vr(1f);
        leftAxis.Qm(false);
        leftAxis.OW(11f);
        leftAxis.OW(Color.parseColor("#FFFFFF"));
        leftAxis.OW(Typeface.defaultFromStyle(Typeface.BOLD));
        leftAxis.ZT(Color.parseColor("#4DD2D3DF"));


        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.OW(false);


        barChart.Qm(1500);

        barChart.getLegend().OW(false);
    }

    public boolean startState = true;

    /**
     * Removes pending timerTask posts, which halts the ticking, and resets the button label and
     * icon.
     */
    public final void startSport() {
        startSportNameView.setText("开始");
        startSportIcon.setImageResource(startStopIcons[0]);

        handler.removeCallbacks(timerTask);
        startState = true;
    }

    /**
     * elapsedSeconds drives the display and target check and is reset on a new target or when the
     * target is reached; activeSeconds and recordCount are not reset in this class and feed
     * stopTimer.
     */
    public int elapsedSeconds = 0;
    public int activeSeconds = 0;
    public int targetSeconds = 0;
    /**
     * The target check compares elapsedSeconds with targetSeconds multiplied by this value; a
     * target of 5 stops the timer at 300.
     */
    public int secondsPerUnit = 60;
    public int recordCount = 0;
    /**
     * 各种单位时间所消耗的热量
     */
    public double[] calorieFactors = {0.115, 0.113, 0.08, 0.115, 0.09, 0.06};

    /**
     * Each run first shows the current time, then either finishes at the target or increments the
     * counters, reschedules itself after 1000 ms and updates kcal.
     */
    public Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            // For example, 3725 seconds gives 01:02:05. The hours wrap at 24, so 90000 seconds
            // shows 01:00:00.
            int hours = (elapsedSeconds / 3600) % 24;
            int minutes = (elapsedSeconds % 3600) / 60;
            int seconds = elapsedSeconds % 60;
            String elapsedTime = String.format("%02d:%02d:%02d", hours, minutes, seconds);
            timeView.setText(elapsedTime);

            //一次性达到目标
            if (running && elapsedSeconds == targetSeconds * secondsPerUnit) {
                // The check runs before the increment, so the display shows exactly the target
                // time. The return skips the repost, and startSport also removes any pending post.
                startSport();
                elapsedSeconds = 0;
                updateTargetStatus(2);
                return;
            }
            elapsedSeconds++;
            activeSeconds++;
            recordCount++;
            handler.postDelayed(this, 1000);

            // Uses the value after the increment; for sport 0, 100 ticks give 100 × 0.115 = 11.50.
            double kcal = elapsedSeconds * calorieFactors[sportType];
            kcalView.setText(String.format("%.2f", kcal));
        }
    };

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void showChartData(ArrayList<BarEntry> dataList, int... color) {
        DataSet<BarEntry> set1 = new ChartDataSet(dataList, "data_set");
        set1.setDrawValues(false);
        ArrayList dataSets = new ArrayList<>();
        dataSets.add(set1);

        // Colors are applied only when at least one is passed; otherwise the data set keeps its
        // default colors.
        if (color != null && color.length > 0) {
            set1.setColors(color);
        }

        BarChartData data = new BarChartData(dataSets);
        data.setBarWidth(0.45f);
        data.setDrawValues(false);
        // invalidate forces a redraw with the new data.
        barChart.setData(data);
        barChart.invalidate();
    }

    @Override
    public void showSportRecord(int duration, double kcal) {
        // Uses the same hh:mm:ss formatting as timerTask, so a stored duration of 3725 displays as
        // 01:02:05.
        int hours = (duration / 3600) % 24;
        int minutes = (duration % 3600) / 60;
        int seconds = duration % 60;
        String elapsedTime = String.format("%02d:%02d:%02d", hours, minutes, seconds);
        timeView.setText(elapsedTime);
        kcalView.setText(String.format("%.2f", kcal));
    }

    @Override
    public void showMessage(String data) {

    }

    /**
     * Saves recordCount as the duration and activeSeconds times the sport factor as kcal on every
     * call, including when no ticks were counted, and then cancels further ticks.
     */
    public void stopTimer() {
        double kcal = activeSeconds * calorieFactors[sportType];
        movementPresenter.saveSportRecord(recordCount, kcal, sportType);
        if (handler != null) {
            handler.removeCallbacks(timerTask);
        }

    }

    @Override
    public void onDestroyView() {
        // The record is saved before unregistering and before the view is torn down.
        stopTimer();
        if (EventBus2.getDefault().isRegistered(this)) {
            EventBus2.getDefault().unregister(this);
        }
        super.onDestroyView();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTrackEvent(TrackEvent trackEvent) {
        // Events are ignored while the fragment is not visible, and null events are skipped.
        if (!isVisible()) {
            return;
        }
        if (trackEvent != null) {
            if (trackEvent.isTargetReached()) {
                updateTargetStatus(2);
            }else {
                updateTargetStatus(1);
            }
        }
    }

    @Override
    public void exitOrPopBack() {
        // Pops the fragment back stack when it has entries; otherwise finishes the host activity
        // unless it is already finishing.
        if (getBackStackCount() > 0) {
            popBackStack();
        } else {
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public static int measureSpecFor(int size) {
        // WRAP_CONTENT maps to UNSPECIFIED and any other value to EXACTLY; getSize strips any mode
        // bits before the spec is rebuilt.
        int mode = size == ViewGroup.LayoutParams.WRAP_CONTENT ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY;
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(size), mode);
    }
}
