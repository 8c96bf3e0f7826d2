/*
 * Holds the withdrawal grades and the index of the one picked. A tap stores the tapped row as
 * selected and redraws everything, so only that row is marked. setData clears the pick.
 * getSelectedItem turns the index back into an item, or null when nothing valid is picked.
 */
package com.jalleno.seasons;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** The withdrawal grades in a grid; a tap picks one ({@link #getSelectedItem()}). */
public class WithdrawAdapter extends RecyclerView.Adapter<WithdrawAdapter.Holder> {
    public List<WithdrawItem> data;
    /**
     * -1 means nothing is picked.
     */
    public int selected = -1;

    public WithdrawAdapter() {
        this(new ArrayList<>());
    }

    public WithdrawAdapter(List<WithdrawItem> data) {
        this.data = data;
    }

    public void setData(List<WithdrawItem> data) {
        this.data = data;
        // A new list clears the pick, so an old index can't point at a different grade.
        selected = -1;
        notifyDataSetChanged();
    }

    public WithdrawItem getSelectedItem() {
        // Any index outside the current list, including -1, gives null.
        return selected >= 0 && selected < data.size() ? data.get(selected) : null;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_withdraw, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        holder.label.setText(data.get(position).getLabel());
        // The view's selected state marks the picked row; every bind rechecks it, so recycled
        // views don't keep an old mark.
        holder.itemView.setSelected(position == selected);
        holder.itemView.setOnClickListener(v -> {
            // Reads the holder's position at tap time rather than the bound position, which may
            // have shifted. If the row is gone this is -1, so nothing stays picked.
            selected = holder.getAdapterPosition();
            // Redraws all rows so the previously picked row loses its mark.
            notifyDataSetChanged();
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView label;

        public Holder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tv_amount);
        }
    }
}
