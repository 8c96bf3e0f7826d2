/*
 * RecyclerView adapter for a photo picker grid whose items list mixes Photo objects with an
 * optional leading ad slot and a camera tile. getItemViewType reserves positions 0 and 1 according
 * to EasyPhotosConfig, and onCreateViewHolder turns each type into its holder. Binding a photo
 * loads it through the configured image engine, labels GIFs and videos, and wires two taps: the
 * image opens a preview, and the selector toggles selection through SelectionManager.
 * selectionFull records whether selectMax has been reached, which greys every unselected selector;
 * refresh recomputes it after selection changes made elsewhere.
 */
package com.jalleno.seasons;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.huantansheng.easyphotos.R;
import com.huantansheng.easyphotos.models.ad.AdViewHolder;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.widget.PressedImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * RecyclerView的相册照片适配器
 */
public class PhotoAdapter2 extends RecyclerView.Adapter {
    final private static int TYPE_AD = 0;
    final private static int TYPE_CAMERA = 1;
    final private static int TYPE_PHOTO = 2;

    /**
     * Entries at ad positions must be WeakReference<View>, and entries at photo positions must be
     * Photo or null, because onBindViewHolder casts them by holder type.
     */
    public ArrayList<Object> items;
    public LayoutInflater inflater;
    public SelectionListener listener;
    /**
     * Position of the single-choice selection as last bound by updateSelectionView; selectPhoto
     * refreshes that position when the choice moves.
     */
    public int selectedPosition;
    /**
     * True when the selected count equals selectMax; while it is true, taps on unselected photos
     * report an error instead of selecting.
     */
    public boolean selectionFull;
    /**
     * Fixed at construction from selectMax.
     */
    public boolean singleChoice;

