/*
 * Fills the five view fields of a SignListAdapter.SignViewHolder and clears them again. The
 * constructor looks up each view by id under source and casts it to the field's type, and unbind
 * nulls the same five fields. ButterKnife.bind finds this class by the holder's binary class name
 * plus "_ViewBinding", so the class name must stay as it is.
 */
package com.jalleno.seasons.mvp.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalleno.seasons.R;

public class SignListAdapter$SignViewHolder_ViewBinding implements Unbinder {
  public SignListAdapter.SignViewHolder target;

  @UiThread
  public SignListAdapter$SignViewHolder_ViewBinding(SignListAdapter.SignViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field from the given
    // description, when an id is missing or its view is of another type, so a layout without any
    // of these views fails at bind time.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.rlProgressLeft = Utils.findRequiredViewAsType(source, R.id.rl_progress_left, "field 'rlProgressLeft'", RelativeLayout.class);
    target.rlProgressRight = Utils.findRequiredViewAsType(source, R.id.rl_progress_right, "field 'rlProgressRight'", RelativeLayout.class);
    target.tv10 = Utils.findRequiredViewAsType(source, R.id.tv_10, "field 'tv10'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignListAdapter.SignViewHolder target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvDay = null;
    target.rlProgressLeft = null;
    target.rlProgressRight = null;
    target.tv10 = null;
  }
}
