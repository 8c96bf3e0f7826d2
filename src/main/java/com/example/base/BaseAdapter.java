/*
 * Provides a RecyclerView adapter base whose view holders wire click and long-click callbacks when
 * they are constructed, and report positions corrected by one adapter-wide offset. When attached,
 * the adapter remembers its RecyclerView and installs a layout manager if the view has none; the
 * reference is cleared on detach. Listeners are plain fields that each BaseViewHolder constructor
 * reads, so they must be set before holders are created, and setItemClickListener enforces this by
 * refusing to run while attached. Clicks arrive in onClick or onLongClick, which check the
 * position's range and then dispatch to the item listener or to a child listener keyed by view id.
 */
package com.example.base;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import com.jalleno.seasons.ContextHolder;

/**
 * VH is bounded to the inner BaseViewHolder type, so each holder belongs to one adapter instance
 * and reads that adapter's listeners and offset.
 */
public abstract class BaseAdapter<VH extends BaseAdapter<?>.BaseViewHolder> extends RecyclerView.Adapter<VH> implements ContextHolder {

    public final Context context;
    /**
     * Difference between the position passed to the latest onBindViewHolder and that holder's
     * adapter position; one value shared by all holders and overwritten on every bind.
     */
    public int positionOffset = 0;
    /**
     * Set in onAttachedToRecyclerView and nulled on detach; a non-null value means attached, which
     * is what ensureNotAttached checks.
     */
    public RecyclerView recyclerView;

    @Nullable
    public ItemClickListener itemClickListener;

    @Nullable
    public SparseArray<ChildClickListener> childClickListeners;

    @Nullable
    public ItemLongClickListener itemLongClickListener;

    @Nullable
    public SparseArray<ChildLongClickListener> childLongClickListeners;

    public BaseAdapter(@NonNull Context context) {
        this.context = context;

        // The check runs after the assignment, so a null context fails construction with
        // IllegalArgumentException before any holder tries to inflate with it.
        if (this.context == null) {
            throw new IllegalArgumentException("are you ok?");
        }
    }

