// Stand-in for ImageWatcher (the iielse image viewer), which is not served: show() puts the tapped
// image full size over the page, loaded through the Loader; a tap closes it, a long press is reported.
package com.github.ielse.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

public class ImageWatcher extends FrameLayout {
    private Loader loader;
    private OnPictureLongPressListener longPressListener;
    private ImageView shownView;
    private Uri shownUri;
    private int shownPosition;

    public ImageWatcher(Context context) {
        this(context, null);
    }

    public ImageWatcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        setBackgroundColor(Color.BLACK);
    }

    public void setLoader(Loader loader) {
        this.loader = loader;
    }

    public void setOnPictureLongPressListener(OnPictureLongPressListener listener) {
        this.longPressListener = listener;
    }

    /** Shows urlList's image of the tapped view i (its key in imageGroupList is its position). */
    public boolean show(ImageView i, SparseArray<ImageView> imageGroupList, List<Uri> urlList) {
        if (i == null || imageGroupList == null || urlList == null) {
            return false;
        }
        int index = imageGroupList.indexOfValue(i);
        shownPosition = index < 0 ? 0 : imageGroupList.keyAt(index);
        if (shownPosition >= urlList.size()) {
            return false;
        }
        shownUri = urlList.get(shownPosition);
        removeAllViews();
        // Only the tapped image is shown, with no swiping through the group and no opening
        // animation, both of which the library provides.
        shownView = new ImageView(getContext());
        shownView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        shownView.setImageDrawable(i.getDrawable());
        // A tap closes the view at once here; the library animates the image back to its
        // thumbnail.
        shownView.setOnClickListener(v -> handleBackPressed());
        shownView.setOnLongClickListener(v -> {
            if (longPressListener != null) {
                longPressListener.onPictureLongPress(shownView, shownUri, shownPosition);
            }
            return true;
        });
        addView(shownView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setVisibility(VISIBLE);
        if (loader != null) {
            final ImageView target = shownView;
            loader.load(getContext(), shownUri, new LoadCallback() {
                @Override
                public void onResourceReady(Drawable resource) {
                    target.setImageDrawable(resource);
                }

                @Override
                public void onLoadStarted(Drawable placeholder) {
                    if (placeholder != null) {
                        target.setImageDrawable(placeholder);
                    }
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    if (errorDrawable != null) {
                        target.setImageDrawable(errorDrawable);
                    }
                }
            });
        }
        return true;
    }

    /** Closes the shown image; false when nothing was shown. */
    public boolean handleBackPressed() {
        if (getVisibility() != VISIBLE) {
            return false;
        }
        removeAllViews();
        shownView = null;
        setVisibility(GONE);
        return true;
    }

    public interface Loader {
        void load(Context context, Uri uri, LoadCallback lc);
    }

    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable errorDrawable);
    }

    public interface OnPictureLongPressListener {
        void onPictureLongPress(ImageView v, Uri uri, int pos);
    }
}
