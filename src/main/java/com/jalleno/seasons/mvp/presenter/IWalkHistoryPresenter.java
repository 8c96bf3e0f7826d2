/*
 * Presenter with an untyped view; construction creates a WalkHistoryModel without keeping a
 * reference to it.
 */
package com.jalleno.seasons.mvp.presenter;

import android.content.Context;

import com.jalleno.seasons.WalkHistoryModel;
import com.jalleno.seasons.WalkHistoryContract;
import com.evvemex.base.framework.BasePresenter;

public class IWalkHistoryPresenter extends BasePresenter<Object> implements WalkHistoryContract {

    public IWalkHistoryPresenter(Context context) {
        super(context);
        new WalkHistoryModel();
    }

}
