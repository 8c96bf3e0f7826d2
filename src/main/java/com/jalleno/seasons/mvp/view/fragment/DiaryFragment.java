/*
 * Shows a calendar above a list of daily step records and keeps the two in step. Clicking a day
 * scrolls the list to that day's entry, and scrolling the list moves the calendar to the date of
 * the first fully visible entry. refreshData reloads every record from StepCountModel, puts
 * today's record first and rebuilds the shared items list that the adapter displays. The calendar
 * intercepts days with no record, except today. The list is built both when the listeners are set
 * up and on lazy load.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jalleno.seasons.DiaryAdapter;
import com.jalleno.seasons.DiaryItem;
import com.jalleno.seasons.R;
import com.jalleno.seasons.bean.db.StepCountBean;
import com.jalleno.seasons.mvp.model.StepCountModel;
import com.jalleno.seasons.mvp.view.activity.LittleTigerCountingStepsActivity;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class DiaryFragment extends BaseMvpFragment implements CalendarView.OnCalendarInterceptListener {
    @BindView(R.id.calendarView)
    public CalendarView mCalendarView;
    @BindView(R.id.calendarLayout)
    public CalendarLayout mCalendarLayout;
    @BindView(R.id.tv_month_day)
    public TextView tvMonthDay;
    @BindView(R.id.recycle_view)
    public RecyclerView recyclerView;
    @BindView(R.id.tvClick)
    public View tvClick;
    @BindView(R.id.ctl_empty)
    View ctlEmpty;
    /**
     * Shared by the adapter and both listeners. refreshData clears and refills it in place, so the
     * adapter keeps the same list object.
     */
    private List<DiaryItem> items = new ArrayList<>();
    private DiaryAdapter adapter;

    public static DiaryFragment newInstance() {
        Bundle bundle = new Bundle();
        DiaryFragment fragment = new DiaryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_diary;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
    }

    @Override
    public void initView(View rootView) {
        mCalendarLayout.expand();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        refreshData();
    }

    @Override
    public void initListener(View rootView) {

        mCalendarView.setOnCalendarInterceptListener(this);

        // The number,# pattern prints the year without a grouping separator, so a value such as
        // 1234 is not shown as 1,234. mDay is used later by the scrollToCalendar call.
        int mYear = mCalendarView.getCurYear();
        int mMonth = mCalendarView.getCurMonth();
        int mDay = mCalendarView.getCurDay();
        //1.设置标题
        tvMonthDay.setText(MessageFormat.format("{0,number,#}-{1}", mYear, mMonth));

        mCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            /**
             * 月份改变事件
             *
             * @param year  年份
             * @param month 月份
             */
            @Override
            public void onMonthChange(int year, int month) {
                tvMonthDay.setText(MessageFormat.format("{0,number,#}-{1}", year, month));
            }
        });
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                int mYear = calendar.getYear();
                int mMonth = calendar.getMonth();
                int mDay = calendar.getDay();
                //1.设置标题
                tvMonthDay.setText(MessageFormat.format("{0,number,#}-{1}", mYear, mMonth));

                // Scrolls to the first item whose record date equals the selected day, formatted
                // by StepCountModel.formatDate so both strings share one format. A selection that
                // is not a click only updates the title.
                if (!items.isEmpty()) {
                    for (int i = 0; i < items.size(); i++) {
                        StepCountBean itemBean = items.get(i).getBean();
                        String date = StepCountModel.getInstance(getContext()).formatDate(new Date(calendar.getTimeInMillis()));
                        String itemDate = itemBean.getDate();
                        if (itemDate.equals(date) && isClick) {
                            recyclerView.scrollToPosition(i);
                            return;
                        }
                    }
                }

            }

            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The empty check also guarantees that the cast below finds a LinearLayoutManager,
                // because that manager is installed only when the first items are built.
                if (items.isEmpty()) {
                    return;
                }
                // NO_POSITION is returned when no item is fully visible, for example when one
                // entry is taller than the list. In that case the calendar stays where it is.
                int itemPos = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                if (itemPos != RecyclerView.NO_POSITION) {
                    StepCountBean itemBean = items.get(itemPos).getBean();
                    if (itemBean != null) {
                        String itemDate = itemBean.getDate();
                        // Record dates are parsed as three dot-separated integers in
                        // year.month.day order. The dot is escaped because split takes a regular
                        // expression.
                        String[] split = itemDate.split("\\.");
                        mCalendarView.scrollToCalendar(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
                    }
                }
            }
        });

        tvClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a LittleTigerCountingStepsActivity host gets selectBmiTab called; in any
                // other host the click does nothing.
                if (getActivity() instanceof LittleTigerCountingStepsActivity) {
                    ((LittleTigerCountingStepsActivity) getActivity()).selectBmiTab();
                }
            }
        });

        mCalendarView.scrollToCalendar(mYear, mMonth, mDay, true);
        refreshData();

    }

    private void refreshData() {

        // Today's record is looked up separately. Its copy in the full list is matched by id and
        // removed, then today's record is inserted at index 0, so it appears once and first.
        List<StepCountBean> beans = StepCountModel.getInstance(getContext()).loadAll();

        StepCountBean beanToday = StepCountModel.getInstance(getContext()).queryByDate(StepCountModel.getInstance(getContext()).getTodayDate());
        if (beanToday != null && beans != null) {
            Iterator<StepCountBean> iterator = beans.iterator();
            while (iterator.hasNext()) {
                StepCountBean bean = iterator.next();
                if (bean.getId().equals(beanToday.getId())) {
                    iterator.remove();
                }
            }
            beans.add(0, beanToday);

        }
        // The list is emptied and the adapter notified before the rebuild, so if no records remain
        // the adapter does not keep showing the old rows.
        items.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (beans != null && !beans.isEmpty()) {

            ctlEmpty.setVisibility(View.GONE);

            // Each item holds a day and the day after it
            for (int i = 0; i < beans.size(); ) {
                StepCountBean bean = beans.get(i);
                DiaryItem item = new DiaryItem();
                // Only the first two items show a section title, today's and the first past one.
                // Later items carry the past title but hide it.
                if (i == 0) {
                    item.setTitle("今日日记");
                    item.setShowTitle(true);
                } else if (i == 1) {
                    item.setTitle("往日日记");
                    item.setShowTitle(true);
                } else {
                    item.setTitle("往日日记");
                    item.setShowTitle(false);
                }

                item.setBean(bean);
                // i advances by one per item, so each record is the main bean of one item and also
                // the next bean of the item before it. For example, three records give the pairs
                // (0,1), (1,2) and (2, none).
                i++;
                if (i < beans.size()) {
                    bean = beans.get(i);
                    item.setNextBean(bean);
                }
                items.add(item);
            }
            // The layout manager is set together with the adapter on the first non-empty refresh.
            // Later refreshes reuse both and only notify.
            if (adapter == null) {
                adapter = new DiaryAdapter(items);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }

        } else {
            ctlEmpty.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        // Returns true, which intercepts the day, only when no record exists for that date and the
        // date is not today. Today therefore stays selectable before it has a record.
        String date = StepCountModel.getInstance(getContext()).formatDate(new Date(calendar.getTimeInMillis()));
        StepCountBean bean = StepCountModel.getInstance(getActivity()).queryByDate(date);
        return bean == null && !calendar.isCurrentDay();
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
    }
}
