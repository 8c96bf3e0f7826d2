/*
 * Runs the sports screen: a two-column grid of sports, a four-column grid of daily habits, a list
 * of sport records, and today's time and calorie totals. Android creates the MovementPresenter in
 * initPresenters. lazyLoad asks it for data, and it answers through the show callbacks of
 * MovementView. initView must run before those callbacks, because showNoRecord, showSportsRecords
 * and showHabits use the views without null checks. The habits field is shared between showHabits
 * and the habit click listener.
 */
package com.example.movementui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.jalleno.seasons.TodayStats;
import com.jalleno.seasons.SportsListAdapter;
import com.jalleno.seasons.SportsPrefs;
import com.jalleno.seasons.BaseRecyclerAdapter;
import com.jalleno.seasons.SportsRecordAdapter;
import com.jalleno.seasons.HabitAdapter;
import com.jalleno.seasons.MovementView;
import com.example.libmarketui.R;
import com.example.movementui.bean.HabitBean;
import com.example.movementui.bean.SportsListBean;
import com.example.movementui.bean.SportsRecordBean;
import com.example.movementui.presenter.MovementPresenter;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class MovementFragment extends BaseMvpFragment implements MovementView {


    /**
     * The Bundle is empty, so the fragment carries no arguments.
     */
    public static MovementFragment newInstance() {

        Bundle args = new Bundle();

        MovementFragment fragment = new MovementFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_movement;
    }

    @Override
    public void showNoRecord() {
        // This and showSportsRecords switch the same two views in opposite directions, so only the
        // empty image or the record list is visible at a time.
        noRecordImage.setVisibility(View.VISIBLE);
        recordList.setVisibility(View.GONE);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarView(R.id.v_status).statusBarDarkFont(true).init();
    }

    @Override
    public void initView(View view) {

        // 总分钟数
        allTimeText = view.findViewById(R.id.tv_all_time);
        allKcalText = view.findViewById(R.id.tv_all_kcal);
        // 加载列表
        sportsList = view.findViewById(R.id.rv_sports_list);
        sportsAdapter = new SportsListAdapter();

        // Sports cards are laid out two per row; habits below use four per row.
        sportsList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        sportsList.setAdapter(sportsAdapter);

        sportsAdapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position) {
                // The grid position is passed as-is to MovementFragment2.newInstance, so that
                // screen must read it with the same ordering as the adapter's data.
                openFragment(MovementFragment2.newInstance(position));
            }
        });

        sportsAdapter.bindToRecyclerView(sportsList);
        // 加载打卡习惯
        habitList = view.findViewById(R.id.rv_habit_list);
        habitAdapter = new HabitAdapter();
        habitList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        habitList.setAdapter(habitAdapter);

        habitAdapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position) {
                // Looks up the tapped habit in the habits field, which showHabits fills. Only
                // habits not yet completed reach the presenter, so tapping a completed habit does
                // nothing.
                if (!habits.get(position).isCompletion()) {
                    presenter.setHabitIndex(position);
                }
            }
        });

        habitAdapter.bindToRecyclerView(habitList);
        recordList = view.findViewById(R.id.rv_sport_record_list);
        recordAdapter = new SportsRecordAdapter();
        recordList.setLayoutManager(new LinearLayoutManager(getContext()));
        recordList.setAdapter(recordAdapter);
        recordAdapter.bindToRecyclerView(recordList);

        noRecordImage = view.findViewById(R.id.img_no_record);

        firstSportDateText = view.findViewById(R.id.tv_first_sport_date);
        dayText = view.findViewById(R.id.tv_sport_day);

        // The first-sport date text is read once from SportsPrefs when the views are built;
        // lazyLoad does not refresh it.
        firstSportDateText.setText(SportsPrefs.getFirstOpenTime());
    }

    public void openFragment(BaseMvpFragment fragment) {
        FragmentActivity act = getActivity();
        // The new fragment is pushed only when the host is a BaseMvpActivity; under any other host
        // the call does nothing.
        if (act instanceof BaseMvpActivity) {
            ((BaseMvpActivity) act).startFragment(this, fragment);
        }
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void showSportsRecords(List<SportsRecordBean> records) {
        noRecordImage.setVisibility(View.GONE);
        recordList.setVisibility(View.VISIBLE);
        recordAdapter.setNewData(records);
    }

    @Override
    public void showHabits(List<HabitBean> habits) {
        // A null list leaves the previously shown habits in place.
        if (habits == null) return;
        if (this.habits == null) this.habits = new ArrayList<>();
        this.habits.clear();
        // Clear empties the list held before; the field then takes the caller's list itself, so
        // the adapter and the click lookup read the same object.
        this.habits = habits;
        habitAdapter.setNewData(this.habits);
    }

    @Override
    public void showSportsList(List<SportsListBean> beans) {
        sportsAdapter.setNewData(beans);
    }

    @Override
    public void showTodayStats(TodayStats stats) {
        // These checks let stats arrive before initView has found the text views.
        if (allTimeText != null) {
            // Integer division drops leftover seconds: 150 seconds shows as 2.
            int minutes = stats.getTotalSeconds() / 60;
            allTimeText.setText(String.format("%d", minutes));
        }

        if (allKcalText != null) {
            // Calories always show two decimals, for example 12.5 becomes "12.50".
            allKcalText.setText(String.format("%.2f", stats.getTotalKcal()));
        }
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The request result comes back later through the show callbacks, not as a return value.
        presenter.requestData();

        if (dayText != null) {
            // The day count is refreshed on every lazy load, unlike the first-sport date set in
            // initView.
            dayText.setText(String.valueOf(SportsPrefs.getAllTimeSportNumber()));
        }
    }

    @Override
    public void showError(String error) {
        Log.e("Error :", " -------------------------> " + error + " <------------------------- ");
    }

    public MovementPresenter presenter;

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        // The field is assigned inside the add call, so presenter stays null until the base class
        // calls initPresenters.
        presenters.add(presenter = new MovementPresenter(getContext()));
    }

    public TextView allTimeText;
    public TextView allKcalText;
    public RecyclerView sportsList;
    public SportsListAdapter sportsAdapter;
    public RecyclerView recordList;
    public RecyclerView habitList;
    public HabitAdapter habitAdapter;
    public SportsRecordAdapter recordAdapter;

    public ImageView noRecordImage;

    public TextView firstSportDateText;
    public TextView dayText;

    /**
     * Stays null until the first non-null showHabits call.
     */
    public List<HabitBean> habits;
}
