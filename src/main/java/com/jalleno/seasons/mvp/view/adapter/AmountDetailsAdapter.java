/*
 * Shows a RecyclerView list of AmountDetailsBean rows, each with a name, a time and an amount
 * followed by "元". setItems swaps in the caller's list and redraws every row, and the item count
 * is read from whichever list is currently held.
 */
package com.jalleno.seasons.mvp.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalleno.seasons.R;
import com.jalleno.seasons.bean.AmountDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class AmountDetailsAdapter extends RecyclerView.Adapter<AmountDetailsAdapter.AmountDetailViewHolder> {

    public Context context;
    /**
     * Starts as an empty list, so the count is 0 until setItems runs.
     */
    public List<AmountDetailsBean> items = new ArrayList<>();

    public AmountDetailsAdapter(@NonNull Context context) {
        this.context = context;
    }

    public int countItems() {
        // Returns 0 when items is null, since the field is public and can be reassigned directly.
        return items == null ? 0 : items.size();
    }

    @Nullable
    public List<AmountDetailsBean> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return countItems();
    }

    @Override
    public AmountDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        return new AmountDetailViewHolder(LayoutInflater.from(context).
                inflate(2131493180, parent, false));
    }

    public void setItems(@NonNull List<AmountDetailsBean> items) {
        // The caller's list is kept by reference, so later edits to it appear only after another
        // notify call.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull AmountDetailViewHolder holder, int position) {
        holder.titleText.setText(getItems().get(position).getRedEnvelopeName());
        holder.timeText.setText(getItems().get(position).getRedEnvelopeTime());
        // String concatenation appends "元" to whatever getRedEnvelopeAmount returns.
        holder.amountText.setText(getItems().get(position).getRedEnvelopeAmount()+"元");
    }

    public static class AmountDetailViewHolder extends RecyclerView.ViewHolder {

        public TextView timeText;
        public TextView titleText;
        public TextView amountText;

        /**
         * Looks up the three text views once per inflated row, so binding a recycled row does not
         * search the view tree again.
         */
        public AmountDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title_text);
            timeText = itemView.findViewById(R.id.time_text);
            amountText = itemView.findViewById(R.id.amount_text);
        }
    }

}
