/*
 * Screen for logging water intake and four daily meal check-ins, with all state read from and
 * written to AppPrefs. Each meal is a tappable row layout holding a label and a check icon.
 * initView binds these views, loads the saved cup volume into the edit field and wires the
 * listeners. lazyLoad and every successful tap call updateDrinkViews, which repaints the totals
 * and every meal row from AppPrefs.getDrinkRecord(). Unlike a colour test, a meal tap decides
 * whether the meal is already recorded by reading the stored record, so it does not depend on what
 * was last painted. The drink button adds cupVolume to the stored total, and the text watcher,
 * attached only while the field has focus, checks typed volumes and saves them.
 */
package com.example.exerciseui.fragment;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class RecordFragment2 extends BaseMvpFragment {

    public TextView breakfastView,lunchView,fruitsView,dinnerView;
    /**
     * Check icons shown next to each meal label once that meal is recorded; updateMealState
     * toggles them.
     */
    public ImageView breakfastOkIcon,lunchOkIcon,fruitsOkIcon,dinnerOkIcon;
    public LinearLayout breakfastLayout,lunchLayout,fruitsLayout,dinnerLayout;//饮食记录布局
    public EditText volumeEdit;
    public TextView drinkValueView,drinkCountView,drinkButton;
    /**
     * Both colours are the same white, so a recorded meal shows through its background, its check
     * icon and its trimmed label rather than through text colour.
     */
    public String textColorNormal="#FFFFFF", textColorSelected="#FFFFFF";
    /**
     * Index 0 is the row background for a recorded meal and index 1 for an unrecorded one.
     */
    public int[] mealBackgrounds={R.drawable.shape_diet_record_bg_select,R.drawable.shape_diet_record_bg};
    /**
     * Volume added per drink tap; it stays 0 until initView loads the saved goal.
     */
    public int cupVolume=0;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_record2;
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
                breakfastOkIcon=view.findViewById(R.id.img_breakfast_ok);
                lunchOkIcon=view.findViewById(R.id.img_lunch_ok);
                fruitsOkIcon=view.findViewById(R.id.img_fruits_ok);
                dinnerOkIcon=view.findViewById(R.id.img_dinner_ok);
                breakfastLayout=view.findViewById(R.id.ll_breakfast);
                lunchLayout=view.findViewById(R.id.ll_lunch);
                fruitsLayout=view.findViewById(R.id.ll_fruits);
                dinnerLayout=view.findViewById(R.id.ll_dinner);
                // The whole row layout is the click target, and initListener compares it by
                // reference against these four fields, not against the labels.
                breakfastLayout.setOnClickListener(this::initListener);
                lunchLayout.setOnClickListener(this::initListener);
                fruitsLayout.setOnClickListener(this::initListener);
                dinnerLayout.setOnClickListener(this::initListener);

                volumeEdit=view.findViewById(R.id.et_classes);
                drinkValueView=view.findViewById(R.id.tv_drink_value);
                drinkCountView=view.findViewById(R.id.tv_drink_count);
                drinkButton=view.findViewById(R.id.btn_drink);

                drinkButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // Adds the current cupVolume to the stored total and repaints before
                        // resetting the field.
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

    /**更新ui*/
    public final void updateMealState(TextView mealTextView, ImageView mealImgView, boolean isSelect){
        // For a recorded meal whose label contains "+", the first character is dropped, so "+X"
        // becomes "X". Nothing here adds the "+" back, so a label stays stripped even if a later
        // call passes false.
        String text = mealTextView.getText().toString();
        if (text.contains("+")){
            text = isSelect?text.substring(1):text;
            mealTextView.setText(text);
        }
        // GONE rather than INVISIBLE, so an unrecorded meal's icon takes no space in the row.
        mealImgView.setVisibility(isSelect?View.VISIBLE:View.GONE);
    }

    @Override
    public void initListener(View view) {
        VdsAgent.lambdaOnClick(view);
        // The record is read fresh on every tap; if it is null, no meal counts as recorded and the
        // tap always proceeds.
        RecordDrinkBean drinkBean = AppPrefs.getDrinkRecord();
        /**饮食状态变化*/
        if (view==breakfastLayout){
            // Example: once breakfast is stored as recorded, a second tap returns here with no
            // flag write, toast or repaint.
            if (drinkBean != null && drinkBean.isRecordBreakfast())return;
            // Flags are 0 breakfast, 1 lunch, 2 fruits and 3 dinner; the write is followed by a
            // toast and a repaint so the row switches to its recorded look.
            AppPrefs.setDrinkRecordFlag(0);
            ToastUtils.show("今日早餐已记录");
            updateDrinkViews();

        }else if (view==lunchLayout){
            if (drinkBean != null && drinkBean.isRecordLunch())return;
            AppPrefs.setDrinkRecordFlag(1);
            ToastUtils.show("今日午餐已记录");
            updateDrinkViews();

        }else if (view==fruitsLayout){
            if (drinkBean != null && drinkBean.isRecordFruits())return;
            AppPrefs.setDrinkRecordFlag(2);
            ToastUtils.show("今日水果已记录");
            updateDrinkViews();

        }else if (view==dinnerLayout){
            if (drinkBean != null && drinkBean.isRecordDinner())return;
            AppPrefs.setDrinkRecordFlag(3);
            ToastUtils.show("今日晚餐已记录");
            updateDrinkViews();
        }
    }

    public final void updateDrinkViews(){
        // Reads the record once; if it is null nothing is touched and the previous text, icons and
        // backgrounds stay.
        RecordDrinkBean drinkBean =AppPrefs.getDrinkRecord();
        if (drinkBean !=null){
            // A drink value of 500 is shown as "500ml".
            drinkValueView.setText(String.format("%dml", drinkBean.getDrinkValue()));
            drinkCountView.setText(String.valueOf(drinkBean.getDrinkTimer()));
            /**饮食状态变化*/
            updateMealState(breakfastView,breakfastOkIcon,drinkBean.isRecordBreakfast());
            breakfastView.setTextColor(Color.parseColor(drinkBean.isRecordBreakfast()? textColorSelected: textColorNormal));
            breakfastLayout.setBackgroundResource(drinkBean.isRecordBreakfast()? mealBackgrounds[0]: mealBackgrounds[1]);
            updateMealState(lunchView,lunchOkIcon,drinkBean.isRecordLunch());
            lunchView.setTextColor(Color.parseColor(drinkBean.isRecordLunch()? textColorSelected: textColorNormal));
            lunchLayout.setBackgroundResource(drinkBean.isRecordLunch()? mealBackgrounds[0]: mealBackgrounds[1]);
            updateMealState(fruitsView,fruitsOkIcon,drinkBean.isRecordFruits());
            fruitsView.setTextColor(Color.parseColor(drinkBean.isRecordFruits()? textColorSelected: textColorNormal));
            fruitsLayout.setBackgroundResource(drinkBean.isRecordFruits()? mealBackgrounds[0]: mealBackgrounds[1]);
            updateMealState(dinnerView,dinnerOkIcon,drinkBean.isRecordDinner());
            dinnerView.setTextColor(Color.parseColor(drinkBean.isRecordDinner()? textColorSelected: textColorNormal));
            dinnerLayout.setBackgroundResource(drinkBean.isRecordDinner()? mealBackgrounds[0]: mealBackgrounds[1]);
        }
    }

    /**
     * Saves typed cup volumes; it is active only between focus gain and focus loss, or until the
     * drink button detaches it.
     */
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
