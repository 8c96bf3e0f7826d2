/*
 * Builds a two-type cash-withdrawal history list. Type 1 rows are String date headers. Type 2 rows
 * hold a GetMoneyTimeBean and show its amount, formatted by UnitFormat.formatCents, plus the
 * payment time. The constructor maps each type to its layout.
 */
package com.jalleno.seasons.mvp.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.jalleno.seasons.BaseMultiItemAdapter;
import com.jalleno.seasons.MultiItemViewHolder;
import com.jalleno.seasons.R;
import com.jalleno.seasons.UnitFormat;
import com.jalleno.seasons.bean.GetMoneyHistoryBean;
import com.jalleno.seasons.bean.GetMoneyTimeBean;

public class GetMoneyListAdapter extends BaseMultiItemAdapter<GetMoneyHistoryBean, MultiItemViewHolder> {


    public GetMoneyListAdapter(Context context) {
        super(null);
        this.context = context;
        addItemType(1, 2131493186);
        addItemType(2, 2131493207);
    }

    @Override
    public void convert(@NonNull MultiItemViewHolder helper, GetMoneyHistoryBean item) {
        if (item == null) {
            // A null item leaves the recycled row unchanged.
            return;
        }

        switch (helper.getItemViewType()) {
            case 1:
                String dateNow = (String) item.getData();
                helper.setText(R.id.id_get_money_head_item_tv, dateNow);
                break;

            case 2:
                Object data = item.getData();
                // Type-2 rows whose data is not a GetMoneyTimeBean are skipped.
                if (!(data instanceof GetMoneyTimeBean)) break;
                GetMoneyTimeBean dateTime = (GetMoneyTimeBean) data;
                //现金提现
                String money = UnitFormat.formatCents(dateTime.getAmount());
                // The sign test uses the raw amount rather than the formatted string. Only a
                // positive amount gets a "+" prefix, and zero or negative amounts are shown as
                // formatCents returns them.
                if (dateTime.getAmount() > 0) {
                    helper.setText(R.id.id_get_money_item_amount_tv, "+" + money);
                } else {
                    helper.setText(R.id.id_get_money_item_amount_tv, money);
                }
                helper.setText(R.id.id_get_money_item_time_tv, dateTime.getPaymentTime());
                break;
        }
    }
}
