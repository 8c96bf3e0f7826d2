/*
 * Binds AnswerQuestionFragment's quiz view, counter text and ad frame by id, and nulls them on
 * unbind.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalleno.seasons.R;
import com.jalleno.seasons.widget.AnswerQuestionView;

public class AnswerQuestionFragment_ViewBinding implements Unbinder {
  public AnswerQuestionFragment target;

  @UiThread
  public AnswerQuestionFragment_ViewBinding(AnswerQuestionFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class, so the layout must
    // contain all three.
    target.mAqView = Utils.findRequiredViewAsType(source, R.id.aq_view, "field 'mAqView'", AnswerQuestionView.class);
    target.mTvAnswerCount = Utils.findRequiredViewAsType(source, R.id.tv_answer_count, "field 'mTvAnswerCount'", TextView.class);
    target.mFlAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'mFlAdContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerQuestionFragment target = this.target;
    // A second unbind throws because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAqView = null;
    target.mTvAnswerCount = null;
    target.mFlAdContainer = null;
  }
}
