/*
 * Wrapper around the tier list; IGetMoneyPresenter treats a null withdrawLists as an empty list.
 */
package com.jalleno.seasons.bean.response;

import java.util.List;

/** The user's withdrawal tiers. */
public class GetMoneyListBean {
    public List<GetListBean> withdrawLists;

    public List<GetListBean> getWithdrawLists() {
        return withdrawLists;
    }
}
