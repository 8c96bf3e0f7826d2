// Stand-in for haibin CalendarView's com.haibin.calendarview.CalendarLayout (the library is not
// served): a vertical box holding the calendar and the content below it; expanded, the calendar
// shows its whole month grid.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Shows the calendar's month grid; true when it was not shown before. */
    public boolean expand() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof CalendarView) {
                boolean changed = getChildAt(i).getVisibility() != VISIBLE;
                getChildAt(i).setVisibility(VISIBLE);
                return changed;
            }
        }
        return false;
    }
}
