/*
 * Shows a body-mass-index screen: a height in centimetres and a weight in kilograms typed into two
 * fields become a BMI, which is sorted into one of four bands and shown by revealing that band's
 * value label and icon. Six tappable rows show body measurements read from StepStore, and each row
 * opens a RecordCircumferenceDialog to edit its value. initView binds the views, loads the stored
 * measurements and restores any BMI pair saved in AppPrefs. After that, each edit in a focused
 * field runs calculateBmi, which saves the inputs and passes the result through updateBmiDisplay
 * to showBmiResult. Values picked in a dialog go into that row's views and are also passed to
 * StepStore.updateBmi.
 */
package com.example.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalleno.seasons.AppPrefs;
import com.jalleno.seasons.StepStore;
import com.jalleno.seasons.ToastUtils;
import com.example.exerciseui.bean.BmiResultBean;
import com.example.libmarketui.R;
import com.example.ui.bean.StepBmiBean;
import com.example.ui.dialog.RecordCircumferenceDialog;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;

import java.util.List;

public class StepBmiFragment extends BaseMvpFragment {

    /**
     * Height is in centimetres and weight in kilograms; calculateBmi divides the height by 100 to
     * get metres.
     */
    public EditText heightEdit;
    public EditText weightEdit;

    public ImageView backButton;
    public TextView thinValueView;
    public TextView normalValueView;
    public TextView overweightValueView;
    public TextView obesityValueView;
    public ImageView thinIcon;
    public ImageView normalIcon;
    public ImageView overweightIcon;
    public ImageView obesityIcon;

    /**
     * Holds the value label and icon now shown, so the next result can hide just that pair before
     * revealing another; both stay null until the first real result.
     */
    public TextView highlightedValueView = null;
    public ImageView highlightedIcon = null;

    //选择控件
    public TextView item1AddView;
    public TextView item2AddView;
    public TextView item3AddView;
    public TextView item4AddView;
    public TextView item5AddView;
    public TextView item6AddView;
    //布局
    public RelativeLayout item1Layout;
    public RelativeLayout item2Layout;
    public RelativeLayout item3Layout;
    public RelativeLayout item4Layout;
    public RelativeLayout item5Layout;
    public RelativeLayout item6Layout;
    //显示数据
    public TextView item1ValueView;
    public TextView item2ValueView;
    public TextView item3ValueView;
    public TextView item4ValueView;
    public TextView item5ValueView;
    public TextView item6ValueView;
    //显示单位
    public TextView item1UnitView;
    public TextView item2UnitView;
    public TextView item3UnitView;
    public TextView item4UnitView;
    public TextView item5UnitView;
    public TextView item6UnitView;
    /**
     * Holds the last dialog opened from a row, so a later click can dismiss it before a new one is
     * created.
     */
    public RecordCircumferenceDialog circumferenceDialog;
    /**
     * Only the six row branches of initListener set this to true, and it is reset right after the
     * dialog is shown, so a click on the back button or any other view never reaches the show
     * step.
     */
    public boolean dialogPending;

    private String[] unitText = new String[]{"/", "偏瘦", "正常", "过重", "肥胖"};
    private int[] unitColors = new int[]{R.color.color_999999, R.color.color_EA84E6, R.color.color_67D372, R.color.color_FFB155, R.color.color_F67B7B};

