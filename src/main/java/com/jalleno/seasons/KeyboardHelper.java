/*
 * Shows or hides the soft keyboard. The EditText variants pass straight through to
 * SoftInputHelper; the Activity variant hides the keyboard for whichever view holds focus.
 */
package com.jalleno.seasons;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/** Soft keyboard for a field or for whatever has the focus in an activity. */
public final class KeyboardHelper {
    private KeyboardHelper() {
    }

    public static void showKeyboard(Context context, EditText editText) {
        SoftInputHelper.showSoftInput(context, editText);
    }

    public static void hideKeyboard(Context context, EditText editText) {
        SoftInputHelper.hideSoftInput(context, editText);
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        // The focused view supplies the window token the input method needs. With no focused view,
        // or no input method service, nothing happens.
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            // Flags 0: hide with no HIDE_ conditions.
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
