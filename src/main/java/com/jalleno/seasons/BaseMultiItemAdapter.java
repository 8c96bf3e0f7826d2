/*
 * Lets one list mix row layouts. Each item reports its own type, addItemType maps that type to a
 * layout, and the inherited onCreateViewHolder inflates whatever getLayoutId returns for that
 * type. Every type must therefore be registered before rows of that type are created.
 */
package com.jalleno.seasons;

import android.util.SparseIntArray;

import java.util.List;

/**
 * {@link BaseRecyclerAdapter} whose rows have several layouts, chosen by each item's
 * {@link MultiTypeItem#getItemType()}.
 */
public abstract class BaseMultiItemAdapter<T extends MultiTypeItem, VH extends MultiItemViewHolder> extends BaseRecyclerAdapter<T, VH> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemAdapter(List<T> data) {
        super(data);
    }

    public void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    public int getItemViewType(int position) {
        T item = getItem(position);
        return item == null ? super.getItemViewType(position) : item.getItemType();
    }

    @Override
    public int getLayoutId(int viewType) {
        // A type never passed to addItemType yields 0 from the SparseIntArray, which is no layout
        // resource, so inflating it fails.
        return layouts.get(viewType);
    }
}
