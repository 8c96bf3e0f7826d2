/*
 * Sets a click handler on each row view as the RecyclerView attaches it, and clears that handler
 * on detach. A click maps the row back to its ViewHolder and hands the adapter position and item
 * id to the single listener. Each attach call registers another attach-state listener, so
 * attaching twice to one RecyclerView makes two helpers compete for each row's single click
 * handler.
 */
package com.jalleno.seasons;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.text.ParseException;

/** Item clicks for a RecyclerView: every attached row reports its position to the listener. */
public final class RecyclerClickHelper {
    public interface ItemClickListener {
        void onItemClick(RecyclerView recyclerView, View itemView, int position, long itemId) throws ParseException;
    }

    private final RecyclerView recyclerView;
    /**
     * Read at click time, so a listener set after attach still takes effect; while it is null,
     * clicks do nothing.
     */
    private ItemClickListener listener;

    private RecyclerClickHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                view.setOnClickListener(v -> {
                    RecyclerView.ViewHolder holder = RecyclerClickHelper.this.recyclerView.getChildViewHolder(v);
                    // A row whose adapter position is pending or removed reports NO_POSITION, and
                    // that click is dropped before the listener sees it.
                    if (listener == null || holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    try {
                        listener.onItemClick(RecyclerClickHelper.this.recyclerView, v, holder.getAdapterPosition(), holder.getItemId());
                    } catch (ParseException e) {
                        // A ParseException from the listener is logged and swallowed here; any
                        // other exception propagates out of the click.
                        Logger.log("RecyclerClickHelper", String.valueOf(e));
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                view.setOnClickListener(null);
            }
        });
    }

    public static RecyclerClickHelper attach(RecyclerView recyclerView) {
        return new RecyclerClickHelper(recyclerView);
    }

    public RecyclerClickHelper setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
        return this;
    }
}
