/*
 * Bottom-aligned dialog that shows the withdrawable red bag balance and lets the user pick the 100
 * or 200 option. Its buttons open reward details or the insufficient-cash dialog, and it runs two
 * timers. initView sets up the window, queues the scrolling withdrawal messages and installs the
 * TextSwitcher factory. initData wires the clicks, selects 100, fills in the balance and starts a
 * CountDownTimer to the end of the campaign's third day. The message ticker runs on the shared
 * handler: it starts in onResume, pauses in onStop, and onDestroyView stops both timers before
 * calling super.
 */
package com.jalleno.seasons.mvp.view.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;

import com.jalleno.seasons.DateUtils2;
import com.jalleno.seasons.R;
import com.jalleno.seasons.RedBagCounter;
import com.jalleno.seasons.mvp.presenter.IUserInfoPresenter;
import com.jalleno.seasons.mvp.view.activity.RewardDetailsActivity;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 红包提现弹窗
 */
public class CashWithdrawalDialog extends BaseMvpDialogFragment {

    @BindView(R.id.tv_cash_amount)
    public TextView      mCashAmount;
    @BindView(R.id.tv_reward_details)
    public TextView      mRewardDetails;
    @BindView(R.id.tv_withdraw_now)
    public TextView      mWithdrawNow;
    @BindView(R.id.rl_100)
    public RelativeLayout mLayout100;
    @BindView(R.id.rl_200)
    public RelativeLayout mLayout200;
    @BindView(R.id.tv_cash_100)
    public TextView      mCash100;
    @BindView(R.id.tv_cash_200)
    public TextView      mCash200;
    @BindView(R.id.tv_unit_100)
    public TextView      mUnit100;
    @BindView(R.id.tv_unit_200)
    public TextView      mUnit200;
    @BindView(R.id.tsw)
    public TextSwitcher  mTextSwitcher;
    @BindView(R.id.tv_withdraw_countdown)
    public TextView mCountdown;

    /**
     * Time of the last guarded tap, shared by the reward details and withdraw buttons. It starts
     * at 0, so the first tap always passes.
     */
    public long       lastClickTime;
    /**
     * Created in initPresenters and registered through the base class's list. initData calls
     * getUserInfo on it, so initPresenters must run first or that call throws
     * NullPointerException.
     */
    public IUserInfoPresenter presenter;

    /**
     * Acts as the click handler for all six views wired in initData and dispatches by view
     * identity. Only the two navigation taps are throttled; switching between 100 and 200 is not.
     */
    @Override
    public void initListener(View view) {
        VdsAgent.lambdaOnClick(view);
        if (view == mRewardDetails) {
            if (!isClickAllowed()) return;
            RewardDetailsActivity.startActivity(getActivity());
        } else if (view == mWithdrawNow) {//立即提现
            if (!isClickAllowed()) return;
                // The selected 100/200 option is not read on this path.
                getDialog().dismiss();
                InsufficientCashDialog.show(getActivity());
        } else if (view == mCash100 || view == mLayout100) {//提现100按钮
            selectCash100();
        } else if (view == mCash200 || view == mLayout200) {//提现200按钮
            selectCash200();
        }
    }
    /**
     * 检查点击是否允许，并记录本次点击时间
     *
     * @return 返回true表示允许点击，false表示不允许点击
     */
    public boolean isClickAllowed() {
        long now = System.currentTimeMillis();
        // lastClickTime is updated even when a tap is refused, so a burst keeps extending the
        // block. Taps at t, t+600 and t+1400 ms give pass, fail, fail, because each gap to the
        // previous tap is under 1000 ms.
        boolean allowed = now - lastClickTime >= 1000L;
        lastClickTime = now;
        return allowed;
    }
    public static void show(FragmentActivity activity) {
        Bundle   bundle = new Bundle();
        CashWithdrawalDialog  dialog = new CashWithdrawalDialog();
        dialog.setArguments(bundle);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // dialog.show commits the fragment through the manager, and VdsAgent is then told about
        // the shown dialog.
        dialog.show(fragmentManager, "CashWithdrawal");
        VdsAgent.showDialogFragment(dialog, fragmentManager, "CashWithdrawal");
    }

    @Override
    public void initPresenters(List<BasePresenter> list) {
        presenter = new IUserInfoPresenter(getActivity());
        list.add(presenter);
    }

