/*
 * Binds four views of the diet screen into DietFragment's fields when constructed and clears them
 * again in unbind. Each view is looked up by id under the given source view, and a missing view
 * fails at once. unbind may run only once, because it drops the target before it nulls the fields.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalleno.seasons.R;

public class DietFragment_ViewBinding implements Unbinder {
  public DietFragment target;

  @UiThread
  public DietFragment_ViewBinding(DietFragment target, View source) {
    this.target = target;

    target.mRvTop = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'mRvTop'", RecyclerView.class);
    target.mRvBottom = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'mRvBottom'", RecyclerView.class);
    // The dialog_ly id fills mBottomLy, so the id and the field name differ here. The lookup also
    // fails if the view is not a ConstraintLayout.
    target.mBottomLy = Utils.findRequiredViewAsType(source, R.id.dialog_ly, "field 'mBottomLy'", ConstraintLayout.class);
    target.mLyToast = Utils.findRequiredView(source, R.id.ly_toast, "field 'mLyToast'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DietFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvTop = null;
    target.mRvBottom = null;
    target.mBottomLy = null;
    target.mLyToast = null;
  }
}
