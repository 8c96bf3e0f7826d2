/*
 * Binds each diary item to one row, taking the texts from the day's record and the line style from
 * whether a next record exists. The list is kept as given, so the caller must notify the adapter
 * after changing it.
 */
package com.jalleno.seasons;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalleno.seasons.bean.db.StepCountBean;
import com.jalleno.seasons.widget.DiaryItemView;
import com.jalleno.seasons.widget.HalfColorHLine;

import java.util.List;
import java.util.Locale;

/**
 * The step diary: one row a day with its title (when set), steps, calories, BMI and foods; the line
 * above a day is drawn half when no day follows it.
 */
public class DiaryAdapter extends RecyclerView.Adapter<DiaryAdapter.Holder> {
    private final List<DiaryItem> items;

    public DiaryAdapter(List<DiaryItem> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diary, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DiaryItem item = items.get(position);
        holder.title.setText(item.getTitle());
        holder.title.setVisibility(item.isShowTitle() ? View.VISIBLE : View.GONE);
        // Only the last row, which has no next record, gets a half line.
        holder.line.setDrawHalf(item.getNextBean() == null);
        StepCountBean bean = item.getBean();
        DiaryItemView view = holder.day;
        // The first row gets its own icon and every other row shares the second.
        view.setIcon(position == 0 ? R.drawable.diary_view_1 : R.drawable.diary_view_2);
        view.setMainTitle(bean.getDate());
        // Texts follow the device locale, so 8000 steps and 300 kilocalories read "8000步 · 300千卡"
        // in that locale's digits.
        view.setSubTitle(String.format(Locale.getDefault(), "%d步 · %d千卡", bean.getCount(), bean.getTotalCalories()));
        // A BMI of 0 or less shows a dash placeholder; 21.34 shows as "BMI 21.3", with the
        // locale's decimal mark.
        view.setRightTopTitle(bean.getBmi() > 0 ? String.format(Locale.getDefault(), "BMI %.1f", bean.getBmi()) : "BMI --");
        view.setRightBottomTitle(String.format(Locale.getDefault(), "饮食%d种", bean.getNutrientIntakeBumber()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final HalfColorHLine line;
        final DiaryItemView day;

        Holder(View view) {
            // The three views are looked up once per holder and reused as rows are recycled.
            super(view);
            title = view.findViewById(R.id.tv_diary_title);
            line = view.findViewById(R.id.diary_line);
            day = view.findViewById(R.id.diary_day);
        }
    }
}