    /**
     * Creates the fragment with an empty argument bundle; nothing in this class reads its
     * arguments.
     */
    public static StepBmiFragment newInstance() {

        Bundle args = new Bundle();

        StepBmiFragment fragment = new StepBmiFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        //沉浸
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarView(R.id.v_status)
                .keyboardEnable(true)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isOpen, int keyboardHeight) {
                        if (!isOpen && getView() != null) {
                            getView().requestFocus();
                        }
                    }
                })
                .init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_step_bmi;
    }

    /**
     * 初始化数据
     */
    @Override
    public void initView(View view) {
        // The back button and, in bindViews, the row views all send their clicks to initListener,
        // which tells them apart by comparing view identity.
        backButton = view.findViewById(R.id.iv_back);
        backButton.setOnClickListener(this::initListener);
        heightEdit = view.findViewById(R.id.et_height);
        weightEdit = view.findViewById(R.id.et_weight);
        bindViews(view);
        // This call must follow bindViews, because it writes into the row value and unit views
        // that bindViews looks up.
        refreshMeasurements();
        // The watcher is added on focus and removed on blur, so the setText calls below run with
        // no watcher attached. If one had run after the height was set but before the weight, the
        // still-empty weight would have sent calculateBmi down its -1 path and wiped the saved
        // result.
        heightEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    heightEdit.addTextChangedListener(heightWatcher);
                } else {
                    heightEdit.removeTextChangedListener(heightWatcher);
                }
            }
        });
        weightEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    weightEdit.addTextChangedListener(weightWatcher);
                } else {
                    weightEdit.removeTextChangedListener(weightWatcher);
                }
            }
        });

        // A saved pair is restored only when both values are positive; the zeros that
        // updateBmiDisplay writes therefore count as no result.
        BmiResultBean bean = AppPrefs.getBmiResult();
        if (null != bean && 0D < bean.getHeight() && 0D < bean.getWeight()) {
            heightEdit.setText(String.valueOf(bean.getHeight()));
            weightEdit.setText(String.valueOf(bean.getWeight()));
            // This is the same formula as in calculateBmi: for 170 cm and 65 kg, 65 / 1.7² = 65 /
            // 2.89 ≈ 22.49, which getBmiCategory puts in band 2.
            double bmi = bean.getWeight() / Math.pow(bean.getHeight() / 100.0, 2);
            updateBmiDisplay(bmi, getBmiCategory(bmi));
        } else {
            // When there is no usable saved pair, -1 hides all four band labels and icons.
            updateBmiDisplay(-1, 0);
        }
    }

    /**
     * Looks up every band and row view and wires the six rows and the six add views to
     * initListener; it must run before refreshMeasurements or showBmiResult touch these fields.
     */
    public final void bindViews(View view) {
        thinValueView = view.findViewById(R.id.icon_src_thin_value);
        normalValueView = view.findViewById(R.id.icon_src_normal_value);
        overweightValueView = view.findViewById(R.id.icon_src_overweight_value);
        obesityValueView = view.findViewById(R.id.icon_src_obesity_value);

        thinIcon = view.findViewById(R.id.icon_src_thin);
        normalIcon = view.findViewById(R.id.icon_src_normal);
        overweightIcon = view.findViewById(R.id.icon_src_overweight);
        obesityIcon = view.findViewById(R.id.icon_src_obesity);

        item1AddView = view.findViewById(R.id.tv_item1_add);
        item2AddView = view.findViewById(R.id.tv_item2_add);
        item3AddView = view.findViewById(R.id.tv_item3_add);
        item4AddView = view.findViewById(R.id.tv_item4_add);
        item5AddView = view.findViewById(R.id.tv_item5_add);
        item6AddView = view.findViewById(R.id.tv_item6_add);

        item1Layout = view.findViewById(R.id.rl_item1);
        item2Layout = view.findViewById(R.id.rl_item2);
        item3Layout = view.findViewById(R.id.rl_item3);
        item4Layout = view.findViewById(R.id.rl_item4);
        item5Layout = view.findViewById(R.id.rl_item5);
        item6Layout = view.findViewById(R.id.rl_item6);

        item1Layout.setOnClickListener(this::initListener);
        item2Layout.setOnClickListener(this::initListener);
        item3Layout.setOnClickListener(this::initListener);
        item4Layout.setOnClickListener(this::initListener);
        item5Layout.setOnClickListener(this::initListener);
        item6Layout.setOnClickListener(this::initListener);
        item1AddView.setOnClickListener(this::initListener);
        item2AddView.setOnClickListener(this::initListener);
        item3AddView.setOnClickListener(this::initListener);
        item4AddView.setOnClickListener(this::initListener);
        item5AddView.setOnClickListener(this::initListener);
        item6AddView.setOnClickListener(this::initListener);

        item1ValueView = view.findViewById(R.id.tv_item1_value);
        item2ValueView = view.findViewById(R.id.tv_item2_value);
        item3ValueView = view.findViewById(R.id.tv_item3_value);
        item4ValueView = view.findViewById(R.id.tv_item4_value);
        item5ValueView = view.findViewById(R.id.tv_item5_value);
        item6ValueView = view.findViewById(R.id.tv_item6_value);

        item1UnitView = view.findViewById(R.id.tv_item1_value_unit);
        item2UnitView = view.findViewById(R.id.tv_item2_value_unit);
        item3UnitView = view.findViewById(R.id.tv_item3_value_unit);
        item4UnitView = view.findViewById(R.id.tv_item4_value_unit);
        item5UnitView = view.findViewById(R.id.tv_item5_value_unit);
        item6UnitView = view.findViewById(R.id.tv_item6_value_unit);
    }

    /**
     * Reads the stored StepBmiBean and fills rows 1 to 6 from its bust, waist, thigh, arm, hip and
     * calf getters, in that order. A value of zero or less leaves that row's value and unit views
     * untouched.
     */
    public final void refreshMeasurements() {
        StepBmiBean bmi = StepStore.getBmi();
        float chestLine = bmi.getBust();
        float defLine = bmi.getWaist();
        float leftArmLine = bmi.getThighCircumference();
        float rightArmLine = bmi.getArmCircumference();
        float leftLegLine = bmi.getHipLine();
        float rightLegLine = bmi.getCalfCircumference();
        if (chestLine > 0) {
            item1ValueView.setText(String.valueOf(chestLine));
            item1UnitView.setVisibility(View.VISIBLE);
        }
        if (defLine > 0) {
            item2ValueView.setText(String.valueOf(defLine));
            item2UnitView.setVisibility(View.VISIBLE);
        }
        if (leftArmLine > 0) {
            item3ValueView.setText(String.valueOf(leftArmLine));
            item3UnitView.setVisibility(View.VISIBLE);
        }
        if (rightArmLine > 0) {
            item4ValueView.setText(String.valueOf(rightArmLine));
            item4UnitView.setVisibility(View.VISIBLE);
        }
        if (leftLegLine > 0) {
            item5ValueView.setText(String.valueOf(leftLegLine));
            item5UnitView.setVisibility(View.VISIBLE);
        }
        if (rightLegLine > 0) {
            item6ValueView.setText(String.valueOf(rightLegLine));
            item6UnitView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 构建事件
     */
    @Override
    public void initListener(View v) {
        // Any open dialog is dismissed first, even when the click came from the back button or an
        // add view; dismissAllowingStateLoss lets this run after the fragment state has been
        // saved.
        if (null != circumferenceDialog) {
            circumferenceDialog.dismissAllowingStateLoss();
        }
        // Each row opens a dialog whose index, 0 to 5, comes back as dataTypeKey in the listener
        // below. A click on an add view matches no branch here, so it only dismisses an open
        // dialog.
        if (item1Layout == v) {
            circumferenceDialog = RecordCircumferenceDialog.newInstance(0);
            dialogPending = true;
        } else if (item2Layout == v) {
            circumferenceDialog = RecordCircumferenceDialog.newInstance(1);
            dialogPending = true;
        } else if (item3Layout == v) {
            circumferenceDialog = RecordCircumferenceDialog.newInstance(2);
            dialogPending = true;
        } else if (item4Layout == v) {
            circumferenceDialog = RecordCircumferenceDialog.newInstance(3);
            dialogPending = true;
        } else if (item5Layout == v) {
            circumferenceDialog = RecordCircumferenceDialog.newInstance(4);
            dialogPending = true;
        } else if (item6Layout == v) {
            circumferenceDialog = RecordCircumferenceDialog.newInstance(5);
            dialogPending = true;
        } else if (backButton == v) {
            popBackStack();
        }
        if (dialogPending) {
            // The chosen value goes into the row matching dataTypeKey and that row's unit is
            // shown. A key outside 0 to 5 changes no view but is still passed to
            // StepStore.updateBmi.
            circumferenceDialog.setListener((dataTypeKey, selectedValue) -> {
                switch (dataTypeKey) {
                    case 0:
                        item1ValueView.setText(String.valueOf(selectedValue));
                        item1UnitView.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        item2ValueView.setText(String.valueOf(selectedValue));
                        item2UnitView.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        item3ValueView.setText(String.valueOf(selectedValue));
                        item3UnitView.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        item4ValueView.setText(String.valueOf(selectedValue));
                        item4UnitView.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        item5ValueView.setText(String.valueOf(selectedValue));
                        item5UnitView.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        item6ValueView.setText(String.valueOf(selectedValue));
                        item6UnitView.setVisibility(View.VISIBLE);
                        break;

                }
                StepStore.updateBmi(dataTypeKey, selectedValue);
            });
            circumferenceDialog.show(getFragmentManager(), "RecordCircumferenceDialog");
            dialogPending = false;
        }
    }

    @Override
    public void initPresenters(List<BasePresenter> list) {

    }

    @Override
    public void initData() {

    }

    public enum PhysicalData {
        defaultNull, bust, waist, thighCircumference, armCircumference, hipLine, calfCircumference
    }

    /**
     * A negative BMI with category 0 hides all eight band views. Otherwise the previous
     * highlighted pair is hidden, and for category 1 to 4 that band's pair is shown with the BMI
     * to two decimals; for example, 22.4913 in band 2 shows "22.49" beside the normal icon. Any
     * other category only hides the previous pair.
     */
    public final void showBmiResult(double bmi, int category) {
        if (bmi < 0 && 0 == category) {
            thinValueView.setVisibility(View.INVISIBLE);
            normalValueView.setVisibility(View.INVISIBLE);
            overweightValueView.setVisibility(View.INVISIBLE);
            obesityValueView.setVisibility(View.INVISIBLE);
            thinIcon.setVisibility(View.INVISIBLE);
            normalIcon.setVisibility(View.INVISIBLE);
            overweightIcon.setVisibility(View.INVISIBLE);
            obesityIcon.setVisibility(View.INVISIBLE);
        } else {
            if (null != highlightedValueView) {
                highlightedValueView.setVisibility(View.INVISIBLE);
            }
            if (null != highlightedIcon) {
                highlightedIcon.setVisibility(View.INVISIBLE);
            }
            switch (category) {
                case 1:
                    thinValueView.setVisibility(View.VISIBLE);
                    thinIcon.setVisibility(View.VISIBLE);
                    // String.format uses the default locale, so the decimal separator follows the
                    // device settings.
                    thinValueView.setText(String.format("%.2f", bmi));
                    highlightedValueView = thinValueView;
                    highlightedIcon = thinIcon;
                    break;
                case 2:
                    normalValueView.setVisibility(View.VISIBLE);
                    normalIcon.setVisibility(View.VISIBLE);
                    normalValueView.setText(String.format("%.2f", bmi));
                    highlightedValueView = normalValueView;
                    highlightedIcon = normalIcon;
                    break;
                case 3:
                    overweightValueView.setVisibility(View.VISIBLE);
                    overweightIcon.setVisibility(View.VISIBLE);
                    overweightValueView.setText(String.format("%.2f", bmi));
                    highlightedValueView = overweightValueView;
                    highlightedIcon = overweightIcon;
                    break;
                case 4:
                    obesityValueView.setVisibility(View.VISIBLE);
                    obesityIcon.setVisibility(View.VISIBLE);
                    obesityValueView.setText(String.format("%.2f", bmi));
                    highlightedValueView = obesityValueView;
                    highlightedIcon = obesityIcon;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A bmi of -1 marks empty or invalid input. It forces category 0 so that showBmiResult hides
     * every band, and it overwrites any saved result with zeros, which initView later treats as no
     * result.
     */
    public final void updateBmiDisplay(double bmi, int category) {
        if (bmi == -1) {
            category = 0;
            if (null != AppPrefs.getBmiResult()) {
                AppPrefs.saveBmi(0, 0);
            }
        }
        showBmiResult(bmi, category);
    }

    /**
     * Runs on every edit in a focused field. Empty text, text that does not parse, and a zero
     * value all end in updateBmiDisplay(-1, 0); only a pair that passes every check is saved and
     * put into a band.
     */
    public final void calculateBmi() {
        String sHeight = heightEdit.getText().toString().trim();
        String sWeight = weightEdit.getText().toString().trim();

        if (TextUtils.isEmpty(sHeight)) {
            updateBmiDisplay(-1, 0);
            return;
        }
        if (TextUtils.isEmpty(sWeight)) {
            updateBmiDisplay(-1, 0);
            return;
        }
        double height;
        double weight;
        try {
            height = Double.parseDouble(sHeight);
            weight = Double.parseDouble(sWeight);
        } catch (NumberFormatException e) {
            // A field holding only "." or "-" is not a number yet: treated like an empty one.
            updateBmiDisplay(-1, 0);
            return;
        }
        if (0D == height) {
            // If the height field has focus, its watcher fires on this change and re-enters
            // calculateBmi, which sees empty text and clears the display; the lines after this one
            // repeat that clear and show the toast.
            heightEdit.setText("");
            updateBmiDisplay(-1, 0);
            ToastUtils.show("请输入正确的身高");
            return;
        }
        if (0D == weight) {
            weightEdit.setText("");
            updateBmiDisplay(-1, 0);
            ToastUtils.show("请输入正确的体重");
            return;
        }
        // The raw height and weight are stored rather than the BMI; initView recomputes the BMI
        // from them with the same formula.
        AppPrefs.saveBmi(height, weight);
        //计算BMI
        double bmi = weight / Math.pow(height / 100, 2);
        //计算类别：0、初始化；1、thin；2、normal；3、overWeight；4、obesity；
        int category = getBmiCategory(bmi);
        // For 160 cm and 50 kg the BMI is 50 / 1.6² = 50 / 2.56 ≈ 19.53, which is band 2, so the
        // normal label shows "19.53".
        updateBmiDisplay(bmi, category);

    }

    /**
     * Thresholds: below 18.5 gives 1; 18.5 up to below 24 gives 2; 24 up to below 28 gives 3; 28 and
     * above gives 4. For example 22.49 gives 2, 23.95 gives 2 and 28.0 gives 4.
     */
    public int getBmiCategory(double bmiV) {
        // Every branch below assigns a value from 1 to 4, so this method never returns 0; category
        // 0 reaches showBmiResult only through the -1 path in updateBmiDisplay.
        int category = 0;
        //计算类别：0、初始化；1、thin；2、normal；3、overWeight；4、obesity；
        if (bmiV < 18.5) {
            category = 1;
        } else if (bmiV < 24) {
            category = 2;
        } else if (bmiV < 28) {
            category = 3;
        } else {
            category = 4;
        }
        return category;
    }

    /**
     * Only afterTextChanged does anything. It recalculates from the current text of both fields,
     * so an edit in either field refreshes the result. This watcher is attached to heightEdit only
     * while that field has focus.
     */
    public TextWatcher heightWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            calculateBmi();
        }
    };

    /**
     * Works like heightWatcher but is attached to weightEdit, again only while that field has
     * focus.
     */
    public TextWatcher weightWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            calculateBmi();
        }
    };
}
