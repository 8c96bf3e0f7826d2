/*
 * PopupWindow with the same setup as HealthyExplainPopup but a different layout. The view is
 * inflated with no parent, sized to its content and made focusable.
 */
package com.example.exerciseui.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.example.libmarketui.R;

/**
 * Tooltip giving the recommended share of carbohydrate, protein and fat; a touch outside closes it.
 */
public class NutrientIntakeRatioPopup extends PopupWindow {

    public NutrientIntakeRatioPopup(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.exercise_popup_nutrient_ratio, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
        // A fully transparent background, set so outside touches can close the window while the
        // layout keeps its own look.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
