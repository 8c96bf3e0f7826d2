/*
 * Per tier, convert fills the amount and price text and sets the row's selected state and alpha.
 * selectItem only stores the id and notifies nothing, so the mark moves only after the adapter
 * rebinds its rows.
 */
package com.jalleno.seasons;

import android.support.annotation.NonNull;

import com.jalleno.seasons.bean.response.GetListBean;

import java.math.BigDecimal;
import java.util.List;

/** The withdrawal tiers in a grid: amount in yuan, price in coins; the picked tier is marked, tiers not open now are dimmed. */
public class RewardAdapter extends BaseRecyclerAdapter<GetListBean, MultiItemViewHolder> {
    public int selectedId = -1;

    public RewardAdapter(int layoutResId, List<GetListBean> data) {
        super(layoutResId, data);
    }

    public void selectItem(int id) {
        selectedId = id;
    }

    /** "0.3元", "5元" for 30 and 500 fen. */
    public static String yuan(int fen) {
        // movePointLeft keeps the value exact, and toPlainString avoids exponent form after
        // stripTrailingZeros. For example, 1000 fen becomes 10.00, then 1E+1, and prints as "10".
        return new BigDecimal(fen).movePointLeft(2).stripTrailingZeros().toPlainString() + "元";
    }

    @Override
    public void convert(@NonNull MultiItemViewHolder holder, GetListBean item) {
        holder.setText(R.id.tv_amount, yuan(item.getAmount()));
        holder.setText(R.id.tv_price, item.getPrice() + "金币");
        holder.itemView.setSelected(item.getId() == selectedId);
        // Status 1 draws at full opacity; every other status draws at half.
        holder.itemView.setAlpha(item.getStatus() == 1 ? 1f : 0.5f);
    }
}