    @Override
    public void initData() {
        presenter.getUserInfo();
        mRewardDetails.setOnClickListener(this::initListener);
        mWithdrawNow.setOnClickListener(this::initListener);
        mCash100.setOnClickListener(this::initListener);
        mCash200.setOnClickListener(this::initListener);
        mLayout100.setOnClickListener(this::initListener);
        mLayout200.setOnClickListener(this::initListener);
        // 100 is the highlighted option each time the data loads.
        selectCash100();
        BigDecimal withdrawableAmount = RedBagCounter.getInstance().getWithdrawableAmount();
        // If there is no withdrawable amount, mCashAmount keeps the text from the layout.
        if(withdrawableAmount!=null){
            mCashAmount.setText(withdrawableAmount.toString());
        }
        //计算倒计时时长
        Date   today = DateUtils2.getStartOfDay(System.currentTimeMillis());
        Date   nextDay = DateUtils2.getNextDayStart(today);
        // Despite its name, this holds the current time, and startOftheDayAfterTomorrow holds
        // nextDay's start. Their difference is therefore the time left in today.
        long startOfDay = System.currentTimeMillis();
        long startOftheDayAfterTomorrow = nextDay.getTime();

        // From now to the end of the campaign's third day: on day index 0 that is the rest of today
        // plus 48 h, on 1 plus 24 h, on 2 the rest of today. Any other index leaves 0, so the timer
        // finishes at once and shows "00:00".
        int countDown = RedBagCounter.getInstance().getDayIndex(System.currentTimeMillis());
        long countdownTime = 0L;
        switch (countDown) {
            case 0:
                // Example: at 22:00 on day index 0, 2 h remain today, so the duration is 2 h + 48
                // h = 50 h. updateCountdown shows this as "50:0后清零".
                countdownTime =  startOftheDayAfterTomorrow - startOfDay + 172800000L;
                break;
            case 1: 
                countdownTime = startOftheDayAfterTomorrow - startOfDay + 86400000L;
                break;
            case 2: 
                countdownTime =  startOftheDayAfterTomorrow - startOfDay;
                break;
        }
        startCountdown(countdownTime);
    }

    /**
     * Index into messages of the line the ticker last showed. autoScrollRunnable advances it
     * before each switch.
     */
    public int currentIndex = 0;
    /**
     * Created with no Looper argument, so it posts to the looper of the thread that constructs the
     * dialog. The ticker, the first-text runnable and onDestroyView's clear-out all share it.
     */
    public Handler handler = new Handler();
    // 定义自动滚动的标志
    public boolean autoScrolling = false;
    // 数据集合
    public List<String> messages = new ArrayList<>();

