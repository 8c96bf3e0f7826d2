/*
 * Inflates a small explanation layout into a focusable popup that wraps its content, and sets the
 * popup's text once.
 */
package com.jalleno.seasons;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.libmarketui.R;

/**
 * Bubble that shows a sport's explanation under the info icon; a touch outside closes it.
 */
public class ExplainPopupWindow extends PopupWindow {

    public ExplainPopupWindow(Context context, String text) {
        // true makes the window focusable, so it takes touches and the back key while it is shown;
        // because the root is null, the layout's own root params are dropped and the size comes
        // from the two WRAP_CONTENT arguments.
        super(LayoutInflater.from(context).inflate(R.layout.popup_explain, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View content = getContentView();
        ((TextView) content.findViewById(R.id.tv_tip)).setText(text);
        // Older Android versions need a background for an outside touch to dismiss a popup; colour
        // 0 is fully transparent, so the layout's own look shows through.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }
}
