/*
 * Shows a static money-making guide page. The fragment inflates a fixed layout, sets its title
 * text in initView, makes the status bar font dark, and leaves the page when the back image is
 * tapped. Its views arrive through the @BindView fields, which its binding class fills by id.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

//赚钱攻略
public class MakeMoneyStrategyFragment extends BaseMvpFragment {

    @BindView(2131296837)
    public ImageView ivBack;
    @BindView(2131298822)
    public TextView tvTitle;

    @BindView(2131298079)
    public RelativeLayout rlTitleIcon;
    @BindView(2131298823)
    public TextView tvTitle1;
    @BindView(2131298066)
    public RelativeLayout rlStep1Title;
    @BindView(2131298426)
    public TextView tvContent1;
    @BindView(2131298080)
    public RelativeLayout rlTitleIcon2;
    @BindView(2131298824)
    public TextView tvTitle2;
    @BindView(2131298067)
    public RelativeLayout rlStep2Title;

    @BindView(2131296930)
    public ImageView ivLittle1;
    @BindView(2131298015)
    public RelativeLayout rlLittleTitle;
    @BindView(2131296918)
    public ImageView ivItem1;
    @BindView(2131298011)
    public RelativeLayout rlLittleItem1;
    @BindView(2131296919)
    public ImageView ivItem2;
    @BindView(2131298012)
    public RelativeLayout rlLittleItem2;

    /**
     * Attaches an empty Bundle so the fragment has arguments set, even though none of the shown
     * methods read them.
     */
    public static MakeMoneyStrategyFragment newInstance() {
        Bundle args = new Bundle();
        MakeMoneyStrategyFragment fragment = new MakeMoneyStrategyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view) {
        // The title is set in code, replacing any text the layout gives tvTitle.
        tvTitle.setText("赚钱攻略");
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public int getLayoutId() {
        // Layout resource inflated for this fragment; every id bound above must exist in it, or
        // binding fails.
        return 2131493121;
    }

    @Override
    public void initPresenters(List<BasePresenter> mPresenters) {

    }

    @Override
    public void initImmersionBar() {
        // Base setup runs first, then the builder applies dark status bar text on top of it,
        // passing 0.2f as the second argument.
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    /**
     * Shares its id with ivBack, so this handler is the back image's click action.
     */
    @OnClick(2131296837)
    public void onViewClicked() {
        this.exitOrPopBack();
    }
}
