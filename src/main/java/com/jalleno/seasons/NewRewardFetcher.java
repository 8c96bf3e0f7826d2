/*
 * Gets the new-reward API call by passing the request straight to the ApiManager singleton and
 * returning its ApiCall.
 */
package com.jalleno.seasons;

import com.jalleno.seasons.bean.request.GetNewRewardRequest;
import com.jalleno.seasons.bean.response.CoinRecordResponse;
import com.evvemex.base.framework.BaseResponse;

public class NewRewardFetcher implements NewRewardSource {

    public ApiCall<BaseResponse<CoinRecordResponse>> getNewReward(GetNewRewardRequest request) {
        return ApiManager.getInstance().getNewReward(request);
    }

}
