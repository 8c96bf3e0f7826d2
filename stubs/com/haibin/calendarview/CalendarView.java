// Stand-in for haibin CalendarView's com.haibin.calendarview.CalendarView (the library is not
// served): a month grid of day cells (Monday first). A tapped day is reported to the select
// listener, unless the intercept listener claims it; scrollToCalendar shows a day's month and
// selects it (reported with isClick false).
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private OnCalendarSelectListener selectListener;
    private OnCalendarInterceptListener interceptListener;
    private OnMonthChangeListener monthChangeListener;
    private int shownYear;
    private int shownMonth;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        showMonth(getCurYear(), getCurMonth());
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void scrollToCalendar(int year, int month, int day) {
        scrollToCalendar(year, month, day, false);
    }

    /**
     * smoothScroll is ignored and the month is redrawn at once, whereas the library animates its
     * month pager when it is true.
     */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        pick(new Calendar(year, month, day), false);
    }

    /** The cell of a day of the shown month, or null. */
    private TextView getDayView(int day) {
        return findViewWithTag(day);
    }

    /**
     * No date range exists here, so onCalendarOutOfRange is never called; the library calls it for
     * days outside its set minimum and maximum.
     */
    private void pick(Calendar calendar, boolean isClick) {
        if (interceptListener != null && interceptListener.onCalendarIntercept(calendar)) {
            interceptListener.onCalendarInterceptClick(calendar, isClick);
            return;
        }
        if (calendar.getYear() != shownYear || calendar.getMonth() != shownMonth) {
            showMonth(calendar.getYear(), calendar.getMonth());
            if (monthChangeListener != null) {
                monthChangeListener.onMonthChange(shownYear, shownMonth);
            }
        }
        for (int d = 1; getDayView(d) != null; d++) {
            getDayView(d).setBackgroundColor(d == calendar.getDay() ? Color.parseColor("#FFFFD8CC") : Color.TRANSPARENT);
        }
        if (selectListener != null) {
            selectListener.onCalendarSelect(calendar, isClick);
        }
    }

    private void showMonth(int year, int month) {
        shownYear = year;
        shownMonth = month;
        removeAllViews();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        // The week always starts on Monday here: DAY_OF_WEEK 2 (Monday) gives (2+5)%7 = 0 leading
        // blanks and 1 (Sunday) gives 6, while the library starts on Sunday unless told otherwise.
        int lead = (c.get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7;
        int days = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        for (int cell = 0; cell < lead + days; cell++) {
            if (cell % 7 == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            TextView view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setPadding(0, 12, 0, 12);
            if (cell >= lead) {
                final int day = cell - lead + 1;
                view.setText(String.valueOf(day));
                view.setTag(day);
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pick(new Calendar(shownYear, shownMonth, day), true);
                    }
                });
            }
            row.addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        for (int cell = (lead + days) % 7; cell != 0 && cell < 7; cell++) {
            row.addView(new View(getContext()), new LayoutParams(0, 1, 1));
        }
    }
}
