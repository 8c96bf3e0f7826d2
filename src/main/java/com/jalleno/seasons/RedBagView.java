/*
 * Two result callbacks, one per server response type: the new-user red bag and the ordinary
 * red-bag coin response.
 */
package com.jalleno.seasons;

import com.jalleno.seasons.bean.response.NewUserRedBagResponse;
import com.jalleno.seasons.bean.response.RedBagCoinResponse;

/** The red-bag result page: shows the coins the server paid for the red bag. */
public interface RedBagView extends MvpView {
    void showNewUserCoin(NewUserRedBagResponse res);

    void showRedBagCoin(RedBagCoinResponse res);
}
