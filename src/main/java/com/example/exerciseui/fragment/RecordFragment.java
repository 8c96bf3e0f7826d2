/*
 * Screen for logging water intake and four daily meal check-ins, with all state read from and
 * written to AppPrefs. initView binds the views, loads the saved cup volume into the edit field
 * and wires the listeners. lazyLoad and every successful tap call updateDrinkViews, which repaints
 * totals and meal highlights from AppPrefs.getDrinkRecord(). The drink button adds cupVolume to
 * the stored total. The text watcher, attached only while the field has focus, checks typed
 * volumes and saves them. A meal tap detects an already-recorded meal by its current text colour,
 * so updateDrinkViews must already have painted that state.
 */
package com.example.exerciseui.fragment;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalleno.seasons.AppPrefs;
import com.jalleno.seasons.ToastUtils;
import com.example.exerciseui.bean.RecordDrinkBean;
import com.example.libmarketui.R;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;

import java.util.List;

public class RecordFragment extends BaseMvpFragment {

    public TextView breakfastView,lunchView,fruitsView,dinnerView;
    public EditText volumeEdit;
    public TextView drinkValueView,drinkCountView,drinkButton;
    /**
     * Normal marks unrecorded meals and selected marks recorded ones; #80FFFFFF is white with
     * alpha 0x80, and initListener compares against it to skip repeat taps.
     */
    public String textColorNormal="#FFFFFF", textColorSelected="#80FFFFFF";
    /**
     * Index 0 is the background for a recorded meal and index 1 for an unrecorded one, matching
     * the ternaries in updateDrinkViews.
     */
    public int[] mealBackgrounds={R.drawable.shape_diet_record_bg_select,R.drawable.shape_diet_record_bg};

