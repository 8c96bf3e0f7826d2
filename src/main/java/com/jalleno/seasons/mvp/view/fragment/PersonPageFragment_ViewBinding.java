/*
 * Binds the views of a person page layout onto fields of a PersonPageFragment, and clears them
 * again. The constructor looks up each view in the given root by id, checks that it exists and has
 * the expected type, and stores it on the target. unbind nulls the same fields so the fragment
 * keeps no views once its layout is gone. The constructor runs first, and unbind may run only once
 * after it; a second call throws.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalleno.seasons.R;

public class PersonPageFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields receive the views. unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  public PersonPageFragment target;

  @UiThread
  public PersonPageFragment_ViewBinding(PersonPageFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class.
    // The quoted string names the field in that error message.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.rlUpdateVersion = Utils.findRequiredViewAsType(source, R.id.rl_update_version, "field 'rlUpdateVersion'", RelativeLayout.class);
    target.ivNext1 = Utils.findRequiredViewAsType(source, R.id.iv_next1, "field 'ivNext1'", ImageView.class);
    target.rlUserName = Utils.findRequiredViewAsType(source, R.id.rl_user_name, "field 'rlUserName'", RelativeLayout.class);
    target.llContent1 = Utils.findRequiredViewAsType(source, R.id.ll_content1, "field 'llContent1'", LinearLayout.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    target.tvValueUserId = Utils.findRequiredViewAsType(source, R.id.tv_value_user_id, "field 'tvValueUserId'", TextView.class);
    target.rlUserId = Utils.findRequiredViewAsType(source, R.id.rl_user_id, "field 'rlUserId'", RelativeLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.rlPhoneNumber = Utils.findRequiredViewAsType(source, R.id.rl_phone_number, "field 'rlPhoneNumber'", RelativeLayout.class);
    target.tvValueWecahtNum = Utils.findRequiredViewAsType(source, R.id.tv_value_wecaht_num, "field 'tvValueWecahtNum'", TextView.class);
    target.rlWechatNumber = Utils.findRequiredViewAsType(source, R.id.rl_wechat_number, "field 'rlWechatNumber'", RelativeLayout.class);
    target.llContent2 = Utils.findRequiredViewAsType(source, R.id.ll_content2, "field 'llContent2'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlCommentBar = Utils.findRequiredViewAsType(source, R.id.rl_comment_bar, "field 'rlCommentBar'", RelativeLayout.class);
    // Lookups share no state, so if one fails, the fields assigned before it stay set.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the views below can still be
    // nulled through it.
    PersonPageFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same seventeen fields the constructor set, so the fragment holds no reference into
    // the destroyed view tree.
    target.ivHead = null;
    target.rlUpdateVersion = null;
    target.ivNext1 = null;
    target.rlUserName = null;
    target.llContent1 = null;
    target.tvUserId = null;
    target.tvValueUserId = null;
    target.rlUserId = null;
    target.tvPhone = null;
    target.rlPhoneNumber = null;
    target.tvValueWecahtNum = null;
    target.rlWechatNumber = null;
    target.llContent2 = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.rlCommentBar = null;
    target.tvUserName = null;
  }
}
