/*
 * Puts a mixed list of food beans from two bean packages into one grid, with a total row at the
 * end. Every bind and every tap reads the bean again through food(), which flattens whichever bean
 * class it finds into a small Food value, so the adapter keeps no state of its own for each food.
 * A "+" or "-" tap passes the new portion count and the food's figures per portion to
 * OnFoodChangeListener and then rebinds that cell; setTotalCalories rebinds only the total row.
 * setRecyclerView has to run after the grid's layout manager is set, or the total row gets only
 * one cell.
 */
package com.jalleno.seasons;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.libmarketui.bean.HeatCalculationBean;
import com.example.libmarketui.bean.ProteinBean;
import com.example.libmarketui.bean.VegetablesBean;
import com.example.sqlBean.sqlList.ItemProteinBean;
import com.example.sqlBean.sqlList.ItemStapleFoodBean;
import com.example.sqlBean.sqlList.ItemVegetablesBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Food grid of the intake calculator. Each food shows its picture, name, portion tip, energy and the
 * portions eaten with "-" and "+"; a change is reported with the food's energy and nutrients. A
 * last full-width row shows the day's total and opens the acceptable-intake explanation.
 */
public class FoodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are the view types: every position up to the last food is a food, and the one position
     * after it is the total row.
     */
    public static final int TYPE_FOOD = 0;
    public static final int TYPE_TOTAL = 1;
    /**
     * Picture tables indexed by a bean's imgResIndex; the Food type chooses the table, with 0 for
     * staple food, 1 for vegetable and 2 for protein.
     */
    public static final int[] STAPLE_ICONS = {R.drawable.icon_staple_food_0, R.drawable.icon_staple_food_1,
            R.drawable.icon_staple_food_2, R.drawable.icon_staple_food_3, R.drawable.icon_staple_food_4,
            R.drawable.icon_staple_food_5, R.drawable.icon_staple_food_6, R.drawable.icon_staple_food_7,
            R.drawable.icon_staple_food_8, R.drawable.icon_staple_food_9, R.drawable.icon_staple_food_10,
            R.drawable.icon_staple_food_11, R.drawable.icon_staple_food_12, R.drawable.icon_staple_food_13};
    public static final int[] VEGETABLE_ICONS = {R.drawable.icon_vegetables_0, R.drawable.icon_vegetables_1,
            R.drawable.icon_vegetables_2, R.drawable.icon_vegetables_3, R.drawable.icon_vegetables_4,
            R.drawable.icon_vegetables_5, R.drawable.icon_vegetables_6, R.drawable.icon_vegetables_7,
            R.drawable.icon_vegetables_8, R.drawable.icon_vegetables_9, R.drawable.icon_vegetables_10,
            R.drawable.icon_vegetables_11, R.drawable.icon_vegetables_12, R.drawable.icon_vegetables_13,
            R.drawable.icon_vegetables_14, R.drawable.icon_vegetables_15, R.drawable.icon_vegetables_16,
            R.drawable.icon_vegetables_17, R.drawable.icon_vegetables_18};
    public static final int[] PROTEIN_ICONS = {R.drawable.icon_protein_start, R.drawable.icon_protein_1,
            R.drawable.icon_protein_2, R.drawable.icon_protein_3, R.drawable.icon_protein_4,
            R.drawable.icon_protein_5, R.drawable.icon_protein_6, R.drawable.icon_protein_7,
            R.drawable.icon_protein_8, R.drawable.icon_protein_9, R.drawable.icon_protein_10,
            R.drawable.icon_protein_11, R.drawable.icon_protein_12, R.drawable.icon_protein_13,
            R.drawable.icon_protein_14, R.drawable.icon_protein_15, R.drawable.icon_protein_16,
            R.drawable.icon_protein_17, R.drawable.icon_protein_18, R.drawable.icon_protein_19};

    /**
     * The beans shown, of any of the five classes food() accepts; never null, because setItems
     * swaps null for an empty list.
     */
    public List<?> items = new ArrayList<>();
    /**
     * Shown in the total row; the caller sets it, and nothing here adds it up from the items.
     */
    public double totalCalories;
    public RecyclerView recyclerView;
    /**
     * May be null: every call through it is guarded, and taps then only redraw.
     */
    public OnFoodChangeListener onFoodChangeListener;

    /**
     * Replaces the whole list and redraws every row, the total row included.
     */
    public void setItems(List<?> items) {
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    public void setTotalCalories(double totalCalories) {
        this.totalCalories = totalCalories;
        // The total row sits at index items.size(), for example at 5 when there are five foods;
        // with no items there is no total row to redraw.
        if (!items.isEmpty()) {
            notifyItemChanged(items.size());
        }
    }

    /** The total row takes the whole width of a grid. */
    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Only a GridLayoutManager gets the lookup, and it must already be set on the view when
        // this runs.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Example: with a span count of 3, each food takes one cell and the total row
                    // takes all 3.
                    return getItemViewType(position) == TYPE_TOTAL ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    public void setOnFoodChangeListener(OnFoodChangeListener listener) {
        this.onFoodChangeListener = listener;
    }

    @Override
    public int getItemCount() {
        // There is one row more than there are foods, for the total, so 4 foods give 5 rows; an
        // empty list shows nothing, not even a total of zero.
        return items.isEmpty() ? 0 : items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < items.size() ? TYPE_FOOD : TYPE_TOTAL;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // The total row is a plain TextView built in code, with full width and wrapped height (-1,
        // -2).
        if (viewType == TYPE_TOTAL) {
            TextView total = new TextView(context);
            total.setGravity(Gravity.CENTER);
            total.setTextColor(Color.parseColor("#62A1F9"));
            int pad = DensityUtil.dip2px(context, 12);
            total.setPadding(pad, pad, pad, pad);
            total.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            // An anonymous holder is enough here, because the view itself is the TextView that
            // onBindViewHolder casts to.
            return new RecyclerView.ViewHolder(total) {
            };
        }
        return new FoodHolder(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only the total row uses a holder other than FoodHolder, so its itemView is known to be
        // the TextView from onCreateViewHolder.
        if (!(holder instanceof FoodHolder)) {
            ((TextView) holder.itemView).setText(String.format(Locale.getDefault(),
                    "今日已摄入%.2f千卡 · 查看可接受摄入量 >", totalCalories));
            // The listener is read at click time, so one set after binding still gets the tap.
            holder.itemView.setOnClickListener(v -> {
                if (onFoodChangeListener != null) {
                    onFoodChangeListener.onAcceptableIntakeClick();
                }
            });
            // Nothing below this point applies to the total row.
            return;
        }
        ((FoodHolder) holder).bind(position);
    }

    /** The food at position as {type, imgResIndex, kcal, carbon, protein, fat, intake} plus name and tip. */
    private Food food(int position) {
        // A position past the last food would throw here, so only food positions reach this
        // method.
        Object item = items.get(position);
        // An item of any other class leaves the Food at its defaults: type -1, a null name and
        // tip, and zero for every figure.
        Food f = new Food();
        if (item instanceof ItemStapleFoodBean) {
            ItemStapleFoodBean b = (ItemStapleFoodBean) item;
            f.set(0, b.getImgResIndex(), b.getFoodName(), b.getIntakeTip(), b.getKilocalorieIntake(), b.getCarbonWater(), b.getProtein(), b.getFat(), b.getIntakeValue());
        } else if (item instanceof ItemVegetablesBean) {
            ItemVegetablesBean b = (ItemVegetablesBean) item;
            f.set(1, b.getImgResIndex(), b.getFoodName(), b.getIntakeTip(), b.getKilocalorieIntake(), b.getCarbonWater(), b.getProtein(), b.getFat(), b.getIntakeValue());
        } else if (item instanceof ItemProteinBean) {
            ItemProteinBean b = (ItemProteinBean) item;
            f.set(2, b.getImgResIndex(), b.getFoodName(), b.getIntakeTip(), b.getKilocalorieIntake(), b.getCarbonWater(), b.getProtein(), b.getFat(), b.getIntakeValue());
        } else if (item instanceof HeatCalculationBean) {
            // The exercise section's staple foods and vegetables (com.example.libmarketui.bean).
            HeatCalculationBean b = (HeatCalculationBean) item;
            // Inside this branch a VegetablesBean counts as type 1, and every other
            // HeatCalculationBean counts as staple food, type 0.
            f.set(item instanceof VegetablesBean ? 1 : 0, b.getImgResIndex(), b.getFoodName(), b.getIntakeTip(), b.getKilocalorieIntake(), b.getCarbonWater(), b.getProtein(), b.getFat(), b.getIntakeValue());
        } else if (item instanceof ProteinBean) {
            ProteinBean b = (ProteinBean) item;
            f.set(2, b.getImgResIndex(), b.getFoodName(), b.getIntakeTip(), b.getKilocalorieIntake(), b.getCarbonWater(), b.getProtein(), b.getFat(), b.getIntakeValue());
        }
        return f;
    }

    /**
     * A flat copy of one bean's figures, made anew on every bind and tap; setting it never changes
     * the bean.
     */
    private static final class Food {
        /**
         * -1 marks an item that food() did not recognise.
         */
        int type = -1;
        int imgResIndex;
        String name;
        String tip;
        int kcal;
        int carbon;
        int protein;
        int fat;
        int intake;

        void set(int type, int imgResIndex, String name, String tip, int kcal, int carbon, int protein, int fat, int intake) {
            this.type = type;
            this.imgResIndex = imgResIndex;
            this.name = name;
            this.tip = tip;
            this.kcal = kcal;
            this.carbon = carbon;
            this.protein = protein;
            this.fat = fat;
            this.intake = intake;
        }

        /**
         * Example: a vegetable with imgResIndex 3 gets VEGETABLE_ICONS[3], while an index of 25 or
         * -1 gives 0 instead of an out-of-bounds exception.
         */
        int icon() {
            // Any type other than 0 or 1, including -1, falls through to the protein table.
            int[] icons = type == 0 ? STAPLE_ICONS : type == 1 ? VEGETABLE_ICONS : PROTEIN_ICONS;
            return imgResIndex >= 0 && imgResIndex < icons.length ? icons[imgResIndex] : 0;
        }
    }

    /**
     * An inner class, so its taps can reach the adapter's food(), change() and listener.
     */
    public class FoodHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;
        public final TextView tip;
        public final TextView energy;
        public final TextView minus;
        public final TextView count;
        public final TextView plus;

        /**
         * Builds the card in code: a picture 80 dp high, then the name, tip and energy lines, then
         * a row of "-", count and "+".
         */
        FoodHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout card = (LinearLayout) itemView;
            card.setOrientation(LinearLayout.VERTICAL);
            // -1 and -2 mean full width and wrapped height.
            card.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            int pad = DensityUtil.dip2px(context, 8);
            card.setPadding(pad, pad, pad, pad);
            image = new ImageView(context);
            card.addView(image, new LinearLayout.LayoutParams(-1, DensityUtil.dip2px(context, 80)));
            name = new TextView(context);
            name.setTextColor(Color.parseColor("#333333"));
            card.addView(name);
            tip = new TextView(context);
            tip.setTextColor(Color.parseColor("#62A1F9"));
            card.addView(tip);
            energy = new TextView(context);
            energy.setTextColor(Color.parseColor("#999999"));
            card.addView(energy);
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            minus = button(context, " － ");
            count = new TextView(context);
            count.setGravity(Gravity.CENTER);
            plus = button(context, " ＋ ");
            row.addView(minus);
            // Width 0 with weight 1 lets the count fill all the space between the two buttons.
            row.addView(count, new LinearLayout.LayoutParams(0, -2, 1));
            row.addView(plus);
            card.addView(row);
        }

        /**
         * A tap target made from a TextView showing the given label on the accent background.
         */
        private TextView button(Context context, String text) {
            TextView button = new TextView(context);
            button.setText(text);
            button.setTextColor(Color.WHITE);
            button.setBackgroundColor(Color.parseColor("#62A1F9"));
            return button;
        }

        /**
         * Sets new listeners on every bind, so a recycled card never keeps the taps of the food it
         * showed before.
         */
        void bind(final int position) {
            final Food f = food(position);
            image.setImageResource(f.icon());
            name.setText(f.name);
            // This line always shows the same link text; the bean's own tip goes to
            // onWeightEstimationClick as its title instead.
            tip.setText("份量估算 >");
            // Energy is shown per portion, for example 120千卡/份 when kcal is 120.
            energy.setText(f.kcal + "千卡/份");
            // The count comes from the bean's stored intake, so it changes only after the bean
            // itself has been updated.
            count.setText(String.valueOf(f.intake));
            tip.setOnClickListener(v -> {
                if (onFoodChangeListener != null) {
                    onFoodChangeListener.onWeightEstimationClick(f.tip, position, f.type);
                }
            });
            // The position is the one captured at this bind; the notifyItemChanged that follows a
            // tap rebinds the cell and refreshes it.
            plus.setOnClickListener(v -> change(position, true));
            minus.setOnClickListener(v -> change(position, false));
        }
    }

    /** One portion more or less; fewer than none is not possible. */
    private void change(int position, boolean isAdd) {
        // Reads the current portions from the bean, not from the view.
        Food f = food(position);
        // At zero a "-" tap is dropped, with no callback and no redraw.
        if (!isAdd && f.intake <= 0) {
            return;
        }
        // Example: an intake of 2 gives 3 on "+" and 1 on "-"; the new count goes only to the
        // listener, and nothing writes it into the bean here.
        int intake = f.intake + (isAdd ? 1 : -1);
        if (onFoodChangeListener != null) {
            // The food's figures per portion go out unchanged, widened from int to double, for the
            // listener to add or subtract.
            onFoodChangeListener.onFoodChanged(isAdd, position, f.type, f.kcal, f.carbon, f.protein, f.fat, intake);
        }
        // Rebinds the cell so it shows whatever the listener stored; if the listener stored
        // nothing, the count stays as it was.
        notifyItemChanged(position);
    }

    /**
     * Receives every user action in the grid; click listeners call it on the main thread.
     */
    public interface OnFoodChangeListener {
        /**
         * isAdd gives the direction, and intakeValue is the count after the change; the other
         * figures are per portion.
         */
        void onFoodChanged(boolean isAdd, int position, int type, double calories, double carbon,
                           double protein, double fat, int intakeValue);

        /**
         * Called for a tap on the total row.
         */
        void onAcceptableIntakeClick();

        /**
         * Called for a tap on a food's tip line; title is the bean's intake tip, and type is its
         * Food type.
         */
        void onWeightEstimationClick(String title, int position, int type);
    }
}
