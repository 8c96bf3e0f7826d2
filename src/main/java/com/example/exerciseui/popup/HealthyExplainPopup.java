/*
 * Wrap-content popup built around an inflated layout. The last constructor argument makes it
 * focusable, so it takes input while shown.
 */
package com.example.exerciseui.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.example.libmarketui.R;

/**
 * Tooltip explaining today's intake and consumption figures; a touch outside closes it.
 */
public class HealthyExplainPopup extends PopupWindow {

    public HealthyExplainPopup(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.exercise_popup_healthy_explain, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
        // A non-null background lets older platform versions dismiss the popup on an outside
        // touch; zero alpha keeps the layout's own look.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
