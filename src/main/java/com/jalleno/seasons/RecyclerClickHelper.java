package com.jalleno.seasons;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.text.ParseException;

/** Item clicks of a RecyclerView: every attached item view reports its position when tapped. */
public final class RecyclerClickHelper {
    public interface ItemClickListener {
        void onItemClick(RecyclerView recyclerView, View view, int position, long id) throws ParseException;
    }

    private final RecyclerView recyclerView;
    private ItemClickListener listener;

    private RecyclerClickHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public static RecyclerClickHelper bind(final RecyclerView recyclerView) {
        final RecyclerClickHelper helper = new RecyclerClickHelper(recyclerView);
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(helper::onClick);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                view.setOnClickListener(null);
            }
        });
        return helper;
    }

    public RecyclerClickHelper setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    private void onClick(View view) {
        int position = recyclerView.getChildAdapterPosition(view);
        if (listener == null || position == RecyclerView.NO_POSITION) {
            return;
        }
        try {
            listener.onItemClick(recyclerView, view, position, recyclerView.getChildItemId(view));
        } catch (ParseException e) {
            Logger.d("RecyclerClickHelper", String.valueOf(e));
        }
    }
}
