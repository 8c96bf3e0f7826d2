/*
 * Shows a row of check-in days in a RecyclerView, one cell per SignCoinsInfoBean. The first
 * checkedDays cells are drawn as checked and the rest as pending. Each cell has a left and a right
 * progress bar, and the outer bar is hidden on the first and the last cell. Every bind reads items
 * and checkedDays afresh, so callers change them and then refresh the list. Each setVisibility
 * call is followed by VdsAgent.onSetViewVisibility with the same view and value.
 */
package com.jalleno.seasons.mvp.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalleno.seasons.EventTracker2;
import com.jalleno.seasons.R;
import com.jalleno.seasons.bean.response.SignCoinsInfoBean;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class SignListAdapter extends RecyclerView.Adapter<SignListAdapter.SignViewHolder> {
    public Context context;
    public List<SignCoinsInfoBean> items;
    /**
     * Number of leading items drawn as checked, covering positions 0 to checkedDays - 1. A value
     * of zero or less leaves every item pending, and a value at or above the item count checks
     * them all.
     */
    public int checkedDays;

    public SignListAdapter(Context context, int days, List<SignCoinsInfoBean> items) {
        this.context = context;
        this.items = items;
        this.checkedDays = days;
    }

    /**
     * Only stores the value. Cells change when they are next bound, so the caller must notify the
     * adapter afterwards.
     */
    public void setCheckedDays(int checkedDays) {
        this.checkedDays = checkedDays;
    }

    public SignCoinsInfoBean getItem(int position) {
        // A negative position gives null, which onBindViewHolder treats as nothing to bind.
        return position < 0 ? null : items.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no cells are created or bound.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SignViewHolder holder, int position) {
        SignCoinsInfoBean item = getItem(position);
        if (item == null) return;
        holder.tvDay.setText(item.getDays() + "天");
        // Checked branch. For example, checkedDays 3 with seven items checks positions 0, 1 and 2,
        // and position 2 is the latest checked day.
        if (position <= checkedDays - 1) {
            // Fires only for the latest checked day whose reward is doubled. It fires again each
            // time that cell is rebound, for example after scrolling back to it.
            if (position == checkedDays-1 && item.isRewardDouble()) {
                EventTracker2.track("checkinCoinDoubleShow");
            }
            // The last cell gets its own checked image, and every other checked cell shares a
            // second one.
            if (position == getItemCount() - 1) {
                holder.ivIcon.setImageResource(2131231526);
            } else {
                holder.ivIcon.setImageResource(2131231665);
            }
            // Position 0 hides the left bar, the last position hides the right bar, and middle
            // cells show both. With a single item, position 0 is also the last, and this first
            // test wins, so its right bar stays visible.
            if (position == 0) {
                holder.rlProgressLeft.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(holder.rlProgressLeft, View.INVISIBLE);
                holder.rlProgressRight.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.rlProgressRight, View.VISIBLE);
            } else if (position == getItemCount() - 1) {
                holder.rlProgressLeft.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.rlProgressLeft, View.VISIBLE);
                holder.rlProgressRight.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(holder.rlProgressRight, View.INVISIBLE);
            } else {
                holder.rlProgressLeft.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.rlProgressLeft, View.VISIBLE);
                holder.rlProgressRight.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.rlProgressRight, View.VISIBLE);
            }
            // Checked cells give both bars one colour, and pending cells below use a second
            // colour.
            holder.rlProgressLeft.setBackgroundColor(context.getResources().getColor(2131099734));
            holder.rlProgressRight.setBackgroundColor(context.getResources().getColor(2131099734));
        } else {
            holder.rlProgressLeft.setBackgroundColor(context.getResources().getColor(2131099728));
            holder.rlProgressRight.setBackgroundColor(context.getResources().getColor(2131099728));
            // The last pending cell shows tv10 in place of tvDay and hides its right bar. With a
            // single unchecked item this case also applies to position 0, so that cell's left bar
            // is shown.
            if (position == getItemCount() - 1) {
                holder.rlProgressLeft.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.rlProgressLeft, View.VISIBLE);
                holder.rlProgressRight.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(holder.rlProgressRight, View.INVISIBLE);
                holder.ivIcon.setImageResource(2131231752);
                holder.rlProgressRight.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(holder.rlProgressRight, View.INVISIBLE);
                holder.tv10.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.tv10, View.VISIBLE);
                holder.tvDay.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.tvDay, View.GONE);
            } else {
                // Other pending cells show tvDay and hide tv10, which undoes the last-cell layout
                // if this holder was recycled from that position.
                holder.tv10.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.tv10, View.GONE);
                holder.tvDay.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.tvDay, View.VISIBLE);
                holder.tvDay.setTextColor(context.getResources().getColor(2131099722));
                holder.ivIcon.setImageResource(2131231751);
                // Only the first cell hides its left bar, and the right bar is always shown on
                // these non-last cells.
                if (position == 0) {
                    holder.rlProgressLeft.setVisibility(View.INVISIBLE);
                    VdsAgent.onSetViewVisibility(holder.rlProgressLeft, View.INVISIBLE);
                } else {
                    holder.rlProgressLeft.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(holder.rlProgressLeft, View.VISIBLE);
                }
                holder.rlProgressRight.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.rlProgressRight, View.VISIBLE);
            }
        }
    }

    @NonNull
    @Override
    public SignViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself. Passing parent
        // still gives the inflated root its layout params.
        return new SignViewHolder(LayoutInflater.from(context).inflate(2131493204, parent, false));
    }

    /**
     * Inner, non-static holder. ButterKnife.bind fills its five view fields in the constructor,
     * and onBindViewHolder then reads them.
     */
    public class SignViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        public ImageView ivIcon;
        @BindView(R.id.tv_day)
        public TextView tvDay;
        @BindView(R.id.rl_progress_left)
        public RelativeLayout rlProgressLeft;
        @BindView(R.id.rl_progress_right)
        public RelativeLayout rlProgressRight;
        @BindView(R.id.tv_10)
        public TextView tv10;

        public SignViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
