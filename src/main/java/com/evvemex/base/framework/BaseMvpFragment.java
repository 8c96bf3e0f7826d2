/*
 * Fragment base that adds MVP presenters to BaseFragment. Presenters are filled in by
 * initPresenters and attached before the view is inflated. They are detached and destroyed in
 * onDestroyView. It also shows toasts from any thread and checks for network access. It has
 * helpers that pop the fragment back stack or finish the activity. Before popping, those helpers
 * point the hosting BaseMvpActivity's currentFragment at the fragment expected to show next.
 */
package com.evvemex.base.framework;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.components.BaseMvpActivity;
import com.jalleno.seasons.DelayedTask;
import com.jalleno.seasons.MvpView;
import org.greenrobot.eventbus.Subscribe;
import com.jalleno.seasons.ToastUtils;
import com.evvemex.base.R;
import com.zentetec.common.utils.thread.ThreadPool;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMvpFragment extends BaseFragment implements MvpView {
    public List<BasePresenter> presenters;

    @Override
    public void showMessage(final String msg) {
        // Toasts are shown directly on the main thread; from any other thread the call is handed
        // to ThreadPool.runUITask.
        Looper looper = Looper.myLooper();
        if (looper == Looper.getMainLooper()) {
            ToastUtils.show(msg);
        } else {
            ThreadPool.runUITask(new DelayedTask(1) {
                @Override
                public void run() {
                    ToastUtils.show(msg);
                }
            });
        }
    }

    @Override
    public void checkNetwork() {
        // getActivity() is used without a null check, so this must be called while the fragment is
        // attached. A missing ConnectivityManager gives the generic API error toast. No active
        // network, or one that is not available, gives the no-connection toast.
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null || !networkInfo.isAvailable()) {
                showMessage("当前无网络连接，请检查网络设置");
            }
        } else {
            showMessage(getString(R.string.toast_api_error));
        }
    }

    public abstract void initPresenters(List<BasePresenter> presenters);

    public final void attachPresenters() {
        // The list is created once and then reused; detachPresenters empties it, so each attach
        // starts from an empty list.
        if (presenters == null)
            presenters = new ArrayList<>();
        initPresenters(presenters);
        if (presenters != null) {
            for (BasePresenter presenter : presenters) {
                presenter.attach(this);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        attachPresenters();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        detachPresenters();
        super.onDestroyView();
    }

    public final void detachPresenters() {
        if (this.presenters != null) {
            while (!presenters.isEmpty()) {
                BasePresenter presenter = presenters.get(0);
                presenter.unsubscribe();
                presenter.destroy();
                presenters.remove(0);
            }
        }
    }

    @Subscribe
    public void onEventMainThread(String str) {

    }

    /**
     * Before clearing the whole back stack, this sets the activity's currentFragment to the first
     * fragment the manager holds. If that fragment is not a BaseMvpFragment, the cast throws and
     * the catch skips the assignment, but the stack is still cleared.
     */
    public void popAllBackStack() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        try {
            FragmentActivity activity = getActivity();
            if (activity instanceof BaseMvpActivity) {
                List<Fragment> fragments = fragmentManager.getFragments();
                if (fragments.size() >= 1) {
                    Fragment util = fragments.get(0);
                    BaseMvpFragment currentFragment = (BaseMvpFragment) util;
                    ((BaseMvpActivity) activity).currentFragment = currentFragment;
                }
            }
        } catch (Exception e) {
        }
        // popBackStackImmediate pops one entry at once, so the loop runs until the count reaches
        // zero.
        while (fragmentManager.getBackStackEntryCount() != 0) {
            fragmentManager.popBackStackImmediate();
        }
    }

    /**
     * pop该fragment ，同时将currentFragment设置为前一个
     */
    public void popBackStack() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        try {
            FragmentActivity activity = getActivity();
            if (activity instanceof BaseMvpActivity) {
                List<Fragment> fragments = fragmentManager.getFragments();
                int len = fragments.size();
                if (len >= 2) {
                    // The second-to-last fragment is taken as the one that will show after the
                    // pop. Example: with fragments [A, B, C], len is 3 and index 1 gives B. With
                    // fewer than two fragments, currentFragment is left unchanged.
                    Fragment util = fragments.get(len - 2);
                    BaseMvpFragment currentFragment = (BaseMvpFragment) util;
                    ((BaseMvpActivity) activity).currentFragment = currentFragment;
                }
            }
        } catch (Exception e) {
        }
        fragmentManager.popBackStackImmediate();
    }

    public void onReady() {
        //do nothing
    }

    /**
     * 退出/返回对应页面
     */
    public void exitOrPopBack() {
        // With at least one back-stack entry, only this level is popped. With none, the activity
        // is finished, unless it is gone or already finishing.
        if (this.getBackStackCount() > 0) {
            popBackStack();
        } else {
            Activity activity = getActivity();
            if (null != activity && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 通过FragmentManager读取当前栈的数值
     */
    public int getBackStackCount() {
        // If getFragmentManager returns null, the call throws, the stack trace is printed, and 0
        // is returned. exitOrPopBack then takes the finish-activity branch.
        int count = 0;
        try {
            FragmentManager mFragMgr = getFragmentManager();
            count = mFragMgr.getBackStackEntryCount();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    @Override
    public void hideLoading() {

    }
}
