/*
 * Binds the six view fields of a ChildTaskAdapter.ChildTaskViewHolder to the views in its row,
 * checking each one by id and type. unbind clears them again. These assignments must stay in step
 * with the @BindView fields in ChildTaskViewHolder, because a field left out here is never filled.
 */
package com.jalleno.seasons.mvp.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalleno.seasons.R;

public class ChildTaskAdapter$ChildTaskViewHolder_ViewBinding implements Unbinder {
  public ChildTaskAdapter.ChildTaskViewHolder holder;

  @UiThread
  public ChildTaskAdapter$ChildTaskViewHolder_ViewBinding(
    ChildTaskAdapter.ChildTaskViewHolder holder, View source) {
    this.holder = holder;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong class. The
    // quoted field name is used in that error message.
    holder.ivTaskIcon = Utils.findRequiredViewAsType(source, R.id.iv_task_icon, "field 'ivTaskIcon'", ImageView.class);
    holder.ivGoldIcon = Utils.findRequiredViewAsType(source, R.id.iv_gold_icon, "field 'ivGoldIcon'", ImageView.class);
    holder.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
    holder.tvTaskDesc = Utils.findRequiredViewAsType(source, R.id.tv_task_desc, "field 'tvTaskDesc'", TextView.class);
    holder.cardViewGetCoin = Utils.findRequiredViewAsType(source, R.id.card_view_get_coin, "field 'cardViewGetCoin'", LinearLayout.class);
    holder.tvTaskCoin = Utils.findRequiredViewAsType(source, R.id.tv_task_coin, "field 'tvTaskCoin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildTaskAdapter.ChildTaskViewHolder holder = this.holder;
    // A second unbind call throws here because the first call already cleared the holder.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before its fields are cleared, so nothing further can reach
    // them through this binding.
    this.holder = null;

    holder.ivTaskIcon = null;
    holder.ivGoldIcon = null;
    holder.tvTaskTitle = null;
    holder.tvTaskDesc = null;
    holder.cardViewGetCoin = null;
    holder.tvTaskCoin = null;
  }
}
