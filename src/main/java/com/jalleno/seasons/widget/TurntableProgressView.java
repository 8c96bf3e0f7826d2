/*
 * Shows a row of reward chests, each on a pedestal, above a progress bar, and animates the chests
 * the player can open. bindData stores the owning fragment and the reward list, then creates one
 * icon and one pedestal per reward. setProgress then greys out rewards whose lap threshold is not
 * reached. For reached but unclaimed rewards it wires clicks, sends a one-time analytics event and
 * starts an endless bobbing animation. onMeasure and onLayout place everything on equal columns,
 * with the first chest centred two columns in; bindData must run before setProgress, which indexes
 * the icon lists by reward position.
 */
package com.jalleno.seasons.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.jalleno.seasons.EventTracker2;
import com.jalleno.seasons.R;
import com.jalleno.seasons.ScreenUtils;
import com.jalleno.seasons.bean.response.TurntableGameCfgResponse;
import com.jalleno.seasons.mvp.view.fragment.TurntableFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 转盘进度条控件，包含各阶段的奖励图标
 */
public class TurntableProgressView extends ViewGroup implements View.OnClickListener {

    //进度条
    public TurntableProgressBar mHouseList;
    /**
     * Chest image per reward position: setProgress gives reward i entry i of this array.
     */
    public final int[] rewardImages = new int[]{R.drawable.ic_chest_1, R.drawable.ic_chest_2, 2131231510};
    public List<TurntableGameCfgResponse.RewardsBean> rewards;

    /**
     * Keyed by a reward's lap threshold, not its position, so the show event fires once per
     * threshold for the life of this view.
     */
    public SparseBooleanArray hasReport;
    /**
     * Column width set in onMeasure; onLayout centres reward i at x = itemWidth * (i + 2).
     */
    public int itemWidth;
    //奖励图标的大小
    public final int iconSize = ScreenUtils.dp2px(32f);
    public final int imageSize = ScreenUtils.dp2px(50f);

    /**
     * The pedestal is 38% as tall as it is wide, and offset is 40% of that height; the pedestal is
     * raised by offset pixels so it overlaps the bottom of the icon above it.
     */
    public final int bgHeight = (int) (imageSize * 0.38f);
    public final int offset = (int) (bgHeight * 0.4f);
    public TurntableFragment mBackStreetsFragment;
    public List<ImageView> rewardIcons;
    public List<ImageView> rewardBackgrounds;
    public float dimAlpha = 0.5f;
    /**
     * Running shake animators keyed by reward index, so clearAnimators can cancel them before the
     * icons are reset or removed.
     */
    public SparseArray<ValueAnimator> animators;
    public SparseArray<Animator> animators2;
    /**
     * Rebuilt on each setProgress call; holds only the icons that are reached and not yet claimed,
     * which are the ones that get animated.
     */
    public List<ImageView> clickableViews;
    public int duration = 800;
    public List<ImageView> clickableBgs;

    public TurntableProgressView(Context context) {
        this(context, null);
    }

    /**
     * Runs from the constructor chain, so every list exists before bindData or the first measure
     * pass; rewards is still null at this point.
     */
    public final void initViews(Context context) {
        hasReport = new SparseBooleanArray();
        animators = new SparseArray<>();
        animators2 = new SparseArray<>();
        rewardIcons = new ArrayList<>();
        rewardBackgrounds = new ArrayList<>();
        clickableViews = new ArrayList<>();
        clickableBgs = new ArrayList<>();

        //添加进度条
        mHouseList = new TurntableProgressBar(context);
        mHouseList.setRewards(rewards);
        LayoutParams lps = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);

