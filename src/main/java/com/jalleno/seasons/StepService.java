/*
 * Declares the step reward calls. Each returns an ApiCall wrapping a BaseResponse, which the
 * caller then runs. stepBubble and getBubbleCoin share one response type, while stepBubbleSubmit
 * carries plain text. savePreviousDate and getPreviousDate keep the last sync date as text.
 */
package com.jalleno.seasons;

import com.evvemex.base.framework.BaseResponse;
import com.jalleno.seasons.bean.request.GetBubbleCoinRequest;
import com.jalleno.seasons.bean.request.GetNewRewardRequest;
import com.jalleno.seasons.bean.request.StepBubbleRequest;
import com.jalleno.seasons.bean.response.GetBubbleResponse;
import com.jalleno.seasons.bean.response.GetStepNum;
import com.jalleno.seasons.bean.response.StepInfoResponse;

/** Steps on the server: submitting them, their coin bubbles, the new-user step info; the last sync date. */
public interface StepService {
    ApiCall<BaseResponse<GetBubbleResponse>> stepBubble(StepBubbleRequest request);

    ApiCall<BaseResponse<GetBubbleResponse>> getBubbleCoin(GetBubbleCoinRequest request);

    ApiCall<BaseResponse<String>> stepBubbleSubmit(StepBubbleRequest request);

    void savePreviousDate(String date);

    String getPreviousDate();

    ApiCall<BaseResponse<StepInfoResponse>> getNewRewardInfo(GetNewRewardRequest request);

    ApiCall<BaseResponse<GetStepNum>> getNewRewardStepNum(GetNewRewardRequest request);
}
