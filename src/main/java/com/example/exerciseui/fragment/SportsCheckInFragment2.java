/*
 * Runs a check-in screen for one of three sports, picked by the index passed to newInstance, with
 * a one-second count-up timer that ends when a target number of minutes is reached. initView wires
 * the views and applies the sport's texts and images, and taps on the bottom area start, pause or
 * resume the timer. Each tick of countUpRunnable reposts itself through handler, updating the
 * clock, the calories and the dial until elapsedSeconds hits targetMinutes * 60, which marks the
 * sport as checked in. Editing the minutes field resets the timer and the dial's maximum. When the
 * view is destroyed, the tick and calorie totals go to the presenter.
 */
package com.example.exerciseui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalleno.seasons.SportsCheckInBean;
import com.jalleno.seasons.CheckInView;
import com.jalleno.seasons.ToastUtils;
import com.example.exerciseui.presenter.SportsPresenter;
import com.example.exerciseui.widget.DialProgress;
import com.example.libmarketui.R;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;

import java.util.List;

public class SportsCheckInFragment2 extends BaseMvpFragment implements CheckInView {
    // 页面内容
    public LinearLayout bottomButtonLayout;// 底部按钮容器
    public ImageView backButton;// 返回按钮
    public TextView sportNameText;// 运动名称，例如：跳绳消耗比例
    public TextView consumptionText;// 消耗比例，例如：207Kcal/30min
    public TextView timeText;// 时分秒
    public DialProgress dialProgress;// 圆形进度条
    public ImageView startStopImage;// 开始暂停按钮
    public ImageView punchStateImage;// 底下的打卡状态对应的图片
    public ImageView punchStateIcon;// 打卡状态图标
    public ImageView punchItemsImage; // 三种运动打卡区的背景图片
    public TextView kcalText; // 运动时消耗的热量
    public EditText timeEdit;

    // 参数
    public SportsPresenter presenter;
    public int sportType = 0;// 运动类型 默认为跳绳
    /**
     * Also used as the index into the three card image arrays below, so it must stay 0 or 1.
     */
    public int punchState = 0;// 打卡状态：0：未打卡 1：已打卡（如果为1底部图标变成对应对勾图片）
    public int[] jumpRopeCardImages = {R.drawable.jump_rope_punch_card_end, R.drawable.jump_rope_punch_card_start}; // 打卡状态，底部图片，跳绳图片
    public String[] jumpRopeTexts = {"跳绳消耗比例", "207Kcal/30min"}; // 运动名称|消耗比例
    public int[] swimmingCardImages = {R.drawable.swimming_check_in_end, R.drawable.swimming_check_in_start}; // 打卡状态，底部图片，游泳图片
    public String[] swimmingTexts = {"游泳消耗比例", "181Kcal/30min"};
    public int[] runCardImages = {R.drawable.go_check_in_end, R.drawable.go_check_in_start}; // 打卡状态，底部图片，快走图片
    public String[] runTexts = {"快走消耗比例", "144Kcal/30min"};
    public int remainingSeconds = 1800;// 剩余秒数
    /**
     * Incremented by both runnables and reported on close; it is never reset in this class.
     */
    public int tickCount = 0; // 时间计数器
    public boolean hasStarted = false;// 是否已经开始过：false未开始，true开始过;初始值为false
    public int[] backgroundImages = {R.drawable.rope_skipping_bg, R.drawable.swimming_bg, R.drawable.cut_it_bg}; // 三个运动打卡区域的背景图片
    public int[] punchIcons = {R.drawable.icon_rope_skipping_punch, R.drawable.icon_swimming_punch, R.drawable.icon_cut_it_punch}; // 底部打卡状态小图标
    public int punchOkIcon = R.drawable.icon_punch_ok; // 底部打卡状态小图标，已打卡，不分运动
    public int targetMinutes = 6; // 目标运动时间，以分钟为单位，默认6分钟
    public int secondsPerMinute = 60;// 每分钟的秒数
    /**
     * Indexed by sportType, so the order must match the card texts and images. For example, 60
     * seconds of jump rope gives 60 * 0.115 = 6.90.
     */
    public double[] calorieRates = {0.115, 0.1, 0.08};  // 按秒计算消耗的热量系数--跳绳，游泳，快走，跟3种运动顺序一致
    public String[] finishedTexts = {"跳绳打卡已完成", "游泳打卡已完成", "快走打卡已完成"}; // 运动完成提示文字
    /**
     * Reset to 0 when a target is reached or a new target is entered. It drives the clock text,
     * the dial and the on-screen calories.
     */
    public int elapsedSeconds = 0; // 实际时间计数器
    /**
     * Unlike elapsedSeconds, this survives completions and target changes. Only this value feeds
     * the calorie total sent in reportAndStop.
     */
    public int actionCount = 0; // 累计计时秒数，不随目标完成清零
    public Handler handler;
    /**
     * Shows the time before incrementing, so the first run shows 00:00:00. Reaching the target
     * stops ticking, so the screen never shows a value past it.
     */
    public Runnable countUpRunnable = new Runnable() {
        @Override
        public void run() {
            int n1 = elapsedSeconds / 3600 % 24;
            int n2 = elapsedSeconds % 3600 / 60;
            String res = String.format("%02d:%02d:%02d", n1, n2, elapsedSeconds % 60);
            timeText.setText(res);
            startStopImage.setImageResource(R.drawable.sports_checkin_stop);// 设置开始暂停按钮为停止图片

            // With the default 6 minutes this fires when elapsedSeconds is 360. A target of 0 ends
            // the session on the very first run.
            if (elapsedSeconds == targetMinutes * secondsPerMinute) {
                // Removes pending ticks and clears isRunning. hasStarted stays true, so the next
                // tap resumes through resumeTimer instead of creating a new Handler.
                showStartState();//更改计时的状态为初始化状态
                ToastUtils.show(finishedTexts[sportType]);
                punchState = 1;
                elapsedSeconds = 0;
                setPunchOkIcon();
            } else {
                elapsedSeconds++; // 实际时间秒数
                actionCount++; // 累计计时秒数
                tickCount++;// 滴答计数
                // Posted before the UI updates below. Since handler is created on the thread that
                // handled the tap, the next run lands on that same looper.
                handler.postDelayed(this, 1000); // 延迟一秒继续计时
                // Uses the already incremented count, so calories are one second ahead of the
                // clock shown at this tick.
                double kcal = elapsedSeconds * calorieRates[sportType];
                kcalText.setText(String.format("%.2f", kcal)); // 更新已消耗热量
                dialProgress.setValue(elapsedSeconds);
            }
        }
    };

