/*
 * Shows a centered dialog that the user cannot cancel, where they type a weight; a valid value is
 * passed to a WeightListener as a float. initView sizes the window, finds the views and wires both
 * buttons. The confirm path trims the text, rejects empty input, checks it against a pattern of up
 * to three digits with one optional decimal, rejects the exact text "0.0", parses it, calls the
 * listener and closes the dialog. Any rejection shows a message and clears the field, so the
 * dialog stays open. Set the listener with setWeightListener before the user confirms; otherwise a
 * valid weight closes the dialog without being delivered.
 */
package com.example.movementui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalleno.seasons.Logger;
import com.example.libmarketui.R;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddWeightDialog extends BaseMvpDialogFragment {

    public ImageView backButton;
    public EditText weightInput;
    public TextView notarizeButton;
    /**
     * May stay null. A valid confirm then still closes the dialog, but no weight is passed
     * anywhere.
     */
    public WeightListener listener;

    // 创建 Bundle 来传递数据
    public static AddWeightDialog newInstance() {
        // 创建 Bundle
        Bundle bundle = new Bundle();

        // 创建 AddWeightDialog 对象
        AddWeightDialog customDialog = new AddWeightDialog();

        // 设置 Arguments，启动器传递数据
        customDialog.setArguments(bundle);
        return customDialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_add_weight_time;
    }

    @Override
    public void initView(View rootView) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // A ColorDrawable with value 0 is fully transparent, so only the layout's own background
        // is visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        View decorView = window.getDecorView();
        // With the decor padding removed and the width set to MATCH_PARENT, the content can span
        // the full screen width.
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        // Taken together, these stop outside taps and the back key from closing the dialog,
        // leaving only the back button or an accepted weight.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        backButton = rootView.findViewById(R.id.img_back);
        weightInput = rootView.findViewById(R.id.et_weight_time);
        notarizeButton = rootView.findViewById(R.id.tv_notarize);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the GrowingIO analytics agent before the dialog's own
                // handling.
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });

        notarizeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Trimming lets " 65 " pass the pattern, which has to match the whole string.
                String input = weightInput.getText().toString().trim();
                if (TextUtils.isEmpty(input)) {
                    showMessage("请输入体重");
                    return;
                }
                // Accepts one to three digits with an optional single decimal digit: "65" and
                // "65.5" pass, while "1000", "65.55" and ".5" go to the error branch.
                if (isValidWeight(input)) {
                    // Only the exact text "0.0" is caught here; other inputs that pass the pattern
                    // go on to parsing.
                    if (input.equals("0.0")) {
                        showInputError();
                        return;
                    }
                    // The catch covers both the parse and the listener call. An exception from
                    // either is logged and shown as an input error, and the dialog stays open.
                    try {
                        // 将输入解析为 float 类型
                        float weight = Float.parseFloat(input);
                        // 使用 weight 来执行相关操作
                        if (listener != null) {
                            listener.onWeightConfirmed(weight);
                        }
                        // The dialog is closed only after the listener has returned normally.
                        getDialog().dismiss();
                    } catch (Exception e) {
                        Logger.e("AddWeightDialog---input", "体重输入值转换异常 Exception");
                        showInputError();
                    }
                } else {
                    // 输入不合法，显示错误提示
                    showInputError();
                }


            }
        });
    }

    /**
     * Shared by every rejection path. It shows the message and empties the field so the user types
     * a fresh value.
     */
    public final void showInputError() {
        showMessage("数值有误,请重新输入");
        weightInput.setText("");
    }


    @Override
    public void initPresenters(List<BasePresenter> mPresenters) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener(View rootView) {


    }

    // 正则表达式校验一到三位整数，可带一位小数
    public boolean isValidWeight(String input) {
        // matches() requires the whole string to fit, so "65kg" fails even though it starts with
        // digits.
        String regex = "(\\d){1,3}(\\.\\d)?";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);
        return matcher.matches();
    }

    // 定义回调接口
    public interface WeightListener {
        void onWeightConfirmed(float weight);
    }

    // 设置监听器
    public WeightListener setWeightListener(WeightListener listener) {
        // Returns the listener just stored, not the dialog, so calls cannot be chained on the
        // dialog.
        return this.listener = listener;
    }


}
