/*
 * Looks up the dialog's views in the source view and stores four TextViews and a CheckBox on the
 * target. It attaches debouncing click listeners to the four texts, all calling the same
 * onViewClicked, which tells them apart by the View passed in. The four clickable views are also
 * kept here so that unbind can detach their listeners. unbind may run only once.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the agreement dialog's texts and check box, and routes the clicks of the four texts to
 * onViewClicked.
 */
public class UserAgreementPrivacyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, after which the binding counts as spent.
   */
  public UserAgreementPrivacyFragment target;

  /**
   * Kept only so that unbind can remove this view's click listener; the same holds for the three
   * fields below.
   */
  public View agreementView;

  public View disAgreementView;

  public View userAgreementView;

  public View privacyView;

  @UiThread
  public UserAgreementPrivacyFragment_ViewBinding(final UserAgreementPrivacyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is missing from source, and
    // castView fails when the view is not a TextView, so a layout change surfaces here at bind
    // time.
    view = Utils.findRequiredView(source, 2131296510, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, 2131296510, "field 'tvAgreement'", TextView.class);
    agreementView = view;
    // DebouncingOnClickListener ignores further clicks on any such listener until a re-enable
    // posted to the main thread has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296511, "field 'tvDisAgreement' and method 'onViewClicked'");
    target.tvDisAgreement = Utils.castView(view, 2131296511, "field 'tvDisAgreement'", TextView.class);
    disAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297913, "field 'tvUserAgreement' and method 'onViewClicked'");
    target.tvUserAgreement = Utils.castView(view, 2131297913, "field 'tvUserAgreement'", TextView.class);
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297912, "field 'tvPrivacy' and method 'onViewClicked'");
    target.tvPrivacy = Utils.castView(view, 2131297912, "field 'tvPrivacy'", TextView.class);
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The check box gets no listener, so unbind has no view of it to keep here.
    target.mCbCheck = Utils.findRequiredViewAsType(source, 2131296396, "field 'mCbCheck'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAgreementPrivacyFragment target = this.target;
    // A second unbind fails fast instead of clearing a target that is no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAgreement = null;
    target.tvDisAgreement = null;
    target.tvUserAgreement = null;
    target.tvPrivacy = null;
    target.mCbCheck = null;

    // Removing the listeners means the views no longer reach the target through their click
    // callbacks.
    agreementView.setOnClickListener(null);
    agreementView = null;
    disAgreementView.setOnClickListener(null);
    disAgreementView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
