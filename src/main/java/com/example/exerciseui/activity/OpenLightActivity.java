/*
 * Runs a light tool whose mode comes from the int extra "type_extra". The modes are 0 for flashing
 * with a brightness bar, 1 for a blinking lamp, 2 for a screen light and 3 for warning lights,
 * with 3 as the default. initView shows only the layout for that mode and starts its behaviour:
 * LightManager flashing, a self-reposting blink loop on blinkHandler, or saving the current screen
 * brightness. onPause and onResume stop and restart flashing through the flashPaused flag; in
 * every other mode onPause resets the screen brightness. In screen mode, onScreenClicked switches
 * between night, bright and screen sub-states.
 */
package com.example.exerciseui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.jalleno.seasons.LightManager;
import com.example.exerciseui.widget.FlashSeekBar;
import com.example.libmarketui.R;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

/**
 * @description 夜光，亮光，警示，闪光
 */

public class OpenLightActivity extends BaseMvpActivity {

    public ImageView closeIcon;
    public TextView titleText;
    public FlashSeekBar brightnessSeekBar;
    public ConstraintLayout warningLayout;
    public ImageView firstWarningIcon;
    public ImageView secondWarningIcon;
    public ConstraintLayout lampLayout;
    public ImageView lampIcon;
    public ConstraintLayout screenLayout;
    public ImageView noctilucentIcon;
    public ImageView lightIcon;
    public ImageView screenIcon;
    public ImageView itemsBackgroundImage;
    public TextView screenStateText;

