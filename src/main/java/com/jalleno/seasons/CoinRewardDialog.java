/*
 * Base for a dialog that shows a coin amount, keeps a per-scene count of how often it was shown
 * each day, and runs animations on its card. onBindData builds the preference keys from the scene,
 * resets the count on a new day, and copies the modes from dialogOptions. bindViews then finds the
 * views and puts the subclass's createContent view into adContainer. updateViews fills the text,
 * icon, spacers and close button and posts onAnimationReady, while bindItem picks the card's
 * parent layout and starts the line-path or alpha animation. onRelease cancels the animators and
 * resets any bounced view.
 */
package com.jalleno.seasons;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facecm.xy.bean.CoinResultAdBean;
import com.zentetec.common.ad.scene.inapp.base.IDialogAdBean;
import com.ui.AdContainerLayout;
import com.ui.BackgroundAlphaView;
import com.ui.LinePathAnimLayout;

public abstract class CoinRewardDialog extends BaseDialog<DialogConfig.DialogOptions, DialogConfig> {

    /**
     * A value of 2 selects the first layout constant, 13dp spacers instead of 10dp, the other
     * margin array and, without a background, the container's layoutContainer as parent;
     * onBindData overwrites it from the options.
     */
    public int layoutStyle = 1;

    // 11: line path animation, 12: background alpha animation
    public int animationMode = 11;
    /**
     * Kept so animateCount and onRelease can cancel a running count before another starts or the
     * dialog goes away.
     */
    public ValueAnimator progressAnimator;
    public int coinAmount;
    public String showCountKey;
    public String showTimeKey;

    public BackgroundAlphaView backgroundAlphaView;
    public LinePathAnimLayout linePathLayout;

    public TextView countText;
    public View topSpacer;
    public View bottomSpacer;

    public LinePathAnimLayout contentLayout;
    public View closeButton;
    public ImageView coinIcon;
    public View coinBackground;
    public FrameLayout adContainer;
    /**
     * The close button is visible only when this is 3 and shouldShowBadge is true; a
     * CoinDialogVariant instance forces it to 3 in updateViews.
     */
    public int displayMode = 1;

    /**
     * Built on the first playBounceAnimation call and reused afterwards; targetView is kept so
     * onRelease can put its scale back to 1.
     */
    public AnimatorSet bounceAnimator;
    public View targetView;

    public CoinRewardDialog(CoinResultAdBean adBean, InAppAdDialog dialog) {
        super(adBean, dialog);
        // Set again by setAdBean when a CoinResultAdBean arrives later.
        this.coinAmount = adBean.getCoinAmount();
    }

    @Override
    public void onBindData() {
        super.onBindData();
        // Suffixing both keys with the scene gives every scene its own count and timestamp.
        showCountKey = "dialog_show_count_reward" + getScene();
        showTimeKey = "dialog_show_count_reward_time" + getScene();
        long lastTime = PrefsManager.getInstance().getLong(showTimeKey, 0L);
        // reset the daily show counter on a new day
        if (!DateUtils.isToday(lastTime)) {
            PrefsManager.getInstance().putInt(showCountKey, 0);
            PrefsManager.getInstance().putLong(showTimeKey, System.currentTimeMillis());
        }

        RewardCounter.setSpShowCountReward(showCountKey);
        // With no options, the field defaults (style 1, mode 11, display 1) stay in effect.
        if (dialogOptions != null) {
            animationMode = dialogOptions.getAnimationMode();
            layoutStyle = dialogOptions.getLayoutStyle();
            displayMode = dialogOptions.getDisplayMode();
        }
    }

    public void onAnimationReady() {
        onAnimationStart();
    }

    @Override
    public int getLayoutRes() {
        // Style 2 picks the first constant; any other value, including the default 1, picks the
        // second.
        if (layoutStyle == 2) {
            return 2131492941;
        }
        return 2131492940;
    }

    /**
     * Needs showCountKey from onBindData; the count it raises is zeroed again there on the next
     * day.
     */
    public void incrementShowCount() {
        int count = PrefsManager.getInstance().getInt(showCountKey, 0);
        PrefsManager.getInstance().putInt(showCountKey, count + 1);
    }

