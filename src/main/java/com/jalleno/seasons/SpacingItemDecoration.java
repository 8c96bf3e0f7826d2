/*
 * Adds the gap above every item except the first, which separates rows without adding space at the
 * top of the list.
 */
package com.jalleno.seasons;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Puts {@code spacing} px (at least 1 dp) between the rows of a list. */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SpacingItemDecoration(Context context, float spacing) {
        // The minimum is the density cut to an int, and fractional spacing is cut down first. For
        // example, spacing 1 at density 2.75 becomes 2 px.
        this.spacing = Math.max((int) spacing, (int) context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A removed view's position is NO_POSITION (-1), so the > 0 test also gives it no gap.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = spacing;
        }
    }
}
