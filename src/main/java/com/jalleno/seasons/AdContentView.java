/*
 * Pairs a rendered ad's root view with its call-to-action view. A null root, or any visibility
 * other than VISIBLE (INVISIBLE included), counts as hidden.
 */
package com.jalleno.seasons;

import android.view.View;

/** A rendered ad: whether it shows anything, and the view that acts on it (its call to action). */
public class AdContentView {
    public final View root;
    public final View actionView;

    public AdContentView(View root, View actionView) {
        this.root = root;
        this.actionView = actionView;
    }

    public boolean isHidden() {
        return root == null || root.getVisibility() != View.VISIBLE;
    }

    public View getAdActionView() {
        return actionView;
    }
}
