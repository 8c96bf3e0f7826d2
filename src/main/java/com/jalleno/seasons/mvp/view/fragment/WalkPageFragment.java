/*
 * Polls a bound step-count service every three seconds through a Handler loop that begins only
 * once the service connects. Each poll reads the count; a changed count updates the text and
 * today's database row. Whenever the count differs from the last one the server accepted, it is
 * sent, and the reply redraws the target text and the bubble row. A bubble tap or a
 * BubbleClickEvent claims coins and redraws the bubbles from the claim reply. stepCount and
 * submittedSteps carry state between polls, and onDestroyView stops the loop, unbinds, drops
 * pending requests and resets both.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;
import com.jalleno.seasons.AppPreferences;
import com.jalleno.seasons.BubbleClickEvent;
import com.jalleno.seasons.CoinDataManager;
import com.jalleno.seasons.DateUtil;
import com.jalleno.seasons.EventBus2;
import com.jalleno.seasons.GuideBubbleEvent;
import com.jalleno.seasons.ISportStepService;
import com.jalleno.seasons.IoScheduler;
import com.jalleno.seasons.MainThreadSchedulerProvider;
import com.jalleno.seasons.R;
import com.jalleno.seasons.StepApiImpl;
import com.jalleno.seasons.StepService;
import com.jalleno.seasons.UserManager;
import com.jalleno.seasons.bean.db.StepCountBean;
import com.jalleno.seasons.bean.event.EventChangeStepTarget;
import com.jalleno.seasons.bean.response.ConfigResponse;
import com.jalleno.seasons.bean.request.GetBubbleCoinRequest;
import com.jalleno.seasons.bean.request.StepBubbleRequest;
import com.jalleno.seasons.bean.response.BubbleInfoBean;
import com.jalleno.seasons.bean.response.GetBubbleResponse;
import com.jalleno.seasons.mvp.model.StepCountModel;
import com.jalleno.seasons.mvp.view.dialog.RedBagDialog;
import com.jalleno.seasons.widget.SuspendRedBagView;
import com.today.step.lib.TodayStepService;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The walk tab (MainActivity page 0): today's steps from the step counter service against the
 * user's daily target, kept as today's row in stepMoney.db and sent to the server, which opens a
 * coin bubble for every 1000 steps up to the target; tapping a bubble claims its coins.
 */
public class WalkPageFragment extends BaseMvpFragment {
    /** True while the new-user reward dialog covers the walk page; the dialog clears it. */
    public static boolean isNewRewardShowing;

    /**
     * Delay between polls; each poll message queues the next one itself.
     */
    public static final long POLL_MS = 3000L;

    public TextView tvTodayStep;
    public TextView tvTargetStep;
    public LinearLayout llBubbles;
    public LinearLayout llRedBags;
    public SuspendRedBagView suspendRedBag;
    public Handler handler;
    public ISportStepService stepService;
    public ServiceConnection connection;
    public final StepService stepApi = new StepApiImpl();
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Stays -1 until the first read, so a first read of any other value is always shown and
     * stored.
     */
    public int stepCount = -1;
    /**
     * Last count the server accepted. Both fields start at -1, so nothing is sent before a count
     * has been read, and setting this one back to -1 forces the next poll to resend.
     */
    public int submittedSteps = -1;

    public static WalkPageFragment newInstance() {
        Bundle args = new Bundle();
        WalkPageFragment fragment = new WalkPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_walk_page;
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
    }

