package com.jalleno.seasons.mvp.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalleno.seasons.R;

public class GuidanceDialog_ViewBinding implements Unbinder {
  public GuidanceDialog target;

  @UiThread
  public GuidanceDialog_ViewBinding(GuidanceDialog target, View source) {
    this.target = target;

    // Both ids must be present in dialog_guidance. A missing or differently typed view throws here
    // instead of leaving a null field.
    target.mCloseView = Utils.findRequiredViewAsType(source, R.id.close, "field 'mCloseView'", ImageView.class);
    target.mTvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'mTvOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidanceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCloseView = null;
    target.mTvOk = null;
  }
}
