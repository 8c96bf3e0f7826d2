/*
 * Runs the withdrawal page: it shows the balance and a three-column grid of withdrawal tiers from
 * IGetMoneyPresenter, and lets the user pick one enabled tier. The `amount` field is shared state:
 * a tier tap writes it, and the cash click and its delayed task read it. A cash click passes three
 * checks: a tier is chosen, the balance covers it, and no withdrawal was recorded today. It then
 * hands a task to the ad presenter, and that task opens the presenter's cash dialog. The presenter
 * reports back through the view methods here, and both result dialogs return through onConfirm.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.jalleno.seasons.AdPresenter;
import com.jalleno.seasons.AppPreferences;
import com.jalleno.seasons.AppUtils;
import com.jalleno.seasons.AdView;
import com.jalleno.seasons.BaseRecyclerAdapter;
import com.jalleno.seasons.DateUtil;
import com.jalleno.seasons.DelayedTask;
import com.jalleno.seasons.EventTracker2;
import com.jalleno.seasons.GetMoneyView;
import com.jalleno.seasons.R;
import com.jalleno.seasons.RewardAdapter;
import com.jalleno.seasons.ToastUtils;
import com.jalleno.seasons.UserManager;
import com.jalleno.seasons.bean.GetMoneyTimeBean;
import com.jalleno.seasons.bean.request.GetNewRewardRequest;
import com.jalleno.seasons.bean.response.GetListBean;
import com.jalleno.seasons.mvp.presenter.IGetMoneyPresenter;
import com.jalleno.seasons.widget.ViewBottomNavigation;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * 提现页面
 */
