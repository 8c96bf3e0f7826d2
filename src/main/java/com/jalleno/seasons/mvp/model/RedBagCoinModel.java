/*
 * Stateless model that passes red-bag coin and new-user red-bag requests to ApiManager's app
 * service. It returns the resulting ApiCall without scheduling or subscribing it, so threading and
 * result handling are left to the caller. The context given to the constructor is not kept.
 */
package com.jalleno.seasons.mvp.model;

import android.content.Context;

import com.jalleno.seasons.ApiCall;
import com.jalleno.seasons.ApiManager;
import com.jalleno.seasons.CoinModelContract;
import com.jalleno.seasons.bean.request.NewUserRedBagRequest;
import com.jalleno.seasons.bean.request.RedBagCoinRequest;
import com.jalleno.seasons.bean.response.NewUserRedBagResponse;
import com.jalleno.seasons.bean.response.RedBagCoinResponse;
import com.evvemex.base.framework.BaseResponse;

public class RedBagCoinModel implements CoinModelContract {

    public RedBagCoinModel(Context context){

    }

    public ApiCall<BaseResponse<RedBagCoinResponse>> requestRedBagCoin(RedBagCoinRequest request) {
        return ApiManager.getAppService().request(request);
    }

    public ApiCall<BaseResponse<NewUserRedBagResponse>> requestNewUserRedBag(NewUserRedBagRequest request){
        return ApiManager.getAppService().request(request);
    }
}
