/*
 * Drives a daily water check-in screen: a button asks DrinkLotsOfWaterPresenter to record a drink,
 * and the presenter reports back through the DrinkView callbacks showDrinkCount and showDrinkList.
 * The fragment keeps the latest reported count in drinkCount and compares it with targetCount to
 * choose between calling drink() and showing the success toast. The presenter is created in
 * initPresenters, and initView immediately asks it to load the list, so initPresenters must run
 * before initView. showError is empty, so presenter errors produce no visible feedback.
 */
package com.example.movementui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.jalleno.seasons.DrinkView;
import com.jalleno.seasons.DrinkListAdapter;
import com.example.libmarketui.R;
import com.example.movementui.bean.DrinkLotsOfWaterBean;
import com.example.movementui.presenter.DrinkLotsOfWaterPresenter;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class DrinkLotsOfWaterFragment extends BaseMvpFragment implements DrinkView {
    private ImageView drinkButton;
    /**
     * Last count reported by the presenter; stays 0 until showDrinkCount is first called.
     */
    private int drinkCount;
    /**
     * Daily goal of 8 drinks, used by both the click handler and showDrinkCount.
     */
    private int targetCount = 8;
    private List<DrinkLotsOfWaterBean> drinkList;
    private DrinkListAdapter adapter;
    private RecyclerView recyclerView;
    private DrinkLotsOfWaterPresenter presenter;

    /**
     * The arguments bundle carries no values.
     */
    public static DrinkLotsOfWaterFragment newInstance() {
        Bundle args = new Bundle();
        DrinkLotsOfWaterFragment fragment = new DrinkLotsOfWaterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fargment_drink_lots_of_water;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarView(R.id.v_status)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initView(View deckView) {
        drinkButton = deckView.findViewById(R.id.img_drink_btn);
        recyclerView = deckView.findViewById(R.id.rv_drink_list);

        adapter = new DrinkListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.bindRecyclerView(recyclerView);

        drinkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Counts below targetCount call drink(); once it is reached the success toast
                // shows instead.
                if (drinkCount < targetCount) {
                    //点击喝水
                    presenter.drink();
                } else {
                    Toast toast = Toast.makeText(getContext(), "恭喜~今日喝水打卡成功！", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
            }
        });

        // Requires presenter to have been set by initPresenters; the result arrives later through
        // showDrinkList.
        presenter.loadDrinkList();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener(View deckView) {
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        // Assigns the field and registers the same presenter with the base class in one
        // expression.
        presenters.add(presenter = new DrinkLotsOfWaterPresenter(getContext()));
    }

    @Override
    public void showDrinkCount(int drinkCount) {
        this.drinkCount = drinkCount;
        // Exact match only: a report moving from 7 to 8 shows the toast once, while a later report
        // of 9 shows nothing here; the click handler still shows the toast for any count at or
        // above 8.
        if (this.drinkCount == targetCount) {
            Toast toast = Toast.makeText(getContext(), "恭喜~今日喝水打卡成功！", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        }
    }

    @Override
    public void showDrinkList(List<DrinkLotsOfWaterBean> drinkLists) {
        // A null list is ignored and the adapter keeps its previous data.
        if (null == drinkLists) {
            return;
        }
        if (null == drinkList) {
            drinkList = new ArrayList<>();
        }
        if (drinkList != drinkLists) {
            drinkList.clear();
        }
        drinkList = drinkLists;
        adapter.setData(drinkList);
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
    }
}