public class GetMoneyFragment extends BaseMvpFragment
    implements GetMoneyView , View.OnClickListener , GetMoneyErrorDialog.ConfirmListener, AdView {

    public RecyclerView rewardList;
    public TextView priceText , balanceText , actionText;
    public TextView titleText;
    /**
     * Selected tier amount. It stays 0 until a status-1 tier is tapped, and the cash button treats
     * 0 as "nothing selected".
     */
    public int amount;
    public RelativeLayout cashLayout, recordLayout;
    public ImageView backButton , popupCloseView;
    /**
     * Ad presenter whose showAd runs before the cash dialog is opened.
     */
    public AdPresenter cashAd;
    public RewardAdapter rewardAdapter;
    public View popupView;

    /**
     * Read by updateBalance, requestReward and the cash click, so it must exist before initView
     * runs.
     */
    public IGetMoneyPresenter presenter;

    /**
     * Arguments are an empty bundle; the page takes all its data from the presenter.
     */
    public static GetMoneyFragment newInstance(){
        Bundle bundle = new Bundle();
        GetMoneyFragment fragment = new GetMoneyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return 2131493109;
    }

    @Override
    public void onDataReady() {

    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        // Both presenters are handed to the base class through the supplied list.
        presenter = new IGetMoneyPresenter(getActivity());
        presenters.add(presenter);

        // The string arguments identify this ad slot; the flag value is passed through as given.
        cashAd = new AdPresenter(getActivity() , 131072L ,
                "getCashad" ,
                "getCashad", null, null);
        presenters.add(cashAd);
    }

    @Override
    public void initListener(View rootView) {

    }

    /**
     * Looks up the views, makes this fragment the click handler for the back button, cash and
     * record buttons, and the popup and its close view. It then fills the title and balance and
     * sends the tier request.
     */
    @Override
    public void initView(View rootView) {
        rewardList = rootView.findViewById(R.id.reward_list);
        titleText = rootView.findViewById(R.id.title);
        TextView labelText = rootView.findViewById(2131298510);
        priceText = rootView.findViewById(R.id.price);
        balanceText = rootView.findViewById(R.id.balance);
        backButton = rootView.findViewById(R.id.back_view);
        cashLayout = rootView.findViewById(R.id.cash_btn);
        recordLayout = rootView.findViewById(R.id.record_btn);
        actionText = rootView.findViewById(R.id.action_text);
        popupView = rootView.findViewById(R.id.popup);
        popupCloseView = rootView.findViewById(R.id.popup_close);
        backButton.setOnClickListener(this);
        cashLayout.setOnClickListener(this);
        recordLayout.setOnClickListener(this);
        popupView.setOnClickListener(this);
        popupCloseView.setOnClickListener(this);
        setTitle();
        updateBalance();

        onReady();
        requestReward();

        // Two page-show events are sent each time the view is built.
        EventTracker2.track("cashPageShow");

        EventTracker2.track("cashPage");
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();

    }

    @Override
    public void onAdLoad(String pos) {

    }

    @Override
    public void onReady() {

    }

    @Override
    public void onError(String response) {

    }

    @Override
    public void onToast(String message) {

    }


    @Override
    public void showMessage(String message) {
        super.showMessage(message);
    }

    @Override
    public void setActionText(int txt) {
        actionText.setText("立即提现");
    }

    public void setTitle() {
        titleText.setText("余额提现");
    }

    /**
     * Builds a new adapter on every call, so a second list replaces the first one, including its
     * selection.
     */
    @Override
    public void showRewardList(List<GetListBean> data) {
        rewardAdapter = new RewardAdapter(2131493201,data);

        rewardList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rewardList.setAdapter(rewardAdapter);

        rewardAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                GetListBean item = (GetListBean)adapter.getItem(position);
                // Taps on tiers whose status is not 1 are ignored, so the previous selection and
                // price stay in place.
                if(item.getStatus() == 1) {
                    amount = item.getAmount();
                    // Selection is made by id, and the whole list is redrawn so the old highlight
                    // is cleared.
                    rewardAdapter.selectItem(item.getId());
                    rewardAdapter.notifyDataSetChanged();
                    setPriceText(item.getPrice());
                }
            }
        });
    }

    /**
     * 移除该提现金额档位
     * @param amount 提现金额
     */
    @Override
    public void removeRewardByAmount(int amount) {
        BaseRecyclerAdapter recyclerAdapter = GetMoneyFragment.this.rewardAdapter;
        if(null == recyclerAdapter){
            return;
        }
        List<GetListBean> list = recyclerAdapter.getData();
        if(null == list || list.isEmpty()){
            return;
        }
        // The iterator is used so the element can be removed while walking the list.
        Iterator<GetListBean> iterator = list.iterator();
        while (iterator.hasNext()){
            GetListBean bean = iterator.next();
            if(bean.getAmount() == amount){
                iterator.remove();
                break;
            }
        }
        GetMoneyFragment.this.rewardAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the price number as it is, without any unit conversion.
     */
    public void setPriceText(int price) {
        this.priceText.setText(String.valueOf(price));
    }

    @Override
    public void showBalance(int balance) {
        this.balanceText.setText(String.valueOf(balance));
    }

    /**
     * 显示成功弹窗
     */
    @Override
    public void showSuccessDialog() {
        new GetMoneySuccessDialog(getActivity(), this).show();
    }

    /**
     * 显示失败弹窗
     */
    @Override
    public void showErrorDialog() {
        GetMoneyErrorDialog errorDialog = new GetMoneyErrorDialog(getActivity(), this);
        errorDialog.show();
        // Reports the shown dialog to the analytics agent after showing it.
        VdsAgent.showDialog(errorDialog);
    }

    /**
     * Pushes the processing page through the host activity; the host must be a BaseMvpActivity or
     * the cast throws.
     */
    @Override
    public void openProcessingPage(GetMoneyTimeBean entity) {
        ((BaseMvpActivity)getActivity()).startFragment(GetMoneyFragment.this , GetMoneyIngFragment.newInstance(entity));
    }

    public void updateBalance(){
        showBalance(presenter.getBalance());
    }

    /**
     * Sends the app name and the current user's uuid to the presenter; UserManager must already
     * hold user info.
     */
    public void requestReward() {
        GetNewRewardRequest request = new GetNewRewardRequest();
        request.setAppname(AppUtils.getAppName());
        request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
        presenter.submitReward(request);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The analytics hook sees every click before it is dispatched.
        VdsAgent.onClick(this, view);
        switch (view.getId()){
            case R.id.back_view:
                exitOrPopBack();
                break;
            case R.id.cash_btn:
                // A tap on cash with no tier chosen only shows a toast.
                if(amount == 0){
                    ToastUtils.show("请选择提现金额");
                    return;
                }
                //余额小于提现金额
                if(presenter.getBalance() < amount * 100){
                    showErrorDialog();
                    return;
                }

                // The stored time is 0 or less when no withdrawal has been recorded. A recorded
                // time that falls on today blocks a second withdrawal that day.
                long mLastGetMoneyTime = AppPreferences.getLastGetMoneyTime();
                if(mLastGetMoneyTime > 0 && DateUtil.isToday(new Date(mLastGetMoneyTime))){
                    showMessage(getString(2131689634));
                    return;
                }
                // The task reads the amount field when it runs, not when it is created.
                DelayedTask task = new DelayedTask(1) {
                    @Override
                    public void run() {
                        presenter.showCashDialog(getFragmentManager(), amount);
                    }
                };

                // Which message appears depends on whether showAd returns true, with one text for
                // amount 30 or less and another above it. The click event is sent in either case.
                if(cashAd.showAd(getActivity(), task)){
                    if(amount <= 30){
                        showMessage(getString(2131689625));
                    }else{
                        showMessage(getString(2131689626));
                    }
                }
                EventTracker2.track("cashPageClick",
                        new String[] { "cashMethod", "wechat", "cashAmount", String.valueOf(amount / 100) });
                break;
            case R.id.record_btn:
                ((BaseMvpActivity)getActivity()).startFragment(GetMoneyFragment.this , GetRecordFragment.newInstance());
                break;
            // A tap on the popup and a tap on its close button both hide the popup.
            case R.id.popup:
                hideAdPopUp();
                break;
            case R.id.popup_close:
                hideAdPopUp();
                break;
            default:
                break;
        }
    }

    /**
     * Hides both views if either one is visible; it does nothing when both are already hidden.
     */
    private void hideAdPopUp() {
        if (popupView.getVisibility() == View.VISIBLE || popupCloseView.getVisibility() == View.VISIBLE) {
            popupView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(popupView, View.GONE);
            popupCloseView.setVisibility(View.GONE);
        }
    }

    /**
     * Called from the result dialogs. It switches the activity's bottom navigation to the first
     * tab, clears this page's back stack and sends a tab event. Nothing happens if the activity is
     * gone or finishing, and the activity layout must contain bs_tabLayout.
     */
    @Override
    public void onConfirm() {
        Activity activity = getActivity();
        if(activity != null && !activity.isFinishing()){
            ViewBottomNavigation bottomNavigation = activity.findViewById(R.id.bs_tabLayout);
            bottomNavigation.setCurrentTab(0);
            popAllBackStack();
            EventTracker2.track("tabShow",
                    new String[] { "pageEnter","resultPop" });
        }

    }
}
