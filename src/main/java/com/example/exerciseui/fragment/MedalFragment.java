/*
 * Shows a medal count and a three-column grid of medals. Both values must be supplied through
 * setMedalCount and setMedals before initView, because initView reads them only once. Later calls
 * change the fields but do not update the screen. The back button leaves the fragment, and the
 * immersion bar setup returns focus to the root view when the keyboard closes.
 */
package com.example.exerciseui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalleno.seasons.MedalAdapter;
import com.example.exerciseui.bean.MedalBean;
import com.example.libmarketui.R;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;

import java.util.ArrayList;
import java.util.List;

public class MedalFragment extends BaseMvpFragment {

    /**
     * Stays 0 unless setMedalCount is called before the view is built.
     */
    public int medalCount = 0;
    public List<MedalBean> medals = new ArrayList<>();
    public TextView medalValueView;
    public RecyclerView medalRecycler;
    public MedalAdapter medalAdapter;
    public ImageView backButton;

    public static MedalFragment newInstance() {
        Bundle args = new Bundle();
        MedalFragment fragment = new MedalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_medal;
    }

    @Override
    public void initView(View v) {
        medalValueView = v.findViewById(R.id.tv_medal_value);
        medalRecycler = v.findViewById(R.id.rv_medal_recycler);
        medalAdapter = new MedalAdapter();
        // Three columns scrolling vertically, with items not reversed.
        medalRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3, LinearLayoutManager.VERTICAL, false));
        medalRecycler.setAdapter(medalAdapter);
        medalAdapter.bindToRecyclerView(medalRecycler);
        backButton = v.findViewById(R.id.iv_medal_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitOrPopBack();
            }
        });
        // The count and the list are drawn only here, from the values held at view creation.
        medalValueView.setText(String.valueOf(medalCount));
        medalAdapter.setNewData(medals);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar immersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarView(R.id.v_status)
                .keyboardEnable(true)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        // getView() can be null once the view is gone, so focus is requested only
                        // while a view exists and the keyboard has just closed.
                        if (!isPopup && getView() != null) {
                            getView().requestFocus();
                        }
                    }
                });
        immersionBar.init();
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void initListener(View v) {

    }

    @Override
    public void initData() {

    }

    public void setMedalCount(int val) {
        medalCount = val;
    }

    /**
     * Only the reference is stored. It is shown at the next initView and is not copied.
     */
    public void setMedals(List<MedalBean> list) {
        medals = list;
    }
}