    @Override
    public Context getContext() {
        return context;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;

        // An existing layout manager is kept; createLayoutManager is consulted only for a bare
        // RecyclerView, and a null return leaves it without one.
        if (this.recyclerView.getLayoutManager() == null) {

            RecyclerView.LayoutManager layoutManager = createLayoutManager(context);

            if (layoutManager != null) {

                this.recyclerView.setLayoutManager(layoutManager);
            }

        }

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Clearing the reference lets ensureNotAttached pass again and makes new holders inflate
        // without a parent.
        this.recyclerView = null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onBindViewHolder(@NonNull VH holder, int position) {

        // Example: a bind for position 7 whose holder reports adapter position 7 gives offset 0,
        // so getAdjustedPosition then equals the layout position.
        positionOffset = position - holder.getAdapterPosition();

        holder.bindView(position);
    }

    @Nullable
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Override to supply another manager or return null to install none; called only when the
     * RecyclerView has no manager yet.
     */
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    public void setItemClickListener(@Nullable ItemClickListener listener) {
        // Holders read itemClickListener only in their constructor, so a change after attach would
        // miss existing holders; this throws IllegalStateException while attached.
        ensureNotAttached();
        itemClickListener = listener;
    }

    public final void ensureNotAttached() {
        if (recyclerView != null) {
            throw new IllegalStateException("are you ok?");
        }
    }

    @SuppressWarnings("unused")
    public abstract class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        public BaseViewHolder(@LayoutRes int layoutId) {
            // Inflates against the current RecyclerView for layout params without attaching to it;
            // before attach getRecyclerView() is null and no parent is used.
            this(LayoutInflater.from(getContext()).inflate(layoutId, getRecyclerView(), false));
        }

        public BaseViewHolder(View itemView) {
            super(itemView);
            // Listeners are checked once here; a listener set later is never hooked to this
            // holder's views.
            if (getItemClickListener() != null) {
                itemView.setOnClickListener(this);
            }
            if (getItemLongClickListener() != null) {
                itemView.setOnLongClickListener(this);
            }

            if (getChildClickListeners() != null) {
                for (int i = 0; i < getChildClickListeners().size(); i++) {
                    // keyAt yields the view id; only views found inside the item view get this
                    // holder as their click handler.
                    View v  = findViewById(getChildClickListeners().keyAt(i));
                    if (v != null){
                        v.setOnClickListener(this);
                    }
                }
            }
            if (getChildLongClickListeners() != null) {
                for (int i = 0; i < getChildLongClickListeners().size(); i++) {
                    View v  = findViewById(getChildLongClickListeners().keyAt(i));
                    if (v != null){
                        v.setOnLongClickListener(this);
                    }
                }
            }
        }

        /**
         * Bind
         * @param position adapter position
         */
        public abstract void bindView(int position);

        public final View getItemView() {
            return itemView;
        }

        public final int getAdjustedPosition() {
            // Layout position plus the shared offset; a holder with no layout position yields -1
            // plus the offset.
            return getLayoutPosition() + getPositionOffset();
        }

        @SuppressWarnings("unchecked")
        public final <V extends View> V findViewById(@IdRes int id) {
            // Unchecked cast: a wrong V fails with ClassCastException at the caller's assignment,
            // not here.
            return (V) getItemView().findViewById(id);
        }

        @Override
        public void onClick(View v) {
            final int position = getAdjustedPosition();

            // Rejects stale or out-of-range positions, such as -1 or one at or beyond getItemCount
            // after items were removed, so listeners only receive indexes inside the data range.
            if (position < 0 || position >= getItemCount()) {
                return;
            }

            if (v == getItemView()) {
                if (getItemClickListener() != null) {
                    getItemClickListener().onItemClick(getRecyclerView(), v, position);
                }

            } else {
                if (getChildClickListeners() != null) {
                    // The child listener is picked by the clicked view's id, the same key used
                    // when it was wired in the constructor.
                    final ChildClickListener listener = getChildClickListeners().get(v.getId());
                    if (listener != null) {
                        listener.onChildClick(getRecyclerView(), v, position);
                    }
                }

            }
        }

        @Override
        public boolean onLongClick(View v) {
            final int position = getAdjustedPosition();

            if (position < 0 || position >= getItemCount()) {
                return false;
            }

            if (v == getItemView()) {
                // With no item long-click listener the press is reported as not consumed.
                return getItemLongClickListener() != null && getItemLongClickListener().onItemLongClick(getRecyclerView(), v, position);

            } else {
                if (getChildLongClickListeners() != null) {
                    final ChildLongClickListener listener = getChildLongClickListeners().get(v.getId());
                    if (listener != null) {
                        return listener.onChildLongClick(getRecyclerView(), v, position);
                    }
                }

            }
            // Reached for unknown child ids or when no child listeners exist, leaving the long
            // press unconsumed.
            return false;
        }
    }

    public interface ItemClickListener {
        void onItemClick(RecyclerView recyclerView, View v, int position);
    }

    public interface ItemLongClickListener {
        boolean onItemLongClick(RecyclerView recyclerView, View v, int position);
    }

    public interface ChildClickListener {
        void onChildClick(RecyclerView recyclerView, View v, int position);
    }

    public interface ChildLongClickListener {
        boolean onChildLongClick(RecyclerView recyclerView, View v, int position);
    }

    private int getPositionOffset() {
        return positionOffset;
    }

    private ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    private SparseArray<ChildClickListener> getChildClickListeners() {
        return childClickListeners;
    }

    private ItemLongClickListener getItemLongClickListener() {
        return itemLongClickListener;
    }

    private SparseArray<ChildLongClickListener> getChildLongClickListeners() {
        return childLongClickListeners;
    }
}
