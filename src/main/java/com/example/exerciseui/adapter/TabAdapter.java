/*
 * Keeps a list of tab titles and one selected index. Clicks go through onItemClick, which may hand
 * the choice to a TabSelectListener. A change of selection rebinds only the old and new rows, so
 * their title colour and underline update.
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
 * A row of equal tabs (one grid column each) with a line under the selected one. A click asks the
 * listener first; the listener selects the tab (setSelectedPosition) and returns true when it
 * handled it. Without a listener a click selects the tab.
 */
public class TabAdapter extends BusinessBaseAdapter<String> implements BaseAdapter.ItemClickListener {

    /**
     * Index of the highlighted tab; it is 0 from the start, even before any tab has been added.
     */
    public int selectedPosition = 0;
    @Nullable
    public TabSelectListener tabSelectListener;

    public TabAdapter(Context context) {
        super(context);
        setItemClickListener(this);
    }

    public void addTab(String title) {
        addItem(title);
        // The grid has one column per tab, so it is rebuilt as tabs are added.
        RecyclerView recyclerView = getRecyclerView();
        // When getRecyclerView gives null, only the item is added and no layout manager is set.
        if (recyclerView != null) {
            recyclerView.setLayoutManager(createLayoutManager(getContext()));
        }
    }

    public void setTabSelectListener(@Nullable TabSelectListener listener) {
        tabSelectListener = listener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        // Selecting the current tab again does nothing, so no rows are rebound.
        if (position == selectedPosition) {
            return;
        }
        int old = selectedPosition;
        selectedPosition = position;
        // Both rows rebind: moving from 0 to 2 removes the underline from row 0 and draws it on
        // row 2.
        notifyItemChanged(old);
        notifyItemChanged(position);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        // One column per tab, so each tab takes an equal share of the width; three tabs get a
        // third each. An empty adapter still asks for one column, because GridLayoutManager
        // rejects a smaller span count.
        return new GridLayoutManager(context, Math.max(1, getDataCount()));
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View v, int position) {
        // A listener that returns true without calling setSelectedPosition leaves the old tab
        // marked, so it can refuse a change.
        if (tabSelectListener == null || !tabSelectListener.onTabSelected(recyclerView, position)) {
            setSelectedPosition(position);
        }
    }

    /** Text colour of a selected and of an unselected title. */
    public int titleColor(boolean selected) {
        return selected ? Color.parseColor("#5AB6F9") : Color.parseColor("#666666");
    }

    @NonNull
    @Override
    public BaseAdapter<?>.BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TabViewHolder();
    }

    public class TabViewHolder extends BaseViewHolder {
        public final TextView titleView;
        public final View lineView;

        public TabViewHolder() {
            super(R.layout.exercise_tab_item);
            titleView = findViewById(R.id.tv_exercise_tab_title);
            lineView = findViewById(R.id.v_exercise_tab_line);
        }

        @Override
        public void bindView(int position) {
            boolean selected = position == selectedPosition;
            titleView.setText(getItem(position));
            titleView.setSelected(selected);
            titleView.setTextColor(titleColor(selected));
            // INVISIBLE rather than GONE keeps the line's space, so tabs stay the same height
            // whether selected or not.
            lineView.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public interface TabSelectListener {
        /** True when the listener handled the change of tab. */
        boolean onTabSelected(RecyclerView parent, int position);
    }
}
