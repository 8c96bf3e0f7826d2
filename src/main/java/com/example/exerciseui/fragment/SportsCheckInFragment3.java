package com.example.exerciseui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.components.BaseMvpActivity;
import com.jalleno.seasons.AppPrefs;
import com.jalleno.seasons.Logger;
import com.jalleno.seasons.RunningBean;
import com.jalleno.seasons.SportDataView;
import com.example.exerciseui.bean.MedalBean;
import com.example.exerciseui.bean.SportMedalBean;
import com.example.exerciseui.dialog.QuitDialog;
import com.example.exerciseui.dialog.TargetCompleteDialog;
import com.example.exerciseui.presenter.SportsPresenter3;
import com.example.exerciseui.widget.LongEndClickView;
import com.example.libmarketui.R;
import com.example.libmarketui.bean.MovementDataBean;
import com.example.libmarketui.bean.ProteinBean;
import com.example.libmarketui.bean.StapleFoodBean;
import com.example.libmarketui.bean.VegetablesBean;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class SportsCheckInFragment3 extends BaseMvpFragment implements SportDataView {

    private TextView titleText;             //标题
    private ImageView targetImage;          //目标图片
    private TextView targetSettingText;         //目标设置
    private TextView progressText;          //运动进度
    private TextView targetResultText;      //目标结果时间
    private ProgressBar progressBar;        //进度条
    private TextView totalTimeText;         //累计总时
    private TextView consumeText;           //消耗
    private TextView expendText;            //消耗
    private LongEndClickView longClickView; //停止
    private TextView longEndTips;           //长按运动结束提示文案
    private ImageView stateImage;           //开始暂停状态
    private TextView timeText;              //计时文本

    private SportsPresenter3 presenter;
    private String[] sportTitles = {"跳绳打卡","游泳打卡"};
    private String[] targetTitles = {"目标时间","目标卡路里"};
    private int sportType ;  //0 : 跳绳      1: 游泳
    private int targetType;        //1 : 时间     2: 热量
    private int recordSeconds = 0;             //运动记录时间 （计时，用于标记勋章）
    private boolean recorded;                  //是否记录了 20 分钟的时间
    private Handler handler;               //计时 handler
    private Toast toast = null;            //toast
    private int tickCount = 0;             //计数 1秒tick 一次
    private int elapsedSeconds = 0;        //秒表或倒计时， 用于时间换算
    private int workingSeconds = 0;        //运动时间 ，用于 kcal 换算
    private int targetTime = 86340;        //默认时间目标（秒）  23 :59:00
    private double targetKcal = 9999999;   //默认卡路里目标
    private int accumulatedSeconds = 0;    //累计总时
    private double progressTicks = 0;      //每秒累加
    public int medalIndex = 0;
    public List<MedalBean> medals;
    private double[] KcalRates = {0.1160, 0.1000};  //每秒 kcal 消耗率
    private boolean running = true;             //状态 运动/暂停
    private boolean targetSet = false;          //是否已设置目标


    public static SportsCheckInFragment3 newInstance(int sportType) {
        Bundle bundle = new Bundle();
        bundle.putInt("SportsCheckInSportType3", sportType);
        SportsCheckInFragment3 fragment = new SportsCheckInFragment3();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initData() {
        presenter.saveSports();
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        presenter = new SportsPresenter3(getContext());
        presenters.add(presenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sports_checkin3;
    }

    @Override
    public void initView(View view) {
        titleText = view.findViewById(R.id.tv_title);
        targetImage = view.findViewById(R.id.img_target);
        targetSettingText = view.findViewById(R.id.tv_target_setting);
        progressText = view.findViewById(R.id.tv_progress);
        targetResultText = view.findViewById(R.id.tv_target_result);
        progressBar = view.findViewById(R.id.pb_target);
        totalTimeText = view.findViewById(R.id.tv_accumulative_total_time);
        consumeText = view.findViewById(R.id.tv_consume);
        expendText = view.findViewById(R.id.tv_expend);
        longClickView = view.findViewById(R.id.long_click_view);
        longEndTips = view.findViewById(R.id.tv_long_end_tips);
        stateImage = view.findViewById(R.id.img_sport_state);
        timeText = view.findViewById(R.id.tv_time);
        handler = new Handler();
        Bundle bundle = getArguments();
        if (bundle != null) {
            sportType = bundle.getInt("SportsCheckInSportType3", 0);
            titleText.setText(sportTitles[sportType]);
        }

        targetImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                int targetSettingType = 1;
                if(sportType == 0){
                    targetSettingType = 3;
                }
                else {
                    targetSettingType = 4;
                }
                SettingTargetFragment settingTargetFragment = SettingTargetFragment.newInstance(true,sportTitles[sportType],targetSettingType);
                settingTargetFragment.setListener(new SettingTargetFragment.TargetSelectListener() {
                    @Override
                    public void onTargetSelected(double target, int targetType) {
                        //清除计时
                        elapsedSeconds = 0;
                        targetSet = true;
                        //更新相关界面
                        SportsCheckInFragment3.this.targetType = targetType;
                        if (targetType == 1) {
                            int seconds = (int) target;
                            String timeString = String.format("%02d:%02d:%02d", (seconds / 3600) % 24, (seconds % 3600) / 60, seconds % 60);
                            targetResultText.setText(timeString);
                            targetTime = (int) target;
                            targetSettingText.setText(targetTitles[0]);
                        } else if (targetType == 2) {
                            targetTime = 86400 - 60;
                            targetResultText.setText(String.format("%.2fkcal", target));
                            targetKcal = target;
                            targetSettingText.setText(targetTitles[1]);
                        }

                        progressBar.setMax((int) target);
                        progressBar.setProgress(0);
                        pauseTimer();
                    }
                });
                openFragment(settingTargetFragment);
            }
        });

        stateImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (running) { //准备开始， 暂停点击
                    resumeTimer();
                } else {
                    pauseTimer();
                }
            }
        });

        longClickView.setMyClickListener(new LongEndClickView.ClickStateListener() {
            @Override
            public void onPress() {
                longEndTips.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(longEndTips, View.VISIBLE);
            }

            @Override
            public void onRelease() {
                longEndTips.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(longEndTips, View.GONE);
            }

            @Override
            public void onDisabledClick() {
                showToast(getContext(), "正在计时中", Toast.LENGTH_SHORT);
            }

            @Override
            public void onComplete() {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        QuitDialog dialog = QuitDialog.newInstance();
                        if (workingSeconds >= 120) {
                            dialog.setTip("本次运动会保存在记录中！");
                        } else {
                            dialog.setTip("运动时间满两分钟会为您记录噢");
                        }
                        FragmentManager fragmentManager = getFragmentManager();
                        dialog.show(fragmentManager,"QuitDialog");
                        VdsAgent.showDialogFragment(dialog, fragmentManager, "QuitDialog");
                        dialog.setListener(new QuitDialog.QuitListener() {
                            @Override
                            public void onQuit() {
                                exitOrPopBack();
                            }

                            @Override
                            public void onContinue() {
                            }
                        });
                        longEndTips.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(longEndTips, View.GONE);
                    }
                };
                //界面操作需在主线程执行
                handler.post(runnable);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public void showToast(Context context, String text, int duration) {
        if (toast == null) {
            toast = Toast.makeText(context, text, duration);
        } else {
            toast.setText(text);
            toast.setDuration(duration);
        }
        toast.show();
        VdsAgent.showToast(toast);
    }

    public void openFragment(BaseMvpFragment fragment) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseMvpActivity) {
            BaseMvpActivity baseMvpActivity = (BaseMvpActivity) activity;
            baseMvpActivity.startFragment(this, fragment);
        }

    }

    @Override
    public void onDestroyView() {
        saveRecord();
        super.onDestroyView();
    }

    private Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            String timeString = String.format("%02d:%02d:%02d", (elapsedSeconds / 3600) % 24, (elapsedSeconds / 60) % 60, elapsedSeconds % 60);
            timeText.setText(timeString);
            if (targetSet && elapsedSeconds == targetTime || targetSet && elapsedSeconds * KcalRates[sportType] >= targetKcal) { //目标达成：暂停并累计记录时间，跳绳>20分钟 可以记录勋章
                pauseTimer();
                elapsedSeconds = 0;
                recordSeconds = recordSeconds +tickCount;
                boolean dialogMedal = false;
                //记录时间
                if(!recorded && recordSeconds>=1200) {
                    SportMedalBean medalBean = AppPrefs.getSportMedal();
                    medalIndex = medalBean.getMedalNumber();
                    if (medalIndex < 30) {  //勋章
                        medals = medalBean.getMedalBeanList();
                        medals.get(medalIndex).setAcquire(true);
                        medalIndex++;
                        medalBean.setMedalBeanList(medals);
                        medalBean.setMedalNumber(medalIndex);
                        AppPrefs.saveSportMedal(medalBean);
                        presenter.saveTrack();
                        recorded =  true;
                        dialogMedal = true;
                    }
                }
                TargetCompleteDialog dialog = TargetCompleteDialog.newInstance();
                if(dialogMedal == true){
                    dialog.setMedal(medals.get(medalIndex -1));
                }
                dialog.setListener(new TargetCompleteDialog.TargetCompleteListener() {
                    @Override
                    public void onConfirm() {
                        exitOrPopBack();
                    }
                });
                FragmentManager fragmentManager = getFragmentManager();
                dialog.show(fragmentManager,"TargetCompleteDialog");
                VdsAgent.showDialogFragment(dialog, fragmentManager, "TargetCompleteDialog");
            } else {      //未达目标，刷新进度并继续计时
                refreshProgress();
                elapsedSeconds++;  //秒表或倒计时
                workingSeconds++;
                tickCount++;
                progressTicks++;
                accumulatedSeconds++;
                handler.postDelayed(this, 1000);
            }
        }
    };

    //暂停计时
    private void pauseTimer() {
        handler.removeCallbacks(timerTask);
        running = true;
        stateImage.setImageResource(R.drawable.icon_sport_state_start);
        longClickView.setEnabled(false);
    }

    private void resumeTimer() {
        handler.post(timerTask);
        running = false;
        stateImage.setImageResource(R.drawable.icon_sport_state_stop);
        longClickView.setEnabled(true);
    }


    private void refreshProgress() {
        if (targetSet) {
            if (targetType == 2) {    //卡路里
                double progressKcal = (elapsedSeconds * KcalRates[sportType]);
                int progress = (int) ((progressKcal / (targetKcal )) * 100);
                Logger.log("SportsCheckInFragment3 -- ", " 卡路里进度换算 progress(Kcal) = " + progress + "  progressKcal = " + progressKcal + " mTargetKcal " + targetKcal);
                progressBar.setProgress((int) progressKcal);
                progressText.setText(String.format("(%d%%)", progress));
            } else if (targetType == 1) { //跳绳 游泳时间
                int progress = (int) (elapsedSeconds * 1.000 / targetTime * 100);
                Logger.log("SportsCheckInFragment3 -- ", " 时间进度换算 progress(Time) = " + progress + " seconds = " + elapsedSeconds + " mTargetTime = " + targetTime);
                progressBar.setProgress(elapsedSeconds);
                progressText.setText(String.format("(%d%%)", progress));
            }
        }

        updateTimeText();//更新总时
        double kcalSeconds = elapsedSeconds * KcalRates[sportType];
        consumeText.setText(String.format("%.2fkcal", kcalSeconds));
        if (kcalSeconds >= 150) {
            expendText.setText(String.format("消耗(≈%.2f杯奶茶)", kcalSeconds / 150d));
        }
    }

    private void updateTimeText() {
        String timeString = String.format("%02d:%02d:%02d", accumulatedSeconds / 3600,  (accumulatedSeconds % 3600) / 60,  accumulatedSeconds % 60);
        totalTimeText.setText(timeString);
    }

    public void saveRecord() {
        double kcalSeconds = workingSeconds * KcalRates[sportType];
        if(sportType == 0){
            presenter.updateSport(3,tickCount,kcalSeconds);
        }
        else if(sportType == 1){
            presenter.updateSport(4,tickCount,kcalSeconds);
        }
        if (handler != null) {
            handler.removeCallbacks(timerTask);
        }
    }


    @Override
    public void showVegetables(List<VegetablesBean> data) {

    }


    @Override
    public void showStapleFoods(List<StapleFoodBean> data) {

    }

    @Override
    public void showProteins(List<ProteinBean> data) {

    }


    @Override
    public void showEmpty() {

    }


    @Override
    public void showSportData(RunningBean data) {
        if(data == null){
            return;
        }
        recordSeconds = data.getTotalExerciseTime();
        recorded = data.isAcquireMedal();
        if(sportType == 0){
            accumulatedSeconds = data.getSkippingTime();
        }
        else if(sportType == 1){
            accumulatedSeconds = data.getSwimmingTime();
        }
        updateTimeText();
    }

    @Override
    public void initListener(View v) {
    }

    @Override
    public void showMovements(List<MovementDataBean> data) {
    }


    @Override
    public void showError(String msg) {

    }

    @Override
    public void showMedals(SportMedalBean data) {
    }
}
