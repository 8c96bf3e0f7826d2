/*
 * Wires AccountWithdrawFragment to its layout. It finds the grid by id and sends clicks from four
 * views to the fragment's single onViewClicked, which tells them apart by id. Each clickable view
 * is kept in a field so that unbind can detach its listener and drop both the view and the
 * fragment.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalleno.seasons.R;

public class AccountWithdrawFragment_ViewBinding implements Unbinder {
  public AccountWithdrawFragment target;

  public View viewBack;

  public View viewExchangeRecord;

  public View viewWithdrawalInstruction;

  public View viewWithdrawal;

  @UiThread
  public AccountWithdrawFragment_ViewBinding(final AccountWithdrawFragment target, View source) {
    this.target = target;

    View view;
    target.rcWithdrawal = Utils.findRequiredViewAsType(source, R.id.rc_withdrawal, "field 'rcWithdrawal'", RecyclerView.class);
    // findRequiredView throws if the id is absent, and the description names the method the view
    // feeds.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange_record, "method 'onViewClicked'");
    viewExchangeRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdrawal_instruction, "method 'onViewClicked'");
    viewWithdrawalInstruction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_withdrawal, "method 'onViewClicked'");
    viewWithdrawal = view;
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
    AccountWithdrawFragment target = this.target;
    // A second unbind throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcWithdrawal = null;

    // Removing the listeners stops the anonymous classes, which hold target, from outliving the
    // binding.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewExchangeRecord.setOnClickListener(null);
    viewExchangeRecord = null;
    viewWithdrawalInstruction.setOnClickListener(null);
    viewWithdrawalInstruction = null;
    viewWithdrawal.setOnClickListener(null);
    viewWithdrawal = null;
  }
}
