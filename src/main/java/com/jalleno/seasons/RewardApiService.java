/*
 * Wraps one endpoint: getNewReward sends the request to reward/new-user through the shared
 * ApiManager and returns an ApiCall typed to NewUserRewardResponse.
 */
package com.jalleno.seasons;

import com.jalleno.seasons.bean.request.GetNewRewardRequest;
import com.jalleno.seasons.bean.response.NewUserRewardResponse;

/** The new-user coin reward: paid once; later calls answer 0 coins. */
public class RewardApiService {
    public ApiCall<NewUserRewardResponse> getNewReward(GetNewRewardRequest request) {
        return ApiManager.getInstance().data("reward/new-user", request, NewUserRewardResponse.class);
    }
}
