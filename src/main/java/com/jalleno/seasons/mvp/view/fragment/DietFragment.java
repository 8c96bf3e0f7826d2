/*
 * Shows two food lists backed by HealthyDietPresenter: foods not yet added on top and added foods
 * below. Tapping the add control in either list sets or clears the item's added flag and passes
 * the item to updateFood. Results come back through the DietView methods showFoodList and
 * showToast. Each showFoodList call also stores the size of the bottom list as today's nutrient
 * intake in StepCountModel, creating today's record if it is missing. lazyLoad starts the food
 * load, so initPresenters must already have run.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.jalleno.seasons.BaseRecyclerAdapter;
import com.jalleno.seasons.DietAdapter;
import com.jalleno.seasons.DietView;
import com.jalleno.seasons.FoodItem;
import com.jalleno.seasons.R;
import com.jalleno.seasons.bean.db.StepCountBean;
import com.jalleno.seasons.mvp.model.StepCountModel;
import com.jalleno.seasons.mvp.presenter.HealthyDietPresenter;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.zentetec.common.utils.thread.ThreadPool;

import java.text.ParseException;
import java.util.List;

public class DietFragment extends BaseMvpFragment implements DietView {

    @BindView(R.id.rv_top)
    public RecyclerView mRvTop;
    @BindView(R.id.dialog_ly)
    public ConstraintLayout mBottomLy;
    @BindView(R.id.rv_bottom)
    public RecyclerView mRvBottom;
    @BindView(R.id.ly_toast)
    View mLyToast;

    private DietAdapter topAdapter;
    private DietAdapter bottomAdapter;

    /**
     * Created in initPresenters and added to the list the base class passes in. lazyLoad and both
     * click handlers use it.
     */
    private HealthyDietPresenter presenter;

    public static DietFragment newInstance() {
        Bundle bundle = new Bundle();
        DietFragment fragment = new DietFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_diety;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        presenter = new HealthyDietPresenter(getContext());
        presenters.add(presenter);
    }

    @Override
    public void initView(View rootView) {
        initAdapters();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        presenter.loadFoodData();
    }

    private void initAdapters() {
        topAdapter = new DietAdapter();
        topAdapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position) {
                if (R.id.mTvAdd == view.getId()) {
                    FoodItem foodItem = topAdapter.getItem(position);
                    foodItem.setAdded(true);
                    // The flag is true when this tap takes the last item of the top list: data
                    // that is null, empty or holds exactly one item. For example, a size of 1
                    // gives 1 - 1 == 0, which is true.
                    presenter.updateFood(foodItem, topAdapter.getData() == null || topAdapter.getData().isEmpty() || topAdapter.getData().size() - 1 == 0);
                }
            }
        });
        mRvTop.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRvTop.setAdapter(topAdapter);

        bottomAdapter = new DietAdapter();
        bottomAdapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position) {
                if (R.id.mTvAdd == view.getId()) {
                    FoodItem foodItem = bottomAdapter.getItem(position);
                    foodItem.setAdded(false);
                    // Removing an item from the bottom list never reports the top list as emptied,
                    // so false is passed every time.
                    presenter.updateFood(foodItem, false);
                }
            }
        });
        mRvBottom.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRvBottom.setAdapter(bottomAdapter);
    }

    @Override
    public void initListener(View rootView) {

    }

    @Override
    public void showFoodList(List<FoodItem> topList, List<FoodItem> bottomList) {
        topAdapter.setNewData(topList);
        bottomAdapter.setNewData(bottomList);
        // The bottom panel is hidden when the added list is null or empty.
        mBottomLy.setVisibility(bottomList == null || bottomList.isEmpty() ? View.GONE : View.VISIBLE);
        try {
            // The saved count is the number of added foods. A ParseException only prints its stack
            // trace, and the lists stay shown.
            saveNutrientIntake(bottomList.size());
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showToast() {
        // The toast view is shown at once and hidden again by a task that ThreadPool runs on the
        // UI thread after the given delay.
        mLyToast.setVisibility(View.VISIBLE);
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                mLyToast.setVisibility(View.GONE);
            }
        }, 2000);
    }

    @Override
    public void initImmersionBar() {
        // Uses the v_status_bar view as the status bar spacer and switches the status bar text to
        // dark.
        ImmersionBar.with(this)
                .statusBarView(R.id.v_status_bar)
                .statusBarDarkFont(true)
                .init();
    }

    //保存今日营养摄入
    private void saveNutrientIntake(int NutrientIntakeBumber) throws ParseException {
        // Looks up today's record by date. If none exists, a new record is created with today's
        // date and saved; otherwise the existing record keeps its other fields and is written back
        // with update3.
        String date = StepCountModel.getInstance(getContext()).getTodayDate();
        StepCountBean bean = StepCountModel.getInstance(getActivity()).queryByDate(date);
        boolean isNew = false;
        if (bean == null) {
            isNew = true;
            bean = new StepCountBean();
        }
        bean.setNutrientIntakeBumber(NutrientIntakeBumber);
        if (isNew) {
            bean.setDate(StepCountModel.getInstance(getContext()).getTodayDate());
            StepCountModel.getInstance(getContext()).save(bean);
        } else {
            StepCountModel.getInstance(getContext()).update3(bean);
        }
    }
}
