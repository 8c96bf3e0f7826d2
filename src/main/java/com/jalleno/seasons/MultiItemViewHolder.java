/*
 * Wraps one row view for BaseRecyclerAdapter, caching looked-up children in a SparseArray and
 * offering chainable setters that return the holder. Click wiring reads the adapter field and the
 * row position at the moment of the click, not at registration, so positions stay current as rows
 * move.
 */
package com.jalleno.seasons;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row holder of {@link BaseRecyclerAdapter}: finds views by id (cached) and reports clicks on
 * registered child views to the adapter's child listeners.
 */
public class MultiItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Null until the adapter assigns it; clicks are silently dropped while it is null.
     */
    public BaseRecyclerAdapter adapter;
    private final SparseArray<View> views = new SparseArray<>();

    public MultiItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        // A missing id stores null, which SparseArray returns as absent, so that id is searched
        // again on each call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked: asking for the wrong view type fails with ClassCastException at the caller's
        // assignment.
        return (V) view;
    }

    public MultiItemViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public MultiItemViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public MultiItemViewHolder addOnClickListener(int... viewIds) {
        for (int id : viewIds) {
            View view = getView(id);
            if (view != null) {
                view.setClickable(true);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition gives NO_POSITION while the row is being removed or
                        // layout is pending, so such clicks are ignored.
                        int position = getAdapterPosition();
                        if (adapter != null && adapter.itemChildClickListener != null && position != RecyclerView.NO_POSITION) {
                            adapter.itemChildClickListener.onItemChildClick(adapter, v, position);
                        }
                    }
                });
            }
        }
        return this;
    }

    public MultiItemViewHolder addOnLongClickListener(int viewId) {
        View view = getView(viewId);
        if (view != null) {
            view.setLongClickable(true);
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = getAdapterPosition();
                    // Returns false when unhandled, so the long press counts as not consumed.
                    return adapter != null && adapter.itemChildLongClickListener != null && position != RecyclerView.NO_POSITION
                            && adapter.itemChildLongClickListener.onItemChildLongClick(adapter, v, position);
                }
            });
        }
        return this;
    }
}
