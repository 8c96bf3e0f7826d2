/*
 * Fills MinePageFragment's public view fields from an inflated layout and clears them again on
 * unbind. No listeners are attached, so the binding holds nothing but the target reference. The
 * constructor assigns each field by id. unbind may run only once; it sets the target to null and
 * then clears every field the constructor assigned. A missing id, or a view of the wrong class,
 * makes construction throw IllegalStateException from ButterKnife.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MinePageFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; its null state is what rejects a repeat
     * unbind.
     */
    public MinePageFragment target;

    /**
     * Call on the main thread with the root view of the fragment's inflated layout.
     */
    @UiThread
    public MinePageFragment_ViewBinding(MinePageFragment target, View source) {
        this.target = target;

        target.tvValueMyGold = Utils.findRequiredViewAsType(source, 2131298879, "field 'tvValueMyGold'", TextView.class);
        target.tvValueMoney = Utils.findRequiredViewAsType(source, 2131298878, "field 'tvValueMoney'", TextView.class);
        // The two FrameLayout fields come from distinct ids, and each lookup checks its own, so
        // removing either view from the layout makes binding fail.
        target.mAdContainer = Utils.findRequiredViewAsType(source, 2131297951, "field 'mAdContainer'", FrameLayout.class);
        target.mAdParent = Utils.findRequiredViewAsType(source, 2131296583, "field 'mAdParent'", FrameLayout.class);
        // ivCoinLab, tvCoinDialogValue, rlFlyCoin and rlContainer use the same numeric ids as in
        // MakeMoneyPageFragment_ViewBinding, so both bindings expect views under these ids, and a
        // change to one of these ids must be made in both.
        target.ivCoinLab = Utils.findRequiredViewAsType(source, 2131296872, "field 'ivCoinLab'", ImageView.class);
        target.tvCoinTitle = Utils.findRequiredViewAsType(source, 2131298414, "field 'tvCoinTitle'", TextView.class);
        target.tvCoinDialogValue = Utils.findRequiredViewAsType(source, 2131298407, "field 'tvCoinDialogValue'", TextView.class);
        target.rlFlyCoin = Utils.findRequiredViewAsType(source, 2131297986, "field 'rlFlyCoin'", RelativeLayout.class);
        target.rlContainer = Utils.findRequiredViewAsType(source, 2131297972, "field 'rlContainer'", RelativeLayout.class);
        target.ivMyGold = Utils.findRequiredViewAsType(source, 2131296941, "field 'ivMyGold'", ImageView.class);
        // The RecyclerView is only located here; its adapter and layout manager are left to the
        // fragment.
        target.mRvGetMoneyValue = Utils.findRequiredViewAsType(source, 2131298111, "field 'mRvGetMoneyValue'", RecyclerView.class);
        target.mConstraintNewMoney = Utils.findRequiredViewAsType(source, 2131296460, "field 'mConstraintNewMoney'", ConstraintLayout.class);
        target.mRlGetMoney = Utils.findRequiredViewAsType(source, 2131297988, "field 'mRlGetMoney'", RelativeLayout.class);
        target.mRlMyCoin = Utils.findRequiredViewAsType(source, 2131298021, "field 'mRlMyCoin'", RelativeLayout.class);
        target.mRlLimitPacket = Utils.findRequiredViewAsType(source, 2131298010, "field 'mRlLimitPacket'", RelativeLayout.class);
        target.mTvToLogin = Utils.findRequiredViewAsType(source, 2131298828, "field 'mTvToLogin'", TextView.class);
        target.mTvLoginDesc = Utils.findRequiredViewAsType(source, 2131298589, "field 'mTvLoginDesc'", TextView.class);
        target.mRlUserInfo = Utils.findRequiredViewAsType(source, 2131298087, "field 'mRlUserInfo'", RelativeLayout.class);
        target.mRlMoneyStrategy = Utils.findRequiredViewAsType(source, 2131298020, "field 'mRlMoneyStrategy'", RelativeLayout.class);
        target.mCheckInNotice = Utils.findRequiredViewAsType(source, 2131297964, "field 'mCheckInNotice'", RelativeLayout.class);
        target.mRlTargetStep = Utils.findRequiredViewAsType(source, 2131298076, "field 'mRlTargetStep'", RelativeLayout.class);
        target.mRlSetting = Utils.findRequiredViewAsType(source, 2131298059, "field 'mRlSetting'", RelativeLayout.class);
        target.mIvBtnMoney = Utils.findRequiredViewAsType(source, 2131296854, "field 'mIvBtnMoney'", ImageView.class);
        target.mTvLimitPacketDesc = Utils.findRequiredViewAsType(source, 2131298585, "field 'mTvLimitPacketDesc'", TextView.class);
        // Last lookup. An exception at any earlier step leaves the fields before it assigned, but
        // no binding object reaches the caller.
        target.mTvGetMoneyExplanation = Utils.findRequiredViewAsType(source, 2131298505, "field 'mTvGetMoneyExplanation'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MinePageFragment target = this.target;
        // Throws on a second unbind, so a stale binding cannot null fields that a newer binding
        // has since set on the same fragment.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropped first so the binding stops referencing the fragment; the local copy is used for
        // the clearing below.
        this.target = null;

        // Fields are cleared in the order they were assigned, and each field assigned in the
        // constructor needs its own null here.
        target.tvValueMyGold = null;
        target.tvValueMoney = null;
        target.mAdContainer = null;
        target.mAdParent = null;
        target.ivCoinLab = null;
        target.tvCoinTitle = null;
        target.tvCoinDialogValue = null;
        target.rlFlyCoin = null;
        target.rlContainer = null;
        target.ivMyGold = null;
        target.mRvGetMoneyValue = null;
        target.mConstraintNewMoney = null;
        target.mRlGetMoney = null;
        target.mRlMyCoin = null;
        target.mRlLimitPacket = null;
        target.mTvToLogin = null;
        target.mTvLoginDesc = null;
        target.mRlUserInfo = null;
        target.mRlMoneyStrategy = null;
        target.mCheckInNotice = null;
        target.mRlTargetStep = null;
        target.mRlSetting = null;
        target.mIvBtnMoney = null;
        target.mTvLimitPacketDesc = null;
        target.mTvGetMoneyExplanation = null;
    }
}
