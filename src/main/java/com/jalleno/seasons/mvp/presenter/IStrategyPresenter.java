/*
 * Presenter with an untyped view whose only work is calling StrategyManager.init each time an
 * instance is constructed.
 */
package com.jalleno.seasons.mvp.presenter;

import android.content.Context;

import com.jalleno.seasons.StrategyContract;
import com.jalleno.seasons.StrategyManager;
import com.evvemex.base.framework.BasePresenter;

public class IStrategyPresenter extends BasePresenter<Object> implements StrategyContract {

    public IStrategyPresenter(Context context) {
        super(context);
        StrategyManager.init();
    }

}
