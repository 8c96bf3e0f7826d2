/*
 * Full-screen dialog that lets the user pick a sex code and hands it back through
 * OnSexSelectedListener. Callers create it with newInstance, set the listener and show it. The
 * male option delivers 1, the female option delivers 2 and cancel delivers nothing; any of the
 * three clicks closes the dialog.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.jalleno.seasons.R;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;

import java.util.List;

public class BMISexSelectDialog extends BaseMvpDialogFragment {

    public static BMISexSelectDialog newInstance() {
        return new BMISexSelectDialog();
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.bmi_sex_select_dialog_layout;
    }

    @Override
    public void initView(View rootView) {

    }

    @Override
    public void initListener(View rootView) {

    }

    @Override
    public void initData() {

    }

    /**
     * Optional; with no listener a choice still closes the dialog but reaches no one.
     */
    public OnSexSelectedListener sexListener;

    public void setSexListener(OnSexSelectedListener listener) {
        this.sexListener = listener;
    }

    /**
     * Reapplied on each resume, once the dialog window exists, to stretch it to MATCH_PARENT in
     * both directions.
     */
    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        // 设置全屏参数
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;

        window.setAttributes(params);
    }

    public interface OnSexSelectedListener {
        void onSexSelected(int sex); // 1-男, 2-女
    }

    @OnClick({R.id.tv_male, R.id.tv_female, R.id.tv_cancel})
    public void onSureExitClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                break;
            case R.id.tv_female:
                if (sexListener != null) {
                    sexListener.onSexSelected(2);
                }
                break;
            case R.id.tv_male:
                if (sexListener != null) {
                    sexListener.onSexSelected(1);
                }
                break;
        }
        // dismissAllowingStateLoss closes the dialog even after the host has saved its state,
        // where a plain dismiss would throw.
        dismissAllowingStateLoss();
    }
}
