/*
 * A bottom-anchored, non-cancelable date picker built from three RecyclerView wheels driven by
 * PickerLayoutManager: year (the current year back to 100 years earlier), month (1 to 12) and day.
 * Fragment arguments from the factory methods decide which wheels are visible, but confirm reads
 * the snapped position of all three whatever their visibility. The year and month managers report
 * snaps to this class, which reposts run() on the year RecyclerView. run() recomputes the number
 * of days for the snapped year and month and replaces the day items when that count differs. The
 * listener receives a one-based month and day, or onCancel from the unselect button.
 */
package com.example.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.base.BusinessBaseAdapter;
import com.example.libmarketui.R;
import com.example.manager.PickerLayoutManager;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/*
 * 时间选择 dialog
 * */
public class DateBottomDialog extends BaseMvpDialogFragment implements Runnable, PickerLayoutManager.SnapListener {
    /**
     * All view, adapter and layout-manager fields are assigned in initView and are null before it
     * runs.
     */
    public TextView unselectView;
    public TextView selectView;
    public RecyclerView yearRecycler;
    public RecyclerView monthRecycler;
    public RecyclerView dayRecycler;
    public PickerAdapter yearAdapter;
    public PickerAdapter monthAdapter;
    public PickerAdapter dayAdapter;
    public PickerLayoutManager yearLayoutManager;
    public PickerLayoutManager monthLayoutManager;
    public PickerLayoutManager dayLayoutManager;
    /**
     * With current year Y, minYear is Y-100 and maxYear is Y, so year position p stands for
     * minYear + p and the wheel has 101 entries.
     */
    public int minYear;
    public int maxYear;
    /**
     * Visibility flags read from the fragment arguments in initView; they stay false when there
     * are no arguments.
     */
    public boolean isYearOpen;
    public boolean isMonthOpen;
    public boolean isDayOpen;
    @Override
    public int getLayoutId() {
        return R.layout.dialog_bottom_date;
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void initListener(View view) {

    }
    @Override
    public void initData() {

    }


    public DateSelectionListener listener;

    public DateSelectionListener setListener(DateSelectionListener listener) {
        this.listener = listener;
        return listener;
    }
    public interface DateSelectionListener {
        void onDateSelected(int year, int month, int day);

        void onCancel();
    }

    /**
     * Sets only isOpenMonth; initView then defaults the year wheel to visible and the day wheel to
     * hidden.
     */
    public static DateBottomDialog newInstanceWithMonth(boolean isOpenMonth) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isOpenMonth", isOpenMonth);
        DateBottomDialog fragment = new DateBottomDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * With no keys in the bundle, initView shows only the year wheel.
     */
    public static DateBottomDialog newInstance() {
        Bundle bundle = new Bundle();
        DateBottomDialog fragment = new DateBottomDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static DateBottomDialog newInstanceWithOptions(boolean isOpenYear, boolean isOpenMonth, boolean isOpenDay) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isOpenYear", isOpenYear);
        bundle.putBoolean("isOpenMonth", isOpenMonth);
        bundle.putBoolean("isOpenDay", isOpenDay);
        DateBottomDialog fragment = new DateBottomDialog();
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Calendar.set takes a zero-based month, which equals the month wheel's position directly. Day
     * 1 keeps set from rolling into the next month. For example, year position 100 and month
     * position 1 give set(Y, 1, 1), and getActualMaximum returns 28 or 29 for that February. The
     * day list is replaced only when its size changes, so moving between two 31-day months leaves
     * it untouched.
     */
    @Override
    public void run() {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        int year = minYear + yearLayoutManager.getSnappedPosition();
        int month = monthLayoutManager.getSnappedPosition();
        calendar.set(year, month, 1);
        int numberOfDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (dayAdapter.getDataCount() != numberOfDay) {
            List<String> dayData = new ArrayList<>(numberOfDay);
            for (int i = 1; i <= numberOfDay; i++) {
                dayData.add(i + " 日");
            }
            dayAdapter.setItems(dayData);
        }
    }

    /**
     * Both arguments are ignored: any year or month snap triggers the same refresh. The day
     * manager never registers this listener, so day snaps do not.
     */
    @Override
    public void onSnapped(RecyclerView recyclerView, int position) {
        scheduleDayRefresh();
    }


    /**
     * Removing before posting leaves at most one pending run() on the year view, so the three
     * scroll calls at the end of initView lead to a single refresh. run() executes later on the UI
     * thread, not inside the current call.
     */
    public final void scheduleDayRefresh() {
        yearRecycler.removeCallbacks(this);
        yearRecycler.post(this);
    }
    @Override
    public void initView(View parentView) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.getDecorView().setPadding(0,0,0,0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // Each line calls Calendar.getInstance separately to get the current year.
        minYear = Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR) - 100;
        maxYear = Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR);
        unselectView =(TextView)  parentView.findViewById(R.id.tv_unselect_date);
        unselectView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // onCancel and dismiss happen only when a listener is set; with none, this click
                // does nothing and the non-cancelable dialog stays open.
                if (listener != null) {
                    listener.onCancel();
                    dismiss();
                }
            }
        });
        selectView =(TextView) parentView.findViewById(R.id.tv_select_date);
        selectView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // With no listener the click returns without dismissing.
                if (listener == null)
                    return;
                // Converts wheel positions to a date: the year is an offset from minYear, and
                // month and day positions are zero-based, so positions (100, 1, 28) yield (Y, 2,
                // 29).
                listener.onDateSelected(
                        minYear + yearLayoutManager.getSnappedPosition(),
                        monthLayoutManager.getSnappedPosition() + 1,
                        dayLayoutManager.getSnappedPosition() + 1);
                dismiss();
            }
        });
        yearRecycler = (RecyclerView) parentView.findViewById(R.id.rv_date_year);
        monthRecycler = (RecyclerView) parentView.findViewById(R.id.rv_date_month);
        dayRecycler = (RecyclerView) parentView.findViewById(R.id.rv_date_day);
        Bundle bundle = getArguments();
        // A bundle is present for every factory method; the defaults apply to keys a factory did
        // not set. Without a bundle the visibility stays as the layout defines it.
        if (bundle != null) {
            isYearOpen = bundle.getBoolean("isOpenYear", true);
            isMonthOpen = bundle.getBoolean("isOpenMonth", false);
            isDayOpen = bundle.getBoolean("isOpenDay", false);
            yearRecycler.setVisibility(isYearOpen ? View.VISIBLE : View.GONE );
            // Each visibility change is also reported to the GrowingIO agent with the same value.
            VdsAgent.onSetViewVisibility(yearRecycler, isYearOpen ? View.VISIBLE : View.GONE);
            monthRecycler.setVisibility(isMonthOpen ? View.VISIBLE : View.GONE);
            VdsAgent.onSetViewVisibility(monthRecycler, isMonthOpen ? View.VISIBLE : View.GONE);
            dayRecycler.setVisibility(isDayOpen ? View.VISIBLE : View.GONE);
            VdsAgent.onSetViewVisibility(dayRecycler, isDayOpen ? View.VISIBLE : View.GONE);
        }
        yearAdapter = new PickerAdapter(getContext());
        monthAdapter = new PickerAdapter(getContext());
        dayAdapter = new PickerAdapter(getContext());
        // The capacity of 10 is only a starting size; the loop adds 101 entries.
        List<String> yearData = new ArrayList<>(10);
        for (int i = minYear; i <= maxYear; i++) {
            yearData.add(i + " 年");
        }
        List<String> monthData = new ArrayList<>(12);
        for (int i = 1; i <= 12; i++) {
            monthData.add(i + " 月");
        }
        // The day list first uses the length of the current month, before any wheel position is
        // known; run() corrects it once the wheels have snapped.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        int numberOfDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<String> dayData = new ArrayList<>(numberOfDay);
        for (int i = 1; i <= numberOfDay; i++) {
            dayData.add(i + " 日");
        }
        yearAdapter.setItems(yearData);
        monthAdapter.setItems(monthData);
        dayAdapter.setItems(dayData);
        yearLayoutManager = new PickerLayoutManager.Builder(getContext()).build();
        monthLayoutManager = new PickerLayoutManager.Builder(getContext()).build();
        dayLayoutManager = new PickerLayoutManager.Builder(getContext()).build();
        yearRecycler.setLayoutManager(yearLayoutManager);
        monthRecycler.setLayoutManager(monthLayoutManager);
        dayRecycler.setLayoutManager(dayLayoutManager);
        yearRecycler.setAdapter(yearAdapter);
        monthRecycler.setAdapter(monthAdapter);
        dayRecycler.setAdapter(dayAdapter);
        // Starts the wheels at today's date; year, month and day arguments are converted and
        // clamped by the scroll methods.
        scrollToYear(calendar.get(Calendar.YEAR));
        scrollToMonth(calendar.get(Calendar.MONTH) + 1);
        scrollToDay(calendar.get(Calendar.DAY_OF_MONTH));
        // Attached after the initial scrolls, which schedule their own refresh; the day wheel gets
        // no listener because its position does not change the day count.
        yearLayoutManager.setListener(this);
        monthLayoutManager.setListener(this);
    }

    /**
     * Clamps the offset from minYear to the year list, so a year more than 100 before the current
     * one goes to the first entry and a future year to the last.
     */
    public void scrollToYear(int year) {
        int position = year - minYear;
        if (position < 0)
            position = 0;
        else if (position > yearAdapter.getDataCount() - 1)
            position = yearAdapter.getDataCount() - 1;
        yearRecycler.scrollToPosition(position);
        scheduleDayRefresh();
    }

    /**
     * Takes a one-based month; 0 or less goes to January and 13 or more to December.
     */
    public void scrollToMonth(int month) {
        int monthIndex = month - 1;
        if (monthIndex < 0)
            monthIndex = 0;
        else if (monthIndex > monthAdapter.getDataCount() - 1)
            monthIndex = monthAdapter.getDataCount() - 1;
        monthRecycler.scrollToPosition(monthIndex);
        scheduleDayRefresh();
    }

    /**
     * Clamps to the day list as it is at that moment, so before run() resizes it a day beyond the
     * list's length lands on the last entry.
     */
    public void scrollToDay(int day) {
        int dayIndex = day - 1;
        if (dayIndex < 0)
            dayIndex = 0;
        else if (dayIndex > dayAdapter.getDataCount() - 1)
            dayIndex = dayAdapter.getDataCount() - 1;
        dayRecycler.scrollToPosition(dayIndex);
        scheduleDayRefresh();
    }
    /**
     * Holds the label strings built in initView, such as "5 月", one per wheel row.
     */
    public static final class PickerAdapter extends BusinessBaseAdapter<String> {
        public PickerAdapter(Context context) {
            super(context);
        }

        @Override
        @NonNull
        public PickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PickerViewHolder();
        }

        /**
         * Created from R.layout.picker_item; bindView writes the item's string at that position
         * into tv_picker_name.
         */
        public final class PickerViewHolder extends BaseViewHolder {
            public final TextView nameView;

            public PickerViewHolder() {
                super(R.layout.picker_item);
                nameView = (TextView) findViewById(R.id.tv_picker_name);
            }

            @Override
            public void bindView(int position) {
                nameView.setText(getItem(position));
            }
        }
    }
}
