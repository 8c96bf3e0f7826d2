/*
 * Shows one full-width picture per row of a diet plan, looked up from the plan type and the day
 * index. setItems replaces the list and redraws every row. onBindViewHolder gets each picture from
 * iconOf, which gives 0 instead of throwing for out-of-range input. Rows are plain ImageViews
 * built in code, with no layout file.
 */
package com.jalleno.seasons;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.ui.bean.WeightSecondLevelBean;

import java.util.ArrayList;
import java.util.List;

/** The day-by-day pictures of a diet plan: (imgType, imgResIndex) picks the picture. */
public class WeightSecondLevelAdapter extends RecyclerView.Adapter<WeightSecondLevelAdapter.Holder> {
    /** Indexed by imgType: 0 seven-day light fasting, 1 carbon cycle, 2 ketogenic diet. */
    public static final int[][] ICONS = {
            {R.drawable.icon_seven_days1, R.drawable.icon_seven_days2, R.drawable.icon_seven_days3},
            {R.drawable.icon_carbon_cycle1, R.drawable.icon_carbon_cycle2, R.drawable.icon_carbon_cycle3,
                    R.drawable.icon_carbon_cycle4, R.drawable.icon_carbon_cycle5, R.drawable.icon_carbon_cycle6,
                    R.drawable.icon_carbon_cycle7},
            {R.drawable.icon_ketogenic_diet1, R.drawable.icon_ketogenic_diet2, R.drawable.icon_ketogenic_diet3,
                    R.drawable.icon_ketogenic_diet4, R.drawable.icon_ketogenic_diet5, R.drawable.icon_ketogenic_diet6,
                    R.drawable.icon_ketogenic_diet7}};

    /**
     * Never null: setItems swaps a null list for an empty one, so getItemCount can always call
     * size().
     */
    public List<WeightSecondLevelBean> items = new ArrayList<>();
    public RecyclerView recyclerView;

    /**
     * Keeps the caller's list itself, not a copy, and redraws all rows.
     */
    public void setItems(List<WeightSecondLevelBean> items) {
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    public void attachRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /** The picture of one row, or 0 for a type or index outside the plans. */
    public static int iconOf(WeightSecondLevelBean bean) {
        // imgType picks the row of ICONS and imgResIndex picks the picture within it.
        int type = bean.getImgType();
        int index = bean.getImgResIndex();
        // The rows hold 3, 7 and 7 pictures. Type 0 with index 3 is out of range and gives 0,
        // while type 1 with index 6 gives the seventh carbon-cycle picture.
        if (type < 0 || type >= ICONS.length || index < 0 || index >= ICONS[type].length) {
            return 0;
        }
        return ICONS[type][index];
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // adjustViewBounds keeps the picture's aspect ratio, so the height follows the width.
        ImageView image = new ImageView(parent.getContext());
        image.setAdjustViewBounds(true);
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT: full width, with the height taken from the
        // picture.
        image.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new Holder(image);
    }

    /**
     * Sets the picture for the row at this position; iconOf gives 0 for a type or index outside
     * ICONS.
     */
    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(iconOf(items.get(position)));
    }

    public static class Holder extends RecyclerView.ViewHolder {
        Holder(ImageView image) {
            super(image);
        }
    }
}
