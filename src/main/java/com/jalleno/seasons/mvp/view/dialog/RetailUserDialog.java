package com.jalleno.seasons.mvp.view.dialog;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.jalleno.seasons.AdCallback;
import com.jalleno.seasons.AdPresenter3;
import com.jalleno.seasons.EventBus2;
import com.jalleno.seasons.OptionsBuilder;
import com.jalleno.seasons.R;
import com.jalleno.seasons.ScreenUtils;
import com.jalleno.seasons.mvp.view.activity.ExitAppAdActivity;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ksad.lottie.LottieAnimationView;

import java.util.List;

/**
 * Full-screen dialog whose layout and buttons depend on rewardType. Type 4 gets the continue-ad
 * layout. Type 2 and every other value get the first-time layout, with type 2 using its own
 * labels.
 */
public class RetailUserDialog extends BaseMvpDialogFragment implements AdCallback {

    public TextView titleView;
    public Button confirmButton;
    public TextView exitText;
    /**
     * Stays 0 when the dialog has no arguments. getLayoutId sets it and initView reads it, so the
     * layout and the wiring only agree if getLayoutId runs first.
     */
    public int rewardType = 0;
    public AdPresenter3 adPresenter;
    @Override
    public void initView(View view) {
        // Sizes the window to the whole screen with no decor padding, so the layout fills the
        // display.
        Window window = getDialog().getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN
                , WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ScreenUtils.getScreenWidth();
        layoutParams.height = ScreenUtils.getScreenHeight();
        window.setAttributes(layoutParams);
        // Back and outside taps do not close the dialog; every button path below dismisses it
        // explicitly.
        setCancelable(false);
        // Type 4 uses the continue-ad layout with a bottom ad
        if(4 == rewardType){
            // The continue button posts a cancelable options event and then closes the dialog.
            view.findViewById(R.id.redBagBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    EventBus2 eventBus = EventBus2.getDefault();
                    OptionsBuilder options = new OptionsBuilder();
                    options.setCancelable(true);
                    eventBus.post(options);
                    // dismissAllowingStateLoss still closes the dialog after the host has saved
                    // its state, where plain dismiss would throw.
                    RetailUserDialog.this.dismissAllowingStateLoss();
                }
            });
            // The second size is 16 less than the content width, e.g. 360 and 344.
            int width = ScreenUtils.getContentWidth();
            adPresenter.loadAd(getActivity(),width,width - 16);
        }else{
            // These views exist only in the first-time layout, so the fields stay null for type 4.
            confirmButton = view.findViewById(R.id.open_confirm);
            exitText = view.findViewById(R.id.tv_exit_app);
            titleView = view.findViewById(R.id.tv_title);
            LottieAnimationView lottieAnimationView = view.findViewById(R.id.animation_view);
            // The title shows only for type 2; INVISIBLE keeps its space in the layout.
            int visibility = 2 == rewardType ? View.VISIBLE : View.INVISIBLE;
            titleView.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(titleView, visibility);
            if(2 == rewardType){
                lottieAnimationView.setImageDrawable(getResources().getDrawable(R.drawable.ic_red_eve_188));
                confirmButton.setText("领取188金币奖励");
                exitText.setText("残忍离开");
            }else{
                lottieAnimationView.setImageDrawable(getResources().getDrawable(R.drawable.ic_red_eve_365));
                confirmButton.setText("打开红包");
                exitText.setText("下次再来");
            }

            view.findViewById(R.id.open_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Type 2 posts request code 1 and every other type here posts 2; receivers
                    // tell the two offers apart by this code.
                    int requestCode = 2 == rewardType ? 1 : 2;
                    EventBus2 eventBus = EventBus2.getDefault();
                    OptionsBuilder options = new OptionsBuilder();
                    options.setRequestCode(requestCode);
                    eventBus.post(options);
                    RetailUserDialog.this.dismissAllowingStateLoss();

                }
            });

            view.findViewById(R.id.tv_exit_app).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The exit text opens ExitAppAdActivity before closing the dialog.
                    Intent intent = new Intent(RetailUserDialog.this.getActivity(),ExitAppAdActivity.class);
                    startActivity(intent);
                    RetailUserDialog.this.dismissAllowingStateLoss();

                }
            });
        }
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        // Created for every type, but only type 4 loads an ad in initView.
        adPresenter = new AdPresenter3(getActivity(), 120,
                131072L,"cashresultad",null,null,"pageBottom",
                "getCash");
        presenters.add(adPresenter);
    }

    @Override
    public int getLayoutId() {
        if(null!=getArguments()){
            rewardType = getArguments().getInt("type_key",0);
        }
        // Type 4 selects the continue-ad layout; all other values select the first-time layout.
        return 4 == rewardType ? R.layout.dlg_layout_continue_ad : R.layout.dlg_adventure_first_time;
    }

    @Override
    public int getAdLayoutId() {
        return 0;
    }

    @Override
    public int[] getAdMargins() {
        return new int[0];
    }

    @Override
    public ViewGroup getAdContainerView() {
        return null;
    }

    public void onPauseView() {

    }

    @Override
    public void setAdVisible(boolean shown, boolean initially) {

    }

    @Override
    public void onAdClose() {

    }
}
