/*
 * A full-screen dialog that shows a reward amount as "+N" and offers two buttons. The get-reward
 * button calls onReward and the close button calls close on an optional RewardListener, and each
 * then dismisses the dialog. The amount is passed through a static field set by newInstance, not
 * through arguments.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalleno.seasons.NumberAnimUtil;
import com.jalleno.seasons.R;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;

import java.util.List;

public class TreasureVideoDialogFragment extends BaseMvpDialogFragment {
    @BindView(R.id.tv_get_reward)
    public TextView tvGetReward;
    @BindView(R.id.tv_reward_count)
    public TextView tvRewardCount;
    @BindView(R.id.rl_content)
    public RelativeLayout rlContent;
    /**
     * Static, so the latest newInstance call decides the amount that every instance of this dialog
     * displays.
     */
    public static int rewardCount;
    @BindView(R.id.iv_close)
    public ImageView ivClose;

    /**
     * May be null. Both click paths check it before calling, so the dialog still dismisses without
     * a listener.
     */
    public RewardListener listener;

    public void setListener(RewardListener listener) {
        this.listener = listener;
    }

    public interface RewardListener {
        void onReward();
        void close();
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void initData() {

    }

    public static TreasureVideoDialogFragment newInstance(int count) {
        rewardCount = count;
        return new TreasureVideoDialogFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_fragment_treasure_video_dialog;
    }

    @Override
    public void initView(View view) {
        NumberAnimUtil.animate(tvRewardCount);
        // For example, newInstance(50) makes this text "+50".
        tvRewardCount.setText("+" + rewardCount);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Override
    public void onResume() {
        super.onResume();
        // The window layout is reapplied on every resume, stretching the dialog to match the
        // parent in both dimensions and centring it. This relies on getDialog returning a dialog
        // at this point.
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.width = width;
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
    }

    /**
     * Both ids are wired by the generated binding to this one method, and the switch on the view
     * id picks the branch.
     */
    @OnClick({R.id.tv_get_reward,R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_reward:
                if(listener != null){
                    listener.onReward();
                }
                // dismissAllowingStateLoss lets the dialog close even if the host's state has
                // already been saved, where a plain dismiss could throw.
                dismissAllowingStateLoss();
                break;
            case R.id.iv_close:
                if (listener != null) {
                    listener.close();
                }
                dismissAllowingStateLoss();
                break;
        }
    }
}
