/*
 * Shows one of three sport guide pages, chosen by a SportGuidType carried in the arguments.
 * newInstance stores the enum ordinal and initData maps it back with getType. initData then builds
 * the SportGuidAdapter and wires the back button. It sets the page heading, banner image and intro
 * text for that type, then fills the list from SportGuidRepository. initData uses views found in
 * initView, so initView has to run first.
 */
package com.example.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalleno.seasons.SportGuidAdapter;
import com.jalleno.seasons.SportGuidRepository;
import com.example.libmarketui.R;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Collection;
import java.util.List;

public class SportGuidFragment extends BaseMvpFragment {

    public RecyclerView rvDetail;
    public SportGuidAdapter adapter;


    /**
     * Stores the enum's ordinal under ARG_KEY_TYPE; getType turns it back into the enum in
     * initData.
     */
    public static SportGuidFragment newInstance(SportGuidType type) {
        Bundle args = new Bundle();
        args.putInt(ARG_KEY_TYPE, type.ordinal());
        SportGuidFragment fragment = new SportGuidFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sport_guid;
    }

    @Override
    public void initListener(View view) {

    }

    public TextView tvDetailInfo, tvTypeName;
    public ImageView ivBgTop;
    public SportGuidType type;
    /**
     * Key shared by newInstance and initData for the ordinal.
     */
    public static String ARG_KEY_TYPE = "sport_guid_type";
    public View back;

    @Override
    public void initView(View contentView) {
        TextView tvHeatTitle = contentView.findViewById(R.id.tv_heat_title);
        tvDetailInfo = contentView.findViewById(R.id.tv_detail_info);
        tvTypeName = contentView.findViewById(R.id.tv_type_name);
        ivBgTop = contentView.findViewById(R.id.iv_bg_top);
        rvDetail = contentView.findViewById(R.id.rv_detail);
        back = contentView.findViewById(R.id.iv_back);
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarView(R.id.v_status).statusBarDarkFont(true).init();
    }

    @Override
    public void initData() {
        // Arguments are read without a null check, so this fragment has to be created through
        // newInstance.
        type = SportGuidType.getType(getArguments().getInt(ARG_KEY_TYPE));
        adapter = new SportGuidAdapter(type);
        rvDetail.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvDetail.setAdapter(adapter);
        adapter.attachToRecyclerView(rvDetail);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                exitOrPopBack();
            }
        });
        // Each tab gets its own heading, banner and intro text; the list items below come from the
        // repository for the same type.
        switch (type) {
            case Tab1:
                tvTypeName.setText("跑前热身");
                ivBgTop.setImageResource(R.drawable.bg_sport_guide_1);
                tvDetailInfo.setText("通过简单的几个动作，打开你的身体，激活你的下肢，帮助身体快熟进入到跑步的状态中。跑前热身一下有助于你抛出更好的乘机，防止运动损伤。");
                break;
            case Tab2:
                tvTypeName.setText("跑步姿势");
                ivBgTop.setImageResource(R.drawable.bg_sport_guide_2);
                tvDetailInfo.setText("正确的跑步姿势才能达到事半功倍的效果，错误的跑步姿势可能会带来身体某些不问的损伤。跑步前先来学习一下正确的跑步姿势吧！");
                break;
            case Tab3:
                tvTypeName.setText("跑后拉伸");
                ivBgTop.setImageResource(R.drawable.bg_sport_guide_3);
                tvDetailInfo.setText("跑完步拉伸可以放松肌肉，减轻肌肉肌肉僵硬、酸痛等病症，常常拉伸可以提升肌肉弹跳力，给身体承受力提升缓存，下一次再运动会更轻松。");
                break;
        }


        adapter.setItems((Collection) SportGuidRepository.getInstance().getGuidItems(type));
    }

    /**
     * @description: 课程tab类型
     */
    public enum SportGuidType {
        Tab1,
        Tab2,
        Tab3;

        /**
         * Index 0 maps to Tab1 and 1 to Tab2; any other value, including negatives or out-of-range
         * numbers, falls through to Tab3.
         */
        public static SportGuidType getType(int index) {
            if (index == Tab1.ordinal()) {
                return Tab1;
            } else if (index == Tab2.ordinal()) {
                return Tab2;
            }
            return Tab3;
        }
    }
}
