/*
 * Red-bag withdrawal page built on BaseRedBagFragment. It fills a three-column grid with fixed
 * withdrawal options and routes four clickable views through one handler. The overrides at the end
 * give the base class red-bag id 8, the "withdrawalRed" task and page names, auto reward enabled,
 * no ad container and empty countdown callbacks.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalleno.seasons.R;
import com.jalleno.seasons.WithdrawAdapter;
import com.jalleno.seasons.WithdrawItem;
import com.jalleno.seasons.mvp.view.activity.BaseRedBagActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包提现
 */
public class AccountWithdrawFragment extends BaseRedBagFragment {

    @BindView(R.id.rc_withdrawal)
    public RecyclerView rcWithdrawal;

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initView(View view) {
        // Six identical items of "0.3元" with type 1 in a three-column grid give two full rows.
        rcWithdrawal.setLayoutManager(new GridLayoutManager(getContext(), 3));
        List<WithdrawItem> list = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            WithdrawItem withdrawItem = new WithdrawItem();
            withdrawItem.setAmount("0.3元");
            withdrawItem.setType(1);
            list.add(withdrawItem);
        }
        rcWithdrawal.setAdapter(new WithdrawAdapter(list));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account_withdraw;
    }


    @OnClick({R.id.iv_back, R.id.tv_exchange_record, R.id.tv_withdrawal_instruction, R.id.iv_withdrawal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The back icon calls finish, which comes from the base class.
                finish();
                break;
            case R.id.tv_exchange_record:
                // The exchange-record link works only when the host is a BaseRedBagActivity, which
                // then shows SettingFragment. Under any other activity the click does nothing.
                if (getActivity() instanceof BaseRedBagActivity) {
                    BaseRedBagActivity baseRedBagActivity = (BaseRedBagActivity) getActivity();
                    baseRedBagActivity.showFragment(SettingFragment.newInstance());
                }
                break;
            case R.id.tv_withdrawal_instruction:
                // The instruction dialog is shown on the activity's fragment manager, so
                // getActivity must be non-null here.
                WithdrawalExplainFragment.show(getActivity().getSupportFragmentManager());
                break;
            case R.id.iv_withdrawal:
                // Tapping the withdrawal icon only posts the base class's fail event.
                postFailEvent();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCountdownFinished() {

    }

    @Override
    public void onCountdownTick(long remainMillis) {

    }

    @Override
    public boolean shouldSkipCountdown() {
        // Returning false lets the base countdown run, but its finish and tick callbacks above do
        // nothing here.
        return false;
    }

    @Override
    public long getRedBagId() {
        return 8;
    }

    @Override
    public String getTaskId() {
        return "withdrawalRed";
    }

    @Override
    public String getPageName() {
        return "withdrawalRed";
    }

    @Override
    public boolean canAutoReward() {
        return true;
    }

    @Override
    public ViewGroup provideAdContainer() {
        return null;
    }
}