    @Override
    public int getLayoutId() {
        return R.layout.fragment_record;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .keyboardEnable(true).setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        // When the soft keyboard closes, focus is requested on the root view; if
                        // that succeeds, volumeEdit loses focus and its focus listener detaches
                        // volumeWatcher.
                        if (!isPopup && getView() != null){
                            getView().requestFocus();
                        }
                    }
                }).init();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }


    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // updateDrinkViews writes to the fields bound in initView, so it needs initView to have
        // run first.
        updateDrinkViews();
    }

    @Override
    public void initView(View view) {
                breakfastView = view.findViewById(R.id.tv_breakfast);
                lunchView = view.findViewById(R.id.tv_lunch);
                fruitsView = view.findViewById(R.id.tv_fruits);
                dinnerView = view.findViewById(R.id.tv_dinner);

                // All four meal labels share initListener, which tells them apart by reference
                // comparison.
                breakfastView.setOnClickListener(this::initListener);
                lunchView.setOnClickListener(this::initListener);
                fruitsView.setOnClickListener(this::initListener);
                dinnerView.setOnClickListener(this::initListener);

                volumeEdit=view.findViewById(R.id.et_classes);
                drinkValueView=view.findViewById(R.id.tv_drink_value);
                drinkCountView=view.findViewById(R.id.tv_drink_count);
                drinkButton=view.findViewById(R.id.btn_drink);

                drinkButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // Adds the current cupVolume to the stored total and then repaints, so the
                        // display always reflects the value just saved.
                        AppPrefs.addDrinkWater(cupVolume);
                        updateDrinkViews();

                        // Rewrites the field with the volume that was actually used and detaches
                        // volumeWatcher; the next focus gain re-attaches it.
                        volumeEdit.setText(String.valueOf(cupVolume));
                        volumeEdit.removeTextChangedListener(volumeWatcher);
                    }
                });

                // The saved goal seeds cupVolume and the field before the focus listener exists,
                // so this initial setText is never validated or saved again.
                cupVolume = AppPrefs.getDrinkWaterGoal();
                volumeEdit.setText(String.valueOf(cupVolume));
                // Attaching the watcher only while focused limits checking and saving to user
                // edits, not to setText calls made while the field is unfocused.
                volumeEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    @Instrumented
                    public void onFocusChange(View v, boolean hasFocus) {
                        VdsAgent.onFocusChange(this, v, hasFocus);
                        if (hasFocus) {
                            volumeEdit.addTextChangedListener(volumeWatcher);
                        } else {
                            volumeEdit.removeTextChangedListener(volumeWatcher);
                        }
                    }
                });
    }

    @Override
    public void initListener(View view) {
                VdsAgent.lambdaOnClick(view);
                // Each branch returns early for a meal already painted as recorded; otherwise it
                // sets flag 0 for breakfast, 1 lunch, 2 fruits or 3 dinner, shows a confirmation
                // toast and repaints.
                if (view==breakfastView){
                    // Example: once updateDrinkViews paints breakfast in #80FFFFFF, a second tap
                    // matches here and returns with no second flag write or toast.
                    if (breakfastView.getCurrentTextColor()==Color.parseColor(textColorSelected))return;
                    AppPrefs.setDrinkRecordFlag(0);
                    ToastUtils.show("今日早餐已记录");
                    updateDrinkViews();

                }else if (view==lunchView){
                    if (lunchView.getCurrentTextColor()==Color.parseColor(textColorSelected))return;
                    AppPrefs.setDrinkRecordFlag(1);
                    ToastUtils.show("今日午餐已记录");
                    updateDrinkViews();

                }else if (view==fruitsView){
                    if (fruitsView.getCurrentTextColor()==Color.parseColor(textColorSelected))return;
                    AppPrefs.setDrinkRecordFlag(2);
                    ToastUtils.show("今日水果已记录");
                    updateDrinkViews();

                }else if (view==dinnerView){
                    if (dinnerView.getCurrentTextColor()==Color.parseColor(textColorSelected))return;
                    AppPrefs.setDrinkRecordFlag(3);
                    ToastUtils.show("今日晚餐已记录");
                    updateDrinkViews();
                }
    }




    /**
     * Reads the record once and repaints the total, the count, and each meal's colour and
     * background; if the record is null nothing is touched and the previous text and colours stay.
     */
    public final void updateDrinkViews(){
        RecordDrinkBean drinkBean =AppPrefs.getDrinkRecord();
        if (drinkBean !=null){
            // A drink value of 500 is shown as "500ml".
            drinkValueView.setText(String.format("%dml", drinkBean.getDrinkValue()));
            drinkCountView.setText(String.valueOf(drinkBean.getDrinkTimer()));
            /**饮食*/
            breakfastView.setTextColor(Color.parseColor(drinkBean.isRecordBreakfast()? textColorSelected: textColorNormal));
            breakfastView.setBackgroundResource(drinkBean.isRecordBreakfast()? mealBackgrounds[0]: mealBackgrounds[1]);
            lunchView.setTextColor(Color.parseColor(drinkBean.isRecordLunch()? textColorSelected: textColorNormal));
            lunchView.setBackgroundResource(drinkBean.isRecordLunch()? mealBackgrounds[0]: mealBackgrounds[1]);
            fruitsView.setTextColor(Color.parseColor(drinkBean.isRecordFruits()? textColorSelected: textColorNormal));
            fruitsView.setBackgroundResource(drinkBean.isRecordFruits()? mealBackgrounds[0]: mealBackgrounds[1]);
            dinnerView.setTextColor(Color.parseColor(drinkBean.isRecordDinner()? textColorSelected: textColorNormal));
            dinnerView.setBackgroundResource(drinkBean.isRecordDinner()? mealBackgrounds[0]: mealBackgrounds[1]);
        }
    }

    /**
     * Volume added per drink tap; it stays 0 until initView loads the saved goal.
     */
    public int cupVolume=0;
    public TextWatcher volumeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                // Non-numeric text makes parseInt throw, and the empty catch ignores it, so
                // nothing is saved and no toast appears.
                int newCupVolume=Integer.parseInt(s.toString());
                // Accepts only a changed value from 1 to 3000. Each keystroke is checked, so
                // typing 250 into an empty field saves 2, then 25, then 250. Entering 0, 3001, or
                // the current value shows the error toast instead.
                if (cupVolume != newCupVolume&&newCupVolume>=1&&newCupVolume<=3000){
                    cupVolume = newCupVolume;
                    AppPrefs.saveDrinkWaterGoal(cupVolume);

                }else {
                    ToastUtils.show("请输入正确的水杯容量");
                }
            }catch (Exception e){
            }
        }
    };
}