    /**
     * RecyclerView的相册照片适配器的构造函数
     *
     * @param context  上下文
     * @param items    数据集
     * @param listener 照片列表交互接口
     */
    public PhotoAdapter2(Context context,
                         ArrayList<Object> items,
                         SelectionListener listener) {
        this.items = items;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
        // Starts full when SelectionManager already holds selectMax entries.
        selectionFull = SelectionManager.getSelectedCount() == EasyPhotosConfig.selectMax;
        singleChoice = EasyPhotosConfig.selectMax == 1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the ad when the ad sits at the start, otherwise the camera tile if it is
        // enabled and not suppressed.
        if (position == 0) {
            if (EasyPhotosConfig.isAdAtStart()) {
                return TYPE_AD;
            } else if (EasyPhotosConfig.cameraEnabled && !EasyPhotosConfig.isCameraSuppressed()) {
                return TYPE_CAMERA;
            }
        }
        // Position 1 is the camera only when the ad takes position 0. With ad and camera both on:
        // 0 ad, 1 camera, 2 onward photos; with only the camera: 0 camera, 1 onward photos.
        if (1 == position && !EasyPhotosConfig.isCameraSuppressed()) {
            if(EasyPhotosConfig.isAdAtStart()) {
                if(EasyPhotosConfig.cameraEnabled){
                    return TYPE_CAMERA;
                }
            }
        }
        return TYPE_PHOTO;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PhotoViewHolder) {
            Photo photo = (Photo) items.get(position);

            // A null entry returns early, leaving the recycled holder showing its previous
            // content.
            if (null == photo) {
                return;
            }

            updateSelectionView(((PhotoViewHolder) holder).selectorText, photo.selected, photo, position);
            String path = photo.path;
            String type = photo.type;
            long duration = photo.duration;
            // A GIF is detected by a suffix on either the path or the type string; with gifEnabled
            // false, a GIF falls through to the video or plain branch.
            boolean gif = path.endsWith("gif") || type.endsWith("gif");
            if (EasyPhotosConfig.gifEnabled && gif) {
                EasyPhotosConfig.imageEngine.loadGif(((PhotoViewHolder) holder).photoView.getContext(), path, ((PhotoViewHolder) holder).photoView);
                ((PhotoViewHolder) holder).typeText.setText(R.string.gif_easy_photos);
                ((PhotoViewHolder) holder).typeText.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(((PhotoViewHolder) holder).typeText, View.VISIBLE);
            } else if (EasyPhotosConfig.videoEnabled && type.contains("video")) {
                EasyPhotosConfig.imageEngine.loadPhoto(((PhotoViewHolder) holder).photoView.getContext(), path, ((PhotoViewHolder) holder).photoView);
                ((PhotoViewHolder) holder).typeText.setText(DurationFormatter.format(duration));
                ((PhotoViewHolder) holder).typeText.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(((PhotoViewHolder) holder).typeText, View.VISIBLE);
            } else {
                EasyPhotosConfig.imageEngine.loadPhoto(((PhotoViewHolder) holder).photoView.getContext(), path, ((PhotoViewHolder) holder).photoView);
                ((PhotoViewHolder) holder).typeText.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(((PhotoViewHolder) holder).typeText, View.GONE);
            }

            ((PhotoViewHolder) holder).selectorView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(((PhotoViewHolder) holder).selectorView, View.VISIBLE);
            ((PhotoViewHolder) holder).selectorText.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(((PhotoViewHolder) holder).selectorText, View.VISIBLE);

            // 设置监听
            ((PhotoViewHolder) holder).photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Converts the adapter position to an index among photos by skipping the
                    // leading slots: with ad and camera both shown, position 5 becomes 3.
                    int realPosition = position;
                    if(EasyPhotosConfig.isAdAtStart()){
                        realPosition -= 1;
                    }
                    if (EasyPhotosConfig.cameraEnabled && !EasyPhotosConfig.isCameraSuppressed()) {
                        realPosition -= 1;
                    }
                    listener.onPreview(position, realPosition);
                }
            });

            ((PhotoViewHolder) holder).selectorView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Single-choice mode replaces or toggles the one selection in selectPhoto
                    // rather than counting.
                    if (singleChoice) {
                        // 单选模式
                        selectPhoto(photo, position);
                        return;
                    }

                    // 数量满选
                    if (selectionFull) {
                        // When the selection is full, only deselecting is allowed. Removing a
                        // photo clears selectionFull and rebinds everything so the greyed
                        // selectors and remaining numbers update; tapping an unselected photo
                        // reports onSelectError with a null flag.
                        if (photo.selected) {
                            SelectionManager.remove(photo);
                            if (selectionFull) {
                                selectionFull = false;
                            }
                            listener.onSelectionChanged();
                            notifyDataSetChanged();
                        } else {
                            listener.onSelectError(null);
                        }
                        return;
                    }

                    // 非满选
                    photo.selected = !photo.selected;
                    if (photo.selected) {
                        // A non-zero flag from SelectionManager.add is a rejection: the flag goes
                        // to onSelectError, the selected field is reverted and onSelectionChanged
                        // is not called.
                        int flag = SelectionManager.add(photo);
                        if (flag != 0) {
                            // 取消选择
                            listener.onSelectError(flag);
                            photo.selected = false;
                            return;
                        } else {
                            // 选中
                            ((PhotoViewHolder) holder).selectorText.setBackgroundResource(R.drawable.bg_select_true_easy_photos);
                            ((PhotoViewHolder) holder).selectorText.setText(String.valueOf(SelectionManager.getSelectedCount()));
                            // The badge is drawn directly on this holder; the whole list is
                            // rebound only when this selection reaches selectMax, so the other
                            // selectors turn grey.
                            if (SelectionManager.getSelectedCount() == EasyPhotosConfig.selectMax) {
                                selectionFull = true;
                                notifyDataSetChanged();
                            }
                        }
                    } else {
                        // 取消选择
                        SelectionManager.remove(photo);
                        if (selectionFull) {
                            selectionFull = false;
                        }
                        // Deselecting rebinds every item because the selection numbers of the
                        // remaining photos may shift.
                        notifyDataSetChanged();
                    }

                    listener.onSelectionChanged();
                }
            });

        }else if(holder instanceof AdViewHolder){
            // With ads disabled the frame is hidden and the item is never read.
            if(!EasyPhotosConfig.adEnabled){
                ((AdViewHolder) holder).adFrame.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(((AdViewHolder) holder).adFrame, View.GONE);
                return;
            }
            WeakReference<View> ref = (WeakReference<View>) items.get(position);
            if(ref == null){
                return;
            }

            View view = ref.get();
            if(view != null){
                // A View can have only one parent, so the ad view is detached from its previous
                // FrameLayout before it is added here; if the reference has been cleared, the
                // frame keeps whatever it showed.
                if(view.getParent() != null && view.getParent() instanceof FrameLayout){
                    ((FrameLayout)view.getParent()).removeAllViews();
                }
                ((AdViewHolder) holder).adFrame.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(((AdViewHolder) holder).adFrame, View.VISIBLE);
                ((AdViewHolder) holder).adFrame.removeAllViews();
                ((AdViewHolder) holder).adFrame.addView(view);
            }
        }

        // A separate check rather than else-if; a camera holder matches neither branch above, so
        // only this listener is set for it.
        if (holder instanceof CameraViewHolder) { // 相机
            ((CameraViewHolder) holder).cameraFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    listener.onCameraClick();
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_AD:
                return new AdViewHolder(inflater.inflate(R.layout.item_ad_easy_photos, parent, false));
            case TYPE_CAMERA:
                return new CameraViewHolder(inflater.inflate(R.layout.item_camera_easy_photos, parent, false));
            case TYPE_PHOTO:
            // Unknown types fall back to the photo layout.
            default:
                return new PhotoViewHolder(inflater.inflate(R.layout.item_rv_photos_easy_photos, parent, false));
        }
    }

    // 选择照片
    public final void selectPhoto(Photo photo, int position) {
        // Single-choice selection, compared by path against the first selected entry: tapping the
        // selected photo deselects it, while tapping another clears index 0, adds the new photo
        // and refreshes both the old position in selectedPosition and the new one.
        if (!SelectionManager.isEmpty()) {
            // 已有选中的照片
            int oldSelectedPosition = selectedPosition;
            if (SelectionManager.getPathAt(0).equals(photo.path)) {
                // 选中的照片点击了自己,则取消选择
                SelectionManager.remove(photo);
                notifyItemChanged(position);
            } else {
                // 选择其它照片
                SelectionManager.clear(0);
                SelectionManager.add(photo);
                notifyItemChanged(oldSelectedPosition);
                notifyItemChanged(position);
            }
        } else {
            // 尚未选择照片
            SelectionManager.add(photo);
            notifyItemChanged(position);
        }

        listener.onSelectionChanged();
    }

    // 更新照片选择
    public final void updateSelectionView(TextView selectorText, boolean selected, Photo photo, int position) {
        if (selected) {
            // 选中状态
            String selectionNumber = SelectionManager.getSelectionNumber(photo);
            // A photo marked selected whose selection number is "0" is drawn as unselected, with
            // no badge.
            if(selectionNumber.equals("0")){
                selectorText.setBackgroundResource(R.drawable.bg_select_false_easy_photos);
                selectorText.setText(null);
                return;
            }

            // 被选中了
            selectorText.setText(selectionNumber);
            selectorText.setBackgroundResource(R.drawable.bg_select_true_easy_photos);
            // In single-choice mode the badge always reads 1, and the bound position is remembered
            // so selectPhoto can refresh it when the choice moves.
            if (singleChoice) {
                selectedPosition = position;
                selectorText.setText("1");
            }
        } else {
            // 未选中状态
            if (selectionFull) {
                selectorText.setBackgroundResource(R.drawable.bg_select_false_unable_easy_photos);
            } else {
                selectorText.setBackgroundResource(R.drawable.bg_select_false_easy_photos);
            }
            selectorText.setText(null);
        }
    }

    /**
     * 单独查看选中情况后刷新
     */
    public void refresh() {
        // Recomputes selectionFull because the selection may have changed outside this adapter,
        // then rebinds every item.
        selectionFull = SelectionManager.getSelectedCount() == EasyPhotosConfig.selectMax;
        notifyDataSetChanged();
    }

    /**
     * RecyclerView中相机的ViewHolder
     */
    public class CameraViewHolder extends RecyclerView.ViewHolder {
        public final FrameLayout cameraFrame;

        public CameraViewHolder(View itemView) {
            super(itemView);
            cameraFrame = (FrameLayout) itemView.findViewById(R.id.fl_camera);
        }
    }

    /**
     * RecyclerView中照片的ViewHolder
     */
    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        public final View selectorView;
        public final TextView typeText;
        public final PressedImageView photoView;
        public final TextView selectorText;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            photoView = (PressedImageView) itemView.findViewById(R.id.iv_photo);
            selectorText = (TextView) itemView.findViewById(R.id.tv_selector);
            selectorView = itemView.findViewById(R.id.v_selector);
            typeText = (TextView) itemView.findViewById(R.id.tv_type);
        }
    }

    /**
     * 照片列表交互接口
     */
    public interface SelectionListener {
        void onCameraClick();

        /**
         * index is the adapter position; selectedIndex is that position minus the leading ad and
         * camera slots.
         */
        void onPreview(int index, int selectedIndex);

        /**
         * flag is null when the selection is already full, otherwise the non-zero code returned by
         * SelectionManager.add.
         */
        void onSelectError(@Nullable Integer flag);

        void onSelectionChanged();
    }
}
