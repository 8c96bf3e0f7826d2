/*
 * Keeps the row list, builds each row's holder from the layout getLayoutId names, and leaves
 * binding to the subclass's convert. Clicks on a whole row go to the item listener with the row's
 * current position. Paging runs on two flags. Binding the last row sets loadingMore and calls the
 * load-more listener once. The caller clears the flag with loadMoreComplete, loadMoreFail or
 * loadMoreEnd when its request is over, or stops paging with setEnableLoadMore or
 * disableLoadMoreIfNotFullPage.
 */
package com.jalleno.seasons;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter: rows from one layout bound by {@link #convert}, item and child-view clicks, and
 * "load more" (the listener is called when the last row is shown, until {@link #loadMoreEnd()}).
 */
public abstract class BaseRecyclerAdapter<T, VH extends MultiItemViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * Taken from the parent of the first holder created, so it stays null until the list has
     * created a row; convert may rely on it because binds always follow creation.
     */
    public Context context;
    public int layoutResId;
    public List<T> data;
    public RecyclerView recyclerView;
    public ItemClickListener itemClickListener;
    public OnItemChildClickListener itemChildClickListener;
    public OnItemChildLongClickListener itemChildLongClickListener;
    public OnLoadMoreListener loadMoreListener;
    /**
     * Paging is on from the start but only acts once a load-more listener is set.
     */
    public boolean loadMoreEnabled = true;
    /**
     * True from the load-more call until the caller reports back; it keeps later last-row binds
     * from asking for the same page twice.
     */
    public boolean loadingMore;

    public BaseRecyclerAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseRecyclerAdapter(List<T> data) {
        this(0, data);
    }

    public BaseRecyclerAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        // A null list becomes an empty one; otherwise the caller's own list object is kept and
        // later grown in place by addData.
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public abstract void convert(@NonNull VH holder, T item);

    public interface ItemClickListener {
        void onItemClick(BaseRecyclerAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position);
    }

    public interface OnItemChildLongClickListener {
        boolean onItemChildLongClick(BaseRecyclerAdapter adapter, View view, int position);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public List<T> getData() {
        return data;
    }

    /** The item at {@code position}, or null outside the list. */
    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public void setNewData(List<T> newData) {
        // Clears loadingMore so paging can start again on the new list, but leaves loadMoreEnabled
        // as it is: after loadMoreEnd, paging stays off until setEnableLoadMore(true).
        data = newData == null ? new ArrayList<T>() : newData;
        loadingMore = false;
        notifyDataSetChanged();
    }

    public void addData(List<T> more) {
        // more must not be null. Only the appended range is announced: with 10 rows and 5 more,
        // positions 10 to 14 are reported as inserted.
        int start = data.size();
        data.addAll(more);
        notifyItemRangeInserted(start, more.size());
    }

    public void bindToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        if (recyclerView.getLayoutManager() == null) {
            // Gives the list a vertical linear layout when none was set, and keeps one the caller
            // already chose.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
        recyclerView.setAdapter(this);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        itemChildClickListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
        // A list stored earlier by bindToRecyclerView wins; the one passed here is kept only when
        // none is stored yet.
        if (this.recyclerView == null) {
            this.recyclerView = recyclerView;
        }
    }

    public void setEnableLoadMore(boolean enable) {
        loadMoreEnabled = enable;
    }

    /** The requested page arrived; the next last-row bind may ask again. */
    public void loadMoreComplete() {
        loadingMore = false;
    }

    /** The requested page failed; the next last-row bind asks again. */
    public void loadMoreFail() {
        loadingMore = false;
    }

    /** No more pages. */
    public void loadMoreEnd() {
        loadingMore = false;
        loadMoreEnabled = false;
    }

    /** Turns load-more off once the rows laid out turn out to fit on the screen. */
    public void disableLoadMoreIfNotFullPage(final RecyclerView recyclerView) {
        // Posted so the check runs after the pending layout pass, when the visible positions are
        // known.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager
                        && ((LinearLayoutManager) manager).findLastCompletelyVisibleItemPosition() + 1 >= getItemCount()) {
                    setEnableLoadMore(false);
                }
            }
        });
    }

    /** Row layout of a view type; one layout here. */
    public int getLayoutId(int viewType) {
        return layoutResId;
    }

    @SuppressWarnings("unchecked")
    public VH createViewHolder(View view) {
        // The cast is unchecked. An adapter whose VH is a subclass of MultiItemViewHolder builds
        // that subclass by overriding this method.
        return (VH) new MultiItemViewHolder(view);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        final VH holder = createViewHolder(view);
        // Links the holder back to this adapter before it is ever bound.
        holder.adapter = this;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, so a row moved since its bind reports where it is now;
                // NO_POSITION, as during a removal, is dropped.
                int position = holder.getAdapterPosition();
                if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(BaseRecyclerAdapter.this, v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        convert(holder, getItem(position));
        // Example: with 20 items, binding position 19 calls onLoadMore once and sets loadingMore.
        // Binding 19 again calls nothing until loadMoreComplete, loadMoreFail or setNewData clears
        // the flag.
        if (position == getItemCount() - 1 && loadMoreListener != null && loadMoreEnabled && !loadingMore) {
            loadingMore = true;
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
