/*
 * Shows a dialog that animates a red packet opening and displays a coin amount, and closes when
 * the close area is tapped. initView reads the amount from the arguments, finds the views and
 * measures the packet image to size the coin slide. It then starts a looping ring rotation and the
 * opening sequence. The opening sequence runs two chains in parallel: the glow grows and fades,
 * after which the coin light pops and the coin container slides up; meanwhile the packet
 * background collapses, after which the coin image grows in. Only the rotation animator is kept in
 * a field, and onDestroyView cancels it.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class OpenRedPacketFragment extends BaseMvpDialogFragment implements View.OnClickListener {
    public int coinNumber;
    public ImageView ivCoinLight;
    public ImageView ivGlow;
    public ImageView ivRedPacket;
    public ImageView ivRedPacketBg;
    public ImageView ivRedPacketCoin;
    public ImageView ivRotateRing;
    public RelativeLayout rlClose;
    public RelativeLayout rlCoinContainer;
    public TextView tvCoinNumber;
    public int translationOffset;
    private ObjectAnimator rotateAnimator;

    @Override
    public int getLayoutId() {
        return 2131493088;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener(View view) {
    }

    @Override
    public void initPresenters(List<BasePresenter> list) {
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Style 0 is DialogFragment.STYLE_NORMAL; the second argument is the theme resource
        // applied to the dialog.
        setStyle(0, 2131755226);
    }

    @Override
    public void initView(View view) {
        // Falls back to 5000 both when no arguments were set and when the bundle has no coinNumber
        // key.
        this.coinNumber = getArguments() != null ? getArguments().getInt("coinNumber", 5000) : 5000;
        // Touches outside the dialog do not close it; only the close area's click listener does.
        getDialog().setCanceledOnTouchOutside(false);
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(2131298027);
        this.rlClose = relativeLayout;
        relativeLayout.setOnClickListener(this);
        this.ivRedPacketBg = (ImageView) view.findViewById(2131296879);
        this.ivRedPacketCoin = (ImageView) view.findViewById(2131296880);
        this.ivRedPacket = (ImageView) view.findViewById(2131296901);
        ImageView imageView = (ImageView) view.findViewById(2131296840);
        this.ivGlow = (ImageView) view.findViewById(2131296956);
        TextView textView = (TextView) view.findViewById(2131298453);
        this.rlCoinContainer = (RelativeLayout) view.findViewById(2131297973);
        this.tvCoinNumber = (TextView) view.findViewById(2131298425);
        this.ivCoinLight = (ImageView) view.findViewById(2131296870);
        this.ivRotateRing = (ImageView) view.findViewById(2131296925);
        // Both specs are UNSPECIFIED with size 0, so the image reports its natural height even
        // before layout has run.
        this.ivRedPacket.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        // The division happens first. A 301 px height gives 100 * 2 = 200, and startOpenAnimation
        // then slides the coin container to -200 + 20 = -180 px.
        this.translationOffset = (this.ivRedPacket.getMeasuredHeight() / 3) * 2;
        startRotateAnimation();
        startOpenAnimation();
        this.tvCoinNumber.setText(String.valueOf(this.coinNumber));
    }

    public final void startOpenAnimation() {
        final ObjectAnimator duration = ObjectAnimator.ofFloat(this.ivGlow, "ScaleX", 1.0f, 1.5f).setDuration(500L);
        final ObjectAnimator duration2 = ObjectAnimator.ofFloat(this.ivGlow, "ScaleY", 1.0f, 1.5f).setDuration(500L);
        ObjectAnimator duration3 = ObjectAnimator.ofFloat(this.ivGlow, "Alpha", 0.5f, 0.0f).setDuration(500L);
        final ObjectAnimator duration4 = ObjectAnimator.ofFloat(this.rlCoinContainer, "TranslationY", -this.translationOffset + 20).setDuration(600L);
        duration4.setInterpolator(new OvershootInterpolator());
        duration.start();
        duration2.start();
        duration3.start();
        // Chains the second step onto the end of the fade. Only then is the coin light shown and
        // the coin container slide started, so the coin rises after the glow is gone.
        duration3.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                OpenRedPacketFragment.this.ivCoinLight.setVisibility(0);
                ObjectAnimator.ofFloat(OpenRedPacketFragment.this.ivCoinLight, "ScaleX", 0.5f, 1.0f, 0.8f, 1.0f).setDuration(400L).start();
                duration4.start();
            }
        });
        // The six-argument form uses absolute pivot pixels (0.5, 0). The background therefore
        // shrinks vertically toward its top edge over 200 ms and, with fill-after, stays
        // collapsed.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.0f, 1.0f, 0.0f, 0.5f, 0.0f);
        scaleAnimation.setDuration(200L);
        scaleAnimation.setFillAfter(true);
        // Pivot types 2 and 1 are RELATIVE_TO_PARENT and RELATIVE_TO_SELF. The scale is centred
        // horizontally in the parent and anchored at the view's own bottom, so the coin grows
        // upward from zero height.
        final ScaleAnimation scaleAnimation2 = new ScaleAnimation(1.0f, 1.0f, 0.0f, 1.0f, 2, 0.5f, 1, 1.0f);
        scaleAnimation2.setDuration(200L);
        scaleAnimation2.setFillAfter(true);
        this.ivRedPacketBg.startAnimation(scaleAnimation);
        // getAnimation returns the collapse that was just started, so the coin image appears and
        // grows only after the background has finished collapsing.
        this.ivRedPacketBg.getAnimation().setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                OpenRedPacketFragment.this.ivRedPacketCoin.setVisibility(0);
                OpenRedPacketFragment.this.ivRedPacketCoin.startAnimation(scaleAnimation2);
            }
        });
    }

    public final void startRotateAnimation() {
        ObjectAnimator duration = ObjectAnimator.ofFloat(this.ivRotateRing, "rotation", 0.0f, 360.0f);
        duration.setDuration(3600L);
        duration.setInterpolator(new LinearInterpolator());
        // RESTART with an INFINITE count gives one linear turn every 3.6 s. It is cancelled in
        // onDestroyView.
        duration.setRepeatMode(1);
        duration.setRepeatCount(-1);
        duration.start();
        this.rotateAnimator = duration;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Only rlClose registers this fragment as its click listener, so any click here comes from
        // the close area. VdsAgent receives the click before the dialog is dismissed.
        VdsAgent.onClick(this, v);
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops the infinite rotation from outliving the view. The field is nulled so
        // that a second call skips this step.
        if (this.rotateAnimator != null) {
            this.rotateAnimator.cancel();
            this.rotateAnimator = null;
        }
        super.onDestroyView();
    }
}
