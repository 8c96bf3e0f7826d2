/*
 * Shows the user's coin summary and a paged, date-grouped history of coin changes, with shortcuts
 * to withdraw cash or switch to the earning tab. initView binds the views and picks between the
 * content and a no-network placeholder. initData then asks IMyCoinPresenter for the summary, which
 * arrives through setCoinSummary, and loads the locally stored records from CoinDataManager.
 * loadRecords pages through those records from the last index down, twenty at a time.
 * addHistoryItem turns each record into rows in historyList, a buffer that is flushed into
 * GetCoinListAdapter after every page, while lastDate and pageIndex carry state from one page to
 * the next.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.components.NetworkChangeReceiver;
import com.jalleno.seasons.BaseRecyclerAdapter;
import com.jalleno.seasons.CoinDataManager;
import com.jalleno.seasons.CoinView;
import com.jalleno.seasons.AppUtils;
import com.jalleno.seasons.EventTracker2;
import com.jalleno.seasons.SpacingItemDecoration;
import com.jalleno.seasons.UserManager;
import com.jalleno.seasons.bean.GetMoneyHistoryBean;
import com.jalleno.seasons.bean.db.CoinRecordBean;
import com.jalleno.seasons.bean.request.GetNewRewardRequest;
import com.jalleno.seasons.bean.response.GetCoinDataResponse;
import com.jalleno.seasons.mvp.presenter.IMyCoinPresenter;
import com.jalleno.seasons.mvp.presenter.IUserInfoPresenter;
import com.jalleno.seasons.mvp.view.activity.LoginActivity;
import com.jalleno.seasons.mvp.view.adapter.GetCoinListAdapter;
import com.jalleno.seasons.widget.ViewBottomNavigation;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalleno.seasons.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyCoinDetailFragment extends BaseMvpFragment implements View.OnClickListener, CoinView
{
    public TextView totalCoinText;
    public TextView todayCoinText;
    public TextView withdrawnText;

    public RelativeLayout earnTabLayout;
    public RelativeLayout cashLayout;
    public RelativeLayout contentLayout;

    public RecyclerView recyclerView;
    public View noNetworkView;
    public ImageView backButton;
    public NestedScrollView scrollView;

    public GetCoinListAdapter adapter;

    /**
     * Buffer for the rows of the page being built: addHistoryItem appends to it, then its contents
     * go to adapter.addData and it is cleared, so it holds at most one page.
     */
    public List<GetMoneyHistoryBean> historyList;
    /**
     * All records being paged; loadRecords replaces it and the paging loops index into it from its
     * end.
     */
    public List<CoinRecordBean> coinRecords;
    public IUserInfoPresenter userPresenter;
    public IMyCoinPresenter coinPresenter;
    /**
     * Count of 20-record pages already added; the next page's index range is computed from it.
     */
    public int pageIndex;
    /**
     * Number of records added by the most recent page.
     */
    public int shownCount;

    /**
     * Date of the last row added. A date header is written only when a record's date differs from
     * it, and it carries across pages, so a page that continues the same day adds no second
     * header.
     */
    public String lastDate;
    /**
     * Scratch values for addHistoryItem, overwritten on every call.
     */
    public String dateText, timeText;
    public SimpleDateFormat dateFormat, timeFormat;
    public Date parsedDate;


    @Override
    public int getLayoutId() {
        return 2131493127;
    }

    public static MyCoinDetailFragment newInstance() {
        Bundle args = new Bundle();
        MyCoinDetailFragment fragment = new MyCoinDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenters(List<BasePresenter> presenterList) {
        coinPresenter = new IMyCoinPresenter(getActivity());
        userPresenter = new IUserInfoPresenter(getActivity());
        presenterList.add(coinPresenter);
        presenterList.add(userPresenter);
    }

    @Override
    public void initView(View rootView) {
        historyList = new ArrayList<>();
        coinRecords = new ArrayList<>();
        totalCoinText = rootView.findViewById(2131298881);
        todayCoinText = rootView.findViewById(2131298880);
        withdrawnText = rootView.findViewById(2131298882);
        earnTabLayout = rootView.findViewById(2131298019);
        cashLayout = rootView.findViewById(2131297988);
        contentLayout = rootView.findViewById(2131297977);
        recyclerView = rootView.findViewById(2131298110);
        noNetworkView = rootView.findViewById(2131298970);
        backButton = rootView.findViewById(2131296837);
        scrollView = rootView.findViewById(R.id.scrollView);
        backButton.setOnClickListener(this);
        earnTabLayout.setOnClickListener(this);
        cashLayout.setOnClickListener(this);
        // Starts the page at the top.
        scrollView.scrollTo(0, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new GetCoinListAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpacingItemDecoration(getActivity(), recyclerView.getY()));
        // The connectivity flag is read once here and only picks which layout is visible; initData
        // does not check it.
        if (NetworkChangeReceiver.isConnected) {
            showContent();
        } else {
            showNoNetwork();
        }
        EventTracker2.track("cashDetailPage");
    }

    @Override
    public void showNoNetwork() {
        // The null checks let this run before initView has bound the views, while both fields are
        // still null.
        if (noNetworkView != null) {
            noNetworkView.setVisibility(View.VISIBLE);
            // Each visibility change is also reported to VdsAgent; showContent mirrors both steps.
            VdsAgent.onSetViewVisibility(noNetworkView, View.VISIBLE);
        }
        if (contentLayout != null) {
            contentLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(contentLayout, View.GONE);
        }
    }

    public void showContent() {
        if (noNetworkView != null) {
            noNetworkView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(noNetworkView, View.GONE);
        }
        if (contentLayout != null) {
            contentLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(contentLayout, View.VISIBLE);
        }
    }


    @Override
    public void initData() {
        GetNewRewardRequest request = new GetNewRewardRequest();
        // Needs a logged-in user object, since the result of getUser() is used directly.
        request.setUserUuid(UserManager.getInstance().getUser().getUserUuid());
        request.setAppname(AppUtils.getAppName());
        onReady();
        coinPresenter.requestCoinData(request);
        // Local records are loaded without waiting for the request. A null or empty list skips
        // loadRecords, so the list stays empty and no load-more listener is set.
        List<CoinRecordBean> recordBeans = CoinDataManager.getInstance(getActivity()).getCoinRecords();
        if (recordBeans != null && recordBeans.size() != 0) {
            loadRecords(recordBeans);
        }
    }

    @Override
    public void initListener(View rootView) {
    }

    public void withdrawCash(IUserInfoPresenter userPresenter) {
        if (userPresenter.isLoggedIn()) {
            // The bar is inclusive: 1000 coins today opens GetMoneyFragment, while 999 shows the
            // message instead.
            if (CoinDataManager.getInstance(getActivity()).getTodayCoinCount() >= 1000) {
                ((BaseMvpActivity) getActivity()).startFragment(this, GetMoneyFragment.newInstance());
            } else {
                showMessage("今天赚够1000金币才可提现");
            }
        } else {
            LoginActivity.start(getActivity());
        }
    }

    /**
     * Records are shown from the end of the list backwards, 20 per page. Example with 50 records:
     * the first page shows indices 49..30, the next 29..10 and the last 9..0, which covers all
     * 50.
     */
    public void loadRecords(List<CoinRecordBean> recordBeans) {
        adapter.disableLoadMoreIfNotFullPage(recyclerView);
        // Replaces the record source and restarts the page counter and the date grouping, so the
        // first row always gets a date header.
        MyCoinDetailFragment.this.coinRecords = recordBeans;
        lastDate = "";
        pageIndex = 0;
        // Twenty or fewer records fit in one page and load-more is turned off; with 12 records the
        // loop adds indices 11 down to 0.
        if (recordBeans.size() <= 20) {
            shownCount = recordBeans.size();
            adapter.loadMoreEnd();
            adapter.setEnableLoadMore(false);
            for (int i = shownCount - 1; i >= 0; i--) {
                MyCoinDetailFragment.this.addHistoryItem(coinRecords.get(i).getCreateTime(), i);
            }
        } else {
            shownCount = 20;
            // Each later page starts just below size - pageIndex * 20, where the first page stops
            for (int i = coinRecords.size() - 1; i >= coinRecords.size() - 20; i--) {
                MyCoinDetailFragment.this.addHistoryItem(coinRecords.get(i).getCreateTime(), i);
            }
        }
        // After the first page pageIndex is 1 in both branches, which the load-more ranges below
        // depend on.
        pageIndex++;
        adapter.addData(historyList);
        historyList.clear();
        adapter.loadMoreComplete();
        // The listener is set in both branches, even though load-more is already disabled when
        // there are twenty or fewer records.
        adapter.setOnLoadMoreListener(new BaseRecyclerAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Each further page is added after a 1000 ms delay, on the main thread.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The number of records left after pageIndex pages picks the branch. With
                        // 45 records and pageIndex 1, 25 remain, so indices 24 down to 5 are
                        // added; on the next call 5 remain, and the else branch adds 4 down to 0
                        // and ends load-more.
                        if (coinRecords.size() - pageIndex * 20 > 20) {
                            shownCount = 20;
                            for (int i = coinRecords.size() - pageIndex *
                                    20 - 1; i >= coinRecords.size() - (pageIndex + 1) * 20; i--) {
                                MyCoinDetailFragment.this.addHistoryItem(coinRecords.get(i).getCreateTime(), i);
                            }
                        } else {
                            // Exactly 20 remaining also lands here: with 40 records and pageIndex
                            // 1, this adds 19 down to 0 as the final page.
                            shownCount = coinRecords.size() - pageIndex * 20;
                            for (int i = coinRecords.size() - pageIndex * 20 - 1; i >= 0; i--) {
                                MyCoinDetailFragment.this.addHistoryItem(coinRecords.get(i).getCreateTime(), i);
                            }
                            adapter.loadMoreEnd();
                            adapter.setEnableLoadMore(false);
                        }
                        adapter.addData(historyList);
                        historyList.clear();
                        // Incremented only after the page is added, so the range above used the
                        // count of pages shown before it.
                        pageIndex++;
                    }
                }, 1000);
            }
        }, recyclerView);
    }

    /**
     * Fills the three counters from the summary delivered through CoinView.
     */
    @Override
    public void setCoinSummary(int totalCoinCount, int todayCoinCount, int withdrawnCount) {
        totalCoinText.setText(String.valueOf(totalCoinCount));
        todayCoinText.setText(String.valueOf(todayCoinCount));
        withdrawnText.setText(String.valueOf(withdrawnCount));
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is reported before the switch. The cases match the ids of the three views
        // given this listener in initView.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case 2131297988: //提现
                withdrawCash(userPresenter);
                EventTracker2.track("cashClick", new String[]{"pageEnter", "coinPage"});
                break;
            case 2131298019: //赚钱
                // Looks up the bottom navigation in the host activity's layout, so the activity
                // must contain it. Tab 1 is selected and the whole back stack is popped so that
                // the tab shows.
                ViewBottomNavigation bottomNavigation= getActivity().findViewById(2131296371);
                bottomNavigation.setCurrentTab(1);
                popAllBackStack();
                EventTracker2.track("tabShow", new String[]{"pageEnter", "coinPage"});
                break;
            case 2131296837:
                exitOrPopBack();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDataReady() {
        super.onDataReady();
    }

    @Override
    public void onReady() {
        super.onReady();
    }

    /**
     * Turns record i into rows. creatTime is that record's time string, while the change amount
     * and reason are read from coinRecords at index i, so i must match the record the time came
     * from.
     */
    public void addHistoryItem(String creatTime, int i) {
        try {
            // The string must match yyyy-MM-dd HH:mm:ss. A ParseException skips both rows for this
            // record, leaves lastDate unchanged and marks load-more as failed.
            parsedDate = new SimpleDateFormat
                    ("yyyy-MM-dd HH:mm:ss").parse(creatTime);
            dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            timeFormat = new SimpleDateFormat("HH:mm:ss");
            dateText = dateFormat.format(parsedDate);
            timeText = timeFormat.format(parsedDate);
            // Type 1 is a date header. Two records from the same day in a row produce one header
            // followed by two entries, and a record from another day starts a new header.
            if (dateText != null && !dateText.equals(lastDate) && !dateText.isEmpty()) {
                historyList.add(new GetMoneyHistoryBean(1, dateText));
            }
            if (timeText != null) {
                // The type 2 entry holds only the time, since the date is shown by the header
                // above it.
                GetCoinDataResponse.DateBean historyItem = new GetCoinDataResponse.DateBean();
                historyItem.setCreateTime(timeText);
                historyItem.setGoldcoinNumberChange(coinRecords.get(i).getGoldcoinNumberChange());
                historyItem.setReason(coinRecords.get(i).getReason());
                historyList.add(new GetMoneyHistoryBean(2, historyItem));
            }
            lastDate = dateText;
            adapter.loadMoreComplete();
        } catch (ParseException e) {
            adapter.loadMoreFail();
            e.printStackTrace();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Returns to the top whenever the fragment is hidden or shown again.
        scrollView.scrollTo(0, 0);
    }

}
