/*
 * Shows one of three healthy food detail pages: a header image, title, subtitle, description text
 * and a two-column grid of foods. The page is chosen by a HealthyDetailType passed through the
 * fragment arguments as its ordinal. initData reads it back and fills the views bound in initView,
 * so initView must run first. Each food list comes from the shared HealthyFoodRepository.
 */
package com.example.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalleno.seasons.HealthyDetailAdapter;
import com.jalleno.seasons.HealthyFoodRepository;
import com.example.libmarketui.R;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public class HealthyDetailFragment extends BaseMvpFragment {
    /**
     * Argument key holding the type's ordinal; newInstance writes it and initData reads it.
     */
    public static String TYPE_KEY = "healthy_detail_type";

    public HealthyDetailType type;
    public HealthyDetailAdapter adapter;
    public TextView titleView;
    public ImageView topImageView;
    public TextView subtitleView;
    public View backView;
    public TextView detailView;

    public RecyclerView recyclerView;


    public static HealthyDetailFragment newInstance(HealthyDetailType type) {
        Bundle args = new Bundle();
        // Stored as an int ordinal, so the enum's declaration order must stay in step with
        // getType.
        args.putInt(TYPE_KEY, type.ordinal());
        HealthyDetailFragment fragment = new HealthyDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_healthy_detail;
    }

    @Override
    public void initData() {

        //为界面赋值
        type = HealthyDetailType.getType(getArguments().getInt(TYPE_KEY));
        adapter = new HealthyDetailAdapter(type);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(adapter);
        // Gives the adapter the RecyclerView after the layout manager and adapter are set; the
        // grid uses 2 columns.
        adapter.attachTo(recyclerView);
        //返回监听
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitOrPopBack();
            }
        });
        // Each case sets the same five parts: title, header drawable, description, subtitle and
        // the matching repository list.
        switch (type) {
            case Tab1:
                titleView.setText("低卡碳水");
                topImageView.setImageResource(R.drawable.bg_healthy_detail_top_2);
                detailView.setText("此低卡主食是减肥人士的福音，它不仅可以帮助我们减重，还是糖尿病患者的福音，可以降低胰岛素，有利于健康。");
                subtitleView.setText("低卡主食");
                adapter.setData(HealthyFoodRepository.getInstance().getLowCarbStaples());
                break;
            case Tab2:
                titleView.setText("优质蛋白");
                topImageView.setImageResource(R.drawable.bg_healthy_detail_top_1);
                detailView.setText("优质蛋白可以修补机体衰老和损伤的组织细胞、维持正常的新陈代谢和增强抵抗力，是老人或病人抵抗疾病不可或缺的主要营养来源。");
                subtitleView.setText("优质蛋白");
                adapter.setData(HealthyFoodRepository.getInstance().getHighQualityProteins());
                break;
            case Tab3:
                titleView.setText("低GI水果");
                topImageView.setImageResource(R.drawable.bg_healthy_detail_top_3);
                detailView.setText("低gi水果是指低升糖指数类的水果，食用这类水果之后，血糖升高的速度也是比较慢，血糖的峰值也是相对比较低，有利于稳定血糖。");
                subtitleView.setText("低GI水果");
                adapter.setData(HealthyFoodRepository.getInstance().getLowGiFruits());
                break;
        }
    }

    @Override
    public void initView(View view) {
        titleView = view.findViewById(R.id.tv_heat_title);
        topImageView = view.findViewById(R.id.iv_bg_top);
        subtitleView = view.findViewById(R.id.tv_title_sub);
        backView = view.findViewById(R.id.iv_back);
        detailView = view.findViewById(R.id.tv_detail_info);
        recyclerView = view.findViewById(R.id.rv_detail);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();

        ImmersionBar.with(this).statusBarView(R.id.v_status).statusBarDarkFont(true).init();
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }

    public enum HealthyDetailType {
        Tab1, Tab2, Tab3;

        /**
         * Maps 0 to Tab1 and 1 to Tab2; any other value, such as 2, -1 or 7, falls through to
         * Tab3.
         */
        public static HealthyDetailType getType(int ordinal) {

            if (ordinal == Tab1.ordinal()) {
                return Tab1;
            }
            if (ordinal == Tab2.ordinal()) {
                return Tab2;
            }
            return Tab3;
        }
    }
}
