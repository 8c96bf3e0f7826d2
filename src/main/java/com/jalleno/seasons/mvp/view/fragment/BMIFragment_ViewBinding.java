/*
 * Connects BMIFragment's view fields to the views in its layout and releases them again. The
 * constructor looks up each id under the source view and assigns the result to the matching public
 * field of the target. unbind clears the target reference and every field. Construction belongs on
 * the UI thread, and unbind may run only once.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalleno.seasons.R;
import com.jalleno.seasons.widget.BmiTextView;

public class BMIFragment_ViewBinding implements Unbinder {
  public BMIFragment target;

  @UiThread
  public BMIFragment_ViewBinding(BMIFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name appears in that error message.
    target.edtTz = Utils.findRequiredViewAsType(source, R.id.edt_tz, "field 'edtTz'", EditText.class);
    target.edtSg = Utils.findRequiredViewAsType(source, R.id.edt_sg, "field 'edtSg'", EditText.class);
    target.bmiSex = Utils.findRequiredViewAsType(source, R.id.bmi_sex, "field 'bmiSex'", TextView.class);
    target.tvBmiTips = Utils.findRequiredViewAsType(source, R.id.tv_bmi_tips, "field 'tvBmiTips'", TextView.class);
    target.tvJsTips = Utils.findRequiredViewAsType(source, R.id.tv_js_tips, "field 'tvJsTips'", TextView.class);
    target.ivNoddle = Utils.findRequiredViewAsType(source, R.id.iv_noddle, "field 'ivNoddle'", ImageView.class);
    target.tvPs = Utils.findRequiredViewAsType(source, R.id.tv_ps, "field 'tvPs'", BmiTextView.class);
    target.tvZc = Utils.findRequiredViewAsType(source, R.id.tv_zc, "field 'tvZc'", BmiTextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.tvPp = Utils.findRequiredViewAsType(source, R.id.tv_pp, "field 'tvPp'", BmiTextView.class);
    // These three are bound as plain View, so no type check is made.
    target.iv_temp_1 = Utils.findRequiredView(source, R.id.iv_temp_1, "field 'iv_temp_1'");
    target.iv_temp_2 = Utils.findRequiredView(source, R.id.iv_temp_2, "field 'iv_temp_2'");
    target.iv_temp_3 = Utils.findRequiredView(source, R.id.iv_temp_3, "field 'iv_temp_3'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BMIFragment target = this.target;
    // Reading and clearing target first makes a second unbind fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops references to the torn-down view hierarchy; the fragment must not
    // touch them afterwards.
    target.edtTz = null;
    target.edtSg = null;
    target.bmiSex = null;
    target.tvBmiTips = null;
    target.tvJsTips = null;
    target.ivNoddle = null;
    target.tvPs = null;
    target.tvZc = null;
    target.tvError = null;
    target.tvPp = null;
    target.iv_temp_1 = null;
    target.iv_temp_2 = null;
    target.iv_temp_3 = null;
  }
}
