/*
 * Uses the same selection model as TabAdapter, with its own listener type. There is one selected
 * index, clicks are offered to OnTabSelectedListener first, and only the two rows that change
 * state are rebound. What differs is the look of each tab.
 */
package com.example.exerciseui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.base.BaseAdapter;
import com.example.base.BusinessBaseAdapter;
import com.example.libmarketui.R;

/**
 * Tabs in the white style of the records page: the selected tab is a filled white chip. A click
 * asks the listener first; without one, or when it returns false, the click selects the tab.
 */
public class TabWhiteAdapter extends BusinessBaseAdapter<String> implements BaseAdapter.ItemClickListener {

    public int selectedPosition = 0;
    @Nullable
    public OnTabSelectedListener onTabSelectedListener;

    public TabWhiteAdapter(Context context) {
        super(context);
        setItemClickListener(this);
    }

    public void addTab(String title) {
        addItem(title);
        // Tabs are equal grid columns, so the layout manager is rebuilt with the new count
        // whenever there is a list to take it.
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView != null) {
            recyclerView.setLayoutManager(createLayoutManager(getContext()));
        }
    }

    public void setOnTabSelectedListener(@Nullable OnTabSelectedListener listener) {
        onTabSelectedListener = listener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        // Returning early on the same index avoids two needless rebinds.
        if (position == selectedPosition) {
            return;
        }
        int old = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(old);
        notifyItemChanged(position);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        // Math.max keeps the span at least 1 when there are no tabs yet, since GridLayoutManager
        // refuses a smaller count.
        return new GridLayoutManager(context, Math.max(1, getDataCount()));
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View v, int position) {
        // When the listener returns true, the adapter leaves selectedPosition alone; the listener
        // must select the tab itself for the highlight to move.
        if (onTabSelectedListener == null || !onTabSelectedListener.onTabSelected(recyclerView, position)) {
            setSelectedPosition(position);
        }
    }

    @NonNull
    @Override
    public BaseAdapter<?>.BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TabViewHolder();
    }

    public class TabViewHolder extends BaseViewHolder {
        public final TextView titleView;

        public TabViewHolder() {
            super(R.layout.exercise_tab_white_item);
            titleView = findViewById(R.id.tv_exercise_tab_white_title);
        }

        @Override
        public void bindView(int position) {
            boolean selected = position == selectedPosition;
            titleView.setText(getItem(position));
            titleView.setSelected(selected);
            // Background and text colour are set for both states on every bind, so a recycled row
            // never keeps the previous tab's look.
            titleView.setBackgroundResource(selected ? R.drawable.exercise_item_selected_bg : R.drawable.exercise_item_bg);
            titleView.setTextColor(selected ? Color.parseColor("#333333") : Color.parseColor("#999999"));
        }
    }

    public interface OnTabSelectedListener {
        /** True when the listener handled the change of tab. */
        boolean onTabSelected(RecyclerView rv, int position);
    }
}
