/*
 * Shows today's step count and calorie totals, reading steps from a bound step service and saving
 * them to today's record in StepCountModel. initView binds the service. Once it connects, Handler
 * message 0 polls the count every refreshIntervalMillis, redraws and saves on change, and re-posts
 * itself until onDestroyView removes all messages and the binding. The presenter's stored record
 * arrives in updateStepRecord. Run-finish events add calories to the running or brisk-walking
 * totals and post message 1000 for a one-off save.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.components.BaseMvpActivity;
import com.jalleno.seasons.R;
import com.jalleno.seasons.StepCountListener;
import com.jalleno.seasons.RunFinishEvent;
import org.greenrobot.eventbus.Subscribe;
import com.jalleno.seasons.bean.db.StepCountBean;
import com.jalleno.seasons.ISportStepService;
import com.jalleno.seasons.mvp.model.StepCountModel;
import com.jalleno.seasons.mvp.presenter.StepCountPresenter;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.today.step.lib.TodayStepService;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class SportFragment extends BaseMvpFragment implements StepCountListener {

    @BindView(R.id.mSetUp)
    public ImageView mSetUp;
    @BindView(R.id.mGoFast)
    public ImageView mGoFast;
    @BindView(R.id.mRun)
    public ImageView mRun;
    @BindView(R.id.mTvGoFastKcal)
    public TextView mTvGoFastKcal; //疾走
    @BindView(R.id.mTvRunKcal)
    public TextView mTvRunKcal; //跑步
    @BindView(R.id.mTvKcal)
    public TextView mTvKcal; //步数卡路里
    @BindView(R.id.mTvAllKcal)
    public TextView mTvAllKcal; //总卡路里
    @BindView(R.id.mTvStep)
    public TextView mTvStep; //步数

    /**
     * Created in initPresenters and asked for today's record in initData; its answer comes back
     * through updateStepRecord.
     */
    public StepCountPresenter presenter;

    /**
     * Null until onServiceConnected; every remote call on it can throw RemoteException.
     */
    public ISportStepService stepService;

    /**
     * Kept so onDestroyView can unbind the connection that bindStepService made, then set to null
     * so it is not unbound twice.
     */
    private ServiceConnection stepConnection;

    /**
     * 当前步数
     */
    public int stepCount = 0;

    /**
     * 刷新记步间隔
     */
    public long refreshIntervalMillis = 5000;
    /**
     * Created in initView before binding, since the connection callback posts the first poll to
     * it.
     */
    public Handler handler;
    /**
     * totalCalories is running plus brisk walking plus step calories at 0.02 kcal per step, kept
     * as whole numbers.
     */
    public int totalCalories;
    public int briskWalkingCalories;
    public int runningCalories;


    public static SportFragment newInstance() {
        SportFragment sportFragment = new SportFragment();
        Bundle args = new Bundle();
        sportFragment.setArguments(args);
        return sportFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sport;
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        presenter = new StepCountPresenter(getContext());
        presenters.add(presenter);
    }

    @Override
    public void initData() {
        presenter.queryTodayStepCount();
    }

    @Override
    public void initView(View view) {
        handler = new Handler(new StepHandlerCallback());
        bindStepService();
        mSetUp.setOnClickListener(this::initListener);
        mGoFast.setOnClickListener(this::initListener);
        mRun.setOnClickListener(this::initListener);
    }

    @Override
    public void updateStepRecord(StepCountBean bean) {
        if (null == bean) {
            return;
        }
        runningCalories = bean.getRunningCalories();
        briskWalkingCalories = bean.getBriskWalkingCalories();
        // Step calories are truncated: 1234 steps give 24.68, counted as 24.
        totalCalories = runningCalories + briskWalkingCalories + (int) (stepCount * 0.02);
        updateKcalViews();

    }

    /**
     * Loads today's row by the model's date string. A missing row is created, dated and saved; an
     * existing one is updated. Either way it gets the current count and all three calorie fields.
     */
    public final void saveStepRecord(int stepCount) throws ParseException {
        Date todayDate = new Date();

        String today = StepCountModel.getInstance(getContext()).getTodayDate();
        StepCountBean stepCountBean = StepCountModel.getInstance(getActivity()).queryByDate(today);
        boolean isAdd = false;
        if (null == stepCountBean) {
            isAdd = true;
            stepCountBean = new StepCountBean();
        }
        stepCountBean.setCount(stepCount);
        stepCountBean.setTotalCalories(totalCalories);
        stepCountBean.setBriskWalkingCalories(briskWalkingCalories);
        stepCountBean.setRunningCalories(runningCalories);
        if (isAdd) {
            stepCountBean.setDate(StepCountModel.getInstance(getContext()).getTodayDate());
            StepCountModel.getInstance(getContext()).save(stepCountBean);
        } else {
            StepCountModel.getInstance(getContext()).update3(stepCountBean);
        }

    }

    @Override
    public void onDestroyView() {
        // The polling and the service binding stop with the views they write to.
        if (stepConnection != null) {
            getActivity().unbindService(stepConnection);
            stepConnection = null;
        }
        // Passing null removes every pending poll and save message, which ends the self-reposting
        // loop.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    public void refreshData() {
        initData();
    }

    public void bindStepService() {
        // start step service
        Intent intent = new Intent(getActivity(), TodayStepService.class);
        // The service is started and then bound with BIND_AUTO_CREATE, so onServiceConnected
        // receives the binder.
        getActivity().startService(intent);
        // bind step service
        stepConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                stepService = ISportStepService.Stub.asInterface(service);
                try {
                    stepCount = stepService.getStepCount();
                    showStepCount(stepCount);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                // The count is read once right away, then polling begins.
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };
        getActivity().bindService(intent, stepConnection, Context.BIND_AUTO_CREATE);
    }

    public void showStepCount(int stepCount) {
        // Zero or negative counts leave the views untouched.
        if (stepCount > 0) {
            mTvStep.setText(String.valueOf(stepCount));
            // At 0.02 kcal per step, 5000 steps show 100 in mTvKcal and add 100 to totalCalories.
            double calorie = stepCount * 0.02;
            StringBuffer calorieDurationBuffer = new StringBuffer();
            int recoDuration = stepCount / 120;
            int hour = recoDuration / 60;
            int minute = recoDuration - hour * 60;
            if (hour == 0) {
                calorieDurationBuffer.append("00");
            } else if (hour < 10) {
                calorieDurationBuffer.append("0" + hour);
            } else {
                calorieDurationBuffer.append(String.valueOf(hour));
            }
            calorieDurationBuffer.append(":");
            if (minute == 0) {
                calorieDurationBuffer.append("00");
            } else if (minute < 10) {
                calorieDurationBuffer.append("0" + minute);
            } else {
                calorieDurationBuffer.append(String.valueOf(minute));
            }
            totalCalories = briskWalkingCalories + (int) calorie + runningCalories;
            mTvKcal.setText(String.valueOf((int) calorie));
            updateKcalViews();
        }
    }

    /**
     * EventBus delivers this on the main thread, so it may touch views and the handler directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void caloriesObtain(RunFinishEvent runFinishEvent) throws ParseException, RemoteException {
        //当天还没有记录时重置卡路里和步数
        try {
            String today = StepCountModel.getInstance(getContext()).getTodayDate();
            // With no row for today, accumulated calories are reset and the step count re-read, so
            // a new day starts from zero. Any failure here, including a service not yet connected,
            // is printed and the event is still applied.
            if (!StepCountModel.getInstance(getContext()).exists(today)) {
                runningCalories = 0;
                briskWalkingCalories = 0;
                totalCalories = 0;
                stepCount = stepService.getStepCount();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The event's calories go to one of running or brisk walking, and always to the total.
        if (runFinishEvent.isRunning()) {
            runningCalories += runFinishEvent.getCalories();
        } else {
            briskWalkingCalories += runFinishEvent.getCalories();
        }
        totalCalories += runFinishEvent.getCalories();
        updateKcalViews();
        // Message 1000 saves once and, unlike message 0, does not re-post.
        handler.sendEmptyMessage(1000);
    }


    public class StepHandlerCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // update step
                    if (stepService != null) {
                        try {
                            int steps = stepService.getStepCount();
                            if (stepCount != steps) {
                                stepCount = steps;
                                showStepCount(stepCount);
                                saveStepRecord(stepCount);
                            }
                        } catch (RemoteException | ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    // Re-posted even when the service is null or the read failed, so polling
                    // continues, every 5000 ms by default.
                    handler.sendEmptyMessageDelayed(0, refreshIntervalMillis);
                    break;
                case 1000:
                    try {
                        saveStepRecord(stepCount);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
            }
            // Returning false lets Handler's own handleMessage run after this callback.
            return false;
        }

    }


    @Override
    public void initListener(View rootView) {
        // Reports the click to VdsAgent, then picks a destination by which of the three buttons
        // was tapped.
        VdsAgent.lambdaOnClick(rootView);
        if (rootView == mSetUp) {
            showFragment(SetUpFragment.newInstance());
        } else if (rootView == mGoFast) {
            showFragment(SportTimeFragment.newInstance("goFast"));
        } else if (rootView == mRun) {
            showFragment(SportTimeFragment.newInstance("Run"));
        }
    }

    public void showFragment(BaseMvpFragment targetFragment) {
        FragmentActivity mActivity = getActivity();
        // Navigation only happens when the host is a BaseMvpActivity; otherwise the tap does
        // nothing.
        if (mActivity instanceof BaseMvpActivity) {
            BaseMvpActivity baseMvpActivity = (BaseMvpActivity) mActivity;
            baseMvpActivity.startFragment(this, targetFragment);
        }
    }

    public final void updateKcalViews() {
        mTvAllKcal.setText(String.valueOf(totalCalories));
        mTvRunKcal.setText(String.valueOf(runningCalories));
        mTvGoFastKcal.setText(String.valueOf(briskWalkingCalories));
    }
}
