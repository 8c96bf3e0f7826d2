package com.jalleno.seasons.mvp.view.activity;

import android.support.design.R;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.components.BaseMvpActivity;
import com.jalleno.seasons.AdFactory;
import com.jalleno.seasons.DelayedTask;
import com.jalleno.seasons.Logger;
import com.jalleno.seasons.RedBagCloseEvent;
import com.jalleno.seasons.RedBagResultEvent;
import org.greenrobot.eventbus.Subscribe;
import com.jalleno.seasons.mvp.view.fragment.RedBagResultFragment;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Base for red bag screens. It hosts one fragment in R.id.container, hides it while an ad plays,
 * and then adds a result fragment. Subclasses supply the fragment, the id and the reactions.
 */
public abstract class BaseRedBagActivity extends BaseMvpActivity {

    public BaseMvpFragment currentFragment;

    @Override
    public int getLayoutId() {
        // Fully qualified because the plain R imported here is the support design library's class.
        return com.jalleno.seasons.R.layout.activity_base_fragment;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
    }

    @Override
    public void initView() {
        currentFragment = createFragment();
        // A null from createFragment adds nothing and leaves the container empty.
        if (currentFragment != null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, currentFragment).commit();
        }
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }

    public abstract BaseMvpFragment createFragment();

    public abstract void onAdSkipped();

    public abstract long getRedBagId();

    public abstract void handleAdResult(int resultCode);

    public abstract boolean shouldFinishOnBack();

    public abstract void onResultUnavailable();

    public abstract boolean isResultBlocked();


    /**
     * Delivered on the main thread, since the handler changes fragments.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRedBagAdEvent(RedBagResultEvent event) {
        Logger.d("DLog", "onEventRedBagAdEvent======" + event.isAdSkipped());
        if (event.isAdSkipped()) {
            onAdSkipped();
        } else {
            showWithAd(event.getTitle(), event.getDesc(), true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down action of back is taken here. Every other key goes to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (shouldFinishOnBack()) {
                finish();
            }
            // Back is consumed even when the page stays open
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowAdEvent(RedBagCloseEvent event) {
        // Every close event ends in handleAdResult(0), whatever the event carries.
        handleAdResult(0);
    }

    public void showWithAd(final String title, final String desc, boolean showResult) {
        // The current page is hidden rather than removed, so it keeps its state under the result.
        // Allowing state loss lets this run after the state was saved, but the change can then be
        // lost on restore.
        if (currentFragment != null && currentFragment.isAdded()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(currentFragment);
            transaction.commitAllowingStateLoss();
        }
        if (showResult) {
            // The result page follows once the ad is done
            AdFactory.getInstance().createAd(getRedBagId(), title, desc)
                    .showAd(this, 2,
                            true, new DelayedTask(1) {
                                @Override
                                public void run() {
                                    showResultFragment(title, desc);
                                }
                            });
        } else {
            // Without an ad, the result shows at once.
            showResultFragment(title, desc);
        }

    }

    public static void showResult(BaseRedBagActivity cls, String title, String desc) {
        cls.showResultFragment(title, desc);
    }

    public final void showResultFragment(String title, String desc) {
        // When the result is blocked, nothing is added and the subclass hears onResultUnavailable
        // instead.
        if (!isResultBlocked()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment fragment = RedBagResultFragment.newInstance(getRedBagId(), title, desc);
            if (!fragment.isAdded()) {
                transaction.add(R.id.container, fragment);
            } else {
                transaction.show(fragment);
            }
            transaction.commitAllowingStateLoss();
        } else {
            onResultUnavailable();
        }
    }

    /**
     * Null does nothing. A fragment not yet added is added to the container, and one already added
     * is hidden.
     */
    public void showFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!fragment.isAdded()) {
                transaction.add(R.id.container, fragment);
            } else {
                transaction.hide(fragment);
            }
            transaction.commitAllowingStateLoss();
        }

    }
}
