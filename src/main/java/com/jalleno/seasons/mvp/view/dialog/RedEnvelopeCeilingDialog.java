/*
 * Shows a centred notice from dialog_red_envelope_ceiling with a live countdown to the next-day
 * start given by DateUtils2. initView styles the window and starts a one-second CountDownTimer
 * whose ticks write hours:minutes:seconds into mCountdown. When the timer runs out, the dialog
 * dismisses itself and posts a HomeUpdateEvent on EventBus2. The close icon and the come-again
 * text both just dismiss it. countDownTimer is shared between initView, which creates it, and
 * onDestroyView, which cancels it, so initView must have run before the view is destroyed.
 */
package com.jalleno.seasons.mvp.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalleno.seasons.AdLog;
import com.jalleno.seasons.DateUtils2;
import com.jalleno.seasons.EventBus2;
import com.jalleno.seasons.HomeUpdateEvent;
import com.jalleno.seasons.R;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.Date;
import java.util.List;

/**
 * 红包达到上限后弹窗
 */
public class RedEnvelopeCeilingDialog extends BaseMvpDialogFragment {

    public static void show(FragmentActivity activity) {
        Bundle bundle = new Bundle();
        RedEnvelopeCeilingDialog dialog = new RedEnvelopeCeilingDialog();
        dialog.setArguments(bundle);
        FragmentManager fm = activity.getSupportFragmentManager();
        dialog.show(fm, "RedEnvelopeCeiling");
        VdsAgent.showDialogFragment(dialog, fm, "RedEnvelopeCeiling");
    }

    @BindView(R.id.close_dialog)
    public ImageView mCloseDialog;
    @BindView(R.id.come_again_tomorrow)
    public TextView mComeAgainTomorrow;
    @BindView(R.id.countdown)
    public TextView mCountdown;

    @Override
    public void initData() {
        mCloseDialog.setOnClickListener(this::initListener);
        mComeAgainTomorrow.setOnClickListener(this::initListener);
    }

    @Override
    public void initView(View view) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.getDecorView().setPadding(0, 0, 0, 0);
        //获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        //设置窗口重心
        lp.gravity = Gravity.CENTER;
        //设置窗口的参数
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        // Running after setCanceledOnTouchOutside(true), this leaves the dialog not cancelable by
        // Back or by an outside touch.
        setCancelable(false);

        // The difference of the two DateUtils2 dates is the countdown length; if getNextDayStart
        // returns a time 1.5 hours after now, timestamp is 5,400,000 ms.
        Date crossTime = DateUtils2.toDate(System.currentTimeMillis());
        Date commonTime = DateUtils2.getNextDayStart(crossTime);
        long crossTimeMillis = crossTime.getTime();
        long commonTimeMillis = commonTime.getTime();
        long timestamp = commonTimeMillis - crossTimeMillis;

        // Ticks every 1000 ms over timestamp ms; start() is chained, so the timer runs as soon as
        // it is built.
        countDownTimer = new CountDownTimer(timestamp, 1000L) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                // The view binding's unbind() nulls this field; any tick after that just returns.
                if (mCountdown == null) {
                    return;
                }
                mCountdown.setEnabled(false);
                // temp first holds the whole-day count, then the remainder below one day. Example:
                // 3,725,000 ms gives 0 days, then hours 1, minutes 2 and seconds 5, shown as
                // "1:2:5" with no zero padding.
                long temp = millisUntilFinished / 1000 / 86400;
                temp = millisUntilFinished - temp * 1000 * 86400;
                long hours = temp / (1000 * 60 * 60);
                temp = temp - hours * (1000 * 60 * 60);
                long minutes = temp / (1000 * 60);
                temp = temp - minutes * (1000 * 60);
                long seconds = temp / 1000;
                mCountdown.setText(hours+":"+minutes+":"+seconds);
            }

            @Override
            public void onFinish() {
                // Runs once the full span has passed; the dialog is dismissed before the event is
                // posted.
                getDialog().dismiss();
                EventBus2.getDefault().post(new HomeUpdateEvent());
            }
        }.start();
    }

    /** Stopped when the dialog closes. */
    public CountDownTimer countDownTimer;

    @Override
    public void onDestroyView() {
        // Cancelling stops further onTick and onFinish calls once the dialog's view is being torn
        // down.
        countDownTimer.cancel();
        super.onDestroyView();
    }

    @Override
    public void initListener(View v) {
        VdsAgent.lambdaOnClick(v);
        // The close icon and the come-again text log the same message and dismiss; onDestroyView
        // then stops the timer.
        AdLog.log("RedEnvelopeCeilingDialog", "关闭弹窗");
        getDialog().dismiss();
    }


    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_red_envelope_ceiling;
    }
}
