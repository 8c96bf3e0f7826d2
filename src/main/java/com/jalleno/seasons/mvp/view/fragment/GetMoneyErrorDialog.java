/*
 * A non-cancelable dialog with close, cancel and confirm buttons that also loads an ad into its
 * own container. The constructor inflates and binds the layout, styles the window and buttons,
 * then creates an AdPresenter3, registers itself as that loader's AdCallback and starts loading.
 * The loader then calls back through getAdContainerView, getAdMargins, getAdLayoutId, setAdVisible
 * and onAdClose, and the last two show or hide the divider line. dismiss tears down the bindings
 * and the loader and drops its references.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalleno.seasons.AdCallback;
import com.jalleno.seasons.AdPresenter3;
import com.jalleno.seasons.R;
import com.jalleno.seasons.ScreenUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zentetec.common.ui.widget.ripple.RippleTextView;

public class GetMoneyErrorDialog extends AppCompatDialog implements AdCallback {
  @BindView(R.id.ad_container)
  public ViewGroup mAdContainer;
  @BindView(R.id.line)
  public View mLine;
  public Activity activity;
  public Unbinder unbinder;
  public ConfirmListener listener;
  public AdPresenter3 adLoader;

  public interface ConfirmListener {
    void onConfirm();
  }

  public GetMoneyErrorDialog(Context context, ConfirmListener listener) {
    super(context, 2131755553);
    // Any context other than an Activity throws here at construction, since the ad loader is
    // handed the activity.
    if (context instanceof Activity) {
      activity = (Activity) context;
    } else {
      throw new RuntimeException("must use activity");
    }
    this.listener = listener;
    setContentView(2131493103);
    // Binding has to follow setContentView so that the ids resolve against the inflated layout.
    unbinder = ButterKnife.bind(this);
    setupViews();
    //广告
    adLoader = new AdPresenter3(activity,120,131072L,"cashresultad",
            null,null,"pageBottom","getCash");
    adLoader.setAdCallback(this);
    //加载广告
    int width = ScreenUtils.getScreenWidth() - 124;
    adLoader.loadAd(activity,width,width-8);
  }

  public void setupViews() {
    configureWindow();
    // Back presses and outside touches do not close the dialog, so it closes only through its
    // buttons or a call to dismiss.
    setCancelable(false);
    RippleTextView btn1 = findViewById(R.id.tv_cancel);
    btn1.setMask(2131231187);
    RippleTextView btn2 = findViewById(R.id.tv_confirm);
    btn2.setMask(2131231187);
  }

  @OnClick({R.id.iv_close, R.id.tv_cancel, R.id.tv_confirm})
  public void onViewClick(View view) {
    int id = view.getId();
    if (id == R.id.iv_close || id == R.id.tv_cancel) {
      //关闭
      dismiss();
    } else if (id == R.id.tv_confirm) {
      // The listener is called before dismiss because dismiss sets listener to null.
      if (listener != null) {
        listener.onConfirm();
      }
      dismiss();
    }
  }

  public void configureWindow() {
    Window window = getWindow();
    if (window == null) {
      return;
    }
    WindowManager.LayoutParams params = window.getAttributes();
    // The window is full width, wraps its height, is centred and has a transparent background, so
    // only the layout's own drawing shows.
    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    params.gravity = Gravity.CENTER;
    window.setAttributes(params);
    window.setBackgroundDrawable(new ColorDrawable(0x00000000));
    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
  }

  @Override
  public void dismiss() {
    super.dismiss();
    // After the window is dismissed, the bound fields are nulled and the ad loader is cancelled,
    // has its view removed and is destroyed. The activity and listener references are then
    // dropped.
    unbinder.unbind();
    adLoader.cancelLoad();
    adLoader.removeAdView();
    adLoader.destroy();

    activity = null;
    listener = null;
  }

  /**
   * 获取广告容器：
   */
  @Override
  public ViewGroup getAdContainerView() {
    return mAdContainer;
  }

  /**
   * 获取一个回调，在广告所在View呈现后则可操作
   */
  @Override
  public void setAdVisible(boolean close,boolean hasAd) {
    // The null check covers ad callbacks that arrive after dismiss has unbound the views. The line
    // is shown whatever the two flags say.
    if(mLine!=null){
      mLine.setVisibility(View.VISIBLE);
      VdsAgent.onSetViewVisibility(mLine, View.VISIBLE);
    }
  }

  /**
   * 获取广告需要的间隔值
   */
  @Override
  public int[] getAdMargins() {
    // A new array is built on each call, so a caller can change it without affecting later calls.
    return new int[]{85,0,30,0,4};
  }

  @Override
  public void onAdClose() {
    // The line is hidden when the ad closes, undoing setAdVisible, and the null check guards
    // against callbacks that arrive after unbind.
    if(mLine!=null){
      mLine.setVisibility(View.GONE);
      VdsAgent.onSetViewVisibility(mLine, View.GONE);
    }
  }

  @Override
  public int getAdLayoutId() {
    return 2131492944;
  }

  public void onAdLoaded() {

  }
}
