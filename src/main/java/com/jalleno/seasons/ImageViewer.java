/*
 * Holds an image bitmap, an overlay bitmap and a completion listener. The title, bounds and index
 * setters have empty bodies and keep nothing.
 */
package com.jalleno.seasons;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

public class ImageViewer {
    public Bitmap image;
    public Bitmap overlay;
    public Listener listener;

    public interface Listener {
        void onComplete();
    }

    public void setTitle(String title) {
    }

    public void setBounds(Rect bounds) {
    }

    public void setIndex(int index) {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public Bitmap getImage() {
        return this.image;
    }

    public void setOverlay(Bitmap overlay) {
        this.overlay = overlay;
    }

    public Bitmap getOverlay() {
        return this.overlay;
    }

    /**
     * Calls onComplete only when a listener has been set; with none, it does nothing.
     */
    public void notifyListener() {
        Listener listener = this.listener;
        if (listener != null) {
            listener.onComplete();
        }
    }

    // True when the point lies strictly inside the middle third of the cell on both axes
    public boolean isCenterTap(Point point, int cellSize) {
        // Integer division sets the bounds: for cellSize 300, a point counts when x and y are both
        // between 100 and 200 exclusive; for cellSize 10, the range is 3 to 6 exclusive.
        return point.x < (cellSize / 3) * 2 & point.x > cellSize / 3 & point.y < (cellSize / 3) * 2 & point.y > cellSize / 3;
    }
}
