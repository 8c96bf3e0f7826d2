package com.jalleno.seasons;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.jalleno.seasons.bean.request.GetNewRewardRequest;
import com.jalleno.seasons.bean.response.Task;
import com.jalleno.seasons.bean.response.TaskResponse;
import com.jalleno.seasons.mvp.view.fragment.SignDetailFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** A task claimed from the earn pages is paid once up to its count a day, into the coin total and the ledger. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaskRewardTest {
    @Before
    public void start() throws Exception {
        HomeTestSupport.start();
        HomeTestSupport.login("task-device");
    }

    @After
    public void stop() {
        HomeTestSupport.server.stop();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void taskPaysOnceUpToItsCount() throws Exception {
        SignDetailFragment page = new SignDetailFragment();
        HomeTestSupport.Host.page = page;
        Robolectric.buildActivity(HomeTestSupport.Host.class).setup();
        HomeTestSupport.waitUntil(() -> UserManager.getInstance().getCoinCount() == 100); // today's sign-in

        page.presenter.claimDelayedTask(17); // "开启消息通知": 200 coins, once a day
        HomeTestSupport.waitUntil(() -> UserManager.getInstance().getCoinCount() == 300);
        page.presenter.claimDelayedTask(17);
        Thread.sleep(300);
        HomeTestSupport.waitUntil(() -> CoinDataManager.getInstance(page.getActivity()).getCoinRecords().size() == 2);
        assertEquals(300, UserManager.getInstance().getCoinCount());
        assertEquals(300, CoinDataManager.getInstance(page.getActivity()).getTodayCoin());

        GetNewRewardRequest request = new GetNewRewardRequest();
        request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
        for (TaskResponse group : (List<TaskResponse>) ApiManagerTest.await(ApiManager.getApiService().getTaskList(request)))
            for (Task task : group.getTaskItemList())
                if (task.getTaskId() == 17) assertEquals(1, task.getCurrentCount());
    }
}
