/*
 * A ProgressBar whose show and hide only toggle visibility; hide uses GONE, so the spinner also
 * gives up its layout space.
 */
package com.to.tosdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The spinner shown while the coin video loads. */
public class VideoLoadingView extends ProgressBar {
    public VideoLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
