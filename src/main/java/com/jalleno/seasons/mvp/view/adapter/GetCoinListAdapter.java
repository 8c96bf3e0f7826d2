/*
 * Builds a two-type coin-history list. Type 1 rows are date headers whose data is a String. Type 2
 * rows hold a GetCoinDataResponse.DateBean and show its signed coin change, creation time and
 * reason. The constructor maps each type to a layout with addItemType, and convert branches on the
 * holder's view type.
 */
package com.jalleno.seasons.mvp.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.jalleno.seasons.BaseMultiItemAdapter;
import com.jalleno.seasons.MultiItemViewHolder;
import com.jalleno.seasons.R;
import com.jalleno.seasons.bean.GetMoneyHistoryBean;
import com.jalleno.seasons.bean.response.GetCoinDataResponse;

public class GetCoinListAdapter extends BaseMultiItemAdapter<GetMoneyHistoryBean, MultiItemViewHolder> {


    public GetCoinListAdapter(Context context) {
        super(null);
        this.context = context;
        addItemType(1, 2131493186);
        addItemType(2, 2131493185);
    }

    @Override
    public void convert(@NonNull MultiItemViewHolder helper, GetMoneyHistoryBean item) {
        if (item == null) {
            // A null item leaves the recycled row showing whatever it last displayed.
            return;
        }

        switch (helper.getItemViewType()) {
            case 1:
                // Header rows must carry a String, or the cast throws ClassCastException.
                String dateNow = (String) item.getData();
                helper.setText(R.id.id_get_money_head_item_tv, dateNow);
                break;

            case 2:
                Object data = item.getData();
                // Type-2 rows with any other data type are skipped without updating their views.
                if (!(data instanceof GetCoinDataResponse.DateBean)) break;
                GetCoinDataResponse.DateBean dateTime = (GetCoinDataResponse.DateBean) data;
                //金币
                if (dateTime.getGoldcoinNumberChange() > 0) {
                    helper.setText(R.id.id_get_money_item_amount_tv,
                            "+" + dateTime.getGoldcoinNumberChange());
                } else {
                    helper.setText(R.id.id_get_money_item_amount_tv,
                            String.valueOf(dateTime.getGoldcoinNumberChange()));
                }
                helper.setText(R.id.id_get_money_item_time_tv, dateTime.getCreateTime());
                helper.setText(R.id.id_get_money_item_type_tv, dateTime.getReason());
                break;
        }
    }
}
