/*
 * Runs a 30-minute check-in countdown for one of three sports, chosen by the type passed to
 * newInstance. The bottom button starts, pauses and resumes the countdown. tickTask reschedules
 * itself every second through a Handler while isRunning is true, and at zero it resets to 30
 * minutes and switches the check-in image. showCheckIn restores the image index and remaining time
 * from the presenter's data, and saveProgress hands elapsed time, remaining time and image index
 * back to the presenter when the view is destroyed.
 */
package com.example.exerciseui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalleno.seasons.SportsCheckInBean;
import com.jalleno.seasons.CheckInView;
import com.example.exerciseui.presenter.SportsPresenter;
import com.example.libmarketui.R;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public class SportsCheckInFragment extends BaseMvpFragment implements CheckInView {

    public ImageView backButton;
    public ImageView punchStateImage;
    public TextView sportNameText;
    public TextView consumptionText;
    public TextView timeText;
    public ImageView startStopButton;
    public LinearLayout bottomButtons;


    public Handler handler;
    public int sportType = 0;  // 当前运动类型
    /**
     * Index into the current two-element image array, so it must be 0 or 1; a tap on the bottom
     * button sets 0 and a finished countdown sets 1.
     */
    public int imageIndex = 0;

    /*
     * 跳绳打卡状态图
     */
    public int[] ropeImages = {R.drawable.jump_rope_punch_card_end
            , R.drawable.jump_rope_punch_card_start};
    /**
     * Index 0 is the sport name and index 1 is the consumption text, as read by showSportInfo.
     */
    public String[] ropeInfo = {"跳绳", "207千卡/30min"};

    /*
     * 游泳打卡状态图
     */
    public int[] swimImages = {R.drawable.swimming_check_in_end
            , R.drawable.swimming_check_in_start};
    public String[] swimInfo = {"游泳", "181千卡/30min"};

    /*
     * 快走打卡状态图
     */
    public int[] goImages = {R.drawable.go_check_in_end
            , R.drawable.go_check_in_start};
    public String[] goInfo = {"快走", "144千卡/30min"};
    //剩余秒数
    public int remainingSeconds = 30 * 60;
    public SportsPresenter presenter;
    /**
     * Counts ticks since the first start, across pauses; it is not reset when the countdown
     * finishes.
     */
    public int elapsedSeconds = 0;  // 计时器运动时长

    public boolean hasStarted = false;

    /**
     * Starts true, so the first tap, which only posts tickTask, begins counting without setting
     * the flag; hasStarted decides whether a tap starts the timer or toggles it.
     */
    public boolean isRunning = true;  // 运动是否正在运动的标志

    /**
     * initView reads the type back under the same key; if the argument were absent, Bundle.getInt
     * would return 0, which means skipping.
     */
    public static SportsCheckInFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("SportsCheckInSportType", type);
        SportsCheckInFragment fragment = new SportsCheckInFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    public Runnable tickTask = new Runnable() {
        @Override
        public void run() {
            // A tick queued before a pause does nothing and does not reschedule itself, which ends
            // the chain.
            if (isRunning) {
                // Shows the time before decrementing, e.g. 1800 gives "30:00", and the tick one
                // second later shows "29:59".
                String timeString = String.format("%02d:%02d", remainingSeconds / 60 %100, remainingSeconds % 60);
                timeText.setText(timeString);
                startStopButton.setImageResource(R.drawable.sports_checkin_stop);
                //如果当前时间结束，停止计时
                if (remainingSeconds == 0) {
                    // Stops the chain, resets the countdown to 30 minutes and shows the second
                    // image of the array; hasStarted stays true, so the next tap resumes through
                    // resumeTimer.
                    showStartState();
                    remainingSeconds = 30 * 60;
                    imageIndex = 1;
                    updateSportData();
                } else {
                    handler.postDelayed(tickTask, 1000);
                    remainingSeconds--;
                    elapsedSeconds++;
                }
            }
        }
    };


    public final void resumeTimer() {
        //继续运动
        startStopButton.setImageResource(R.drawable.sports_checkin_stop);
        // post only queues tickTask on the handler's thread, so isRunning is already true when it
        // runs, even though the flag is set after this call.
        handler.post(tickTask);
        isRunning = true;
    }

    public final void showStartState() {
        timeText.setText("开始");
        startStopButton.setImageResource(R.drawable.sports_checkin_start);
        handler.removeCallbacks(tickTask);
        isRunning = false;
    }

    public final void showSportInfo(String[] info) {
        if (info == null || info.length < 2) {
            return;
        }
        sportNameText.setText(info[0]);
        consumptionText.setText(info[1]);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_sports_checkin;
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarView(R.id.v_status).statusBarDarkFont(true).init();
    }


    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        presenter = new SportsPresenter(getContext());
        presenters.add(presenter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        TextView titleText = view.findViewById(R.id.tv_title);
        backButton = view.findViewById(R.id.iv_back);
        punchStateImage = view.findViewById(R.id.img_punch_state);
        sportNameText = view.findViewById(R.id.tv_sport_name);
        consumptionText = view.findViewById(R.id.tv_exercise_consumption);
        timeText = view.findViewById(R.id.tv_time);
        startStopButton = view.findViewById(R.id.img_start_and_stop);
        bottomButtons = view.findViewById(R.id.ll_bottom_btn);
        presenter.recordEmptyCheckIn();
        Bundle bundle = getArguments();
        // Without arguments the sport type stays 0 and the title and info keep their layout
        // values; types other than 0 to 2 also leave them unchanged.
        if (null != bundle) {
            sportType = bundle.getInt("SportsCheckInSportType");
            // 0为跳绳，1为游泳，2为快走
            // 根据运动类型展示不同的标题和运动信息
            switch (sportType) {
                case 0:
                    //跳绳
                    titleText.setText("跳绳打卡");
                    showSportInfo(ropeInfo);
                    break;
                case 1:
                    //游泳
                    titleText.setText("游泳打卡");
                    showSportInfo(swimInfo);
                    break;
                case 2:
                    //快走
                    titleText.setText("快走打卡");
                    showSportInfo(goInfo);
                    break;
                default:
                    break;
            }
        }
        // Both views share initListener, which tells them apart by identity.
        backButton.setOnClickListener(this::initListener);
        bottomButtons.setOnClickListener(this::initListener);
    }

    @Override
    public void onDestroyView() {
        saveProgress();
        super.onDestroyView();
    }

    @Override
    public void initListener(View view) {
        if (view == backButton) {
            //关闭页面
            exitOrPopBack();
        } else if (view == bottomButtons) {
            //计时切换
            imageIndex = 0;
            // Each tap on the bottom buttons resets the image to the first one in the array before
            // it starts, pauses or resumes the timer.
            updateSportData();

            if (!hasStarted) {
                // The Handler is created on the first tap, on the main thread, so ticks run there
                // and can update views; until then handler is null.
                handler = new Handler();
                handler.post(tickTask);
                hasStarted = true;
            } else {
                if (isRunning) {
                    startStopButton.setImageResource(R.drawable.sports_checkin_start);
                    handler.removeCallbacks(tickTask);
                    isRunning = false;
                } else {
                    resumeTimer();
                }
            }
        }
    }

    @Override
    public void showCheckIn(SportsCheckInBean bean) {
        if (bean != null) {
            switch (sportType) {
                case 0:
                    // The stored state becomes imageIndex and must be 0 or 1, because
                    // showPunchImage indexes a two-element array with it.
                    imageIndex = bean.getSkippingPunchState();
                    showPunchImage(ropeImages);
                    // Restores the remaining countdown, so a later start continues from the saved
                    // time instead of 30 minutes.
                    setRemainingSeconds(bean.getSkippingTime()); // 从数据中获取跳绳运动时间
                    break;
                case 1:
                    imageIndex = bean.getSwimmingPunchState();
                    showPunchImage(swimImages);
                    setRemainingSeconds(bean.getSwimmingTime()); // 从数据中获取游泳运动时间
                    break;
                case 2:
                    imageIndex = bean.getBriskWalkingPunchState();
                    showPunchImage(goImages);
                    setRemainingSeconds(bean.getBriskWalkingTime()); // 从数据中获取快走运动时间
                    break;
                default:
                    break;
            }
        }
    }

    public final void setRemainingSeconds(int seconds) {
        remainingSeconds = seconds;
    }


    /**
     * 显示打卡图片
     */
    public final void showPunchImage(int[] ids) {
        punchStateImage.setImageResource(ids[imageIndex]);
    }


    public void saveProgress() {
        // Called from onDestroyView. Elapsed time, sport type, remaining seconds and image index
        // go to the presenter, then pending ticks are removed so none reach the views after they
        // are gone. handler is null if the timer never started, hence the check.
        presenter.setStepData(elapsedSeconds, sportType, remainingSeconds, imageIndex);
        if (isRunning && handler != null) {
            handler.removeCallbacks(tickTask);
        }
    }

    public final void updateSportData() {
        switch (sportType) {
            case 0:
                showPunchImage(ropeImages);
                break;
            case 1:
                showPunchImage(swimImages);
                break;
            case 2:
                showPunchImage(goImages);
                break;
            default:
                break;
        }
    }




}