    /**
     * Set only in screen mode, in initView, before any change. onScreenClicked uses it as the base
     * to restore or raise brightness.
     */
    public float originalBrightness;
    //33：警灯闪烁，34：警示灯闪烁，每 300ms 切换一次
    public Handler blinkHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 33:
                    lampIcon.setSelected(!lampIcon.isSelected());
                    // Red background while the lamp icon is selected and blue otherwise, so each
                    // 300 ms tick swaps the colour.
                    lampLayout.setBackgroundColor(getResources().getColor(lampIcon.isSelected() ? R.color.color_FD0100 : R.color.color_0200FF));
                    lampIcon.setImageResource(lampIcon.isSelected() ? R.drawable.ic_lamp_red : R.drawable.ic_lamp_blue);
                    // Each message schedules its successor, so a single sendEmptyMessage starts a
                    // 300 ms cycle that keeps re-posting itself until onDestroy.
                    blinkHandler.sendEmptyMessageDelayed(33, 300);
                    break;
                case 34:
                    firstWarningIcon.setSelected(!firstWarningIcon.isSelected());
                    firstWarningIcon.setImageResource(firstWarningIcon.isSelected() ? R.drawable.ic_warning_red : R.drawable.ic_warning_green);
                    // The second icon always takes the opposite image of the first, so the two
                    // warning lights alternate.
                    secondWarningIcon.setImageResource(firstWarningIcon.isSelected() ? R.drawable.ic_warning_green : R.drawable.ic_warning_red);
                    blinkHandler.sendEmptyMessageDelayed(34, 300);
                    break;
            }
            // Returning false lets Handler.handleMessage run after the callback as well.
            return false;
        }
    });
    /**
     * 0 to 3 select a mode. Any other value hides all four layouts and gives an empty title.
     */
    public int lightType;
    /**
     * Set only when onPause stops flashing, so onResume restarts flashing only after such a pause.
     */
    private boolean flashPaused;


    //启动入口
    public static void startActivity(Context mContext, int lightType) {
        // lightType is read back in initView under the same "type_extra" key.
        Intent intent = new Intent(mContext, OpenLightActivity.class);
        intent.putExtra("type_extra", lightType);
        mContext.startActivity(intent);
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }


    @Override
    public void initView() {
        closeIcon = findViewById(R.id.iv_close);
        titleText = findViewById(R.id.tv_title);
        brightnessSeekBar = findViewById(R.id.fsb_progress);
        warningLayout = findViewById(R.id.cl_warning);
        firstWarningIcon = findViewById(R.id.iv_one);
        secondWarningIcon = findViewById(R.id.iv_two);
        lampLayout = findViewById(R.id.cl_lamp);
        lampIcon = findViewById(R.id.iv_lamp);
        screenLayout = findViewById(R.id.cl_screen);
        noctilucentIcon = findViewById(R.id.iv_noctilucent);
        lightIcon = findViewById(R.id.iv_light);
        screenIcon = findViewById(R.id.iv_screen);
        itemsBackgroundImage = findViewById(R.id.iv_items_bg);
        screenStateText = findViewById(R.id.tv_screen_state);
        // A start without the extra falls back to 3, the warning lights.
        this.lightType = getIntent().getIntExtra("type_extra", 3);
        titleText.setText(getLightTypeName());
        // Each value from 0 to 3 shows exactly one of these four layouts. The visibility checks
        // below then act as the mode tests.
        brightnessSeekBar.setVisibility(0 == lightType ? View.VISIBLE : View.GONE);
        screenLayout.setVisibility(2 == lightType ? View.VISIBLE : View.GONE);
        lampLayout.setVisibility(1 == lightType ? View.VISIBLE : View.GONE);
        warningLayout.setVisibility(3 == lightType ? View.VISIBLE : View.GONE);
        if (brightnessSeekBar.getVisibility() == View.VISIBLE) {
            closeIcon.setImageResource(R.drawable.ic_light_back_blank);
            //设置seekBar起始进度
            brightnessSeekBar.setProgress(50);
            brightnessSeekBar.setOnProgressChangedListener(new FlashSeekBar.ProgressListener() {
                @Override
                public void onProgressChanged(int progress) {  //进度换算为反向比例 1 - progress / 100
                    // Dividing by 100.0 keeps the fraction; integer division would give 0 for
                    // every progress below 100. For example, progress 0 gives level 1.0, 25 gives
                    // 0.75 and 100 gives 0.0.
                    double light = 1 - progress / 100.0;
                    LightManager.getInstance().setFlashLevel(light);
                }
            });

            // Flashing starts here on creation. The first onResume does not start it again,
            // because flashPaused is still false.
            LightManager.getInstance().startFlash(this);
        }

        if (lampLayout.getVisibility() == View.VISIBLE) {
            titleText.setTextColor(getResources().getColor(R.color.white));
            // The first message is sent at once; each later one is re-posted 300 ms after the last
            // by the handler.
            blinkHandler.sendEmptyMessage(33);
        }

        if (warningLayout.getVisibility() == View.VISIBLE) {
            titleText.setTextColor(getResources().getColor(R.color.white));
            blinkHandler.sendEmptyMessage(34);
        }

        if (screenLayout.getVisibility() == View.VISIBLE) {
            // Saved before any sub-state changes brightness, so the night state can restore it and
            // the bright state can add to it.
            originalBrightness = LightManager.getInstance().getScreenBrightness(this);
            noctilucentIcon.setSelected(true);
            titleText.setTextColor(getResources().getColor(R.color.white));
            screenStateText.setText("状态：夜光");
        }

        closeIcon.setOnClickListener((view) -> finish());

        // All three icons share one handler, which tells them apart by view id.
        noctilucentIcon.setOnClickListener((view) -> onScreenClicked(view));
        lightIcon.setOnClickListener((view) -> onScreenClicked(view));
        screenIcon.setOnClickListener((view) -> onScreenClicked(view));



    }


    /**
     * 获取当前光类型名称
     *
     * @return 0 闪光灯；1 警灯；2 屏幕灯；3 警示灯；其他为空串
     */
    public final String getLightTypeName() {
        // Same mapping as the visibility choices in initView. Values outside 0 to 3 give an empty
        // string.
        switch (this.lightType) {
            case 3:
                return "警示灯";
            case 2:
                return "屏幕灯";
            case 1:
                return "警灯";
            case 0:
                return "闪光灯";
            default:
                return "";
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_open_light;
    }


    @Override
    public void onPause() {
        super.onPause();
        // The seek bar is visible only in flash mode, so this branch is the flash case.
        if (this.brightnessSeekBar.getVisibility() == View.VISIBLE) {
            LightManager.getInstance().stopFlash();
            flashPaused = true;
        } else {
            // Runs in modes 1, 2 and 3 alike, including modes that never changed the brightness.
            LightManager.getInstance().resetScreenBrightness(this);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag before restarting means a second onResume without a pause does not
        // start flashing twice.
        if (flashPaused) {
            flashPaused = false;
            LightManager.getInstance().startFlash(this);
        }
    }

    @Override
    public void onDestroy() {
        // Ends the blinking cycle, which otherwise keeps re-posting itself after the screen closes.
        blinkHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void onScreenClicked(View src) {
        // Exactly one icon ends up selected: the one whose id matches the clicked view.
        noctilucentIcon.setSelected(noctilucentIcon.getId() == src.getId());
        lightIcon.setSelected(lightIcon.getId() == src.getId());
        screenIcon.setSelected(screenIcon.getId() == src.getId());
        // isNoctilucent is true when the bright or screen icon was chosen, and false when the
        // night icon was. Each colour and image choice below reads it that way, giving a white
        // background for true and black for false.
        boolean isNoctilucent = !noctilucentIcon.isSelected();
        noctilucentIcon.setImageResource(isNoctilucent ? R.drawable.ic_noctilucent_nor : R.drawable.ic_noctilucent_sel);
        lightIcon.setImageResource(lightIcon.isSelected() ? R.drawable.ic_light_light_sel : isNoctilucent ? R.drawable.ic_noctilucent_nor : R.drawable.ic_light_light_nor);
        screenIcon.setImageResource(screenIcon.isSelected() ? R.drawable.ic_light_screen_sel : isNoctilucent ? R.drawable.ic_noctilucent_screen_nor : R.drawable.ic_light_screen_nor);
        titleText.setTextColor(getResources().getColor(isNoctilucent ? R.color.default_title_text_color : R.color.white));
        screenStateText.setTextColor(getResources().getColor(isNoctilucent ? R.color.black : R.color.white));
        // If the night icon is selected, the text reads night. Otherwise it reads bright if the
        // light icon is selected, and screen if not.
        screenStateText.setText(!isNoctilucent ? "状态：夜光" : lightIcon.isSelected() ? "状态：亮光" : "状态：屏幕光");
        screenLayout.setBackgroundColor(getResources().getColor(isNoctilucent ? R.color.white : R.color.black));
        itemsBackgroundImage.setImageResource(isNoctilucent ? R.drawable.ic_light_items_white_bg : R.drawable.ic_light_items_blank_bg);
        closeIcon.setImageResource(isNoctilucent ? R.drawable.ic_light_back_blank : R.drawable.ic_light_back_white);
        if (lightIcon.isSelected()) {   //当前为亮光屏幕亮度调整
            // Raises brightness relative to the saved value, for example 0.5 becomes 0.8.
            LightManager.getInstance().setScreenBrightness(this, originalBrightness + 0.3f);
        } else {
            if (noctilucentIcon.isSelected()) { //当前为夜光 恢复原亮度
                LightManager.getInstance().setScreenBrightness(this, originalBrightness);
            } else {
                if (screenIcon.isSelected()) {  //当前为屏幕光屏幕亮度调整
                    // A fixed level that does not depend on the saved brightness.
                    LightManager.getInstance().setScreenBrightness(this, 0.99f);
                }
            }
        }
    }

}
