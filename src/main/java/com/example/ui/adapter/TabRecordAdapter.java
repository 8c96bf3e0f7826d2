/*
 * Shows a list of strings as selectable tabs in a RecyclerView and records the chosen index in
 * selectedPosition. The adapter listens to its own item clicks and to its own data changes. In
 * grid mode, inserts, removals and full changes replace the layout manager so the span count
 * equals the tab count. Every selection path sets selectedPosition and then notifies. Each
 * holder's bindView reads that index to toggle the title's selected state and the underline. A
 * viewType fixed at construction picks the design layout or the sliding layout for all items.
 */
package com.example.ui.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.base.BaseAdapter;
import com.example.base.BusinessBaseAdapter;
import com.example.libmarketui.R;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 自定义tab item
 */
public final class TabRecordAdapter extends BusinessBaseAdapter<String> implements BaseAdapter.ItemClickListener {

    public final int viewType;
    public final boolean gridMode;
    public final boolean vertical;//方向
    /**
     * Index 0 is selected from the start; removals adjust it through LayoutRefreshObserver, and
     * other updates leave it as is.
     */
    public int selectedPosition = 0;
    @Nullable
    public OnTabSelectListener onTabSelectListener;

    public TabRecordAdapter(Context context) {
        // Uses the design style in grid mode; with grid mode on, the vertical argument is ignored
        // by createLayoutManager.
        this(context, 1, true, false);
    }

    /**
     * 1- 设计样式，2-侧滑tab
     *
     * @param viewType 1- 设计样式，2-侧滑tab
     * @param gridMode true：平分模式
     * @param vertical true：竖向显示tab，gridMode为true时无效。
     */
    public TabRecordAdapter(Context context, int viewType, boolean gridMode, boolean vertical) {
        super(context);
        this.viewType = viewType;
        this.gridMode = gridMode;
        this.vertical = vertical;
        // Makes onItemClick below the handler for taps, so clicks flow through the optional
        // listener before selection changes.
        setItemClickListener(this);
        registerAdapterDataObserver(new LayoutRefreshObserver());
    }

    public final class LayoutRefreshObserver extends RecyclerView.AdapterDataObserver {

        /**
         * Grid span count is fixed when a GridLayoutManager is built, so a new one is created from
         * the current count; skipped when not in grid mode or when getRecyclerView returns null.
         */
        public final void refreshLayoutManager() {
            if (!gridMode) {
                return;
            }
            RecyclerView recyclerView = getRecyclerView();
            if (recyclerView == null) {
                return;
            }
            recyclerView.setLayoutManager(createLayoutManager(getContext()));
        }

        @Override
        public void onChanged() {
            refreshLayoutManager();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            refreshLayoutManager();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            refreshLayoutManager();
            // Example: selected index 6, with 3 items removed from position 0, becomes 3; the tab
            // is unchanged, only its index shifts, so no rebind is requested.
            if (selectedPosition >= positionStart + itemCount) {
                selectedPosition -= itemCount;
            } else if (selectedPosition >= positionStart) {
                selectedPosition = Math.max(0, Math.min(positionStart, getDataCount() - 1));
                if (selectedPosition < getDataCount()) {
                    notifyItemChanged(selectedPosition);
                }
            }
        }

        /**
         * Changes and moves do not affect span count or the selected index, so nothing runs.
         */
        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object object) {
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        }
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        // Each tab gets one span in a single row; max(…, 1) covers an empty list because a grid
        // needs at least one span.
        if (gridMode) {
            int spanCount = getDataCount();
            return new GridLayoutManager(context, Math.max(spanCount, 1), GridLayoutManager.VERTICAL, false);
        }
        if (vertical) {
            return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        } else {
            return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The same type for every position means one adapter instance uses a single holder style.
        return viewType;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // With the item animator set to null below, selection rebinds appear at once instead of
        // cross-fading; the sliding holder runs its own size animation.
        super.onAttachedToRecyclerView(recyclerView);
        //动画取消
        recyclerView.setItemAnimator(null);
    }

