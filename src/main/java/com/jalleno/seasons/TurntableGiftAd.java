/*
 * Turntable variant of the gift dialog ad. It supplies layout ids, placement and sizing, binds its
 * views, and drives a countdown, a pulse animation and a Lottie animation. bindData picks the
 * primary or fallback ad container and records the choice in showingAd, which also suppresses the
 * pulse. onShown plays the Lottie animation and schedules a 200 ms check that dismisses the dialog
 * if the animation is still visible; showGiftView and onHidden hide it. The nested GiftDialog
 * builds this class as its ad source.
 */
package com.jalleno.seasons;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.facecm.xy.bean.GiftDialogAdBean;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ui.Bas;
import com.zentetec.common.ad.scene.inapp.base.IDialogAdBean;

public class TurntableGiftAd extends BaseGiftDialogAd {
    public FrameLayout primaryContainer;

    public View giftView;
    public LottieAnimationView lottieView;
    public TextView countdownText;
    public FrameLayout fallbackContainer;
    public View badgeView;
    public boolean showingAd;
    public ScaleAnimation pulseAnimation;
    public TextView coinText;

    public TurntableGiftAd(GiftDialogAdBean bean, final InAppAdDialog dialog) {
        super(bean, dialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_unlock_turtable_ad;
    }

    @Override
    public int getSecondLayoutId() {
        return R.layout.layout_unlock_nextapp_turtable_ad;
    }

    @Override
    public String getAdPlacement() {
        return "inapp4";
    }

    @Override
    public int[] getMargins() {
        // A fresh array is built on each call, so a caller that changes it affects no one else.
        return new int[]{53, 295, 0, 0, 40};
    }

    @Override
    public int getHeightOffset() {
        return ScreenUtils.getScreenHeight() - 114;
    }

    @Override
    public void bindViews(ViewGroup root) {
        super.bindViews(root);
        giftView = root.findViewById(R.id.gift_view);
        lottieView = root.findViewById(2131297810);
        fallbackContainer = root.findViewById(R.id.fallback_container);
        badgeView = root.findViewById(R.id.badge_view);
        primaryContainer = root.findViewById(2131297982);
        countdownText = root.findViewById(R.id.tv_countdown);
        coinText = root.findViewById(R.id.tv_gift_coin);
        // Fills the coin label from the bean's coin through the turntable_coin format string.
        coinText.setText(root.getContext().getString(R.string.turntable_coin, bean.getCoin()));
    }

    @Override
    public void setCountdown(int seconds) {
        // For example, 5 shows as 5s.
        countdownText.setText(seconds + "s");
    }

    @Override
    public void showCountdown() {
        countdownText.setVisibility(View.VISIBLE);
        // Each visibility change is mirrored to VdsAgent with the same value.
        VdsAgent.onSetViewVisibility(countdownText, View.VISIBLE);
        // Shows the inherited countdownSeconds, not a value passed in.
        countdownText.setText(countdownSeconds + "s");
    }

    @Override
    public void hideCountdown() {
        countdownText.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(countdownText, View.GONE);
    }

    @Override
    public void bindData(Object adInfo) {
        super.bindData(adInfo);
        // Stored because startPulse later reads it to skip pulsing.
        showingAd = usesPrimaryContainer(adInfo);
        if (showingAd) {
            badgeView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(badgeView, View.VISIBLE);
            // Tells the dialog which container receives the ad; the badge is visible only with the
            // primary container.
            dialog.setAdContainer(primaryContainer);
        } else {
            badgeView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(badgeView, View.GONE);
            dialog.setAdContainer(fallbackContainer);
        }
    }

    @Override
    public void showGiftView(Object source, Bas adView) {
        super.showGiftView(source, adView);
        giftView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(giftView, View.VISIBLE);
        // Hiding the Lottie view makes the delayed check in onShown skip its dismiss.
        hideLottie();
    }

    @Override
    public boolean isLottieVisible() {
        return lottieView != null && lottieView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void startPulse(View target) {
        // No pulse is shown while the primary container is in use, or when there is no target.
        if (target == null || showingAd) return;
        // Scales from 80% to 102% about the center and reverses forever at 250 ms per half-cycle,
        // so one full pulse takes 500 ms. The animation is attached to the target's parent, so the
        // parent pulses rather than the target itself.
        pulseAnimation = new ScaleAnimation(0.8f, 1.02f, 0.8f, 1.02f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        pulseAnimation.setRepeatMode(Animation.REVERSE);
        pulseAnimation.setRepeatCount(Animation.INFINITE);
        pulseAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        pulseAnimation.setDuration(250);
        ((View) target.getParent()).setAnimation(pulseAnimation);
        pulseAnimation.start();
    }

    public final void playLottie() {
        lottieView.setVisibility(View.VISIBLE);
        lottieView.bringToFront();
        // Images for the animation load from this asset folder; loop(false) below makes the
        // animation play once.
        lottieView.setImageAssetsFolder("turntable_gift_dialog_lottie");
        lottieView.setAnimation("turntable_gift_dialog.json");
        lottieView.loop(false);
        lottieView.playAnimation();
    }

    public final void hideLottie() {
        // The null check lets this run even if bindViews never set the view.
        if (lottieView != null) {
            lottieView.setVisibility(View.GONE);
            lottieView.cancelAnimation();
        }
    }

    @Override
    public void onShown() {
        super.onShown();
        // A finished ad skips both the error dismiss and the delayed check, but still plays the
        // animation below.
        if (!isFinished()) {
            if (loadError != null) {
                // On a load error the dialog closes and the early return skips the animation.
                dialog.dismiss();
                return;
            } else {
                DelayedTask.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs 200 ms later and rechecks state, since the ad may have finished or
                        // the dialog closed in the meantime. It dismisses only while the Lottie
                        // view is still visible.
                        if (!isFinished() && getDialog(TurntableGiftAd.this) != null
                                && getOwnerDialog(TurntableGiftAd.this).isShowing()
                                && isLottieVisible()) {
                            getHostDialog(TurntableGiftAd.this).dismiss();
                        }
                    }
                }, 200L, 1);
            }
        }
        playLottie();
    }

    @Override
    public void onHidden() {
        super.onHidden();
        // pulseAnimation stays null until startPulse has run.
        if (pulseAnimation != null) {
            pulseAnimation.cancel();
        }
        giftView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(giftView, View.GONE);
        hideLottie();
    }

    /** The turntable's gift dialog: an in-app ad dialog whose content is a {@link TurntableGiftAd}. */
    public static class GiftDialog extends InAppAdDialog {
        public GiftDialog(Activity activity, GiftDialogAdBean bean) {
            super(activity, bean, 0);
        }

        @Override
        public AdSource createAdSource(IDialogAdBean adBean) {
            // The cast requires the bean to be a GiftDialogAdBean, and this dialog becomes the
            // ad's owner.
            return new TurntableGiftAd((GiftDialogAdBean) adBean, this);
        }
    }

    // Accessors used by the delayed dismiss check
    public static InAppAdDialog getDialog(TurntableGiftAd outer) {
        // Each of the three accessors returns the same dialog field.
        return outer.dialog;
    }

    public static InAppAdDialog getOwnerDialog(TurntableGiftAd outer) {
        return outer.dialog;
    }

    public static InAppAdDialog getHostDialog(TurntableGiftAd outer) {
        return outer.dialog;
    }
}
