/*
 * Shows a list of water cups, one row each, with the whole list replaced through setData and the
 * adapter attached to a list view through bindRecyclerView.
 */
package com.jalleno.seasons;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.libmarketui.R;
import com.example.movementui.bean.DrinkLotsOfWaterBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the drink-water page: the cup's name, tip and time, and a filled cup once drunk.
 */
public class DrinkListAdapter extends RecyclerView.Adapter<DrinkListAdapter.CupHolder> {
    public List<DrinkLotsOfWaterBean> data = new ArrayList<>();
    public RecyclerView recyclerView;

    public void setData(List<DrinkLotsOfWaterBean> data) {
        // A null list becomes an empty one, so getItemCount and binding never see null; a given
        // list is kept, not copied.
        this.data = data == null ? new ArrayList<DrinkLotsOfWaterBean>() : data;
        // Every row is redrawn, since nothing tells which cups changed.
        notifyDataSetChanged();
    }

    public void bindRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // setAdapter is skipped when this adapter is already attached, because setting it again
        // makes the view drop and rebind all rows.
        if (recyclerView.getAdapter() != this) {
            recyclerView.setAdapter(this);
        }
    }

    @NonNull
    @Override
    public CupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CupHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drink_water, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CupHolder holder, int position) {
        DrinkLotsOfWaterBean cup = data.get(position);
        holder.name.setText(cup.getDrinkName());
        holder.tip.setText(cup.getDrinkTip());
        holder.time.setText(cup.getDrinkTime());
        // A drunk cup shows the filled icon and any other the empty one.
        holder.icon.setImageResource(cup.isAccomplish() ? R.drawable.item_drink_water_on : R.drawable.item_drink_water_off);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class CupHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView tip;
        public final TextView time;
        public final ImageView icon;

        public CupHolder(View itemView) {
            // Views are found once per holder and reused for every cup bound to it.
            super(itemView);
            name = itemView.findViewById(R.id.tv_drink_name);
            tip = itemView.findViewById(R.id.tv_drink_tip);
            time = itemView.findViewById(R.id.tv_drink_time);
            icon = itemView.findViewById(R.id.img_drink_water);
        }
    }
}
