/*
 * Opens or closes the keyboard for an EditText through the InputMethodManager system service, and
 * does nothing when that service is absent.
 */
package com.jalleno.seasons;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/** Shows or hides the soft keyboard for one field. */
public final class SoftInputHelper {
    private SoftInputHelper() {
    }

    public static void showSoftInput(Context context, EditText editText) {
        // The field takes focus first because the keyboard attaches to the focused view.
        // SHOW_IMPLICIT lets the system decline to show it.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftInput(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the field's window token, which is null before the field is attached, so hiding
            // has no effect then.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
