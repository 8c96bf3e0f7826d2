/*
 * Makes ClickableSpans in a TextView respond to touch: a press finds and highlights the span under
 * the finger, and a release runs its onClick and clears the highlight and selection. Touches that
 * miss a span go to BaseMovementMethod.
 */
package com.jalleno.seasons;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Delivers taps to the ClickableSpan under the finger and tints it with the selector colour while
 * pressed.
 */
public class ClickMovementMethod extends BaseMovementMethod {
    public final int selectorColor;
    /**
     * The highlight added on press, kept so that release removes exactly this span and no other
     * BackgroundColorSpan in the text.
     */
    public BackgroundColorSpan pressedSpan;
    public ClickableSpan pressed;

    public ClickMovementMethod(int selectorColor) {
        this.selectorColor = selectorColor;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            pressed = spanAt(widget, buffer, event);
            if (pressed != null) {
                pressedSpan = new BackgroundColorSpan(selectorColor);
                buffer.setSpan(pressedSpan, buffer.getSpanStart(pressed), buffer.getSpanEnd(pressed),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Returning true claims the gesture, so the matching up event comes back here with
                // pressed still set.
                return true;
            }
        } else if (action == MotionEvent.ACTION_UP && pressed != null) {
            // The click fires only when the finger lifts over the span it pressed. Sliding onto
            // another span or off the text gives no click but still clears the highlight.
            if (pressed == spanAt(widget, buffer, event)) {
                pressed.onClick(widget);
            }
            release(buffer);
            return true;
        } else if (action == MotionEvent.ACTION_CANCEL) {
            release(buffer);
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    private void release(Spannable buffer) {
        if (pressedSpan != null) {
            buffer.removeSpan(pressedSpan);
        }
        pressedSpan = null;
        pressed = null;
        Selection.removeSelection(buffer);
    }

    private ClickableSpan spanAt(TextView widget, Spannable buffer, MotionEvent event) {
        Layout layout = widget.getLayout();
        if (layout == null) {
            return null;
        }
        // Turns view coordinates into layout coordinates by removing padding and adding scroll.
        // For example, a tap at x 50 with 16 px of left padding and no scroll is layout x 34.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        // A tap past a line's end maps to the line's nearest offset, so it can still hit a span
        // that ends there.
        int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }
}
