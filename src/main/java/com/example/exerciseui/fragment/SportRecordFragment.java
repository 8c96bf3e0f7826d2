/*
 * Shows the user's recorded exercise sessions for a day, week, month or year, chosen through four
 * tabs, and lets the user pick the month or year through a date dialog. Selecting a tab calls
 * loadData, which asks the SportsPresenter3 for the matching period, and showTab, which shows only
 * that period's header. The presenter answers through the SportDataView callbacks, and only
 * showMovements and showEmpty act here, switching between the record list and the empty image. The
 * month and year fields are shared between the dialog callbacks and loadData, so a period picked
 * in a dialog is reused on later tab switches and page shows.
 */
package com.example.exerciseui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalleno.seasons.DatePickDefaults;
import com.jalleno.seasons.DateUtil;
import com.jalleno.seasons.RunningBean;
import com.jalleno.seasons.SportDataView;
import com.example.exerciseui.adapter.SportRecordAdapter;
import com.example.exerciseui.adapter.TabWhiteAdapter;
import com.example.exerciseui.bean.SportMedalBean;
import com.example.exerciseui.dialog.DateDialog;
import com.example.exerciseui.presenter.SportsPresenter3;
import com.example.libmarketui.R;
import com.example.libmarketui.bean.MovementDataBean;
import com.example.libmarketui.bean.ProteinBean;
import com.example.libmarketui.bean.StapleFoodBean;
import com.example.libmarketui.bean.VegetablesBean;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SportRecordFragment extends BaseMvpFragment implements TabWhiteAdapter.OnTabSelectedListener,
        SportDataView {
    public RecyclerView tabRecycler;
    public TabWhiteAdapter tabAdapter;
    public ImageView emptyDataImage;

    public RecyclerView dataRecycler;
    public TextView todayText;
    public LinearLayout todayLayout;
    public LinearLayout weekLayout;
    public LinearLayout monthLayout;
    public TextView monthText;
    public ImageView monthEdit;
    public LinearLayout yearLayout;
    public TextView yearText;
    public ImageView yearEdit;

    public SportRecordAdapter dataAdapter;
    public SportsPresenter3 presenter;
    /**
     * Holds 1 to 12 when set from Calendar in initView; together with year it is what the month
     * and year tabs query when they are reselected.
     */
    public int month;
    public int year;

    public static SportRecordFragment newInstance() {
        Bundle bundle = new Bundle();
        SportRecordFragment fragment = new SportRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sport_record;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarView(R.id.v_status).statusBarDarkFont(true).init();
    }

    @Override
    public void initData() {

        try {
            // todayText is assigned in initView, so this relies on initView having run first; the
            // pattern gives a zero-padded month and day, e.g. 5 March gives "03月05日".
            String currentDateTime = DateUtil.format(new Date(), "MM月dd日");
            todayText.setText(currentDateTime);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        // Created here because initView calls presenter.queryToday() and the click callbacks use
        // it; a null presenter there would throw.
        presenter = new SportsPresenter3(getContext());
        presenters.add(presenter);

    }

    @Override
    public void initView(View view) {
        tabRecycler = view.findViewById(R.id.rv_sport_record_tab);
        tabAdapter = new TabWhiteAdapter(getActivity());
        tabRecycler.setAdapter(tabAdapter);
        // The order of these calls fixes the positions used by loadData and showTab: 0 day, 1
        // week, 2 month, 3 year.
        tabAdapter.addTab("日记录");
        tabAdapter.addTab("周记录");
        tabAdapter.addTab("月记录");
        tabAdapter.addTab("年记录");
        tabAdapter.setOnTabSelectedListener(this);

        dataRecycler = view.findViewById(R.id.rv_sport_data);
        /*
         * 空界面
         * */
        emptyDataImage = view.findViewById(R.id.img_record_null_data);

        todayText = view.findViewById(R.id.tv_today_date_data);
        todayLayout = view.findViewById(R.id.ll_today_layout);
        weekLayout = view.findViewById(R.id.ll_week_layout);
        monthLayout = view.findViewById(R.id.ll_month_layout);
        monthText = view.findViewById(R.id.tv_month_data);
        monthEdit = view.findViewById(R.id.img_month_edit);

        dataAdapter = new SportRecordAdapter(getContext());
        dataRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        dataRecycler.setAdapter(dataAdapter);
        dataAdapter.attachRecyclerView(dataRecycler);
        // Loads today's records straight away, matching tab 0; visibility changes only when
        // showMovements gets a non-empty list or showEmpty is called.
        presenter.queryToday();
        monthEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateDialog dialog = DateDialog.newInstanceOpenMonth(true);
                dialog.show(getFragmentManager(), "DateDialog");
                dialog.setListener(new DateDialog.DatePickListener() {
                    @Override
                    public void onDateSelected(int year1, int month1, int day) {
                        // Storing the picked month and year in the fields keeps them for loadData,
                        // so returning to the month tab later queries this same period.
                        setMonth(month1);
                        setYear(year1);
                        presenter.queryYearMonth(year1, month1);
                    }

                    @Override
                    public void onCancel() {
                        DatePickDefaults.onCancel(this);
                    }
                });
            }
        });

        yearLayout = view.findViewById(R.id.ll_year_layout);
        yearText = view.findViewById(R.id.tv_year_data);
        yearEdit = view.findViewById(R.id.img_year_edit);

        yearEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateDialog dialog = DateDialog.newInstance();
                dialog.show(getFragmentManager(), "DateDialog");
                dialog.setListener(new DateDialog.DatePickListener() {
                    @Override
                    public void onDateSelected(int year1, int month1, int day) {
                        // Only the year changes here, so the month tab afterwards queries the new
                        // year with the month chosen earlier, e.g. June of the year just picked.
                        setYear(year1);
                        presenter.queryYear(year1);
                    }

                    @Override
                    public void onCancel() {
                        DatePickDefaults.onCancel(this);

                    }
                });
            }
        });

        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so March yields 2 + 1 = 3. These calls come after
        // monthText and yearText are found because setMonth and setYear write to them.
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);
        setMonth(month);
        setYear(year);

    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the listener so the adapter no longer refers to this fragment once its views are
        // gone.
        tabAdapter.setOnTabSelectedListener(null);
    }

    @Override
    public boolean onTabSelected(RecyclerView rv, int position) {
        tabAdapter.setSelectedPosition(position);
        // The empty image is shown and the list hidden before querying, so a period with no
        // records keeps the empty image; showMovements reverses this only for a non-empty result.
        emptyDataImage.setVisibility(View.VISIBLE);
        dataRecycler.setVisibility(View.GONE);
        loadData(position);
        showTab(position);
        return true;
    }

    /**
     * Maps a tab position to a presenter query; the month and year tabs use the current month and
     * year fields, and positions outside 0 to 3 query nothing.
     */
    public final void loadData(int position) {
        switch (position) {
            case 0:
                presenter.queryToday();
                break;
            case 1:
                presenter.queryWeek();
                break;
            case 2:
                presenter.queryYearMonth(year, month);
                break;
            case 3:
                presenter.queryYear(year);
                break;
            default:
                break;
        }
    }

    public final void showTab(int position) {
        // All four headers are hidden first, so exactly one is visible for positions 0 to 3 and
        // none for any other position.
        todayLayout.setVisibility(View.GONE);
        weekLayout.setVisibility(View.GONE);
        monthLayout.setVisibility(View.GONE);
        yearLayout.setVisibility(View.GONE);
        switch (position) {
            case 0:
                todayLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                weekLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                monthLayout.setVisibility(View.VISIBLE);
                break;
            case 3:
                yearLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    public final void setMonth(int month) {
        this.month = month;
        // Writes the number followed by 月, e.g. 3 gives "3月", with no zero padding, unlike
        // todayText.
        monthText.setText(String.format("%d月", month));
    }

    public final void setYear(int year) {
        this.year = year;
        yearText.setText(String.format("%d年", year));
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Each time the page shows, the selected tab is queried again, so new sessions appear.
        loadData(tabAdapter.getSelectedPosition());
    }

    @Override
    public void showSportData(RunningBean bean) {

    }

    @Override
    public void showMovements(List<MovementDataBean> records) {
        // A null or empty list returns without touching visibility, leaving whatever state
        // onTabSelected or showEmpty set.
        if (records == null || records.size() == 0) {
            return;
        }
        emptyDataImage.setVisibility(View.GONE);
        dataRecycler.setVisibility(View.VISIBLE);
        dataAdapter.setData(records);
    }

    @Override
    public void showEmpty() {
        emptyDataImage.setVisibility(View.VISIBLE);
        dataRecycler.setVisibility(View.GONE);
    }

    @Override
    public void showMedals(SportMedalBean bean) {

    }

    @Override
    public void showProteins(List<ProteinBean> list) {

    }

    @Override
    public void showVegetables(List<VegetablesBean> list) {

    }

    @Override
    public void showStapleFoods(List<StapleFoodBean> stapleFoodBeanList) {

    }

    @Override
    public void showError(String message) {

    }

}
