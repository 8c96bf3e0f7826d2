/*
 * Implements StepService by forwarding each bubble, bubble-coin, submit and new-reward request to
 * the ApiManager singleton and returning its ApiCall as received. The previous-date pair reads and
 * writes through AppPreferences. No request state is kept here, and every network method looks up
 * ApiManager.getInstance() again.
 */
package com.jalleno.seasons;

import com.jalleno.seasons.bean.request.GetBubbleCoinRequest;
import com.jalleno.seasons.bean.request.GetNewRewardRequest;
import com.jalleno.seasons.bean.request.StepBubbleRequest;
import com.jalleno.seasons.bean.response.GetBubbleResponse;
import com.jalleno.seasons.bean.response.GetStepNum;
import com.jalleno.seasons.bean.response.StepInfoResponse;
import com.evvemex.base.framework.BaseResponse;

public class StepApiImpl implements StepService {
    @Override
    public ApiCall<BaseResponse<GetBubbleResponse>> stepBubble(StepBubbleRequest request) {
        return ApiManager.getInstance().stepBubble(request);
    }

    @Override
    public ApiCall<BaseResponse<GetBubbleResponse>> getBubbleCoin(GetBubbleCoinRequest request) {
        return ApiManager.getInstance().getBubbleCoin(request);
    }

    @Override
    public ApiCall<BaseResponse<String>> stepBubbleSubmit(StepBubbleRequest request) {
        return ApiManager.getInstance().stepBubbleSubmit(request);
    }

    /**
     * The date string is stored as given, with no format check, and getPreviousDate returns
     * whatever was last saved.
     */
    @Override
    public void savePreviousDate(String date) {
        AppPreferences.setPreviousDate(date);
    }

    @Override
    public String getPreviousDate() {
        return AppPreferences.getPreviousDate();
    }

    @Override
    public ApiCall<BaseResponse<StepInfoResponse>> getNewRewardInfo(GetNewRewardRequest request) {
        return ApiManager.getInstance().getNewRewardInfo(request);
    }

    @Override
    public ApiCall<BaseResponse<GetStepNum>> getNewRewardStepNum(GetNewRewardRequest request) {
        return ApiManager.getInstance().getNewRewardStepNum(request);
    }
}
