/*
 * Shows the foods of one healthy-eating detail page as vertical cards built in code.
 * onCreateViewHolder lays out a picture, a name, an energy line and a benefit line, and
 * onBindViewHolder fills them from whatever bean the item is. The bean's class, not the page type,
 * decides which icon array is used and how the energy text reads. Each bean's imgResIndex picks a
 * drawable from the icon array of its kind, so each array must cover the indexes
 * HealthyFoodRepository hands out. setData replaces the whole list and redraws every card.
 */
package com.jalleno.seasons;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ui.bean.GiBean;
import com.example.ui.bean.LowCalorieBean;
import com.example.ui.bean.ProteinBean;
import com.example.ui.fragment.HealthyDetailFragment;

import java.util.ArrayList;
import java.util.List;

/** Food cards of one healthy-eating detail page: picture, name, energy (and protein), benefit. */
public class HealthyDetailAdapter extends RecyclerView.Adapter<HealthyDetailAdapter.Holder> {
    /**
     * Six pictures, one for each low-calorie staple. HealthyFoodRepository numbers its six foods 0
     * to 5, so food i shows icon_low_calorie_i.
     */
    public static final int[] LOW_CALORIE_ICONS = {R.drawable.icon_low_calorie_0, R.drawable.icon_low_calorie_1,
            R.drawable.icon_low_calorie_2, R.drawable.icon_low_calorie_3, R.drawable.icon_low_calorie_4,
            R.drawable.icon_low_calorie_5};
    /**
     * Seven pictures for the seven proteins, indexes 0 to 6.
     */
    public static final int[] PROTEIN_ICONS = {R.drawable.icon_protein2_0, R.drawable.icon_protein2_1,
            R.drawable.icon_protein2_2, R.drawable.icon_protein2_3, R.drawable.icon_protein2_4,
            R.drawable.icon_protein2_5, R.drawable.icon_protein2_6};
    /**
     * Eight pictures for the eight low-GI fruits, indexes 0 to 7.
     */
    public static final int[] GI_ICONS = {R.drawable.icon_gi_0, R.drawable.icon_gi_1, R.drawable.icon_gi_2,
            R.drawable.icon_gi_3, R.drawable.icon_gi_4, R.drawable.icon_gi_5, R.drawable.icon_gi_6, R.drawable.icon_gi_7};

    /**
     * Kept from construction; binding goes by each item's class, not by this value.
     */
    public final HealthyDetailFragment.HealthyDetailType type;
    public List<?> data = new ArrayList<>();
    public RecyclerView recyclerView;

    public HealthyDetailAdapter(HealthyDetailFragment.HealthyDetailType type) {
        this.type = type;
    }

    public void attachTo(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setData(List<?> data) {
        // A null list becomes an empty one, so getItemCount and onBindViewHolder never touch null.
        // A non-null list is kept as given, not copied, so later changes by the caller show on the
        // next redraw.
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout card = new LinearLayout(parent.getContext());
        card.setOrientation(LinearLayout.VERTICAL);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the card is full width and as tall as its
        // content.
        card.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        // Padding of 8 dp, converted to pixels for this screen's density.
        int pad = DensityUtil.dip2px(parent.getContext(), 8);
        card.setPadding(pad, pad, pad, pad);
        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A full-width picture 100 dp high; CENTER_CROP fills it and cuts off whatever overflows.
        card.addView(image, new LinearLayout.LayoutParams(-1, DensityUtil.dip2px(parent.getContext(), 100)));
        TextView name = new TextView(parent.getContext());
        name.setTextColor(Color.parseColor("#333333"));
        card.addView(name);
        TextView energy = new TextView(parent.getContext());
        energy.setTextColor(Color.parseColor("#62A1F9"));
        card.addView(energy);
        TextView benefit = new TextView(parent.getContext());
        benefit.setTextColor(Color.parseColor("#999999"));
        card.addView(benefit);
        return new Holder(card, image, name, energy, benefit);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // An item of any other class binds nothing, so the recycled card keeps showing what it
        // last held.
        Object item = data.get(position);
        if (item instanceof LowCalorieBean) {
            LowCalorieBean bean = (LowCalorieBean) item;
            // Energy example: a kilocalorieIntake of 338 gives "338千卡/100克", kcal per 100 g.
            bind(holder, LOW_CALORIE_ICONS, bean.getImgResIndex(), bean.getFoodName(),
                    bean.getKilocalorieIntake() + "千卡/100克", bean.getBeneficial());
        } else if (item instanceof ProteinBean) {
            ProteinBean bean = (ProteinBean) item;
            // Proteins also show grams of protein: 118 and 24 give "118千卡/100克  蛋白质24克".
            bind(holder, PROTEIN_ICONS, bean.getImgResIndex(), bean.getFoodName(),
                    bean.getKilocalorieIntake() + "千卡/100克  蛋白质" + bean.getProtein() + "克", bean.getBeneficial());
        } else if (item instanceof GiBean) {
            GiBean bean = (GiBean) item;
            bind(holder, GI_ICONS, bean.getImgResIndex(), bean.getFoodName(),
                    bean.getKilocalorieIntake() + "千卡/100克", bean.getBeneficial());
        }
    }

    private static void bind(Holder holder, int[] icons, int index, String name, String energy, String benefit) {
        // An index outside the array skips setImageResource, so a recycled card keeps its previous
        // picture. The three texts are always set.
        if (index >= 0 && index < icons.length) {
            holder.image.setImageResource(icons[index]);
        }
        holder.name.setText(name);
        holder.energy.setText(energy);
        holder.benefit.setText(benefit);
    }

    /**
     * Holds the four views so that binding never has to search the card for them.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;
        public final TextView energy;
        public final TextView benefit;

        Holder(LinearLayout card, ImageView image, TextView name, TextView energy, TextView benefit) {
            super(card);
            this.image = image;
            this.name = name;
            this.energy = energy;
            this.benefit = benefit;
        }
    }
}
