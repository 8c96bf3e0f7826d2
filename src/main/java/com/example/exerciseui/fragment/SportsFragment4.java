/*
 * Shows today's calorie intake and burn as a display-only progress bar with a tip label, entry
 * tiles to the running, walking, rope-skipping and swimming pages, and a horizontal medal strip.
 * The presenter created in initPresenters is asked in lazyLoad to save sports data and load
 * medals, and the SportDataView callbacks showSportData and showMedals update the views and the
 * shared fields medalCount, medalBeans, svelteEnabled and progressTarget. Clicks push other pages
 * through showFragment, and showing this page again after it was hidden repeats the load. initView
 * must run before any callback, since the callbacks write to the views it looks up.
 */
package com.example.exerciseui.fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.PopupWindowCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.jalleno.seasons.MedalAdapter;
import com.jalleno.seasons.SportDataView;
import com.jalleno.seasons.RunningBean;
import com.example.exerciseui.bean.MedalBean;
import com.example.exerciseui.bean.SportMedalBean;
import com.example.exerciseui.popup.HealthyExplainPopup;
import com.example.exerciseui.popup.NutrientIntakeRatioPopup;
import com.example.exerciseui.presenter.SportsPresenter3;
import com.example.libmarketui.R;
import com.example.libmarketui.bean.MovementDataBean;
import com.example.libmarketui.bean.ProteinBean;
import com.example.libmarketui.bean.StapleFoodBean;
import com.example.libmarketui.bean.VegetablesBean;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class SportsFragment4 extends BaseMvpFragment implements SportDataView {
    public LinearLayout sportRunLayout, skippingRopeLayout, swimmingLayout, stepOnItLayout;
    public ImageView healthyExplainImage, nutrientTipImage, todayIntakeImage;
    public TextView kcalText, proposalKcalText, todayIngestionText, svelteText;
    public ImageView sportsInImage;
    public RecyclerView medalRecycler;
    public TextView medalNumberText;
    public MedalAdapter medalAdapter;
    public SeekBar seekBar;

    /**
     * Only one progress animation exists at a time; animateProgress cancels this one before
     * replacing it.
     */
    public ValueAnimator progressAnimator;

    public SportsPresenter3 presenter;

    /**
     * Tip texts picked by index in showSportData: 0 for no intake today, 2 for intake up to 2000
     * kcal, 1 above that.
     */
    public String[] svelteTips = new String[]{"添加饮食，开启今日瘦身计划", "今日摄入过多，但要适度运动哦", "不怕苦、不怕累、肉肉和我说拜拜"};
    /**
     * Backgrounds for svelteText, indexed separately from svelteTips: showSportData uses 0 for
     * zero intake, 1 for up to 2000 and 2 above 2000.
     */
    public int[] svelteBackgrounds = new int[]{R.drawable.shape_project_svelte_bg, R.drawable.shape_project_svelte_bg_off,
            R.drawable.shape_project_svelte_bg_on};
    /**
     * Medal count and list as last delivered to showMedals; the medal page opened from
     * sportsInImage receives them as they stand at click time.
     */
    public int medalCount = 0;
    public List<MedalBean> medalBeans = new ArrayList<>();
    /**
     * Gate for the svelteText click; only the zero-intake branch of showSportData sets it true, so
     * before data arrives the click does nothing.
     */
    public boolean svelteEnabled = false;
    /**
     * End value of the latest progress animation, used as the start of the next one so the bar
     * continues from where it was headed.
     */
    public int progressTarget = 0;

    public static SportsFragment4 newInstance() {
        // The arguments bundle is empty; the fragment takes no parameters.
        Bundle args = new Bundle();
        SportsFragment4 fragment = new SportsFragment4();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sports_4;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarView(R.id.v_status)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Sports data is saved before medals are requested; the results reach this page through
        // showSportData and showMedals.
        presenter.saveSports();
        presenter.initMedals();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Pages pushed over this one (diet, runs, check-ins) change today's record and the medals.
        if (!hidden) {
            lazyLoadIfVisible();
        }
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        // The presenter is added to the base class's list, and the field keeps a direct reference
        // for lazyLoad.
        presenter = new SportsPresenter3(getContext());
        presenters.add(presenter);
    }


    @Override
    public void initView(View view) {
        kcalText = view.findViewById(R.id.tv_Kcal);
        proposalKcalText = view.findViewById(R.id.tv_proposal_Kcal);
        todayIngestionText = view.findViewById(R.id.tv_today_all_ingestion);
        svelteText = view.findViewById(R.id.tv_project_svelte);
        svelteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation happens only in the zero-intake state; the other states show a tip
                // without leading anywhere.
                if (!svelteEnabled) return;
                showFragment(HeatCalculationFragment.newInstance());
            }
        });
        seekBar = view.findViewById(R.id.id_SeekBar);
        // The seek bar only displays progress, so touches are swallowed
        seekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Default scale before any data arrives; showSportData may lower it to the day's intake.
        seekBar.setMax(2000);
        sportRunLayout = view.findViewById(R.id.ll_sport_run);
        skippingRopeLayout = view.findViewById(R.id.ll_skipping_rope);
        swimmingLayout = view.findViewById(R.id.ll_swimming);
        stepOnItLayout = view.findViewById(R.id.ll_step_on_it);
        healthyExplainImage = view.findViewById(R.id.img_healthy_explain);
        healthyExplainImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupWindow popupWindow = new HealthyExplainPopup(getContext());
                // makeMeasureSpec receives positive screen pixel sizes here, so both specs are
                // EXACTLY, and the measured width then sets the x offset.
                popupWindow.getContentView().measure(makeMeasureSpec(getActivity().getWindow().getWindowManager().getDefaultDisplay()
                        .getWidth()), makeMeasureSpec(getActivity().getWindow().getWindowManager().getDefaultDisplay().getHeight()));
                int popupWidth = popupWindow.getContentView().getMeasuredWidth();
                int height = healthyExplainImage.getHeight();
                // The x offset pulls the popup left by its width minus four icon heights, and the
                // y offset drops it one icon height further; a width of 600 and an icon height of
                // 40 give xoff -440 and yoff 40.
                PopupWindowCompat.showAsDropDown(popupWindow, healthyExplainImage, -(popupWidth - height * 4), height, Gravity.START);
            }
        });
        nutrientTipImage = view.findViewById(R.id.img_nutrient_intake_ratio_tip);
        nutrientTipImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupWindow popupWindow = new NutrientIntakeRatioPopup(getContext());
                popupWindow.getContentView().measure(makeMeasureSpec(getActivity().getWindow().getWindowManager().getDefaultDisplay()
                        .getWidth()), makeMeasureSpec(getActivity().getWindow().getWindowManager().getDefaultDisplay().getHeight()));
                int popupWidth = popupWindow.getContentView().getMeasuredWidth();
                int height = nutrientTipImage.getHeight();
                // Same placement as the health popup but with eight icon heights: a width of 600
                // and a height of 40 give xoff -280.
                PopupWindowCompat.showAsDropDown(popupWindow, nutrientTipImage, -(popupWidth - height * 8), height, Gravity.START);
            }
        });
        todayIntakeImage = view.findViewById(R.id.img_today_intake_bg);
        todayIntakeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFragment(HeatCalculationFragment.newInstance());
            }
        });
        // All four tiles share initListener, which tells them apart by identity.
        sportRunLayout.setOnClickListener(this::initListener);
        skippingRopeLayout.setOnClickListener(this::initListener);
        swimmingLayout.setOnClickListener(this::initListener);
        stepOnItLayout.setOnClickListener(this::initListener);
        medalRecycler = view.findViewById(R.id.rv_medal_recycler);
        medalNumberText = view.findViewById(R.id.tv_medal_number);
        medalAdapter = new MedalAdapter();
        medalRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        medalRecycler.setAdapter(medalAdapter);
        medalAdapter.bindToRecyclerView(medalRecycler);
        sportsInImage = view.findViewById(R.id.img_sports_3_in);
        sportsInImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MedalFragment medalFragment = MedalFragment.newInstance();
                // Count and list are handed over as they are at the moment of the click.
                medalFragment.setMedalCount(medalCount);
                medalFragment.setMedals(medalBeans);
                showFragment(medalFragment);
            }
        });
    }

    @Override
    public void initListener(View v) {
        // Run and walk share the running page with a type constant, and rope skipping and swimming
        // share the check-in page with 0 and 1. Any other view is ignored.
        if (v == sportRunLayout) {
            showFragment(RunningPageFragment.newInstance(RunningPageFragment.TYPE_RUN));
        } else if (v == stepOnItLayout) {
            showFragment(RunningPageFragment.newInstance(RunningPageFragment.TYPE_WALK));
        } else if (v == skippingRopeLayout) {
            showFragment(SportsCheckInFragment3.newInstance(0));
        } else if (v == swimmingLayout) {
            showFragment(SportsCheckInFragment3.newInstance(1));
        }
    }

    public void showFragment(BaseMvpFragment fragment) {
        FragmentActivity activity = getActivity();
        // When the host is not a BaseMvpActivity, no page is opened and the request is dropped.
        if (activity instanceof BaseMvpActivity) {
            ((BaseMvpActivity) activity).startFragment(this, fragment);
        }
    }

    /**
     * Builds a measure spec that is UNSPECIFIED for WRAP_CONTENT and EXACTLY otherwise.
     */
    public final int makeMeasureSpec(int layoutDimension) {
        // A positive pixel count such as 1080 gives EXACTLY with size 1080; only the value
        // WRAP_CONTENT maps to UNSPECIFIED.
        int mode = layoutDimension == RelativeLayout.LayoutParams.WRAP_CONTENT
                ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY;
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(layoutDimension), mode);
    }

    /**
     * Animates the seek bar progress and remembers the target as the next start value.
     */
    public final void animateProgress(int from, int to) {
        // Cancelling first keeps two animators from writing to the seek bar at once.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        // The target is stored before the start, so even if this run is cancelled midway, the next
        // call starts from this target rather than from the value the bar shows.
        progressTarget = to;
        progressAnimator = ValueAnimator.ofInt(from, to);
        progressAnimator.setInterpolator(new LinearInterpolator());
        // The run always takes two seconds at linear pace, whatever the distance.
        progressAnimator.setDuration(2000);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                // SeekBar clamps the value to 0..max, so a negative target from showSportData ends
                // at an empty bar.
                seekBar.setProgress(value);
            }
        });
        progressAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (progressAnimator != null) {
                    progressAnimator.cancel();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        progressAnimator.start();
    }

    @Override
    public void showMovements(List<MovementDataBean> movementDataBeans) {

    }

    @Override
    public void showSportData(RunningBean runningBean) {
        // With no data, all views keep their current state.
        if (runningBean == null) {
            return;
        }
        double totalKcal = runningBean.getTodayAllIngestion();
        // Zero intake uses tip 0 and background 0, enables the click, and sets the bar to 2000
        // while animating it from 0 to 1000, half full. No later animation runs in this case,
        // because both animations below require intake above zero.
        if (totalKcal == 0) {
            svelteText.setText(svelteTips[0]);
            svelteText.setBackgroundResource(svelteBackgrounds[0]);
            svelteEnabled = true;
            seekBar.setMax(2000);
            animateProgress(0, 1000);
        } else if (totalKcal > 0 && totalKcal <= 2000) {
            // Up to 2000 kcal, the bar's scale is the intake itself, truncated: 1499.7 gives a max
            // of 1499.
            seekBar.setMax((int) totalKcal);
            svelteText.setText(svelteTips[2]);
            svelteText.setBackgroundResource(svelteBackgrounds[1]);
            svelteEnabled = false;
        } else if (totalKcal > 2000) {
            seekBar.setMax(2000);
            svelteText.setText(svelteTips[1]);
            svelteText.setBackgroundResource(svelteBackgrounds[2]);
            svelteEnabled = false;
        }
        // Both values are truncated toward zero by the casts.
        int consumedKcal = (int) runningBean.getTotalCalories();
        int totalKcalInt = (int) totalKcal;
        todayIngestionText.setText(String.format("%dkcl", totalKcalInt));
        // Shows half the intake with one decimal: 1500 gives 750.0kcl.
        proposalKcalText.setText(String.format("%.1fkcl", totalKcal / 2));
        kcalText.setText(String.format("%dkcl", consumedKcal));
        if (totalKcal > 0 && consumedKcal == 0) {
            // With nothing burned, the bar fills to its max: 1500 for 1500 kcal eaten, or 2000 for
            // 2500 eaten.
            animateProgress(progressTarget, seekBar.getMax());
        } else if (totalKcal > 0 && consumedKcal > 0) {
            // Each burned kcal counts twice against the intake: 1500 eaten and 300 burned animate
            // to 900, and 2500 eaten and 500 burned animate to 1500. If twice the burn exceeds the
            // intake, the target is negative and the bar empties.
            animateProgress(progressTarget, totalKcalInt - consumedKcal * 2);
        }
    }

    @Override
    public void showMedals(SportMedalBean sportMedalBean) {
        if (sportMedalBean == null) {
            return;
        }
        // medalBeans takes whatever list the bean holds; the previous list, which an open medal
        // page may still show, is left as it is.
        medalCount = sportMedalBean.getMedalNumber();
        // medalCount comes from the bean and is not derived from the size of this list.
        medalBeans = sportMedalBean.getMedalBeanList();
        medalNumberText.setText(String.valueOf(medalCount));
        medalAdapter.setNewData(medalBeans);
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showVegetables(List<VegetablesBean> vegetablesBeanList) {
        // 空实现
    }

    @Override
    public void showStapleFoods(List<StapleFoodBean> stapleFoodBeans) {
        // 空实现
    }

    @Override
    public void showProteins(List<ProteinBean> proteinBeans) {
        // 空实现
    }

    @Override
    public void showEmpty() {
        // 空实现
    }

    public void onLoadingFinished() {
        // 空实现
    }
}