    @NonNull
    @Override
    public BaseAdapter<?>.BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new DesignViewHolder();
            case 2:
                return new SlidingViewHolder();
            default:
                // Only 1 and 2 are accepted; any other viewType throws here when the first item
                // view is created.
                throw new IllegalArgumentException("are you ok?");
        }
    }

    //设计样式
    public final class DesignViewHolder extends BaseViewHolder {
        public final TextView titleView;
        public final View lineView;

        public DesignViewHolder() {
            super(R.layout.tab_item_record_design_custom);

            titleView = (TextView) findViewById(R.id.tv_tab_design_title);
            lineView = findViewById(R.id.v_tab_design_line);

            if (!gridMode) {
                return;
            }
            // Grid mode widens the item to MATCH_PARENT so each tab fills its equal-width cell.
            View itemView = getItemView();
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            itemView.setLayoutParams(params);
        }

        @Override
        public void bindView(int position) {
            titleView.setText(getItem(position));
            // The title's selected state and the underline both follow selectedPosition; INVISIBLE
            // keeps the underline's layout space so selected and unselected tabs take the same
            // room.
            titleView.setSelected(selectedPosition == position);
            int lineVisibility = selectedPosition == position ? View.VISIBLE : View.INVISIBLE;
            lineView.setVisibility(lineVisibility);
            // Passes the same visibility to the GrowingIO SDK so its tracking sees the change.
            VdsAgent.onSetViewVisibility(lineView, lineVisibility);
        }
    }

    //样式二
    public final class SlidingViewHolder extends BaseViewHolder implements ValueAnimator.AnimatorUpdateListener {
        public final TextView titleView;
        public final View lineView;
        public final int normalTextSize;
        public final int selectedTextSize;

        public SlidingViewHolder() {
            super(R.layout.tab_item_sliding);

            titleView = (TextView) findViewById(R.id.tv_tab_sliding_title);
            lineView = findViewById(R.id.v_tab_sliding_line);

            // Both sizes are pixels, used with COMPLEX_UNIT_PX; a new holder starts at the
            // unselected size.
            normalTextSize = 14;
            selectedTextSize = 15;
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);

            if (!gridMode) {
                return;
            }
            View itemView = getItemView();
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            itemView.setLayoutParams(params);
        }

        @Override
        public void bindView(int position) {
            titleView.setText(getItem(position));
            titleView.setSelected(selectedPosition == position);
            int lineVisibility = selectedPosition == position ? View.VISIBLE : View.INVISIBLE;
            lineView.setVisibility(lineVisibility);
            VdsAgent.onSetViewVisibility(lineView, lineVisibility);

            // Compares the current pixel size, truncated to int, with the target for this
            // position. Example: a deselected holder reading 15 animates from 15 down to 14, while
            // one already at 14 is left alone, so rebinding the whole list does not animate
            // unchanged tabs.
            int currentSize = (int) titleView.getTextSize();
            if (selectedPosition == position) {
                if (currentSize != selectedTextSize) {
                    animateTextSize(normalTextSize, selectedTextSize);
                }
            } else {
                if (currentSize != normalTextSize) {
                    animateTextSize(selectedTextSize, normalTextSize);
                }
            }
        }

        /**
         * Runs for 100 ms between the two given sizes, starting from the fixed start value rather
         * than the size shown now, and reports every frame to this holder.
         */
        public final void animateTextSize(int startSize, int endSize) {
            ValueAnimator animator = ValueAnimator.ofInt(startSize, endSize);
            animator.addUpdateListener(this);
            animator.setDuration(100);
            animator.start();
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // Frames carry Integer values from ofInt, so text size changes in whole pixels; a 14
            // to 15 change is one step.
            int animatedSize = (int) animation.getAnimatedValue();
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, animatedSize);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Rebinds just the previous and the new index; no listener is asked and the index is not
     * range-checked.
     */
    public void setSelectedPosition(int position) {
        if (selectedPosition == position) {
            return;
        }
        notifyItemChanged(selectedPosition);
        selectedPosition = position;
        notifyItemChanged(selectedPosition);
    }

    public void setOnTabSelectListener(@Nullable OnTabSelectListener listener) {
        onTabSelectListener = listener;
    }

    public interface OnTabSelectListener {
        /**
         * A false return blocks the change, and selectedPosition stays as it was.
         */
        boolean onTabSelect(RecyclerView recyclerView, int position);
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // Positions above 2 return here, so a tap can select only indexes 0 to 2;
        // setSelectedPosition is not limited this way.
        if (position > 2) {
            return;
        }
        if (selectedPosition == position) {
            return;
        }
        if (onTabSelectListener == null) {
            selectedPosition = position;
            // notifyDataSetChanged rebinds all tabs; in grid mode it also triggers onChanged, so
            // the layout manager is recreated.
            notifyDataSetChanged();
        } else {
            if (onTabSelectListener.onTabSelect(recyclerView, position)) {
                selectedPosition = position;
                notifyDataSetChanged();
            }
        }
    }
}
