/*
 * Runs a daily check-in screen: a seven-column grid of per-day coin rewards, the running check-in
 * count, a remind-me switch, a banner link and an embedded ad slot. initPresenters creates the
 * check-in presenter and the ad loader, which initData later uses unchecked, so it must run first.
 * The presenter answers through onSignInfoLoaded and onSignStatusLoaded. Both refill the
 * signCoinsInfo list that the grid adapter reads and refresh the count text. The first also raises
 * the coin dialog, and the second may ask the presenter to refresh the status. Actions from the
 * coin dialog come back through canHandleAction, which can open the reminder dialog.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalleno.seasons.IAdHostFragment;
import com.jalleno.seasons.R;
import com.jalleno.seasons.ScreenUtils;
import com.jalleno.seasons.AdPresenter3;
import com.jalleno.seasons.bean.request.UserSignRequest;
import com.jalleno.seasons.bean.response.CoinLayoutParams;
import com.jalleno.seasons.bean.response.PermissionToCoinResponse;
import com.jalleno.seasons.bean.response.SignCoinsInfoBean;
import com.jalleno.seasons.bean.response.TaskResponse;
import com.jalleno.seasons.bean.response.UserSignResponse;
import com.jalleno.seasons.InAppAdDialog;
import com.jalleno.seasons.AdCallback;
import com.jalleno.seasons.DateUtil;
import com.jalleno.seasons.AppUtils;
import com.jalleno.seasons.UserManager;
import com.jalleno.seasons.CoinDialogBuilder;
import com.jalleno.seasons.mvp.presenter.IMakeMoneyPresenter;
import com.jalleno.seasons.mvp.view.activity.BrowserActivity;
import com.jalleno.seasons.mvp.view.adapter.SignListAdapter;
import com.jalleno.seasons.EventTracker2;
import com.jalleno.seasons.AppPreferences;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ui.RoundImageView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SignDetailFragment extends BaseMvpFragment implements IAdHostFragment, AdCallback, InAppAdDialog.DialogCallback {
    @BindView(R.id.status_bar_view)
    public View statusBarView;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rl_title)
    public RelativeLayout rlTitle;
    @BindView(R.id.tv_tips1)
    public TextView tvTips1;
    @BindView(R.id.tv_tips2)
    public TextView tvTips2;
    @BindView(R.id.tv_tips3)
    public TextView tvTips3;
    @BindView(R.id.tv_sign1)
    public TextView tvSign1;
    @BindView(R.id.tv_sign_count)
    public TextView tvSignCount;
    @BindView(R.id.tv_sign2)
    public TextView tvSign2;
    @BindView(R.id.recycler_sign)
    public RecyclerView recyclerSign;
    @BindView(R.id.switch_remind_me)
    public ImageView switchRemindMe;
    @BindView(R.id.rl_sign)
    public RelativeLayout rlSign;
    @BindView(R.id.banner_ad)
    public RoundImageView bannerAd;

    @BindView(R.id.mAdContainer)
    public FrameLayout mAdContainer;
    @BindView(R.id.ad_parent)
    public FrameLayout mAdParent;
    @BindView(R.id.ad_tab_id)
    public View mAdTabView;

    /**
     * Loads check-in data. Its results come back to this fragment through onSignInfoLoaded and
     * onSignStatusLoaded.
     */
    public IMakeMoneyPresenter presenter;
    public SignListAdapter signAdapter;
    /**
     * Built on the first showCoinDialog call and reused after that; released in onDestroyView.
     */
    public InAppAdDialog coinDialog;
    /**
     * Kept so showRemindDialog can tell whether a reminder dialog is already visible.
     */
    public SignRemideFragment remindFragment;
    public int signCount;
    /**
     * This same list instance is handed to the adapter in initView. That is why the load callbacks
     * clear and refill it in place: assigning a new list would leave the adapter reading the old
     * one.
     */
    public List<SignCoinsInfoBean> signCoinsInfo = new ArrayList<>();
    public UserSignResponse signResponse;
    public AdPresenter3 adLoader;

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        presenter = new IMakeMoneyPresenter(getActivity());
        presenters.add(presenter);
        // Both presenters go into the list passed in, so the base fragment manages them alongside
        // each other. The numeric and string arguments are passed as they stand.
        adLoader = new AdPresenter3(getActivity(), 120, 16L, "checkinPagead", null, null, "checkinPage", "checkin");
        presenters.add(adLoader);
    }

    @Override
    public int getLayoutId() {
        return 2131493153;
    }

    public int getRootLayoutId() {
        return 2131492944;
    }

    @Override
    public void initData() {
        if (presenter != null) {
            requestSignInfo(true);
        }
        // 16 on each side gives 32. On a 1080-wide screen, for example, the ad is requested at
        // 1048 by 1040.
        int margin = 16 * 2;
        int width = ScreenUtils.getScreenWidth();
        adLoader.loadAd(getActivity(), width - margin, width - margin - 8);
    }

    @Override
    public void initView(View root) {
        // 设置LayoutManager为GridLayoutManager，列数为7
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 7);
        layoutManager.setOrientation(RecyclerView.VERTICAL); // 设置滚动方向为垂直方向
        recyclerSign.setLayoutManager(layoutManager);
        // The adapter gets signCount as it is now, which is 0 until data arrives. Later counts
        // reach it through setCheckedDays.
        signAdapter = new SignListAdapter(getActivity(), signCount, signCoinsInfo);
        recyclerSign.setAdapter(signAdapter);
        // Turning off nested scrolling lets the grid move with its scrolling parent instead of
        // scrolling on its own.
        recyclerSign.setNestedScrollingEnabled(false);
        recyclerSign.setHasFixedSize(true);
        // An empty stored remind time means no reminder is set, and the switch icon is chosen from
        // that.
        boolean noRemindMe = TextUtils.isEmpty(AppPreferences.getSignRemindTime());
        switchRemindMe.setImageResource(noRemindMe ? 2131231555 : 2131232723);
        //曝光
        EventTracker2.track("checkInPageShow");
        //刷新广告曝光
        EventTracker2.track("checkinPageh5BannerShow");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The stored time is read again on each resume, so the icon follows any change made while
        // the screen was away.
        boolean noRemindMe = TextUtils.isEmpty(AppPreferences.getSignRemindTime());
        switchRemindMe.setImageResource(noRemindMe ? 2131231555 : 2131231556);
        // If the coin dialog is still open when the screen returns, its ad is discarded.
        if (coinDialog != null && coinDialog.isShowing()) {
            coinDialog.discardAd();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            //刷新广告曝光
            EventTracker2.track("checkinPageh5BannerShow");
        }
    }

    public final void requestSignInfo(boolean refresh) {
        UserSignRequest request = new UserSignRequest();
        // Uses the current user's uuid and the app name. The refresh flag is passed through to the
        // presenter unchanged.
        request.setUserUuid(UserManager.getInstance().getUser().getUserUuid());
        request.setAppname(AppUtils.getAppName());
        presenter.loadSignInfo(request, refresh);
    }

    public final void showCoinDialog(int sign, int coins,
                                boolean showIncentive,
                                int multiple, int activeCoinType, int activeCoinPage) {
        // The first call builds, keeps and shows a dialog. Later calls push the new values into
        // the existing dialog through update and show it again, so only one dialog instance is
        // ever created.
        if (coinDialog == null) {
            coinDialog = new CoinDialogBuilder(getActivity(), 107)
                    .setCoin(coins)
                    .setCanDouble(showIncentive)
                    .setMultiple(multiple)
                    .setSignCount(sign)
                    .setActiveCoin(activeCoinType)
                    .setActiveCoinPage(activeCoinPage)
                    .setTrackParams("coinResultBottom", "checkin")
                    .setCallback(this)
                    .build();

            coinDialog.show();
        } else {
            new CoinDialogBuilder(getActivity(), 107)
                    .setCoin(coins)
                    .setCanDouble(showIncentive)
                    .setMultiple(multiple)
                    .setSignCount(sign)
                    .setActiveCoin(activeCoinType)
                    .setActiveCoinPage(activeCoinPage)
                    .setTrackParams("coinResultBottom", "checkin")
                    .update(coinDialog)
                    .show();
        }
    }

    @Override
    public void onSignInfoLoaded(UserSignResponse response) {
        signCount = response.getSignCount();
        List<SignCoinsInfoBean> signCoinsInfoBeans = response.getSignCoinsInfo();
        CoinLayoutParams layoutParams = response.getCoinLayoutParam();
        // The coin dialog is shown before the grid data is replaced, using the reward and layout
        // settings from this response.
        showCoinDialog(signCount, response.getObtainCoin(), layoutParams.isDisplayIncentiveVideo(),
                layoutParams.getMultiple(),
                layoutParams.getActiveCoin(), layoutParams.getActiveCoinPage());
        signResponse = response;
        signCoinsInfo.clear();
        // When the response has no per-day list, signCoinsInfo stays empty and the adapter is not
        // notified.
        if (signCoinsInfoBeans != null) {
            signCoinsInfo.addAll(signCoinsInfoBeans);
            signAdapter.setCheckedDays(signCount);
            signAdapter.notifyDataSetChanged();
        }
        updateSignCount(response);
    }

    @OnClick(R.id.banner_ad)
    public void onBannerAdClick() {
        //刷新广告点击
        EventTracker2.track("checkinPageh5BannerClick");
        //刷新广告点击
        EventTracker2.track("checkInAD2Click");
        // Opens the in-app browser on a fixed page, passing the id -10001 and a title taken from a
        // string resource.
        BrowserActivity.start(getActivity(), "https://i.iwanbei.cn/activities?appKey=YOUR_APP_KEY&appEntrance=3&business=money", -10001,
                getString(2131689595));
    }

    public final void showRemindDialog(boolean lazy) {
        // Returns early so a second reminder dialog is never stacked on a visible one.
        if (remindFragment != null && remindFragment.isVisible()) {
            return;
        }
        // With lazy set, the dialog is skipped once a remind time is stored. canHandleAction
        // passes true; the switch click passes false but checks the same condition itself first.
        if (lazy && !TextUtils.isEmpty(AppPreferences.getSignRemindTime())) {
            return;
        }
        remindFragment = SignRemideFragment.newInstance();
        remindFragment.setCancelable(false);
        FragmentManager manager = getFragmentManager();
        remindFragment.show(manager, "SignRemideFragment");
        // Reports the dialog display to the tracking agent with the same fragment, manager and tag
        // used in show.
        VdsAgent.showDialogFragment(remindFragment, manager, "SignRemideFragment");
    }

    @Override
    public ViewGroup getAdContainerView() {
        return mAdContainer;
    }

    @Override
    public int[] getAdMargins() {
        // Five margin values handed to the ad host as they stand.
        return new int[]{85, 0, 30, 0, 4};
    }

    @Override
    public void setAdVisible(boolean reqiureBackground, boolean show) {
        if (mAdParent != null) {
            mAdTabView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mAdTabView, View.VISIBLE);
            mAdParent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mAdParent, View.VISIBLE);
            // The flag only chooses between a background resource and no background. Both the ad
            // tab view and the ad parent are made visible either way.
            if (reqiureBackground) {
                mAdParent.setBackgroundResource(2131230986);
            } else {
                mAdParent.setBackground(null);
            }
        }
    }

    public void onAdStateChanged(boolean showing) {
    }

    public void onAdRefresh() {
    }

    @Override
    public boolean canHandleAction(int actionType) {
        // Action type 107 is the same value used to build the coin dialog. It opens the reminder
        // dialog lazily, so it shows only when no remind time is stored. The click is reported for
        // every action type, and false is always returned.
        if (actionType == 107) {
            showRemindDialog(true);
        }
        adLoader.reportClick();
        return false;
    }

    public void onAdClicked(int adViewId) {
    }

    @Override
    public void onDestroyView() {
        // The dialog is released before the base class tears down the view.
        if (coinDialog != null) {
            coinDialog.release();
        }
        super.onDestroyView();
    }

    public void updateSignCount(UserSignResponse response) {
        // tvSignCount is null after the views are unbound, and the method then does nothing. A
        // guest always sees 0, even when the response is null.
        if (tvSignCount == null) {
            return;
        }
        UserManager manager = UserManager.getInstance();
        if (manager.isGuest()) {
            tvSignCount.setText("0");
            return;
        }
        if (response == null) {
            return;
        }
        int signCount = response.getSignCount();
        tvSignCount.setText(String.valueOf(signCount));
    }

    public void onAdShown(int position) {

    }

    public void onAdViewAdded(View view) {

    }

    @Override
    public void onPermissionToCoin(PermissionToCoinResponse permissionToCoinResponse) {

    }

    public void onTaskStateChanged(boolean state) {

    }

    @Override
    public void onTaskListLoaded(List<TaskResponse> listResponse) {

    }

    public void onCoinsUpdated(int coins, int coinsThisTime) {

    }

    @Override
    public void onAdClose() {

    }

    public void onAdLoadFailed(int msg) {

    }

    public void onAdReward(int adType) {
    }

    @Override
    public void onAdAction(int position, int actionType, int value, boolean isSuccess) {
    }

    @OnClick({R.id.iv_back, R.id.switch_remind_me})
    public void onViewClicked(View view) {
        // The back button leaves the screen or pops back. The remind switch opens the dialog only
        // while no remind time is stored.
        switch (view.getId()) {
            case R.id.iv_back:
                exitOrPopBack();
                break;
            case R.id.switch_remind_me:
                if (TextUtils.isEmpty(AppPreferences.getSignRemindTime())) {
                    showRemindDialog(false);
                }
                break;
        }
    }

    @Override
    public void onSignStatusLoaded(UserSignResponse response) throws ParseException {
        signCount = response.getSignCount();
        List<SignCoinsInfoBean> signCoinsInfoBeans = response.getSignCoinsInfo();
        if (signCoinsInfoBeans != null) {
            // Sorts the response's own list in place by days, ascending. Equal days compare as 0,
            // so their relative order is kept.
            Collections.sort(signCoinsInfoBeans, new Comparator<SignCoinsInfoBean>() {
                @Override
                public int compare(SignCoinsInfoBean first, SignCoinsInfoBean second) {
                    if (first.getDays() > second.getDays()) {
                        return 1;
                    } else if (first.getDays() == second.getDays()) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            });
        }
        signResponse = response;
        signCoinsInfo.clear();
        if (signCoinsInfoBeans != null) {
            signCoinsInfo.addAll(signCoinsInfoBeans);
            signAdapter.setCheckedDays(signCount);
            signAdapter.notifyDataSetChanged();
        }
        updateSignCount(response);

        // Both dates are formatted to a day-only pattern, so the time of day does not affect the
        // day count. The ParseException declared by this method is not caught here and reaches the
        // caller.
        String firstSignDay = DateUtil.format(signResponse.getSignStartDate(), "yyyy-MM-dd");

        String nowDay = DateUtil.format("yyyy-MM-dd");

        // The +1 counts the start day as day one. For example, a start three days ago gives 3 + 1
        // = 4. If the server reports 3 check-ins, 4 > 3, so the presenter is asked to refresh the
        // status.
        int nowSignCount = DateUtil.daysBetween(firstSignDay, nowDay) + 1;
        boolean shouldUpdateSignDate = nowSignCount > signResponse.getSignCount();
        if (shouldUpdateSignDate) {
            presenter.refreshSignStatus();
        }
    }
}
