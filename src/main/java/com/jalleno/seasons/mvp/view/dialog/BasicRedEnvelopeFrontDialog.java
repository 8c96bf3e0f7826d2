/*
 * Shows a brief dialog that cannot be dismissed, and after two seconds opens ShakeRedBagActivity
 * and closes itself. openDialog packs the ad type and two flags into the arguments. initData reads
 * them back, decides whether the progress layout shows, writes a digit from 1 to 3 derived from
 * RedBagCounter's hit count, and then schedules the hand-off. The three DelayedRunner methods each
 * delegate to DelayedTaskHelper, passing this fragment.
 */
package com.jalleno.seasons.mvp.view.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.jalleno.seasons.DelayedRunner;
import com.jalleno.seasons.DelayedTaskHelper;
import com.jalleno.seasons.R;
import com.jalleno.seasons.RedBagCounter;
import com.jalleno.seasons.mvp.view.activity.ShakeRedBagActivity;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class BasicRedEnvelopeFrontDialog extends BaseMvpDialogFragment  implements DelayedRunner {
    @BindView(R.id.lottie_anim)
    public LottieAnimationView mLottieAnim;
    @BindView(R.id.progress_red_envelope_times)
    public TextView mProgressRedEnvelopeTimes;
    @BindView(R.id.progress_layout)
    public LinearLayout mProgressLayout;

    /**
     * Read from the arguments in initData and passed on to ShakeRedBagActivity. It stays null when
     * no arguments were set.
     */
    public String envelopeType;
    /**
     * Stays true when there are no arguments. When true, the progress layout is hidden.
     */
    public boolean toastTips = true;
    public boolean redPacketClick;
    /**
     * The keys written here must match those that initData reads back.
     */
    public static void openDialog(FragmentActivity fragmentActivity,String adType, boolean tips, boolean redPacketClick ) {
        Bundle bundle = new Bundle();
        bundle.putString("type", adType);
        bundle.putBoolean("toast_tips", tips);
        bundle.putBoolean("red_packet_click",redPacketClick);
        BasicRedEnvelopeFrontDialog basicRedEnvelopeFrontDialog = new BasicRedEnvelopeFrontDialog();
        basicRedEnvelopeFrontDialog.setArguments(bundle);
        FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
        basicRedEnvelopeFrontDialog.show(fragmentManager, "BasicRedEnvelopeFront");
        VdsAgent.showDialogFragment(basicRedEnvelopeFrontDialog, fragmentManager, "BasicRedEnvelopeFront");
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            envelopeType = getArguments().getString("type");
            toastTips = getArguments().getBoolean("toast_tips");
            redPacketClick=getArguments().getBoolean("red_packet_click");
            // toast_tips only sets the first visibility, because a positive remaining count below
            // hides the layout regardless. The layout is therefore made visible only when
            // toast_tips is false and the remaining count is zero or less.
            if (toastTips) {
                mProgressLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mProgressLayout, View.GONE);
            } else {
                mProgressLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mProgressLayout, View.VISIBLE);
            }
        }
        int hits = RedBagCounter.getInstance().getHitCount();
        int shengyu = RedBagCounter.getInstance().getRemainingCount();
        if (shengyu > 0) {
            mProgressLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mProgressLayout, View.GONE);
        }
        // Hits 0 gives 14, remainder 2, text "3". Hits 1 gives 13, text "2", and hits 2 gives 12,
        // text "1". Hits 3 wraps back to "3". Above 14 hits the value is negative and Java's
        // remainder is 0, -1 or -2. Only 0 sets text, so otherwise the earlier text stays.
        int currentProgress = 15 - hits - 1;
        int advertDisplay = currentProgress % 3;
        if (advertDisplay == 2) {
            mProgressRedEnvelopeTimes.setText("3");
        } else if (advertDisplay == 1) {
            mProgressRedEnvelopeTimes.setText("2");
        } else if (advertDisplay == 0) {
            mProgressRedEnvelopeTimes.setText("1");
        }
        // getContext is called when the task runs, two seconds later, not now. Dismissing here is
        // the only close path, since initView disables both the back key and outside touches.
        postDelayedSafely(new Runnable() {
            @Override
            public void run() {
                ShakeRedBagActivity.startActivity(getContext(), envelopeType,redPacketClick );
                dismiss();
            }
        }, 2000);


    }

    @Override
    public void initView(View parent) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        //去掉背景色
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // FLAG_FORCE_NOT_FULLSCREEN keeps the status bar shown over the dialog.
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        // Zero decor padding lets the MATCH_PARENT width span the whole window.
        window.getDecorView().setPadding(0, 0, 0, 0);
        //设置尺寸
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        //外部是否可以取消
        dialog.setCanceledOnTouchOutside(false);
        //物理返回键是否可以取消
        setCancelable(false);
    }

    @Override
    public void initListener(View view) {
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public int getLayoutId() {
        return 2131493023;
    }

    @Override
    public boolean postDelayed(Runnable runnable, long delayMillis) {
        return DelayedTaskHelper.postDelayed(this, runnable, delayMillis);
    }

    @Override
    public boolean postDelayedSafely(Runnable runnable, long delayMillis) {
        return DelayedTaskHelper.postDelayedSafely(this, runnable, delayMillis);
    }

    @Override
    public void cancelPending() {
        DelayedTaskHelper.cancelPending(this);
    }
}
