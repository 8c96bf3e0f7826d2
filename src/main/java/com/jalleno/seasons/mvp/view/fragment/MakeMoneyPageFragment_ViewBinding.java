/*
 * Connects the views of an inflated MakeMoneyPageFragment layout to the fragment's public fields,
 * and later clears them. The constructor looks up each view in source by id and writes it straight
 * into target. unbind must run at most once after that, and it undoes every assignment so the
 * fragment no longer refers to views from a destroyed hierarchy. The two methods share nothing
 * except the target reference.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.jalleno.seasons.R;

public class MakeMoneyPageFragment_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the fragment; unbind sets it to null, which is also how a
     * second unbind call is detected.
     */
    public MakeMoneyPageFragment target;

    /**
     * Runs on the main thread. Every lookup is required: if an id is absent from source, or the
     * view found is not of the requested class, ButterKnife throws IllegalStateException and puts
     * the quoted field text in the message. A failure part way through leaves the fields assigned
     * before it already set on the fragment.
     */
    @UiThread
    public MakeMoneyPageFragment_ViewBinding(MakeMoneyPageFragment target, View source) {
        this.target = target;

        // Fetched as a plain View without a cast, so any view type at this id is accepted.
        target.statusBarView = Utils.findRequiredView(source, 2131298203, "field 'statusBarView'");
        target.tvMyCoinName = Utils.findRequiredViewAsType(source, 2131298622, "field 'tvMyCoinName'", TextView.class);
        target.tvMyCoinValue = Utils.findRequiredViewAsType(source, 2131298625, "field 'tvMyCoinValue'", TextView.class);
        target.rlUseInfo = Utils.findRequiredViewAsType(source, 2131298085, "field 'rlUseInfo'", RelativeLayout.class);
        target.tvSignCount = Utils.findRequiredViewAsType(source, 2131298727, "field 'tvSignCount'", TextView.class);
        target.recyclerSign = Utils.findRequiredViewAsType(source, 2131297933, "field 'recyclerSign'", RecyclerView.class);
        target.rlSign = Utils.findRequiredViewAsType(source, 2131298061, "field 'rlSign'", RelativeLayout.class);
        target.recyclerTask = Utils.findRequiredViewAsType(source, 2131297934, "field 'recyclerTask'", RecyclerView.class);
        target.viewNoData = Utils.findRequiredViewAsType(source, 2131298970, "field 'viewNoData'", LinearLayout.class);
        // Unlike the lines around it, this id comes from the R constant rather than a literal, so
        // it follows the generated resource value.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.swipeMakeMoney = Utils.findRequiredViewAsType(source, 2131298218, "field 'swipeMakeMoney'", SwipeRefreshLayout.class);
        target.tvMyCoinToMoney = Utils.findRequiredViewAsType(source, 2131298624, "field 'tvMyCoinToMoney'", TextView.class);
        target.ivTopBg = Utils.findRequiredViewAsType(source, 2131298950, "field 'ivTopBg'", ImageView.class);
        target.tvSignTips = Utils.findRequiredViewAsType(source, 2131298735, "field 'tvSignTips'", TextView.class);
        target.tvCoinDialogValue = Utils.findRequiredViewAsType(source, 2131298407, "field 'tvCoinDialogValue'", TextView.class);
        target.rlContainer = Utils.findRequiredViewAsType(source, 2131297972, "field 'rlContainer'", RelativeLayout.class);
        target.ivCoinLab = Utils.findRequiredViewAsType(source, 2131296872, "field 'ivCoinLab'", ImageView.class);
        target.ivMyCoin = Utils.findRequiredViewAsType(source, 2131296940, "field 'ivMyCoin'", ImageView.class);
        target.rlFlyCoin = Utils.findRequiredViewAsType(source, 2131297986, "field 'rlFlyCoin'", RelativeLayout.class);
        target.lottieFiggerGuide=Utils.findRequiredViewAsType(source, 2131297810, "field 'lottieFiggerGuide'",LottieAnimationView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        MakeMoneyPageFragment target = this.target;
        // A null target means unbind already ran, so failing fast here stops a second release.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the binding drops its own reference; the local copy is
        // still used to reach the fragment below.
        this.target = null;

        // Every field set in the constructor is reset here. A field added there needs a matching
        // line here, or the fragment keeps that view after unbinding.
        target.statusBarView = null;
        target.tvMyCoinName = null;
        target.tvMyCoinValue = null;
        target.rlUseInfo = null;
        target.tvSignCount = null;
        target.recyclerSign = null;
        target.rlSign = null;
        target.recyclerTask = null;
        target.viewNoData = null;
        target.scrollView = null;
        target.swipeMakeMoney = null;
        target.tvMyCoinToMoney = null;
        target.ivTopBg = null;
        target.tvSignTips = null;
        target.tvCoinDialogValue = null;
        target.rlContainer = null;
        target.ivCoinLab = null;
        target.ivMyCoin = null;
        target.rlFlyCoin = null;
        target.lottieFiggerGuide=null;
    }
}
