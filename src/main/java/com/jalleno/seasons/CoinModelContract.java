/*
 * Declares the two red-bag coin requests; each takes its request bean and returns an ApiCall for a
 * BaseResponse that wraps the matching response bean.
 */
package com.jalleno.seasons;

import com.evvemex.base.framework.BaseResponse;
import com.jalleno.seasons.bean.request.NewUserRedBagRequest;
import com.jalleno.seasons.bean.request.RedBagCoinRequest;
import com.jalleno.seasons.bean.response.NewUserRedBagResponse;
import com.jalleno.seasons.bean.response.RedBagCoinResponse;

/** The red-bag coin model. */
public interface CoinModelContract {
    ApiCall<BaseResponse<RedBagCoinResponse>> requestRedBagCoin(RedBagCoinRequest request);

    ApiCall<BaseResponse<NewUserRedBagResponse>> requestNewUserRedBag(NewUserRedBagRequest request);
}