    /**
     * Starts true but means nothing until the first tap. Both runnables and the tap handler use it
     * to tell running from paused.
     */
    public boolean isRunning = true;
    /**
     * Counts remainingSeconds down as MM:SS, for example 1800 shows as 30:00. It reposts itself
     * while the count is nonzero and stops doing work once isRunning is false. At zero it restores
     * 1800 and marks the check-in done.
     */
    public Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (isRunning) {
                String res = String.format("%02d:%02d", remainingSeconds / 60 % 100, remainingSeconds % 60);
                timeText.setText(res);
                startStopImage.setImageResource(R.drawable.sports_checkin_stop);// 设置开始暂停按钮为停止图片

                if (remainingSeconds != 0) { // 判断运动时间是否结束
                    handler.postDelayed(countdownRunnable, 1000); // 延迟一秒继续计时
                    remainingSeconds--; // 剩余秒数
                    tickCount++;// 滴答计数
                } else {
                    showStartState();//更改倒计时的状态为初始化状态
                    remainingSeconds = 1800;
                    punchState = 1;
                    updateCardImage();
                }

            }
        }
    };

    /**
     * 创建打卡页面，sportType：0跳绳，1游泳，2快走
     */
    public static SportsCheckInFragment2 newInstance(int sportType) {
        // 定义 args 包，把运动类型传到 fragment
        Bundle args = new Bundle();
        // Same key that initView reads back into sportType.
        args.putInt("SportsCheckInSportType", sportType);
        SportsCheckInFragment2 fragment = new SportsCheckInFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sports_checkin2;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)// 状态栏字体是深色，不写默认为亮色
                .statusBarView(R.id.v_status)
                .keyboardEnable(true)
                .setOnKeyboardListener(new OnKeyboardListener() {

                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        //isPopup为true，软键盘弹出，为false，软键盘关闭
                        if (!isPopup && getView() != null) {
                            getView().requestFocus();
                        }
                    }
                })
                .init();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        // presenter is null until this runs, and initView and reportAndStop both dereference it.
        presenters.add(presenter = new SportsPresenter(getContext())); // 设置当前presenter

    }

    /**
     * 设置运动信息, 如运动名称, 运动消耗比例
     */
    public final void setSportInfo(String[] sportInfo) {
        // Expects [name, rate], as in jumpRopeTexts. Shorter or null arrays leave the current
        // texts unchanged.
        if (sportInfo == null || sportInfo.length < 2) {
            return;
        }
        sportNameText.setText(sportInfo[0]);
        consumptionText.setText(sportInfo[1]);
    }

    /**
     * 设置运动按钮区域的背景图
     */
    public final void setBackgroundImage(int sportType) {
        // sportType must be 0 to 2, because the array has three entries.
        punchItemsImage.setImageResource(backgroundImages[sportType]);
    }

    /**
     * 设置运动的打卡状态图标--未打卡
     */
    public final void setPunchIcon(int sportType) {
        punchStateIcon.setImageResource(punchIcons[sportType]);
    }

    /**
     * 设置运动的打卡状态图标--已打卡
     */
    public final void setPunchOkIcon() {
        punchStateIcon.setImageResource(punchOkIcon);
    }

    /**
     * 设置运动的打卡状态图标--根据打卡状态进行设置
     */
    public final void refreshPunchState() {
        punchStateIcon.setImageResource(punchState == 0 ? punchIcons[sportType] : punchOkIcon);
        //已经打卡的，显示满环
        if (punchState == 1) {
            // Setting the value to the current maximum draws a full ring for a sport that is
            // already checked in.
            float maxValue = dialProgress.getMaxValue();
            dialProgress.setMaxValue(maxValue);
            dialProgress.setValue(maxValue);
        }

    }

    public final void showStartState() {
        timeText.setText("开始");
        startStopImage.setImageResource(R.drawable.sports_checkin_start);// 设置开始暂停按钮为开始图片
        // 首次点击开始前还没有创建handler
        if (handler != null) {
            handler.removeCallbacks(countUpRunnable);
        }
        isRunning = false;
    }

    /**
     * Relies on handler already existing, which initListener guarantees by only calling this after
     * hasStarted is set.
     */
    public final void resumeTimer() {
        // 如果已经开始了，并且已暂停，则重新开始计时
        startStopImage.setImageResource(R.drawable.sports_checkin_stop);// 设置开始暂停按钮为停止图片
        setPunchIcon(sportType);
        handler.post(countUpRunnable);
        isRunning = true;
    }

    /**
     * 初始化View
     */
    @Override
    public void initView(View rootView) {
        TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title); // 页面标题，打卡
        backButton = (ImageView) rootView.findViewById(R.id.iv_back); // 返回按钮
        punchStateImage = (ImageView) rootView.findViewById(R.id.img_punch_state); // 底部运动打卡状态图片
        sportNameText = (TextView) rootView.findViewById(R.id.tv_sport_name); // 运动名称
        consumptionText = (TextView) rootView.findViewById(R.id.tv_exercise_consumption); // 运动消耗
        timeText = (TextView) rootView.findViewById(R.id.tv_time); // 已运动的时分秒
        startStopImage = (ImageView) rootView.findViewById(R.id.img_start_and_stop); // 开始和暂停的按钮
        bottomButtonLayout = (LinearLayout) rootView.findViewById(R.id.ll_bottom_btn); // 底部按钮整体区域
        dialProgress = (DialProgress) rootView.findViewById(R.id.dial_progress_bar);
        dialProgress.setValue(0); // 刷新时间，为0
        dialProgress.setMaxValue(targetMinutes * secondsPerMinute); // 设置最大时间值
        punchStateIcon = (ImageView) rootView.findViewById(R.id.img_punch_state_icon);
        punchItemsImage = (ImageView) rootView.findViewById(R.id.img_punch_items);
        kcalText = rootView.findViewById(R.id.tv_kcal); // 消耗热量
        presenter.recordEmptyCheckIn();

        Bundle args = getArguments();
        if (args != null) {
            sportType = args.getInt("SportsCheckInSportType");
            // Only 0, 1 and 2 set the title, texts and images. Any other value leaves the layout's
            // defaults.
            switch (sportType) {
                case 0:
                    tvTitle.setText("跳绳打卡");
                    setSportInfo(jumpRopeTexts);
                    setPunchIcon(0);
                    setBackgroundImage(0);
                    break;
                case 1:
                    tvTitle.setText("游泳打卡");
                    setSportInfo(swimmingTexts);
                    setPunchIcon(1);
                    setBackgroundImage(1);
                    break;
                case 2:
                    tvTitle.setText("快走打卡");
                    setSportInfo(runTexts);
                    setPunchIcon(2);
                    setBackgroundImage(2);
                    break;
            }
        }

        timeEdit = rootView.findViewById(R.id.et_sports_time);
        //获得焦点时监听输入变化，失去焦点时取消监听
        timeEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    timeEdit.addTextChangedListener(textWatcher);
                } else {
                    timeEdit.removeTextChangedListener(textWatcher);
                }
            }
        });
        // Set before any focus is given, so the watcher is not attached yet and this does not call
        // updateTargetFromInput.
        timeEdit.setText(String.valueOf(targetMinutes));
        backButton.setOnClickListener(this::initListener); // 返回按钮
        bottomButtonLayout.setOnClickListener(this::initListener); // 底部按钮
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            updateTargetFromInput();
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }
    };


    /**
     * 点击事件处理
     */
    @Override
    public void initListener(View rootView) {
        if (rootView == backButton) { // 点击返回按钮
            exitOrPopBack();
        } else if (rootView == bottomButtonLayout) { // 点击整体区域按钮
            // Clearing focus detaches the text watcher before the timer state changes.
            timeEdit.clearFocus();
            // Each tap, including a pause, shows the card as not done again until the target is
            // reached.
            punchState = 0;
            updateCardImage(); // 更改为未完成状态

            // The first tap creates the Handler on the current thread's looper and sets
            // isRunning, so the second tap pauses.
            if (!hasStarted) {
                // 如果还没开始过，则开始计时
                handler = new Handler();
                handler.post(countUpRunnable);
                setPunchIcon(sportType);
                hasStarted = true;
                isRunning = true;
                return;
            }

            if (isRunning) {
                // 如果已经开始了，则把按钮换成继续，并停止handler
                startStopImage.setImageResource(R.drawable.sports_checkin_start); // 设置开始暂停按钮为开始图片
                handler.removeCallbacks(countUpRunnable);
                isRunning = false;
            } else {
                // 如果已经开始了，并且已暂停，则重新开始计时
                resumeTimer();
            }
        }
    }

    public final void updateCardImage() {
        // Picks the current sport's image pair. setCardImage then chooses its entry by punchState.
        switch (sportType) {
            case 0:
                setCardImage(jumpRopeCardImages);
                break;
            case 1:
                setCardImage(swimmingCardImages);
                break;
            case 2:
                setCardImage(runCardImages);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Reports before the superclass tears down the view, while the fields still hold this
        // session's counts.
        reportAndStop();
        super.onDestroyView();
    }

    /**
     * 页面关闭时调用，上报本次运动数据并停止计时
     */
    public void reportAndStop() {
        // Calories come from actionCount, not elapsedSeconds. For example, 120 seconds of swimming
        // reports 120 * 0.1 = 12.0.
        presenter.setSportData(tickCount, actionCount * calorieRates[sportType], sportType, remainingSeconds, punchState);
        if (handler != null) {
            handler.removeCallbacks(countUpRunnable);
        }
    }

    /**
     * 设置打卡区卡片图标（未完成和已完成两种情况）
     */
    public final void setCardImage(final int[] cardImage) {
        // Entry 0 is used when punchState is 0 and entry 1 when it is 1. Any other value throws
        // ArrayIndexOutOfBoundsException.
        punchStateImage.setImageResource(cardImage[punchState]);
    }

    @Override
    public void showCheckIn(SportsCheckInBean data) {
        if (data == null) {
            return;
        }
        // Takes the check-in state for the current sport only, then redraws the icon and, if it is
        // done, fills the dial.
        switch (sportType) {
            case 0:
                punchState = data.getSkippingPunchState();
                refreshPunchState();
                break;
            case 1:
                punchState = data.getSwimmingPunchState();
                refreshPunchState();
                break;
            case 2:
                punchState = data.getBriskWalkingPunchState();
                refreshPunchState();
                break;
        }
    }

    public final void updateTargetFromInput() {
        // Runs on every edit while the field has focus, so each keystroke that leaves a valid
        // number resets the timer.
        String input = timeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(input)) {
            ToastUtils.show("请输入正确的目标运动时间");
            // Restoring the text calls this method again, now with non-empty input, which
            // reapplies the same target.
            timeEdit.setText(String.valueOf(targetMinutes));
        } else {
            // Text that is not a whole number, or that overflows int, makes parseInt throw
            // NumberFormatException, which is not caught here.
            int minutes = Integer.parseInt(input);
            // Values outside 0 to 99999 are ignored, leaving the current target and timer
            // untouched.
            if (minutes >= 0 && minutes <= 99999) {
                targetMinutes = minutes;
                showStartState();
                elapsedSeconds = 0;
                // For example, entering 10 sets the dial maximum to 600 seconds, matching the
                // point where countUpRunnable finishes.
                dialProgress.setMaxValue(targetMinutes * secondsPerMinute);
            }
        }
    }

}
