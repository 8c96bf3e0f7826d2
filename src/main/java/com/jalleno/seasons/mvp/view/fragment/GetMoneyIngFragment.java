/*
 * Shows a withdrawal as "processing": it takes a serialized GetMoneyTimeBean from the fragment
 * arguments and writes its amount and payment time into three text views. The views and the back
 * button are wired by the generated binding class.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalleno.seasons.R;
import com.jalleno.seasons.bean.GetMoneyTimeBean;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 提现处理中页面
 */
public class GetMoneyIngFragment extends BaseMvpFragment{

    public GetMoneyTimeBean bean;

    @BindView(R.id.tv_submit)
    public TextView mTvSubmit;
    @BindView(R.id.tv_submit_time)
    public TextView mTvSubmitTime;
    @BindView(R.id.tv_deal_time)
    public TextView mTvDealTime;

    /**
     * The bean is stored as a Serializable under the key "bean", which is the key initView reads
     * back.
     */
    public static GetMoneyIngFragment newInstance(GetMoneyTimeBean bean){
        GetMoneyIngFragment fragment = new GetMoneyIngFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return 2131493111;
    }


    @Override
    public void initPresenters(List<BasePresenter> presenters) {
    }

    @Override
    public void initListener(View rootView) {

    }

    @Override
    public void initView(View rootView) {
        // The bean comes from newInstance's arguments. Without it the page closes itself (after
        // the transaction that adds it) instead of drawing.
        Bundle bundle = getArguments();
        if(bundle != null){
            bean = (GetMoneyTimeBean) bundle.getSerializable("bean");
        }
        if(bean == null){
            rootView.post(this::exitOrPopBack);
            return;
        }
        //元为单位
        float f = bean.getAmount() / 100f;
        //不足1元保留一位小数,否则使用整数
        DecimalFormat decimalFormat;
        // Amounts are in units of 1/100. Below 100 one decimal is kept, so 50 shows "0.5". From
        // 100 up the "0" pattern rounds half-even, so 250 shows "2" and 350 shows "4".
        if (bean.getAmount() < 100){
            decimalFormat = new DecimalFormat("0.0");
        }else{
            decimalFormat = new DecimalFormat("0");
        }
        String s = decimalFormat.format(f);

        // The formatted amount is inserted into the %s of a string resource.
        mTvSubmit.setText(String.format(getString(2131689899), s));
        // The deal-time view and the submit-time view both show the payment time.
        mTvDealTime.setText(bean.getPaymentTime());
        mTvSubmitTime.setText(bean.getPaymentTime());
    }


    /**
     * Bound to the back view's click by the generated binding; it closes this page.
     */
    @OnClick({R.id.back_view})
    public void onBackClick(){
        exitOrPopBack();
    }

}
