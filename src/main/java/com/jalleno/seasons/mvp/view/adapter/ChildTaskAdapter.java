/*
 * Fills a list of exactly two task entries. Each row gets a fixed icon, title, description and
 * button text chosen by its position. ChildTaskViewHolder fills its view fields through
 * ButterKnife, which relies on ChildTaskAdapter$ChildTaskViewHolder_ViewBinding. The constructor
 * keeps only a LayoutInflater from the given context, and onCreateViewHolder uses it for each row.
 */
package com.jalleno.seasons.mvp.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalleno.seasons.R;
import com.jalleno.seasons.UserManager;
import com.jalleno.seasons.bean.response.Task;

import java.util.List;
import java.util.regex.Pattern;

public class ChildTaskAdapter extends RecyclerView.Adapter<ChildTaskAdapter.ChildTaskViewHolder> {

    public ChildTaskAdapter(List<Task> tasks, Context mContext) {
        // onCreateViewHolder uses this inflater, so the adapter depends on the context given at
        // construction.
        inflater = LayoutInflater.from(mContext);
        Pattern.compile("[\u4E00-\u9FA5]");
        UserManager.getInstance().getUserInfo();
    }

    public LayoutInflater inflater;

    @NonNull
    @Override
    public ChildTaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View childTaskView = inflater.inflate(2131493184,parent,false);
        ChildTaskViewHolder childTaskViewHolder = new ChildTaskViewHolder(childTaskView);
        return childTaskViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ChildTaskViewHolder holder, int position) {
        // getItemCount is fixed at 2, so only positions 0 and 1 ever reach this switch. Any other
        // position would leave a recycled row showing its old content.
        switch (position) {
            case 0: {
                holder.ivTaskIcon.setImageResource(2131231639); //设置任务图标
                holder.tvTaskTitle.setText("疯狂猜成语");
                holder.tvTaskDesc.setText("成语闯关赚红包");
                holder.tvTaskCoin.setText("猜一猜");
                break;
            }
            case 1: {
                holder.ivTaskIcon.setImageResource(2131231640);
                holder.tvTaskTitle.setText("趣味答题王");
                holder.tvTaskDesc.setText("答得多，金币赚得多");
                holder.tvTaskCoin.setText("去答题");
                break;
            }
        }

    }

    @Override
    public int getItemCount() {
        // Must match the number of cases in onBindViewHolder. Raising it without adding a case
        // would show stale or empty rows.
        return 2;
    }

    /**
     * As an inner class, each holder keeps a reference to its adapter.
     */
    public class ChildTaskViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_task_icon)
        public ImageView ivTaskIcon;
        @BindView(R.id.iv_gold_icon)
        public ImageView ivGoldIcon;
        @BindView(R.id.tv_task_title)
        public TextView tvTaskTitle;
        @BindView(R.id.tv_task_desc)
        public TextView tvTaskDesc;
        @BindView(R.id.card_view_get_coin)
        public LinearLayout cardViewGetCoin;
        @BindView(R.id.tv_task_coin)
        public TextView tvTaskCoin;

        public ChildTaskViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView. It throws if a required id is absent from
            // the inflated layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
