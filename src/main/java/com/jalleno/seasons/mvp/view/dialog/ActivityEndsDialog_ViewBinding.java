/*
 * Sets and clears the two view fields that ActivityEndsDialog reads in initData and initListener.
 * The constructor finds each view by id under source and casts it, and unbind nulls both fields,
 * throwing if called a second time.
 */
package com.jalleno.seasons.mvp.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalleno.seasons.R;

public class ActivityEndsDialog_ViewBinding implements Unbinder {
  public ActivityEndsDialog target;

  @UiThread
  public ActivityEndsDialog_ViewBinding(ActivityEndsDialog target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws IllegalStateException naming the field.
    target.mCloseDialog = Utils.findRequiredViewAsType(source, R.id.close_dialog, "field 'mCloseDialog'", ImageView.class);
    target.mOpenNewRedEnvelope = Utils.findRequiredViewAsType(source, R.id.open_new_red_envelope, "field 'mOpenNewRedEnvelope'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityEndsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCloseDialog = null;
    target.mOpenNewRedEnvelope = null;
  }
}
