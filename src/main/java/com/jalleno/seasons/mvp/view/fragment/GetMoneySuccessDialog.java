/*
 * Shows the withdrawal-success dialog with an ad below it. The dialog needs an Activity context
 * and cannot be cancelled. Each show starts a four-second countdown on both buttons, and until it
 * ends `canClose` stays false and clicks do nothing. The confirm button then calls the listener's
 * onConfirm and dismisses. dismiss unbinds the views, releases the ad controller, stops the timer
 * and drops its references. The AdCallback methods give the ad controller its layout, container
 * and margins and show or hide the divider line.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalleno.seasons.AdCallback;
import com.jalleno.seasons.AdPresenter3;
import com.jalleno.seasons.R;
import com.jalleno.seasons.ScreenUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zentetec.common.ui.widget.ripple.RippleTextView;

public class GetMoneySuccessDialog extends AppCompatDialog implements AdCallback {

    public Activity activity;
    public Unbinder unbinder;
    public AdPresenter3 adController;
    public GetMoneyErrorDialog.ConfirmListener errorListener;

    @BindView(R.id.btn)
    public RippleTextView mBtnView;
    @BindView(R.id.offer1)
    public ViewGroup mAdContainer;
    @BindView(R.id.btn_close)
    public TextView mCloseView;
    @BindView(R.id.line)
    public View mLine;

    public boolean canClose;//倒计时结束后可关闭弹窗

    public CountDownTimer countDownTimer;

    /**
     * Any context that is not an Activity throws. The content view must be set before ButterKnife
     * binds, and binding must happen before initViews, which uses mBtnView.
     */
    public GetMoneySuccessDialog(Context context, GetMoneyErrorDialog.ConfirmListener errorListener) {
        super(context, 2131755553);
        if(!(context instanceof Activity)){
            throw new RuntimeException("must use activity");
        }
        this.activity = (Activity)context;
        this.errorListener = errorListener;

        this.setContentView(2131493104);
        unbinder = ButterKnife.bind(this);
        initViews();

        adController = new AdPresenter3(activity, 120, 131072L, "cashresultad", null, null, "pageBottom", "getCash");
        adController.setAdCallback(this);

        // The ad width is the screen width minus 124 and the second size is 8 less, so a 1080-wide
        // screen passes 956 and 948.
        int adWidth = ScreenUtils.getScreenWidth() - 124;
        adController.loadAd(activity, adWidth, adWidth - 8);
    }


    public void initViews() {
        setupWindow();
        // Back and outside touches cannot dismiss the dialog, so only the buttons close it, and
        // only after the countdown.
        setCancelable(false);

        mBtnView.setMask(2131231187);
    }

    /**
     * These five values are handed to the ad controller through AdCallback.
     */
    @Override
    public int[] getAdMargins() {
        return new int[]{85, 0,  30 , 0, 4};
    }

    /**
     * Makes the dialog full width, wrap height and centered on a transparent background. Nothing
     * is changed if there is no window.
     */
    public void setupWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /**
     * Releases everything the constructor and show set up. It must run only once, because the
     * binding's unbind throws on a second call.
     */
    @Override
    public void dismiss() {
        super.dismiss();

        unbinder.unbind();

        adController.onDestroy();
        adController.cancelLoad();
        adController.clearAd();

        if(countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // References to the activity and listener are dropped so the dialog does not keep them.
        activity = null;
        errorListener = null;
    }


    @OnClick({R.id.btn_close, R.id.btn})
    public void onViewClick(View view){
        // Both buttons ignore taps until the countdown has finished.
        switch (view.getId()){
            case R.id.btn_close:
                if(canClose){
                    dismiss();
                }
                break;
            case R.id.btn:
                if(canClose){
                    // The listener is called before dismiss, because dismiss sets errorListener to
                    // null.
                    if(errorListener != null){
                        errorListener.onConfirm();
                    }
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void show() {
        super.show();
        VdsAgent.showDialog(this);

        // The flag is reset on every show, so each show locks the buttons again.
        this.canClose = false;

        // Ticks every 500 ms for 4000 ms. The seconds use integer division, so 3500 ms left shows
        // "3" and 900 ms left shows "0".
        countDownTimer = new CountDownTimer(4 * 1000L, 500){

            @Override
            public void onTick(long millisUntilFinished) {
                int sec = (int) (millisUntilFinished / 1000);
                String txt = String.valueOf(sec);
                mBtnView.setText(txt);
                mCloseView.setText(txt);
            }

            // Unlocks closing and switches both buttons from countdown text to their final labels
            // and backgrounds.
            @Override
            public void onFinish() {
                canClose = true;
                mBtnView.setBackgroundResource(2131231187);
                mBtnView.setText(2131689630);
                mBtnView.setTextColor(Color.WHITE);

                mCloseView.setText("");
                mCloseView.setBackgroundResource(2131231617);
            }
        };

        countDownTimer.start();
    }

    public void onAdSkip() {

    }

    @Override
    public int getAdLayoutId() {
        return 2131492944;
    }

    @Override
    public ViewGroup getAdContainerView() {
        return mAdContainer;
    }

    /**
     * Shows the divider line when the ad is shown; the null check covers calls made after unbind
     * has cleared mLine.
     */
    @Override
    public void setAdVisible(boolean isFull, boolean needSkip) {
        if(mLine != null){
            mLine.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mLine, View.VISIBLE);
        }

    }

    /**
     * Hides the divider again when the ad is closed.
     */
    @Override
    public void onAdClose() {
        if(mLine != null){
            mLine.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mLine, View.GONE);
        }

    }
}
