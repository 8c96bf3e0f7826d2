/*
 * Robolectric tests of BaseMvpActivity and BaseMvpFragment through two small subclasses. Shell
 * supplies a layout, adds one presenter bound to itself and finishes on an ExitEvent; Page records
 * every String posted on EventBus2. The first test checks that setup attaches the presenter and
 * registers Shell on the bus, and that destroy detaches both. The second pushes a Page and checks
 * that it receives events only until exitOrPopBack and that isFirstShow is true only for a shown
 * page. It also checks that popping does not finish the activity.
 */
package com.components;

import android.app.Application;
import android.view.View;

import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.jalleno.seasons.AppUtils;
import com.jalleno.seasons.EventBus2;
import com.jalleno.seasons.ExitEvent;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseMvpActivityTest {

    public static class Shell extends BaseMvpActivity {
        public BasePresenter<Object> presenter;

        @Override
        public int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void initPresenters(List<BasePresenter> presenters) {
            // The assignment keeps a handle on the presenter so the test can read and check its
            // view.
            presenters.add(presenter = new BasePresenter<>(this));
        }

        @Override
        public void initView() {
        }

        @Subscribe
        public void onExitEvent(ExitEvent event) {
            finish();
        }
    }

    public static class Page extends BaseMvpFragment {
        public final List<String> received = new ArrayList<>();

        @Override
        public int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void initView(View rootView) {
        }

        @Override
        public void initPresenters(List<BasePresenter> presenters) {
        }

        /**
         * Every String posted on the bus while the page is registered is appended here, which lets
         * the test count deliveries.
         */
        @Override
        public void onEventMainThread(String message) {
            received.add(message);
        }
    }

    @Test
    public void shellAttachesPresentersAndClosesOnExitEvent() {
        ActivityController<Shell> controller = Robolectric.buildActivity(Shell.class).setup();
        Shell shell = controller.get();
        assertSame(shell, shell.presenter.getView());
        // The post reaches Shell only if setup registered the activity on the bus.
        EventBus2.getDefault().post(new ExitEvent());
        assertTrue(shell.isFinishing());
        controller.destroy();
        assertFalse(EventBus2.getDefault().isRegistered(shell));
        assertNull(shell.presenter.getView());
    }

    @Test
    public void pushedPageGetsEventsUntilPoppedAndShowsFirstTimeOnce() {
        AppUtils.init(RuntimeEnvironment.getApplication());
        Shell shell = Robolectric.buildActivity(Shell.class).setup().get();
        Page page = new Page();
        shell.startFragment(null, page);
        // Fragment transactions are asynchronous; executing them now lets currentFragment and the
        // page's registration be checked at once.
        shell.getSupportFragmentManager().executePendingTransactions();
        assertSame(page, shell.currentFragment);

        EventBus2.getDefault().post("hello");
        assertEquals(1, page.received.size());
        assertTrue(page.isFirstShow());
        // A Page that was never shown reports false, so the true above comes from the page having
        // been shown.
        assertFalse(new Page().isFirstShow());

        page.exitOrPopBack();
        EventBus2.getDefault().post("again");
        // The count stays at 1, which shows that popping unregistered the page from the bus.
        assertEquals(1, page.received.size());
        // Popping the only pushed page leaves the activity running rather than finishing it.
        assertFalse(shell.isFinishing());
    }
}
