/*
 * Ties the settings view to the base presenter through a context-only constructor and adds no
 * behaviour of its own.
 */
package com.jalleno.seasons.mvp.presenter;

import android.content.Context;

import com.jalleno.seasons.SettingContract;
import com.jalleno.seasons.ISettingView;
import com.evvemex.base.framework.BasePresenter;

public class ISettingPresenter extends BasePresenter<ISettingView> implements SettingContract {
    public ISettingPresenter(Context context) {
        super(context);
    }
}
