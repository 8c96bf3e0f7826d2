/*
 * Attaches a debounced click listener that calls sendMail to the rl_emailFeedback view in the
 * fragment's layout, and removes it in unbind. No fields of the fragment are bound here.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalleno.seasons.R;

public class SetUpFragment_ViewBinding implements Unbinder {
  public SetUpFragment target;

  public View emailFeedbackView;

  @UiThread
  public SetUpFragment_ViewBinding(final SetUpFragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails if source has no rl_emailFeedback view.
    view = Utils.findRequiredView(source, R.id.rl_emailFeedback, "method 'sendMail'");
    emailFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetUpFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    emailFeedbackView.setOnClickListener(null);
    emailFeedbackView = null;
  }
}
