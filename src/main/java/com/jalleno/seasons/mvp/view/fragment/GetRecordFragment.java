/*
 * Builds the withdrawal list once, when the view is created. It reads the whole coin ledger and
 * keeps only entries with a negative change and a creation time. It then hands the adapter one
 * flat list in which each date row is followed by the amount rows of that day.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.jalleno.seasons.CoinDataManager;
import com.jalleno.seasons.R;
import com.jalleno.seasons.bean.GetMoneyHistoryBean;
import com.jalleno.seasons.bean.GetMoneyTimeBean;
import com.jalleno.seasons.bean.db.CoinRecordBean;
import com.jalleno.seasons.mvp.view.adapter.GetMoneyListAdapter;

import java.util.ArrayList;
import java.util.List;

/** The withdrawal records: the withdrawals in the local coin ledger, newest first, under a header per day. */
public class GetRecordFragment extends BaseMvpFragment {
    public RecyclerView recyclerView;
    public GetMoneyListAdapter adapter;

    public static GetRecordFragment newInstance() {
        return new GetRecordFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_get_record;
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
    }

    @Override
    public void initView(View rootView) {
        rootView.findViewById(R.id.back_view).setOnClickListener(v -> exitOrPopBack());
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new GetMoneyListAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        List<GetMoneyHistoryBean> rows = new ArrayList<>();
        List<CoinRecordBean> records = CoinDataManager.getInstance(getActivity()).getCoinRecords();
        // The day of the last header added; it starts as null so that the first kept record always
        // opens a header.
        String day = null;
        // Walks the ledger from its last entry back to its first, so later entries come first in
        // the list.
        for (int i = records.size() - 1; i >= 0; i--) {
            CoinRecordBean record = records.get(i);
            // Income and zero entries are skipped. So are entries without a time, since they could
            // not be grouped by day.
            if (record.getGoldcoinNumberChange() >= 0 || record.getCreateTime() == null) continue;
            // The first ten characters of the time are the day key, so every kept time needs at
            // least that length.
            String date = record.getCreateTime().substring(0, 10);
            // A header is added whenever the day differs from the row before. A day whose entries
            // are not next to each other in the ledger therefore gets a second header.
            if (!date.equals(day)) rows.add(new GetMoneyHistoryBean<>(GetMoneyHistoryBean.ITEM_TYPE_DATE, day = date));
            // 100 coins a fen
            rows.add(new GetMoneyHistoryBean<>(GetMoneyHistoryBean.ITEM_TYPE_TIME,
                    new GetMoneyTimeBean(-record.getGoldcoinNumberChange() / 100, record.getCreateTime())));
        }
        // Amounts were negated and then divided by 100 in integer arithmetic, so a change of -250
        // shows 2. The empty hint shows only when no withdrawal was kept.
        adapter.setNewData(rows);
        rootView.findViewById(R.id.tv_empty).setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
