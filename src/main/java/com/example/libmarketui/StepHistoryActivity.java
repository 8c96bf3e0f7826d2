/*
 * Lists every stored step count record in a vertical list. Callers open it through the static
 * startActivity. initView loads all records from the StepCountModel singleton in one synchronous
 * call, logs them and passes the list to the adapter; tapping the title closes the screen.
 */
package com.example.libmarketui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.components.BaseMvpActivity;
import com.jalleno.seasons.Logger;
import com.jalleno.seasons.StepHistoryAdapter;
import com.example.libmarketui.model.StepCountModel;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public class StepHistoryActivity extends BaseMvpActivity {

    public RecyclerView recyclerView;

    public StepHistoryAdapter historyAdapter;

    /**
     * Needs only a Context, because the screen takes no extras and reads its data itself in
     * initView.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, StepHistoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).init();
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.rv_items);
        // The title view doubles as the back control and finishes the activity.
        findViewById(R.id.tv_title).setOnClickListener(v -> finish());
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        historyAdapter = new StepHistoryAdapter();
        recyclerView.setAdapter(historyAdapter);
        // Loads every record at once on the calling thread while the view is being built, and the
        // raw List is handed unchanged to the adapter below.
        List stepCountList = StepCountModel.getInstance(this).loadAllStepCounts();
        // The STEP_QUERY tag groups this dump with other step query logs; the list's toString
        // shows each record.
        Logger.d("STEP_QUERY", "---- stepCountList:" + stepCountList);
        historyAdapter.setData(stepCountList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_step_history;
    }

    @Override
    public void initPresenters(List<BasePresenter> mPresenter) {

    }
}
