// Stand-in for EasyPhotos' AdViewHolder: the holder of the album grid's ad cell, a frame the ad
// view is put in.
package com.huantansheng.easyphotos.models.ad;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.huantansheng.easyphotos.R;

public class AdViewHolder extends RecyclerView.ViewHolder {
    public FrameLayout adFrame;

    public AdViewHolder(View itemView) {
        super(itemView);
        adFrame = (FrameLayout) itemView.findViewById(R.id.ad_frame_layout);
    }
}
