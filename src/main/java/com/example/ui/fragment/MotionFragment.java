/*
 * Builds an exercise-guidance screen. Nine clickable views all route to initListener, which opens
 * a SportGuidFragment tab, the weight diary, the BMI screen, or PlayVideoActivity with a fixed
 * video address. A horizontal list of three motion types starts a countdown fragment, and when the
 * countdown finishes MotionActivity opens for the chosen index. The presenter comes from
 * initPresenters and requestSportsData is sent at the end of initView, but every CleanStepView
 * callback here is empty. initMotionList must run before loadMotions, because loadMotions uses
 * motionAdapter.
 */
package com.example.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.components.BaseMvpActivity;
import com.jalleno.seasons.BaseRecyclerAdapter;
import com.jalleno.seasons.MotionAdapter;
import com.jalleno.seasons.CleanStepBean;
import com.jalleno.seasons.CleanStepView;
import com.example.libmarketui.R;
import com.example.sqlBean.sqlList.ItemProteinBean;
import com.example.sqlBean.sqlList.ItemStapleFoodBean;
import com.example.sqlBean.sqlList.ItemVegetablesBean;
import com.example.ui.activity.MotionActivity;
import com.example.ui.activity.PlayVideoActivity;
import com.example.ui.bean.MotionBean;
import com.example.ui.presenter.CleanStepPresenter;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.github.mikephil.charting.data.BarEntry;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

//运动指导界面
public class MotionFragment extends BaseMvpFragment implements CleanStepView {
    public LinearLayout warmRunningLayout;
    public View videoItem1;
    public View videoItem2;
    public View videoItem3;
    public View videoItem4;
    public LinearLayout runningPostureLayout;
    public LinearLayout stretchingLayout;
    public RecyclerView listRecycler;
    public ImageView weightDiaryImage;
    public ImageView physicalDataImage;

    public List<MotionBean> motionBeans = new ArrayList<>();
    public MotionAdapter motionAdapter;

    public CleanStepPresenter presenter;

    public static MotionFragment newInstance() {
        Bundle args = new Bundle();
        MotionFragment fragment = new MotionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_motion;
    }

    @Override
    public void initView(View rootView) {
        warmRunningLayout = rootView.findViewById(R.id.ll_warm_running);
        videoItem1 = rootView.findViewById(R.id.img_video_item1);
        videoItem2 = rootView.findViewById(R.id.img_video_item2);
        videoItem3 = rootView.findViewById(R.id.img_video_item3);
        videoItem4 = rootView.findViewById(R.id.img_video_item4);
        runningPostureLayout = rootView.findViewById(R.id.ll_running_posture);
        stretchingLayout = rootView.findViewById(R.id.ll_stretching_after_running);
        weightDiaryImage = rootView.findViewById(R.id.img_weight_diary);
        physicalDataImage = rootView.findViewById(R.id.img_physical_data);
        // Each listener is the initListener method reference, and the clicked view is matched
        // there by identity.
        warmRunningLayout.setOnClickListener(this::initListener);
        runningPostureLayout.setOnClickListener(this::initListener);
        stretchingLayout.setOnClickListener(this::initListener);
        weightDiaryImage.setOnClickListener(this::initListener);
        physicalDataImage.setOnClickListener(this::initListener);
        videoItem1.setOnClickListener(this::initListener);
        videoItem2.setOnClickListener(this::initListener);
        videoItem3.setOnClickListener(this::initListener);
        videoItem4.setOnClickListener(this::initListener);

        listRecycler = rootView.findViewById(R.id.rv_motion_list);
        initMotionList();
        loadMotions();

        presenter.requestSportsData();
    }

