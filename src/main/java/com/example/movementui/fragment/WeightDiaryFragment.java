/*
 * Lists stored weights through WeightDiaryPresent and adds new ones through a dialog. initView()
 * uses the presenter that initPresenters() created, wires the list and buttons and asks for data.
 * The presenter answers through showWeightList() or showError(). A weight saved in the dialog goes
 * to presenter.setWeight(), and then the shared weight update time is stamped.
 */
package com.example.movementui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalleno.seasons.IWeightDiaryView;
import com.jalleno.seasons.SportsPrefs;
import com.example.libmarketui.R;
import com.example.movementui.bean.WeightDiaryBean;
import com.example.movementui.dialog.AddWeightDialog;
import com.example.movementui.presenter.WeightDiaryPresent;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Weight diary: the days with a weight, newest first, and a button that records today's weight
 * through AddWeightDialog.
 */
public class WeightDiaryFragment extends BaseMvpFragment implements IWeightDiaryView {
    public WeightDiaryPresent presenter;
    public RecyclerView weightList;
    /**
     * Created with the fragment, so showWeightList() always has an adapter to fill.
     */
    public WeightAdapter adapter = new WeightAdapter();

    public static WeightDiaryFragment newInstance() {
        WeightDiaryFragment fragment = new WeightDiaryFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_weight_diary;
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        // The presenter is both kept in this field and handed to the base class list.
        presenters.add(presenter = new WeightDiaryPresent(getContext()));
    }

    @Override
    public void initView(View view) {
        weightList = view.findViewById(R.id.rv_weight_diary);
        weightList.setLayoutManager(new LinearLayoutManager(getContext()));
        weightList.setAdapter(adapter);
        view.findViewById(R.id.iv_back).setOnClickListener(v -> exitOrPopBack());
        view.findViewById(R.id.tv_add_weight).setOnClickListener(v -> {
            AddWeightDialog dialog = AddWeightDialog.newInstance();
            // The listener gets the weight the dialog returns; this fragment only forwards it.
            dialog.setWeightListener(weight -> {
                presenter.setWeight(weight);
                SportsPrefs.saveWeightUpdateTime();
            });
            dialog.show(getChildFragmentManager(), "AddWeightDialog");
        });
        // Asks for the list as soon as the views exist; the answer arrives through
        // showWeightList().
        presenter.requestData();
    }

    @Override
    public void initListener(View view) {
    }

    @Override
    public void initData() {
    }

    @Override
    public void showWeightList(List<WeightDiaryBean> list) {
        // Copies before reversing so the presenter's list keeps its order; an oldest-first list of
        // days 1, 2, 3 shows as 3, 2, 1.
        List<WeightDiaryBean> newestFirst = new ArrayList<>(list);
        java.util.Collections.reverse(newestFirst);
        adapter.items = newestFirst;
        // Rebinds every row, because the whole list may have changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String error) {
        showMessage(error);
    }

    /** Rows of date and weight. */
    public static class WeightAdapter extends RecyclerView.Adapter<WeightAdapter.Row> {
        public List<WeightDiaryBean> items = new ArrayList<>();

        @NonNull
        @Override
        public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_weight_diary, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Row holder, int position) {
            WeightDiaryBean bean = items.get(position);
            // recordTime is read as epoch ms and shown as year.month.day in the default locale.
            holder.date.setText(new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(new Date(bean.getRecordTime())));
            // Shows one decimal place followed by kg.
            holder.weight.setText(String.format(Locale.getDefault(), "%.1fkg", bean.getWeight()));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public static class Row extends RecyclerView.ViewHolder {
            public final TextView date;
            public final TextView weight;

            public Row(View itemView) {
                super(itemView);
                date = itemView.findViewById(R.id.tv_record_weight_time);
                weight = itemView.findViewById(R.id.tv_weight_value);
            }
        }
    }
}