    @Override
    public void onRelease() {
        super.onRelease();
        // Animators are cancelled before the scale reset, so a bounce caught at 1.15 ends at 1.0.
        if (this.progressAnimator != null){
            this.progressAnimator.cancel();
        }

        if (this.bounceAnimator != null) {
            this.bounceAnimator.cancel();
        }

        if (this.targetView != null) {
            this.targetView.setScaleX(1.0f);
            this.targetView.setScaleY(1.0f);
        }

        if (backgroundAlphaView != null) {
            backgroundAlphaView.stopAnim();
        }

        if (linePathLayout != null) {
            linePathLayout.stopAnim();
        }
    }

    @Override
    public int getDialogWidth() {
        // For a 360dp-wide screen this gives 320dp, and getMaxHeight subtracts a further 8 for
        // 312dp.
        return ScreenUtils.getScreenWidthDp() - 40;
    }

    @Override
    public void onDialogShown() {
        super.onDialogShown();
        updateAnimationMode();
    }

    @Override
    public Class<DialogConfig> getConfigClass() {
        return DialogConfig.class;
    }

    @Override
    public String getShowKey() {
        return showCountKey;
    }

    @Override
    public int getMaxHeight() {
        return ScreenUtils.getScreenWidthDp() - 40 - 8;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Only the close button is handled here; every click first goes to the base class.
        if (view.getId() == R.id.close) {
            dialog.dismiss();
        }
    }

    @Override
    public void updateViews() {
        super.updateViews();
        // Zero or a negative amount leaves the text empty instead of showing "0".
        if (coinAmount > 0) {
            countText.setText(String.valueOf(coinAmount));
        } else {
            countText.setText("");
        }
        coinIcon.setImageResource(getIconRes());
        coinBackground.setBackgroundResource(getBackgroundRes());
        // Both spacers get the same height: 10dp normally or 13dp for style 2.
        int padding = ScreenUtils.dp2px(10);
        if (layoutStyle == 2) {
            padding = ScreenUtils.dp2px(13);
        }

        ViewGroup.LayoutParams topLp = topSpacer.getLayoutParams();
        topLp.height = padding;
        topSpacer.setLayoutParams(topLp);

        ViewGroup.LayoutParams bottomLp = bottomSpacer.getLayoutParams();
        bottomLp.height = padding;
        bottomSpacer.setLayoutParams(bottomLp);

        // Variant instances ignore the configured display mode and always use 3.
        boolean variant = (this instanceof CoinDialogVariant);
        if (variant) {
            displayMode = 3;
        }

        if (displayMode == 3 && shouldShowBadge()) {
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.GONE);
        }

