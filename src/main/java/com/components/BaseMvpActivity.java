/*
 * Base activity that owns the lifetime of its presenters and its event-bus registration.
 * Subclasses only name a layout, fill the presenter list and set up their views. Everything opened
 * in onCreate is released in onDestroy, roughly in reverse order. The activity is also each
 * presenter's MvpView, and it shows messages as toasts.
 */
package com.components;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.jalleno.seasons.EventBus2;
import com.jalleno.seasons.LifecycleProvider;
import com.jalleno.seasons.MvpView;
import com.jalleno.seasons.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * MVP activity base. onCreate sets the layout from {@link #getLayoutId()}, binds the views,
 * registers this activity on EventBus2, creates and attaches the presenters
 * ({@link #initPresenters}), then runs {@link #initImmersionBar()} and {@link #initView()}.
 * Fragments pushed with {@link #startFragment} cover the page and go on the back stack.
 */
public abstract class BaseMvpActivity extends AppCompatActivity implements MvpView, LifecycleProvider {
    /**
     * Filled by the subclass in initPresenters and emptied in onDestroy, after each presenter has
     * been unsubscribed and destroyed.
     */
    public List<BasePresenter> presenters = new ArrayList<>();
    /**
     * The last BaseMvpFragment passed to startFragment; pushing a fragment of any other type
     * leaves it unchanged.
     */
    public BaseMvpFragment currentFragment;
    /**
     * Null only if onCreate never got as far as binding, which is why onDestroy checks it.
     */
    public Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initPresenters(List<BasePresenter> presenters);

    public abstract void initView();

    public void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // The check keeps this instance from being registered a second time.
        if (!EventBus2.getDefault().isRegistered(this)) {
            EventBus2.getDefault().register(this);
        }
        // Presenters are attached to this view before initView runs, so view setup may already
        // call into them.
        initPresenters(presenters);
        for (BasePresenter presenter : presenters) {
            presenter.attach(this);
        }
        initImmersionBar();
        initView();
    }

    @Override
    public void onDestroy() {
        // Each presenter's subscriptions end before it lets go of the view; clearing the list then
        // drops the activity's references to them.
        for (BasePresenter presenter : presenters) {
            presenter.unsubscribe();
            presenter.destroy();
        }
        presenters.clear();
        if (EventBus2.getDefault().isRegistered(this)) {
            EventBus2.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * Shows {@code to} over the whole page and hides {@code from} (when given and shown). Back pops
     * {@code to} and shows {@code from} again.
     */
    public void startFragment(Fragment from, Fragment to) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (from != null && from.isAdded()) {
            transaction.hide(from);
        }
        // android.R.id.content is the window's content root, so the fragment is laid over the
        // whole page. commitAllowingStateLoss lets the push go through even after state has been
        // saved, at the cost that it may not survive a restore.
        transaction.add(android.R.id.content, to).addToBackStack(to.getClass().getSimpleName()).commitAllowingStateLoss();
        if (to instanceof BaseMvpFragment) {
            currentFragment = (BaseMvpFragment) to;
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);
    }
}
