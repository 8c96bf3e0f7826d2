/*
 * Single request for the new-user reward, answered by an ApiCall wrapping a BaseResponse of
 * CoinRecordResponse.
 */
package com.jalleno.seasons;

import com.evvemex.base.framework.BaseResponse;
import com.jalleno.seasons.bean.request.GetNewRewardRequest;
import com.jalleno.seasons.bean.response.CoinRecordResponse;

/** Where the new-user reward comes from. */
public interface NewRewardSource {
    ApiCall<BaseResponse<CoinRecordResponse>> getNewReward(GetNewRewardRequest request);
}
