/*
 * Dialog fragment base that adds presenters to BaseDialogFragment. Presenters are collected
 * through initPresenters and attached before the view is built. They are unsubscribed, destroyed
 * and removed when the view is destroyed. showMessage shows the text as a toast.
 */
package com.evvemex.base.framework;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalleno.seasons.MvpView;
import com.jalleno.seasons.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMvpDialogFragment extends BaseDialogFragment implements MvpView {
    public List<BasePresenter> presenters;

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);
    }

    public final void attachPresenters() {
        if(presenters == null)
            presenters = new ArrayList<>();
        initPresenters(presenters);
        if (presenters != null) {
            for (BasePresenter presenter: presenters) {
                presenter.attach(this);
            }
        }
    }

    public abstract void initPresenters(List<BasePresenter> presenters);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Presenters are attached before super.onCreateView, so they are ready when initView and
        // initData run there.
        attachPresenters();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        detachPresenters();
        super.onDestroyView();
    }

    /**
     * Each presenter is unsubscribed, destroyed, then removed from the front until the list is
     * empty. The emptied list is reused by the next attachPresenters call, so recreating the view
     * does not duplicate presenters.
     */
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
}