    @Override
    public void initView(View rootView) {
        tvTodayStep = rootView.findViewById(R.id.tv_today_step);
        tvTargetStep = rootView.findViewById(R.id.tv_target_step);
        llBubbles = rootView.findViewById(R.id.ll_bubbles);
        llRedBags = rootView.findViewById(R.id.ll_red_bags);
        // Child i opens RedBagDialog with type i + 1; the type is copied into a final local so
        // that each listener keeps its own value.
        for (int i = 0; i < llRedBags.getChildCount(); i++) {
            final int type = i + 1;
            llRedBags.getChildAt(i).setOnClickListener(v -> RedBagDialog.startActivity(getActivity(), type));
        }
        suspendRedBag = rootView.findViewById(R.id.suspend_red_bag);
        suspendRedBag.setResourceId(R.drawable.icon_suspend_redbag);
        suspendRedBag.setOnRedBagClickListener(() -> RedBagDialog.startActivity(getActivity(), 5));
        // Shows the stored target at once; the submit reply and EventChangeStepTarget refresh it
        // later.
        showTarget(UserManager.getInstance().getUserInfo().getTargetStepNumber());
        // Each message polls once and queues the next, so there is a loop with one message
        // pending. Nothing is queued here; the loop begins in onServiceConnected.
        handler = new Handler(msg -> {
            readSteps();
            showRedBags();
            handler.sendEmptyMessageDelayed(0, POLL_MS);
            return true;
        });
        bindStepService();
        if (AppPreferences.isNewReward()) {
            isNewRewardShowing = true;
            new NewRewardFragment().show(getFragmentManager(), "NewRewardFragment");
        }
    }

