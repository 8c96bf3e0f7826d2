/*
 * Presenter with no behaviour of its own; it only binds the about page's view to a context through
 * BasePresenter.
 */
package com.jalleno.seasons.mvp.presenter;

import android.content.Context;

import com.evvemex.base.framework.BasePresenter;
import com.jalleno.seasons.AboutPageView;

/** The about page's presenter; the page asks it for nothing. */
public class IAboutUsPresenter extends BasePresenter<AboutPageView> {
    public IAboutUsPresenter(Context context) {
        super(context);
    }
}
