/*
 * Shows a bottom-anchored year/month/day picker built from three RecyclerViews, each with its own
 * PickerLayoutManager and PickerAdapter of label strings. The year list runs from 100 years before
 * the current year up to the current year. The confirm button turns each snapped position back
 * into a date and hands it to DatePickListener. Whenever a year or month snaps, or a select method
 * is called, updateDays posts run(), which resizes the day list to the real length of the chosen
 * month. When arguments are present, the month and day columns are shown only if the "isOpenMonth"
 * and "isOpenDay" flags are true.
 */
package com.example.exerciseui.dialog;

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
import android.widget.ImageView;
import android.widget.TextView;

import com.example.base.BaseAdapter;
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

public class DateDialog extends BaseMvpDialogFragment implements Runnable,PickerLayoutManager.SnapListener {

    /**
     * Both are set in initView. startYear is the offset that turns a year-picker position into a
     * year: position 0 is startYear, and position p is startYear + p.
     */
    public int startYear;
    public int endYear;

    public ImageView closeImage;
    public TextView determineButton;
    public RecyclerView yearRecycler;
    public RecyclerView monthRecycler;
    public RecyclerView dayRecycler;
    public PickerLayoutManager yearPicker;
    public PickerLayoutManager monthPicker;
    public PickerLayoutManager dayPicker;
    public DatePickListener listener;
    public PickerAdapter yearAdapter;
    public PickerAdapter monthAdapter;
    public PickerAdapter dayAdapter;

    /**
     * Read from the "isOpenMonth" and "isOpenDay" arguments in initView. Neither factory here puts
     * "isOpenDay", so dialogs made through them hide the day column.
     */
    public boolean openMonth;
    public boolean openDay;

    public static DateDialog newInstance(){
        Bundle args = new Bundle();
        DateDialog fragment = new DateDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The flag is stored under the key "isOpenMonth", which initView reads to decide whether the
     * month column is visible.
     */
    public static DateDialog newInstanceOpenMonth(boolean openMonth){
        Bundle args = new Bundle();
        args.putBoolean("isOpenMonth",openMonth);
        DateDialog fragment = new DateDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view) {

        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Gravity.BOTTOM with MATCH_PARENT width makes the picker a full-width sheet at the bottom
        // of the screen.
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        // If the current year is Y, the range is Y-100 to Y inclusive, which gives 101 year
        // labels.
        startYear = Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR) - 100;
        endYear = Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR);