    /**
     * Despite its parameter name, this receives the clicked view. It compares that view's
     * reference to each field in turn, and a view that matches none of them does nothing.
     */
    @Override
    public void initListener(View rootView) {
        if(warmRunningLayout == rootView){
            showFragment(SportGuidFragment.newInstance(SportGuidFragment.SportGuidType.Tab1));
        } else if(runningPostureLayout == rootView){
            showFragment(SportGuidFragment.newInstance(SportGuidFragment.SportGuidType.Tab2));
        } else if(stretchingLayout == rootView){
            showFragment(SportGuidFragment.newInstance(SportGuidFragment.SportGuidType.Tab3));
        } else if(weightDiaryImage == rootView){
            showFragment(StepWeightDiaryFragment.newInstance());
        } else if(physicalDataImage == rootView){
            showFragment(StepBmiFragment.newInstance());
        } else if(videoItem1 == rootView){
            // Each of the four video views starts PlayVideoActivity with its own address under the
            // extra key "url".
            Intent intent = new Intent(getActivity(), PlayVideoActivity.class);
            String url = "http://videos.example/sportmv/c.mp4";
            intent.putExtra("url",url);
            startActivity(intent);
        } else if(videoItem2 == rootView){
            Intent intent = new Intent(getActivity(), PlayVideoActivity.class);
            String url = "http://videos.example/sportmv/b.mp4";
            intent.putExtra("url",url);
            startActivity(intent);
        } else if(videoItem3 == rootView){
            Intent intent = new Intent(getActivity(), PlayVideoActivity.class);
            String url = "http://videos.example/sportmv/d.mp4";
            intent.putExtra("url",url);
            startActivity(intent);
        } else if(videoItem4 == rootView){
            Intent intent = new Intent(getActivity(), PlayVideoActivity.class);
            String url = "http://videos.example/sportmv/a.mp4";
            intent.putExtra("url",url);
            startActivity(intent);
        }
    }



    /**
     * Fragments open only when the host is a BaseMvpActivity; otherwise the call is ignored.
     */
    public void showFragment(BaseMvpFragment fragment) {
        if (getActivity() instanceof BaseMvpActivity) {
            ((BaseMvpActivity) getActivity()).startFragment(this, fragment);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarView(R.id.v_status)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initPresenters(List<BasePresenter> mPresenters) {
        presenter = new CleanStepPresenter(getContext());
        mPresenters.add(presenter);
    }

    /**
     * Rebuilds the list from scratch: it clears the adapter's data and motionBeans, adds one
     * MotionBean per name, and hands the same list to setNewData.
     */
    public void loadMotions(){
        motionAdapter.getData().clear();

        String[] motionNames = {"跑步", "快走", "骑行"};

        if (motionBeans != null) {
            motionBeans.clear();
        }
        for (int i = 0; i < motionNames.length; i++) {
            MotionBean motionBean = new MotionBean();
            // The loop index doubles as the image index, so the three names get 0, 1 and 2, the
            // same values the list positions take.
            motionBean.setImgResIndex(i); // 保存图片索引
            motionBean.setMotionName(motionNames[i]);
            motionBeans.add(motionBean);
        }
        motionAdapter.setNewData(motionBeans);
    }

    @Override
    public void showWeightData(List<Float> weightDataList, List<String> weightDateList) {

    }

    @Override
    public void showRecordData(double currentStep, int currentRun, List<BarEntry> barEntries, List<String> lineDateList, double currentSummary) {

    }

    /**
     * Sports data requested in initView arrives here and is ignored, like every other presenter
     * result on this screen.
     */
    @Override
    public void showSportsData(CleanStepBean summary) {

    }

    @Override
    public void showProteins(List<ItemProteinBean> allList) {

    }

    @Override
    public void showVegetables(List<ItemVegetablesBean> allList) {

    }

    @Override
    public void showStapleFood(List<ItemStapleFoodBean> allList) {

    }

    @Override
    public void showError(String message) {

    }

    /**
     * Uses a horizontal linear layout. bindToRecyclerView links the adapter to listRecycler so
     * that child clicks can be reported with their position.
     */
    public void initMotionList(){
        motionAdapter = new MotionAdapter();
        listRecycler.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        listRecycler.setAdapter(motionAdapter);
        motionAdapter.bindToRecyclerView(listRecycler);

        motionAdapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position) {
                // 开始倒计时后跳转运动界面
                startCountDown(position);
            }
        });
    }

    /**
     * position is captured as final and later passed to MotionActivity.startActivity. Because of
     * the order set in loadMotions, 0 to 2 follow the motion names. The listener is attached after
     * showFragment returns, whether or not the countdown was actually shown.
     */
    public void startCountDown(final int position) {
        // 显示倒计时Fragment
        CountDownFragment countDownFragment = CountDownFragment.newInstance();
        showFragment(countDownFragment);

        // 设置倒计时完成监听器
        countDownFragment.setListener(new CountDownFragment.CountdownListener() {
            @Override
            public void onCountdownFinished() {
                // 跳转到对应的Activity
                MotionActivity.startActivity(getContext(),position);
            }
        });
    }
}