    /**
     * Adds the ten ticker lines. Because there is more than one, it shows the first line after 1 s
     * and schedules scrolling to begin 3 s from now. initView calls this before initTextSwitcher,
     * so the switcher's factory is installed by the time the delayed first text runs.
     */
    public final void loadMessages() {
        messages.add("快**2 已提现100元");
        messages.add("张**9 已提现200元");
        messages.add("小**6 已提现100元");
        messages.add("莓**4 已提现100元");
        messages.add("星**2 已提现200元");
        messages.add("李**2 已提现100元");
        messages.add("牛**2 已提现200元");
        messages.add("易**2 已提现200元");
        messages.add("美**2 已提现100元");
        messages.add("哥**2 已提现200元");
        if (messages.size() == 1) {
            mTextSwitcher.setText(messages.get(0));
            currentIndex = 0;
        }
        if (messages.size() > 1) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTextSwitcher.setText(messages.get(0));
                    currentIndex = 0;
                }
            }, 1000L);
            mTextSwitcher.setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.roll_in_anim));
            mTextSwitcher.setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.roll_out_anim));

            startAutoScroll();
        }
    }
    /**
     * Each run shows the next line and reposts itself through startAutoScroll, giving one switch
     * every 3 s while autoScrolling stays true.
     */
    public final Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (!autoScrolling){
                return; 
            }
            
            currentIndex++;
            // The modulo wraps before the reset below. With ten lines, index 9 becomes 10, so
            // messages[0] is shown; currentIndex then returns to 0 and the next run shows
            // messages[1].
            mTextSwitcher.setText(messages.get(currentIndex % messages.size()));
            // 当执行完最后一条后，把index设置为0，重新开始
            if (currentIndex == messages.size()) {
                currentIndex = 0;
            }
            // 延迟3秒执行下一次
            startAutoScroll();
        }
    };

    /**
     * Removing any pending step before posting keeps at most one step queued, so calls from
     * onResume and from the runnable itself don't speed up the scroll. With zero or one message it
     * does nothing.
     */
    public void startAutoScroll() {
        if (messages.size() > 1) {
            handler.removeCallbacks(autoScrollRunnable);
            autoScrolling = true;
            handler.postDelayed(autoScrollRunnable, 3000L);
        }
    }

    /**
     * With autoScrolling false, autoScrollRunnable returns at once even if it still gets to run.
     */
    public void stopAutoScroll() {
        if (messages.size() > 1) {
            autoScrolling = false;
            handler.removeCallbacks(autoScrollRunnable);
        }
    }

    /**
     * Installs the factory the TextSwitcher uses to build its two child TextViews: single-line, 12
     * sp, centred, middle-ellipsized, with 25 px padding on each side. Long lines are therefore
     * cut in the middle rather than wrapped.
     */
    public final void initTextSwitcher() {
        mTextSwitcher.setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.roll_in_anim));
        mTextSwitcher.setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.roll_out_anim));
        mTextSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView textView = new TextView(getContext());
                textView.setSingleLine();
                textView.setTextSize(12.0F);
                textView.setTextColor(Color.parseColor("#C8AE48"));
                textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                textView.setSingleLine();
                textView.setGravity(Gravity.CENTER);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                params.gravity = Gravity.CENTER;
                textView.setLayoutParams(params);
                textView.setPadding(25, 0, 25, 0);
                return textView;
            }
        });
    }
    /**
     * Highlights 200 and greys out 100; selectCash100 is the mirror image. Together they keep
     * exactly one option styled as selected, but neither stores which one is chosen.
     */
    public final void selectCash200() {
            mLayout100.setBackgroundResource(R.drawable.withdraw_cash_normal);
            mCash100.setTextColor(Color.parseColor("#999999"));
            mUnit100.setTextColor(Color.parseColor("#999999"));

            mLayout200.setBackgroundResource(R.drawable.withdraw_cash_select);
            mCash200.setTextColor(Color.parseColor("#33D061"));
            mUnit200.setTextColor(Color.parseColor("#33D061"));
        }

        public final void selectCash100() {
            mLayout100.setBackgroundResource(R.drawable.withdraw_cash_select);
            mCash100.setTextColor(Color.parseColor("#33D061"));
            mUnit100.setTextColor(Color.parseColor("#33D061"));

            mLayout200.setBackgroundResource(R.drawable.withdraw_cash_normal);
            mCash200.setTextColor(Color.parseColor("#999999"));
            mUnit200.setTextColor(Color.parseColor("#999999"));
        }
        /**
         * The ticker resumes whenever the dialog comes back to the foreground and pauses in
         * onStop.
         */
        @Override
        public void onResume() {
            super.onResume();
            startAutoScroll();
        }
        @Override
        public void onStop() {
            super.onStop();
            stopAutoScroll();
        }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cash_withdrawal;
    }

    @Override
    public void initView(View view) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // Colour 0 makes the window background transparent, so only the layout's own drawables
        // show.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        // 去掉Dialog自带的padding
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams params = window.getAttributes();
        //设置Dialog大小
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        //对齐方式
        params.gravity = Gravity.BOTTOM;
        //设置生效
        window.setAttributes(params);

        // Unlike the other dialogs here, this one closes on an outside tap or the back key, and
        // onDestroyView still stops both timers.
        dialog.setCanceledOnTouchOutside(true);
        setCancelable(true);
        loadMessages();
        initTextSwitcher();
    }

    /** Stopped when the dialog closes, with the ticker. */
    public CountDownTimer countDownTimer;

    @Override
    public void onDestroyView() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        stopAutoScroll();
        // The first text's 1 s runnable too: it would reach the unbound switcher.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    // 提现倒计时逻辑，根据当前时间更新倒计时
    public final void startCountdown(long duration) {
        // Ticks every second. onTick rewrites the hours:minutes text, and onFinish sets "00:00".
        countDownTimer = new CountDownTimer(duration, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateCountdown(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                mCountdown.setText("00:00");
            }
        };
        countDownTimer.start();
    }

    // 更新计时器显示
    public final void updateCountdown(long duration) {
        // 将毫秒转换为天数、小时和分钟
        long dayMillis = 24 * 60 * 60 * 1000;
        BigDecimal dayDecimal = new BigDecimal(String.valueOf(dayMillis));

        long hourMillis = 60 * 60 * 1000;
        BigDecimal hourDecimal = new BigDecimal(String.valueOf(hourMillis));

        BigDecimal durationDecimal = new BigDecimal(String.valueOf(duration));

        // First subtracts duration/day, rounded to one decimal, from the duration, then divides by
        // one hour to one decimal. Example: 5,400,000 ms minus 0.1 gives 5,399,999.9; divided by
        // 3,600,000 that is 1.4999…, which rounds to "1.5".
        String hours = durationDecimal.subtract(durationDecimal.divide(dayDecimal, 1, RoundingMode.HALF_UP)).divide(hourDecimal, 1, RoundingMode.HALF_UP).toString();

        // Scale 1 always leaves exactly one digit after the point, so the point is always found
        // here.
        int indexOfPoint = hours.indexOf(".");
        String hourPart = hours.substring(0, indexOfPoint);
        // 读取小数点后数值
        String integerPart = hours.substring(hourPart.length() + 1, hours.length());
        int decimalPart = Integer.parseInt(integerPart) * 6;
        String ultimateDuration = hourPart + ":" + decimalPart + "后清零";
        mCountdown.setText(ultimateDuration);
    }
}
