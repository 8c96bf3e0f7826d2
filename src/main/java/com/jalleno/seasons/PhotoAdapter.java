/*
 * Shows the caller's list as square photo cells plus a trailing add cell, each built in code as an
 * image under a small text mark. Clicks go to OnPhotoClickListener: the add cell reports
 * onAddClick, and a photo's mark reports onDeleteClick with that bean. The adapter itself changes
 * the list only in removeItem.
 */
package com.jalleno.seasons;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ui.bean.DynamicsBean;

import java.util.List;

/**
 * The photos of a new post, each with a delete mark, followed by an "add" cell while fewer than
 * nine are chosen. It shows the caller's own list.
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.Holder> {
    public static final int MAX_PHOTOS = 9;
    public final Context context;
    /**
     * Not copied: changes the caller makes appear after the next notify, and removeItem changes
     * the caller's own list.
     */
    public List<DynamicsBean> data;
    public OnPhotoClickListener onPhotoClickListener;

    public PhotoAdapter(Context context, List<DynamicsBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnPhotoClickListener(OnPhotoClickListener listener) {
        this.onPhotoClickListener = listener;
    }

    public void setData(List<DynamicsBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void removeItem(DynamicsBean bean) {
        // Removes by equals; a bean that is not in the list leaves it unchanged, though the list
        // is still redrawn.
        data.remove(bean);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: 3 photos give 4 cells, the last being add; 9 photos give 9 cells and no add
        // cell.
        return data.size() < MAX_PHOTOS ? data.size() + 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < data.size() ? 0 : 1;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Example: a 1080 px parent gives 360 px squares. Before the parent is measured its width
        // is 0, so 100 dp is used instead.
        int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : DensityUtil.dip2px(context, 100);
        FrameLayout cell = new FrameLayout(context);
        cell.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(-1, -1));
        TextView mark = new TextView(context);
        mark.setGravity(Gravity.CENTER);
        mark.setTextColor(Color.WHITE);
        mark.setBackgroundColor(Color.parseColor("#99000000"));
        // The mark sits in the top end corner as the delete button; for the add cell, bind
        // stretches it over the whole cell.
        cell.addView(mark, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        return new Holder(cell, image, mark);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Both kinds of cell are built alike, so each branch sets the mark's text, size and click
        // listeners itself.
        if (getItemViewType(position) == 1) {
            holder.image.setImageDrawable(null);
            holder.image.setBackgroundColor(Color.parseColor("#F2F2F2"));
            holder.mark.setText("+");
            holder.mark.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            holder.itemView.setOnClickListener(v -> {
                if (onPhotoClickListener != null) {
                    onPhotoClickListener.onAddClick();
                }
            });
            return;
        }
        final DynamicsBean bean = data.get(position);
        ComponentConfig.with(context).load(bean.getImgPath()).apply(MediaHelper.defaultOptions()).into(holder.image);
        holder.mark.setText(" × ");
        holder.mark.setLayoutParams(new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        // Only the mark reacts on a photo cell; the cell itself takes no clicks.
        holder.itemView.setOnClickListener(null);
        holder.mark.setOnClickListener(v -> {
            if (onPhotoClickListener != null) {
                onPhotoClickListener.onDeleteClick(bean);
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView mark;

        Holder(FrameLayout cell, ImageView image, TextView mark) {
            super(cell);
            this.image = image;
            this.mark = mark;
        }
    }

    public interface OnPhotoClickListener {
        void onAddClick();

        void onDeleteClick(DynamicsBean bean);
    }
}