        addView(mHouseList, lps);
    }

    public void refreshProgressBar() {
        if (mHouseList != null) {
            mHouseList.invalidate();
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The tag is the reward index set in setProgress; the fragment selects that chest and then
        // opens it. Clicks are ignored until bindData has stored a fragment.
        if (mBackStreetsFragment != null) {
            int index = (int) v.getTag();
            mBackStreetsFragment.selectChest(index);
            mBackStreetsFragment.openChest(index);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Stacked top to bottom with a 10 px top margin: icon from 10 to iconSize + 10, then the
        // pedestal starting offset pixels above the icon's bottom edge, then the bar directly
        // under the pedestal.
        for (int i = 0; i < rewardBackgrounds.size(); i++) {
            ImageView bg = rewardBackgrounds.get(i);
            bg.layout(itemWidth * (i + 2) - imageSize / 2, iconSize - offset + 10, itemWidth * (i + 2) + imageSize / 2, iconSize + bgHeight - offset + 10);
        }

        for (int i = 0; i < rewardIcons.size(); i++) {
            ImageView iv = rewardIcons.get(i);
            iv.layout(itemWidth * (i + 2) - iconSize / 2, 10, itemWidth * (i + 2) + iconSize / 2, iconSize + 10);
        }

        mHouseList.layout(0, iconSize + bgHeight - offset + 10, mHouseList.getMeasuredWidth(), iconSize + bgHeight - offset + mHouseList.getMeasuredHeight() + 10);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Two spare columns keep the rewards at column boundaries 2 to n+1; with no rewards yet,
        // three are assumed. Example: width 1000 and 3 rewards give 5 columns of 200, so chest
        // centres fall at 400, 600 and 800.
        int count = rewards == null ? 5 : rewards.size() + 2;
        itemWidth = width / count;

        measureChild(mHouseList, widthMeasureSpec, heightMeasureSpec);

        for (int i = 0; i < rewardIcons.size(); i++) {
            ImageView iv = rewardIcons.get(i);
            measureChild(iv, widthMeasureSpec, heightMeasureSpec);
        }

        for (int i = 0; i < rewardBackgrounds.size(); i++) {
            ImageView iv = rewardBackgrounds.get(i);
            measureChild(iv, widthMeasureSpec, heightMeasureSpec);
        }

        // The bar's height plus the icon-and-pedestal band above it, matching the bar's top edge
        // in onLayout.
        int height = mHouseList.getMeasuredHeight() + iconSize + bgHeight - offset + 10;
        setMeasuredDimension(width, height);
    }

    public void setAmount(int amount) {
        if (mHouseList != null) {
            mHouseList.setAmount(amount);
            mHouseList.invalidate();
        }
    }

    public TurntableProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TurntableProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * 绑定配置与所属Fragment，并按奖励数量创建奖励图标
     */
    public void bindData(TurntableGameCfgResponse cfg, TurntableFragment backStreetsFragment) {
        // A null fragment returns before anything is stored; a null cfg or reward list keeps the
        // fragment but leaves the rewards and the child views unchanged.
        if (backStreetsFragment == null) {
            return;
        }
        this.mBackStreetsFragment = backStreetsFragment;

        if (cfg == null) {
            return;
        }

        if (cfg.getRewards() == null) {
            return;
        }

        this.rewards = cfg.getRewards();
        //设置进度条的奖励
        mHouseList.setRewards(rewards);


        //奖励数量变化时重建图标
        if (rewardIcons.size() == 0 || rewardIcons.size() != rewards.size()) {
            // Views are rebuilt only when none exist or the reward count changed, so a refresh
            // with the same count keeps the ImageViews for setProgress to restyle. Animators hold
            // the old icons, so they are cancelled before those icons are removed.
            clearAnimators();

            for (ImageView iv : rewardIcons) {
                removeView(iv);
            }

            for (ImageView iv : rewardBackgrounds) {
                removeView(iv);
            }


            rewardIcons.clear();
            rewardBackgrounds.clear();


            for (int i = 0; i < rewards.size(); i++) {
                //奖励图标
                ImageView rewardIcon = new ImageView(getContext());
                LayoutParams lps = new LayoutParams(iconSize, iconSize);
                rewardIcons.add(rewardIcon);
                addView(rewardIcon, lps);

                //奖励图标的底座
                ImageView rewardBg = new ImageView(getContext());
                LayoutParams lps2 = new LayoutParams(imageSize, bgHeight);
                rewardBg.setImageResource(R.drawable.graphics_chest_pedestal);
                rewardBackgrounds.add(rewardBg);
                addView(rewardBg, lps2);
            }

            // The new children need a measure pass to get their column positions.
            requestLayout();
            postInvalidate();
        }

    }

    /**
     * 清空动画
     */
    public void clearAnimators() {
        // Cancels every animator, then empties both maps; once the maps are empty, later calls do
        // nothing.
        if (animators != null) {
            for (int i = 0; i < animators.size(); i++) {
                ValueAnimator valueAnimator = animators.valueAt(i);
                if (valueAnimator != null) {
                    valueAnimator.cancel();
                }
            }
            animators.clear();
        }

        if (animators2 != null) {
            for (int i = 0; i < animators2.size(); i++) {
                Animator animator = animators2.valueAt(i);
                if (animator != null) {
                    animator.cancel();
                }
            }
            animators2.clear();
        }
    }

    /**
     * 设置进度数据
     *
     * @param currentLapCount 当前进度,用于控制奖励图标变灰/可点击
     */
    public void setProgress(int currentLapCount) {
        //设置进度条进度
        mHouseList.setProgress(currentLapCount);
        // Cancels the previous round's shakes before the translation reset below, otherwise a
        // running animator would overwrite the reset.
        clearAnimators();
        clickableViews.clear();//清除可以点击的View
        clickableBgs.clear();

        // bindData sized both view lists to rewards, so index i names the same reward in all three
        // lists.
        for (int i = 0; i < rewards.size(); i++) {
            int count = rewards.get(i).getCount();
            boolean isReceive = rewards.get(i).isWithDraw();
            ImageView rewardIcon = rewardIcons.get(i);

            ImageView iv = rewardBackgrounds.get(i);


            //重置

            rewardIcon.setTranslationY(0);
            // Scale is reset together with the icon's translation, so each restyle starts from a
            // neutral pose.
            iv.setScaleX(1f);
            iv.setScaleY(1f);


            rewardIcon.setImageResource(rewardImages[i]);
            rewardIcon.setTag(i);

            //进度不够
            if (currentLapCount < count) {

                // Threshold not reached: the icon is dimmed and not clickable. Example: threshold
                // 5 with 3 laps done shows the icon at dimAlpha.
                rewardIcon.setAlpha(dimAlpha);
                rewardIcon.setOnClickListener(null);

            } else {//进度已达到,可以点击

                // Reached and unclaimed: full opacity, clickable, and queued for shaking. A
                // claimed reward only has its listener removed.
                if (isReceive == false) {
                    rewardIcon.setAlpha(1f);

                    rewardIcon.setOnClickListener(this);
                    clickableViews.add(rewardIcon);
                    clickableBgs.add(iv);
                    //统计数据,每个阶段只上传一次.
                    if (hasReport.get(count) == false) {
                        // The event pairs keys with values: the mode wheel, and the threshold as
                        // the stage.
                        hasReport.put(count, true);
                        EventTracker2.track("playChestShow", new String[]{"playMode", "wheel", "playStage", String.valueOf(count)});
                    }
                    //领取完毕,不能再点击
                } else {
                    rewardIcon.setOnClickListener(null);
                }
            }
        }

        // Must follow the loop, because it animates whatever the loop put into clickableViews.
        startShakeAnimations();
    }

    /**
     * 开始晃动效果
     */
    public final void startShakeAnimations() {
        if (clickableViews != null) {
            for (int i = 0; i < clickableViews.size(); i++) {
                ImageView iv = clickableViews.get(i);
                //跳动
                float translationY = iv.getTranslationY();
                // Keyframes go from rest to 10 px up, back, 10 px down and back over duration ms,
                // repeating forever; linear timing keeps the speed even. Rest is the translation
                // that was just reset to 0.
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(iv, "translationY"
                        , translationY, -10, translationY, 10, translationY);
                objectAnimator.setInterpolator(new LinearInterpolator());
                objectAnimator.setDuration(duration);
                objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
                // Keyed by the icon's tag, which is the reward index, so there is one animator per
                // reward.
                animators.put((int) iv.getTag(), objectAnimator);
                objectAnimator.start();
            }
        }
    }
}
