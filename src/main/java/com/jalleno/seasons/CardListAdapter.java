/*
 * Binds each card bean into the single item_card_list row layout.
 */
package com.jalleno.seasons;

import android.support.annotation.NonNull;

import com.jalleno.seasons.bean.response.CardListBean;

import java.util.List;

/** The day's scratch cards left: title, prize and how many matching pictures win. */
public class CardListAdapter extends BaseRecyclerAdapter<CardListBean, MultiItemViewHolder> {
    public CardListAdapter(List<CardListBean> data) {
        super(R.layout.item_card_list, data);
    }

    @Override
    public void convert(@NonNull MultiItemViewHolder holder, CardListBean item) {
        holder.setText(R.id.tv_card_title, item.getTitle());
        holder.setText(R.id.tv_card_reward, item.getSubPageTitle());
        // context was set by the first onCreateViewHolder, which always runs before any bind; the
        // winning count fills the string resource's format argument.
        holder.setText(R.id.tv_card_win_count, context.getString(R.string.card_winning_scratch, item.getWinningCardCount()));
    }
}