        closeImage = view.findViewById(R.id.img_date_close);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Both cancel and dismiss happen only when a listener is set. With no listener,
                // the close icon does nothing.
                if (listener != null) {
                    listener.onCancel();
                    dismiss();
                }
            }
        });
        determineButton = view.findViewById(R.id.tv_date_determine);
        determineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (listener == null) {
                    return;
                }
                // Positions are zero-based. The year position is added to startYear, and the month
                // and day positions get +1, so month position 0 is reported as month 1.
                listener.onDateSelected(startYear + yearPicker.getSnappedPosition(),
                        monthPicker.getSnappedPosition() + 1,
                        dayPicker.getSnappedPosition() + 1);
                // 关闭对话框
                dismiss();
            }
        });
        yearRecycler = view.findViewById(R.id.rv_date_year);
        monthRecycler = view.findViewById(R.id.rv_date_month);
        dayRecycler = view.findViewById(R.id.rv_date_day);
        // If there are no arguments, the month and day columns keep whatever visibility the layout
        // gives them.
        Bundle bundle = getArguments();
        if (bundle != null){
            openMonth = bundle.getBoolean("isOpenMonth",false);
            openDay = bundle.getBoolean("isOpenDay",false);
            monthRecycler.setVisibility(openMonth ? View.VISIBLE : View.GONE);
            VdsAgent.onSetViewVisibility(monthRecycler, openMonth ? View.VISIBLE : View.GONE);
            dayRecycler.setVisibility(openDay ? View.VISIBLE : View.GONE);
            VdsAgent.onSetViewVisibility(dayRecycler, openDay ? View.VISIBLE : View.GONE);
        }
        yearAdapter = new PickerAdapter(getContext());
        monthAdapter = new PickerAdapter(getContext());
        dayAdapter = new PickerAdapter(getContext());
        // The capacity of 10 is only a hint; the loop adds endYear - startYear + 1 = 101 labels.
        List<String> yearData = new ArrayList<String>(10);
        for (int i = startYear; i <= endYear; i++) {
            yearData.add(i + " 年");
        }
        List<String> monthData = new ArrayList<>(12);
        for (int i = 1; i <= 12; i++) {
            monthData.add(i + " 月");
        }
        // The first day list uses the current month's length. run() corrects it once the pickers
        // report their snapped positions.
        Calendar instance = Calendar.getInstance(Locale.CHINA);
        int daysInMonth = instance.getActualMaximum(Calendar.DATE);
        List<String> dayData = new ArrayList<>(daysInMonth);
        for (int i = 1; i <= daysInMonth; i++) {
            dayData.add(i + " 日");
        }
        yearAdapter.setItems(yearData);
        monthAdapter.setItems(monthData);
        dayAdapter.setItems(dayData);
        yearPicker = new PickerLayoutManager.Builder(getContext()).build();
        monthPicker = new PickerLayoutManager.Builder(getContext()).build();
        dayPicker = new PickerLayoutManager.Builder(getContext()).build();
        yearRecycler.setLayoutManager(yearPicker);
        monthRecycler.setLayoutManager(monthPicker);
        dayRecycler.setLayoutManager(dayPicker);
        yearRecycler.setAdapter(yearAdapter);
        monthRecycler.setAdapter(monthAdapter);
        dayRecycler.setAdapter(dayAdapter);

        // Starts the pickers on today's date. Each select call scrolls its column and schedules
        // updateDays.
        selectYear(instance.get(Calendar.YEAR));
        selectMonth(instance.get(Calendar.MONTH) + 1);
        selectDay(instance.get(Calendar.DATE));

        // Only the year and month pickers get the snap listener, because only they change how many
        // days a month has. A day snap needs no rebuild.
        yearPicker.setListener(this);
        monthPicker.setListener(this);
    }

    /**
     * Converts a year to a list index and clamps it. For example, startYear - 5 gives -5, which
     * becomes 0, and a year past endYear becomes the last index.
     */
    public void selectYear(int year) {
        int y = year - startYear;
        if (y < 0) {
            y = 0;
        } else if (y > yearAdapter.getDataCount() - 1) {
            y = yearAdapter.getDataCount() - 1;
        }
        yearRecycler.scrollToPosition(y);
        updateDays();
    }

    /**
     * Maps month 1 to 12 onto positions 0 to 11, clamping anything outside that range to the first
     * or last entry.
     */
    public void selectMonth(int month) {
        int m = month - 1;
        if (m < 0) {
            m = 0;
        } else if (m > monthAdapter.getDataCount() - 1) {
            m = monthAdapter.getDataCount() - 1;
        }
        monthRecycler.scrollToPosition(m);
        updateDays();
    }

    /**
     * Clamps against the current day-list size, which may still reflect the previous month until
     * the posted run() executes.
     */
    public void selectDay(int day) {
        int d = day - 1;
        if (d < 0) {
            d = 0;
        } else if (d > dayAdapter.getDataCount() - 1) {
            d = dayAdapter.getDataCount() - 1;
        }
        dayRecycler.scrollToPosition(d);
        updateDays();
    }

    /**
     * Removing the pending callback before posting merges repeated requests. The three select
     * calls in initView therefore queue only one run(), which executes later on the view's message
     * queue.
     */
    public final void updateDays() {
        yearRecycler.removeCallbacks(this);
        yearRecycler.post(this);
    }

    /**
     * The day count is taken from the snapped year and month. Calendar months are zero-based, so
     * the month position is passed to set without +1.
     */
    @Override
    public void run() {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        int year = startYear + yearPicker.getSnappedPosition();
        int month = monthPicker.getSnappedPosition();
        // Day 1 is used so the date always exists in the target month. getActualMaximum then
        // returns that month's length, for example 29 for February in a leap year.
        calendar.set(year, month, 1);
        int daysInMonth = calendar.getActualMaximum(Calendar.DATE);
        // The list is replaced only when the length changes. Going from a 31-day month to a 30-day
        // one rebuilds it, while moving between two 31-day months leaves it untouched.
        if (dayAdapter.getDataCount() != daysInMonth) {
            List<String> dayData = new ArrayList<>(daysInMonth);
            for (int i = 1; i <= daysInMonth; i++) {
                dayData.add(i + " 日");
            }
            dayAdapter.setItems(dayData);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_year;
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }

    /**
     * Each item is a label string shown in the tv_picker_name text of a picker_item row.
     */
    public static final class PickerAdapter extends BusinessBaseAdapter<String> {


        public PickerAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public PickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PickerViewHolder();
        }


        /**
         * Built from picker_item with no parent argument. bindView writes the label at the given
         * position into nameView.
         */
        public final class PickerViewHolder extends BaseAdapter<BaseAdapter<?>.BaseViewHolder>.BaseViewHolder {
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

    /**
     * 时间选择监听
     */
    public interface DatePickListener {

        void onDateSelected(int year, int month, int day);

        void onCancel();
    }

    /**
     * Stores the listener and returns the same object. It must be set before the confirm or close
     * buttons can report anything.
     */
    public DatePickListener setListener(DatePickListener listener) {
        this.listener = listener;
        return listener;
    }

    @Override
    public void onSnapped(RecyclerView parent,int position) {
        updateDays();
    }
}