        if (adContainer != null) {
            // Posting delays onAnimationReady, and so onAnimationStart, until the UI thread has
            // finished the current update; with no adContainer it never runs.
            adContainer.post(new Runnable() {
                @Override
                public void run() {
                    onAnimationReady();
                }
            });
        }
    }

    /**
     * Mode 11 needs a LinePathAnimLayout found by bindItem, and mode 12 makes the alpha view
     * visible before starting it; other modes, or a missing view, start nothing.
     */
    public final void updateAnimationMode() {
        if (animationMode == 11 && linePathLayout != null) {
            linePathLayout.startAnim();
        } else if (animationMode == 12 && backgroundAlphaView != null) {
            backgroundAlphaView.setVisibility(View.VISIBLE);
            backgroundAlphaView.startAnim();
        }
    }

    /**
     * Hook that animateCount calls with each interpolated value; the default ignores it.
     */
    public void onCountUpdate(int value) {
    }

    /**
     * Subclasses can return false to hide the close button even in display mode 3.
     */
    public boolean shouldShowBadge() {
        return true;
    }

    public abstract int getIconRes();

    public abstract int getBackgroundRes();

    public void onAnimationStart() {
    }

    @Override
    public int[] getCoinMargins() {
        // Style 2 gets the first five-value array and every other style the second.
        if (layoutStyle == 2) {
            return new int[]{85, 0, 59, 0, 9};
        }

        return new int[]{85, 0, 30, 0, 4};
    }

    @Override
    public void setAdBean(IDialogAdBean bean) {
        super.setAdBean(bean);
        // Beans of any other type keep the previous coinAmount.
        if (bean instanceof CoinResultAdBean) {
            this.coinAmount = ((CoinResultAdBean)bean).getCoinAmount();
        }
    }

    @Override
    public int getThemeRes() {
        return R.style.coin_reward_dialog;
    }

    @Override
    public long getDelay() {
        return 0;
    }

    public void playBounceAnimation(View view) {
        this.targetView = view;
        // targetView is replaced even when the new view is null or hidden, and in that case
        // nothing starts.
        if (targetView != null && targetView.getVisibility() == View.VISIBLE) {
            // The set is created once and tied to the view passed at that time; later calls
            // restart that same set.
            if (bounceAnimator == null) {
                PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.15f);
                PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.15f);
                ObjectAnimator scaleUp = ObjectAnimator.ofPropertyValuesHolder(targetView, scaleX, scaleY);
                scaleUp.setDuration(300);

                PropertyValuesHolder scaleXDown = PropertyValuesHolder.ofFloat("scaleX", 1.15f, 1.0f);
                PropertyValuesHolder scaleYDown = PropertyValuesHolder.ofFloat("scaleY", 1.15f, 1.0f);
                ObjectAnimator scaleDown = ObjectAnimator.ofPropertyValuesHolder(targetView, scaleXDown, scaleYDown);
                scaleDown.setDuration(300);

                bounceAnimator = new AnimatorSet();
                // One cycle scales from 1.0 up to 1.15 in 300ms and back down in another 300ms,
                // 600ms in total.
                bounceAnimator.play(scaleUp).before(scaleDown);
                bounceAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        // Restarting on every end makes the bounce loop until the dialog is no
                        // longer showing.
                        if (dialog.isShowing()) {
                            bounceAnimator.start();
                        }
                    }
                });
            }
            bounceAnimator.start();
        }

    }


    @Override
    public void bindViews(ViewGroup dialogView) {
        super.bindViews(dialogView);
        countText = dialogView.findViewById(R.id.countText);
        backgroundAlphaView = dialogView.findViewById(R.id.backgroundAlphaView);
        adContainer = dialogView.findViewById(R.id.adContainer);
        topSpacer = dialogView.findViewById(R.id.topSpacer);
        bottomSpacer = dialogView.findViewById(R.id.bottomSpacer);
        closeButton = dialogView.findViewById(R.id.close);
        contentLayout = dialogView.findViewById(R.id.contentLayout);
        coinIcon = dialogView.findViewById(R.id.coinIcon);
        coinBackground = dialogView.findViewById(R.id.coinBackground);
        // This class handles clicks through onClick, which dismisses on the close id.
        closeButton.setOnClickListener(this);
        // A null content view leaves adContainer empty; otherwise the subclass view is nested
        // inside it.
        View content = this.createContent();
        if (content != null) {
            this.adContainer.addView(content);
        }
    }

    public abstract View createContent();

    @Override
    public void bindItem(Object itemView, AdContainerLayout container) {
        super.bindItem(itemView, container);
        if (container != null) {
            // A container that wants a background gets the fixed drawable; otherwise it is made
            // transparent.
            boolean showBackground = container.shouldShowBackground();
            if (showBackground) {
                container.setBackgroundResource(2131231063);
            } else {
                container.setBackgroundColor(Color.TRANSPARENT);
            }
            ViewGroup parent;
            // Style 2 with a background, and every other style, use contentLayout with 4dp padding
            // and a 12dp radius; style 2 without a background uses the container's layoutContainer
            // and clears contentLayout's padding and radius.
            if (layoutStyle == 2) {
                if (showBackground) {
                    parent = contentLayout;
                    int padding = ScreenUtils.dp2px(4);
                    contentLayout.setContentPadding(padding, padding, padding, padding);
                    contentLayout.setRadius(ScreenUtils.dp2px(12));
                } else {
                    parent = container.findViewById(R.id.layoutContainer);
                    contentLayout.setContentPadding(0, 0, 0, 0);
                    contentLayout.setRadius(0);
                }
            } else {
                parent = contentLayout;
                int padding = ScreenUtils.dp2px(4);
                contentLayout.setContentPadding(padding, padding, padding, padding);
                contentLayout.setRadius(ScreenUtils.dp2px(12));
            }

            // A parent of another type leaves linePathLayout unchanged, so mode 11 may then start
            // nothing.
            if (parent instanceof LinePathAnimLayout) {
                linePathLayout = (LinePathAnimLayout)parent;
            }
            // The animation starts only once a container is bound; a null container skips all of
            // this.
            updateAnimationMode();
        }
    }

    public void animateCount(int from, int to) {
        // Cancelling first stops two animators from feeding onCountUpdate with interleaved values.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        // Counting from 0 to 100 reports integer steps over 920ms, with 100 as the last value.
        progressAnimator = ValueAnimator.ofInt(from, to);
        progressAnimator.setDuration(920);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                onCountUpdate(value);
            }
        });
        progressAnimator.start();
    }
}
