/*
 * Extends the base adapter with a list of T items: the item count follows the list size, and items
 * can be replaced all at once or added one at a time, each with a matching change notification.
 */
package com.example.base;

import android.content.Context;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public abstract class BusinessBaseAdapter<T> extends BaseAdapter<BaseAdapter<?>.BaseViewHolder> {

    public List<T> items;

    public BusinessBaseAdapter(@NonNull Context context) {
        super(context);
    }

    public void setItems(@Nullable List<T> items) {
        // The caller's list itself is kept, so changes made to it elsewhere need their own notify
        // call.
        this.items = items;
        notifyDataSetChanged();
    }

    @SuppressWarnings("WeakerAccess")
    @Nullable
    public T getItem(@IntRange(from = 0) int index) {
        // Null only while no list is set; an index outside the list throws
        // IndexOutOfBoundsException from List.get.
        return items == null ? null : items.get(index);
    }

    @Override
    public int getItemCount() {
        return getDataCount();
    }

    public int getDataCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * add Item to the end
     * @param item data
     */
    public void addItem(@NonNull T item) {
        if (items == null) {
            items = new ArrayList<>();
        }
        insertItem(items.size(), item);
    }

    public void insertItem(@IntRange(from = 0) int index, @NonNull T item) {
        if (items == null) {
            items = new ArrayList<>();
        }

        // An index at or past the end appends and is rewritten to the real slot: with size 3 and
        // index 10 the item lands at 3 and 3 is notified.
        if (index < items.size()) {

            items.add(index, item);
        } else {
            items.add(item);
            index = items.size() - 1;
        }

        notifyItemInserted(index);
    }
}
