/*
 * A workout timer screen for either fast walking or running. initView reads the "run_type"
 * argument to pick the mode and title. initData then creates the Handler and posts timerRunnable,
 * which draws the elapsed mm:ss and a calorie estimate each tick and reposts itself while timing
 * stays true. The pause button flips timing and removes or reposts the runnable. The end button
 * posts a RunFinishEvent with the mode and calories, stops the timer and leaves the screen.
 * Counting stops once 100 minutes are reached.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalleno.seasons.EventBus2;
import com.jalleno.seasons.Logger;
import com.jalleno.seasons.R;
import com.jalleno.seasons.RunFinishEvent;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public class SportTimeFragment extends BaseMvpFragment
{

  @BindView(R.id.iv_anim) public ImageView mIvAnim;
  @BindView(R.id.title) public TextView mTitle;
  @BindView(R.id.time) public TextView mTime;
  @BindView(R.id.kcal) public TextView mKcal;
  @BindView(R.id.run_statue) public TextView mRunStatue;
  @BindView(R.id.start_stop_statue) public ImageView mStartStopStatue;
  @BindView(R.id.end_run) public ImageView mEndRun;
  public boolean runMode = false; // 默认走模式，跑步模式是true
  /**
   * Elapsed seconds so far. A tick increments it only after displaying the old value, so the first
   * tick shows 00:00.
   */
  public int seconds = 0;
  /**
   * Starts true because initData posts the first tick right away. While it is true, each tick
   * schedules the next one.
   */
  public boolean timing = true;
  public double runFactor = 0.155;//跑步卡路里系数
  public double fastFactor = 0.182;// 快走系数
  public int kcal;
  public android.os.Handler handler;
  public ObjectAnimator animator;

  @Override
  public void initImmersionBar() {
      ImmersionBar.with(this)
              .statusBarView(R.id.top_view)
              .statusBarDarkFont(true)
              .init();
  }

  @Override
  public void onDestroy() {
    stopTimer();
    super.onDestroy();
  }

  /**
   * The value is stored under "run_type". initView treats "goFast" as fast walking and any other
   * string as running.
   */
  public static SportTimeFragment newInstance(String model) {
    Bundle args = new Bundle();
    args.putString("run_type", model);
    SportTimeFragment fragment = new SportTimeFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void initView(View view) {
    Bundle arguments = getArguments();
    if (arguments != null) {
      // getString returns null when the key is absent, and equals would then throw, so callers
      // should always pass a model through newInstance.
      String runType = arguments.getString("run_type");
      if (runType.equals("goFast")) {
        runMode = false;
        mTitle.setText("快走计时");
      } else {
        runMode = true;
        mTitle.setText("跑步计时");
      }
    }
  }

  @Override
  public void initListener(View view) {
    VdsAgent.lambdaOnClick(view);
    if (view == mStartStopStatue) {
      if (timing) {
        mStartStopStatue.setImageResource(R.drawable.a_icon_continue);
        mRunStatue.setText("继续");
        // Dropping the pending delayed tick freezes the count. seconds and kcal are kept, so
        // resuming continues from the same totals.
        handler.removeCallbacks(timerRunnable);
        timing = false;
      } else {
        mStartStopStatue.setImageResource(R.drawable.a_icon_pause);
        mRunStatue.setText("暂停");
        // post runs a tick immediately rather than one second later, so the next increment happens
        // right on resume.
        handler.post(timerRunnable);
        timing = true;
      }
    } else if (view == mEndRun) {
      //结束
      EventBus2.getDefault().post(new RunFinishEvent(runMode, kcal));
      stopTimer();
      exitOrPopBack();
    }
  }

  @Override
  public void initPresenters(List<BasePresenter> presenters) {
  }

  @Override
  public int getLayoutId() {
    return R.layout.a_fragment_sport_timer;
  }

  @Override
  public void initData() {
    handler = new Handler();
    handler.post(timerRunnable);
    mStartStopStatue.setOnClickListener(this::initListener);
    mEndRun.setOnClickListener(this::initListener);
  }
  public Runnable timerRunnable = new Runnable() {
    @Override
    public void run() {
      if (timing) {
        // hours is only used in the log line below.
        int hours = seconds / 3600 % 24;
        // Minutes are kept to two digits. For example, 3725 seconds gives 62 minutes and 5
        // seconds, shown as "62:05".
        int minutes = seconds / 60 % 100;
        String time = String.format("%02d:%02d", minutes, seconds % 60);
        // 超过99:59后停止计时
        if (seconds >= 100 * 60) {
          timing = false;
          stopTimer();
          mStartStopStatue.setImageResource(R.drawable.a_icon_continue);
          mStartStopStatue.setEnabled(false);
          showMessage("已达到限制时长,请合理运动");
          return;
        }
        Logger.debug("SportTime", "time：" + time + "===hour:" + hours + "===minute:" + minutes + "===seconds:" + seconds);
        mTime.setText(time);
        seconds++;
        if (runMode) { // 跑步
          // Calories are truncated from the post-increment count. For example, after 7 running
          // seconds 0.155 * 7 = 1.085 gives 1, and the same 7 seconds of fast walking gives (int)
          // 1.274 = 1.
          kcal = (int)(runFactor * seconds);
        } else { // 快走
          kcal = (int) (fastFactor * seconds);
        }
        mKcal.setText(String.valueOf(kcal));
        // The runnable re-arms itself about one second later, so ticks continue only until timing
        // turns false or the callbacks are removed.
        handler.postDelayed(timerRunnable, 1000);
      }
    }
  };
  public void stopTimer() {
    if (animator != null) {
      animator.cancel();
    }
    // Callbacks are removed only while timing. When paused, the pause branch has already removed
    // them.
    if (timing) {
      if (handler != null) {
        handler.removeCallbacks(timerRunnable);
      }
    }
  }
}
