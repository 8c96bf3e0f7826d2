/*
 * Shows a list of drawable resource ids as full-width ImageViews in a RecyclerView. Each row's
 * view is built in code with width MATCH_PARENT (-1) and height WRAP_CONTENT (-2), and
 * adjustViewBounds makes the height follow the picture's aspect ratio.
 */
package com.jalleno.seasons;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.ui.fragment.SportGuidFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** The pictures of one sport guide, full width, one under the other. */
public class SportGuidAdapter extends RecyclerView.Adapter<SportGuidAdapter.Holder> {
    public final SportGuidFragment.SportGuidType type;
    public final List<Integer> items = new ArrayList<>();
    public RecyclerView recyclerView;

    public SportGuidAdapter(SportGuidFragment.SportGuidType type) {
        this.type = type;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setItems(Collection<Integer> items) {
        // Clearing first makes each call replace the list instead of adding to it. The copy means
        // later changes to the caller's collection do not reach the adapter, and a null collection
        // leaves the list empty.
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        image.setAdjustViewBounds(true);
        image.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new Holder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(items.get(position));
    }

    public static class Holder extends RecyclerView.ViewHolder {
        Holder(ImageView image) {
            super(image);
        }
    }
}