    /** Starts the step counter (it keeps counting without this page) and binds to it. */
    public void bindStepService() {
        Intent intent = new Intent(getActivity(), TodayStepService.class);
        getActivity().startService(intent);
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                stepService = ISportStepService.Stub.asInterface(service);
                // Drops any queued poll before polling now, so a reconnect does not start a second
                // loop beside the first.
                handler.removeMessages(0);
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // The loop keeps running; readSteps returns at once while this is null, but
                // showRedBags still refreshes.
                stepService = null;
            }
        };
        getActivity().bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    /** Reads today's count; a new count is shown and stored, and sent until the server has it. */
    public void readSteps() {
        if (stepService == null) {
            return;
        }
        try {
            int steps = stepService.getStepCount();
            // Only a changed count touches the text and the database, so an idle poll writes
            // nothing.
            if (steps != stepCount) {
                stepCount = steps;
                tvTodayStep.setText(String.valueOf(steps));
                saveTodayRow(steps);
            }
        } catch (RemoteException e) {
            // A failed remote call skips both the store and the send for this poll; the next poll
            // tries again.
            return;
        }
        // This is checked on every poll, not only on a change, so a send that failed or was
        // skipped is retried three seconds later. A poll that comes before the reply sends the
        // same count again.
        if (stepCount != submittedSteps) {
            submitSteps();
        }
    }

    /** One row a day: today's row gets the new count, created the first time. */
    public void saveTodayRow(int steps) {
        StepCountModel model = StepCountModel.getInstance(getContext());
        String today = model.getTodayDate();
        StepCountBean bean = model.queryByDate(today);
        // On the first count of the day, a new bean is dated today; later calls update the count
        // of the queried row.
        if (bean == null) {
            bean = new StepCountBean();
            bean.setDate(today);
        }
        bean.setCount(steps);
        model.save(bean);
    }

    public void submitSteps() {
        // While logged out, submittedSteps stays unchanged, so each poll checks again until there
        // is a user.
        if (!UserManager.getInstance().isLoggedIn()) {
            return;
        }
        // The count is captured now. If it changes while the request runs, submittedSteps gets
        // this older value and the next poll sends the newer one.
        final int steps = stepCount;
        StepBubbleRequest request = new StepBubbleRequest();
        request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
        request.setStepNum(steps);
        request.setDate(DateUtil.format("yyyy-MM-dd"));
        // A failed send does nothing here. submittedSteps stays behind the count, so the next poll
        // retries.
        disposables.add(stepApi.stepBubble(request)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainThreadSchedulerProvider.getInstance().getScheduler())
                .subscribe(response -> {
                    submittedSteps = steps;
                    showTarget(UserManager.getInstance().getUserInfo().getTargetStepNumber());
                    showBubbles(response.getData());
                    // When isFirstShow holds, the guide event gets the first open bubble, or null
                    // if the list is empty.
                    if (isFirstShow()) {
                        List<BubbleInfoBean> bubbles = response.getData().getBubbleList();
                        EventBus2.getDefault().post(new GuideBubbleEvent(true, bubbles.isEmpty() ? null : bubbles.get(0)));
                    }
                }, error -> {
                }));
    }

    /** The red bags the config opens: the step bag (type 1), three luck bags (2-4), the floating bag (5). */
    public void showRedBags() {
        ConfigResponse config = AppPreferences.getConfigResponse();
        for (int i = 0; i < llRedBags.getChildCount(); i++) {
            // Only child 0 follows the sport flag; every other child follows the luck flag.
            boolean open = i == 0 ? config.isSportRedBagOpen() : config.isLuckRedBagOpen();
            llRedBags.getChildAt(i).setVisibility(open ? View.VISIBLE : View.GONE);
        }
        suspendRedBag.setVisibility(config.isSuspendRedBagOpen() ? View.VISIBLE : View.GONE);
        suspendRedBag.setSuspend(config.isSuspendRedBagOpen());
    }

    public void showTarget(int targetSteps) {
        tvTargetStep.setText("目标 " + targetSteps + " 步");
    }

    /** One tappable bubble per open one, showing its coins. */
    public void showBubbles(GetBubbleResponse data) {
        if (llBubbles == null) {
            return;
        }
        // The row is rebuilt from scratch on every reply, so bubbles the server no longer lists
        // disappear.
        llBubbles.removeAllViews();
        for (final BubbleInfoBean bubble : data.getBubbleList()) {
            TextView view = (TextView) getLayoutInflater().inflate(R.layout.item_walk_bubble, llBubbles, false);
            view.setText(bubble.getCoin() + "金币");
            // A tap claims with multiple 1; other multiples arrive through BubbleClickEvent.
            view.setOnClickListener(v -> claimBubble(bubble, 1));
            llBubbles.addView(view);
        }
    }

    /** Claims a bubble's coins on the server; the ledger, the user's balance and the bubbles follow. */
    public void claimBubble(BubbleInfoBean bubble, int multiple) {
        GetBubbleCoinRequest request = new GetBubbleCoinRequest();
        request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
        request.setBubbleId(bubble.getBubbleId());
        request.setBubbleTypeId(bubble.getBubbleTypeId());
        request.setMultiple(multiple);
        // A failed claim shows the ApiException's display message, or a generic retry text for any
        // other error; nothing local changes.
        disposables.add(stepApi.getBubbleCoin(request)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainThreadSchedulerProvider.getInstance().getScheduler())
                .subscribe(response -> {
                    GetBubbleResponse data = response.getData();
                    CoinDataManager.getInstance(getContext()).addCoin("步数气泡", data.getObtainCoin());
                    UserManager.getInstance().setCurrentCoinNum(data.getCurrentCoin());
                    showMessage("+" + data.getObtainCoin() + "金币");
                    showBubbles(data);
                }, error -> showMessage(error instanceof ApiException
                        ? ((ApiException) error).getDisplayMessage() : "领取失败，请稍后再试")));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBubbleClick(BubbleClickEvent event) {
        claimBubble(event.bubbleInfo, event.multiple);
    }

    /** A new target changes which bubbles open, so the steps are sent again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStepTargetChanged(EventChangeStepTarget event) {
        showTarget(event.getTargetSteps());
        // The value -1 makes readSteps resend even when the count has not moved.
        submittedSteps = -1;
        readSteps();
    }

    @Override
    public void onDestroyView() {
        // Stops the poll loop first, so no poll runs against the unbound service or the dropped
        // views.
        handler.removeCallbacksAndMessages(null);
        if (connection != null) {
            getActivity().unbindService(connection);
            connection = null;
        }
        // clear disposes pending requests, so no reply reaches this page after its view is gone.
        disposables.clear();
        // Resets both fields so that a recreated view shows, stores and sends its first read
        // again.
        stepCount = -1;
        submittedSteps = -1;
        super.onDestroyView();
    }
}
