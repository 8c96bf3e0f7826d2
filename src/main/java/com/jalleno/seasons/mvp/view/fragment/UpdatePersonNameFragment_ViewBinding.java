/*
 * Binds the nickname screen's five views into an UpdatePersonNameFragment and sends debounced taps
 * on ivBack and tvBind to its onViewClicked. unbind nulls those fields and removes both listeners.
 * A second call throws IllegalStateException because target is already null.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UpdatePersonNameFragment_ViewBinding implements Unbinder {
  public UpdatePersonNameFragment target;

  /**
   * Kept so unbind can remove the click listeners after the fragment's fields are cleared.
   */
  public View ivBackView;

  public View tvBindView;

  @UiThread
  public UpdatePersonNameFragment_ViewBinding(final UpdatePersonNameFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, 2131296837, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, 2131296837, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, 2131298822, "field 'tvTitle'", TextView.class);
    target.tvUpdateName = Utils.findRequiredViewAsType(source, 2131298868, "field 'tvUpdateName'", EditText.class);
    // bottomLine is stored as a plain View because no narrower type is requested.
    target.bottomLine = Utils.findRequiredView(source, 2131296363, "field 'bottomLine'");
    view = Utils.findRequiredView(source, 2131298368, "field 'tvBind' and method 'onViewClicked'");
    target.tvBind = Utils.castView(view, 2131298368, "field 'tvBind'", TextView.class);
    tvBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePersonNameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvUpdateName = null;
    target.bottomLine = null;
    target.tvBind = null;

    // Each listener captures the fragment, so removing it stops a view that outlives unbind from
    // calling into the fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBindView.setOnClickListener(null);
    tvBindView = null;
  }
}
