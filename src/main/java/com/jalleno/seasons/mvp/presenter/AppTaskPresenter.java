/*
 * Reports finished app tasks to the server and credits the coins it returns. Each public method
 * builds an AppTaskRequest with the app name, the user id and a list of task id/count pairs. The
 * request is sent through requestAppTask on the IO scheduler. On the main thread, the reply's
 * obtainCoin is added to CoinDataManager under a source label. The two video methods then post a
 * GenericMessageEvent, and errors in every chain are ignored.
 */
package com.jalleno.seasons.mvp.presenter;

import android.content.Context;

import com.jalleno.seasons.ApiCall;
import com.jalleno.seasons.ApiManager;
import com.jalleno.seasons.AppTaskContract;
import com.jalleno.seasons.AppUtils;
import com.jalleno.seasons.AdListener;
import com.jalleno.seasons.CoinDataManager;
import com.jalleno.seasons.EventBus2;
import com.jalleno.seasons.GenericMessageEvent;
import com.jalleno.seasons.IoScheduler;
import com.jalleno.seasons.MainThreadSchedulerProvider;
import io.reactivex.functions.Consumer;
import com.jalleno.seasons.UserManager;
import com.jalleno.seasons.bean.enumlation.CoinRecordFromWhere;
import com.jalleno.seasons.bean.request.AppTaskRequest;
import com.jalleno.seasons.bean.response.AppTaskResponse;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.framework.BaseResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AppTaskPresenter extends BasePresenter<AdListener> implements AppTaskContract {
    public AppTaskPresenter(Context context) {
        super(context);
    }

    /**
     * The three arguments are paired in order with task ids 90001, 90002 and 90003. All three
     * entries are sent even when a count is zero.
     */
    public void submitInstallTasks(int task12, int task3, int task4) {
        AppTaskRequest request = new AppTaskRequest();
        request.setAppname(AppUtils.getAppName());
        request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());

        List<AppTaskRequest.TaskList> taskList = new ArrayList<>();
        AppTaskRequest.TaskList task1 = new AppTaskRequest.TaskList(90001,task12);
        AppTaskRequest.TaskList task2 = new AppTaskRequest.TaskList(90002,task3);
        AppTaskRequest.TaskList taskList3 = new AppTaskRequest.TaskList(90003,task4);
        taskList.add(task1);
        taskList.add(task2);
        taskList.add(taskList3);

        request.setTaskList(taskList);

        addDisposable(requestAppTask(request)
                .schedule(IoScheduler.create())
                .schedule(MainThreadSchedulerProvider.getInstance().mainThread())
                .subscribe(new Consumer<AppTaskResponse>() {
                    @Override
                    public void accept(AppTaskResponse appTaskResponse) throws Exception {
                        // The listener is optional, and the coin credit below runs whether or not
                        // a view is attached.
                        AdListener listener = getView();
                        if (listener != null) {
                            listener.onInstallTasksSubmitted(appTaskResponse);
                        }
                        // 获得金币数
                        CoinDataManager.getInstance(context).addCoin(CoinRecordFromWhere.FROM_INSTALL_TASK.name, appTaskResponse.getObtainCoin());
                    }
                }, throwable -> {

                })
        );


    }

    /**
     * 激励视频额外奖励
     */
    public void claimVideoReward(boolean verify) {
        AppTaskRequest request = new AppTaskRequest();
        request.setAppname(AppUtils.getAppName());
        request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());

        List<AppTaskRequest.TaskList> taskList = new ArrayList<>();
        // A verified video claims task 90004, while a failed check switches to 90006 with the same
        // count of 1, so the server gets a report either way.
        int taskId = 90004;
        if (!verify) { // 验证失败
            taskId = 90006;
        }
        AppTaskRequest.TaskList task = new AppTaskRequest.TaskList(taskId, 1);

        taskList.add(task);

        request.setTaskList(taskList);

        addDisposable(requestAppTask(request)
                .schedule(IoScheduler.create())
                .schedule(MainThreadSchedulerProvider.getInstance().mainThread())
                .subscribe(new Consumer<AppTaskResponse>() {
                    @Override
                    public void accept(AppTaskResponse appTaskResponse) throws Exception {
                        // 获得金币数
                        CoinDataManager.getInstance(context).addCoin("看视频额外奖励", appTaskResponse.getObtainCoin());
                        // Posted only after addCoin returns, so a failed request posts nothing.
                        EventBus2.getDefault().post(new GenericMessageEvent());
                    }
                }, throwable -> {

                })
        );
    }

    /**
     * Works like claimVideoReward, but uses task 90005 for a verified video and puts a one-second
     * timeout on the server call.
     */
    public void claimExtraVideoReward(boolean verify) {
        AppTaskRequest request = new AppTaskRequest();
        request.setAppname(AppUtils.getAppName());
        request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());

        List<AppTaskRequest.TaskList> taskList = new ArrayList<>();
        int taskId = 90005;
        if (!verify) { // 验证失败
            taskId = 90006;
        }
        AppTaskRequest.TaskList task = new AppTaskRequest.TaskList(taskId, 1);

        taskList.add(task);

        request.setTaskList(taskList);

        // Failures end in the empty handler, so no coins are added and no event is posted.
        addDisposable(requestAppTask(request)
                .timeout(1L, TimeUnit.SECONDS) // 超过1秒不等服务器
                .schedule(IoScheduler.create())
                .schedule(MainThreadSchedulerProvider.getInstance().mainThread())
                .subscribe(new Consumer<AppTaskResponse>() {
                    @Override
                    public void accept(AppTaskResponse appTaskResponse) throws Exception {
                        // 获得金币数
                        CoinDataManager.getInstance(context).addCoin("看视频额外奖励", appTaskResponse.getObtainCoin());
                        EventBus2.getDefault().post(new GenericMessageEvent());
                    }
                }, throwable -> {

                })
        );
    }

    /**
     * Shared by all three methods; it only builds the ApiCall, and the callers choose schedulers
     * and subscribe.
     */
    public final ApiCall<AppTaskResponse> requestAppTask(AppTaskRequest request){
        return  ApiManager.getApiService().request(request);
    }
}
