/*
 * Shows the withdrawal amounts the presenter loads as a three-column grid and sends the picked
 * amount to the server when the user submits. The presenter delivers results through the view
 * callbacks. showAccountList fills the adapter. onWithdrawalDone updates the coin balance and the
 * local coin record, plays an ad, shows the success dialog and reloads the list.
 * onWithdrawalFailed only shows the message. initPresenters must run before initView, because
 * initView calls the presenter at once.
 */
package com.jalleno.seasons.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.components.BaseMvpActivity;
import com.jalleno.seasons.AdController;
import com.jalleno.seasons.AccountWithdrawalView;
import com.jalleno.seasons.EventReporter;
import com.jalleno.seasons.CoinDataManager;
import com.jalleno.seasons.R;
import com.jalleno.seasons.RewardAdapter;
import com.jalleno.seasons.UserManager;
import com.jalleno.seasons.bean.response.CoinRecordResponse;
import com.jalleno.seasons.WithdrawAdapter;
import com.jalleno.seasons.WithdrawItem;
import com.jalleno.seasons.bean.response.GoldPayAccountResponse;
import com.jalleno.seasons.mvp.presenter.AccountWithdrawalPresenter;
import com.jalleno.seasons.mvp.view.fragment.SettingFragment;
import com.jalleno.seasons.mvp.view.fragment.WithdrawalExplainFragment;
import com.jalleno.seasons.mvp.view.fragment.WithdrawalSuccessFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class AccountWithdrawalActivity extends BaseMvpActivity implements AccountWithdrawalView {

    /**
     * Set by the generated binding class before initView uses it, and nulled again when the
     * binding is cleared.
     */
    @BindView(R.id.rc_withdrawal)
    public RecyclerView rcWithdrawal;

    /**
     * Created and registered in initPresenters, then used for the first load, for submits and for
     * the reload after a successful withdrawal.
     */
    public AccountWithdrawalPresenter presenter;

    /**
     * Holds the grid items and the user's selection; submit reads the selection back from it.
     */
    public WithdrawAdapter adapter;

    /**
     * Starts the page with no extras; the page needs no input because it loads its own list.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AccountWithdrawalActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarView(R.id.top_view).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_withdrawal;
    }

    @Override
    public void initView() {
        // Three columns per row, so six amounts fill two rows and seven start a third.
        rcWithdrawal.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new WithdrawAdapter();
        rcWithdrawal.setAdapter(adapter);
        // Only starts the request; the rows arrive later through showAccountList.
        presenter.loadAccountList();
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        presenters.add(presenter = new AccountWithdrawalPresenter(this));
    }

    @Override
    public void showAccountList(List<GoldPayAccountResponse> goldPayAccountList) {
        List<WithdrawItem> list = new ArrayList<>();
        if (goldPayAccountList != null && !goldPayAccountList.isEmpty()) {
            EventReporter.getInstance().report(8L);
            // Each withdrawAmount must be an integer string, or Integer.parseInt throws
            // NumberFormatException and no rows are set.
            for (int i = 0; i < goldPayAccountList.size(); i++) {
                GoldPayAccountResponse goldPayAccountResponse = goldPayAccountList.get(i);
                WithdrawItem item = new WithdrawItem();
                // The amount stays the server's string and is passed back unchanged to
                // submitWithdrawal with the grade.
                item.setAmount(goldPayAccountResponse.getWithdrawAmount());
                item.setGrade(goldPayAccountResponse.getGrade());
                // The amount is in fen; the label shows it in yuan.
                item.setLabel(RewardAdapter.yuan(Integer.parseInt(goldPayAccountResponse.getWithdrawAmount())));
                item.setType(10);
                list.add(item);
            }
        }
        // Always called, even with an empty list, so the rows from an earlier load are replaced.
        adapter.setData(list);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_explain, R.id.iv_setting, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_setting:
                startFragment(null, SettingFragment.newInstance());
                break;
            case R.id.tv_explain:
                WithdrawalExplainFragment.show(getSupportFragmentManager());
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_submit:
                // The chosen grade is sent; the ad and the success dialog follow the server's yes.
                WithdrawItem chosen = adapter.getSelectedItem();
                // With nothing selected, the user sees a prompt and no request is sent.
                if (chosen == null) {
                    showMessage("请选择提现金额");
                    break;
                }
                presenter.submitWithdrawal(chosen.getAmount(), chosen.getGrade());
                break;
        }
    }

    @Override
    public void onWithdrawalDone(CoinRecordResponse response) {
        UserManager.getInstance().setCurrentCoinNum(response.getCurrentCoinNum());
        CoinDataManager.getInstance(this).addCoin(response.getReason(), response.getObtainCoin());
        AdController.getInstance().showAd(this);
        WithdrawalSuccessFragment.show(getSupportFragmentManager());
        presenter.loadAccountList();
    }

    @Override
    public void onWithdrawalFailed(String message) {
        showMessage(message);
    }
}
