/*
 * A Butter Knife binder for SportTimeFragment. The constructor looks up each bound view id in the
 * inflated layout and assigns it to the matching public field of the fragment. unbind nulls those
 * fields and releases the target.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalleno.seasons.R;

public class SportTimeFragment_ViewBinding implements Unbinder {
  public SportTimeFragment target;

  @UiThread
  public SportTimeFragment_ViewBinding(SportTimeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another class, and the
    // quoted field name appears in that error. Every later field assignment therefore depends on
    // all seven views being present in the layout.
    target.mIvAnim = Utils.findRequiredViewAsType(source, R.id.iv_anim, "field 'mIvAnim'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mKcal = Utils.findRequiredViewAsType(source, R.id.kcal, "field 'mKcal'", TextView.class);
    target.mRunStatue = Utils.findRequiredViewAsType(source, R.id.run_statue, "field 'mRunStatue'", TextView.class);
    target.mStartStopStatue = Utils.findRequiredViewAsType(source, R.id.start_stop_statue, "field 'mStartStopStatue'", ImageView.class);
    target.mEndRun = Utils.findRequiredViewAsType(source, R.id.end_run, "field 'mEndRun'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportTimeFragment target = this.target;
    // target is cleared below, so calling unbind a second time fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAnim = null;
    target.mTitle = null;
    target.mTime = null;
    target.mKcal = null;
    target.mRunStatue = null;
    target.mStartStopStatue = null;
    target.mEndRun = null;
  }
}
