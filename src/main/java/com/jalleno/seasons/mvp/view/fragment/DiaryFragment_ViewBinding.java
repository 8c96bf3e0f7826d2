/*
 * Fills the six view fields of a DiaryFragment from its inflated layout with Butter Knife and
 * clears them in unbind. It registers no listeners, because the fragment sets those up itself.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalleno.seasons.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public class DiaryFragment_ViewBinding implements Unbinder {
  private DiaryFragment target;

  @UiThread
  public DiaryFragment_ViewBinding(DiaryFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or, for the typed
    // lookups, if the view has another class. ctlEmpty can be assigned from here because both
    // classes are in the same package.
    target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.tvMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'tvMonthDay'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.tvClick = Utils.findRequiredView(source, R.id.tvClick, "field 'tvClick'");
    target.ctlEmpty = Utils.findRequiredView(source, R.id.ctl_empty, "field 'ctlEmpty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DiaryFragment target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCalendarLayout = null;
    target.mCalendarView = null;
    target.tvMonthDay = null;
    target.recyclerView = null;
    target.tvClick = null;
    target.ctlEmpty = null;
  }
}
