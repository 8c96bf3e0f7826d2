/*
 * Shows a centred, full-width gold-coin result dialog from dialog_gold_result, with a close button
 * and a collect button. Both buttons go through onViewClicked, which hands the clicked view's id
 * to the hosting BaseRedBagActivity. The host, not the dialog, decides what each button does;
 * RedBagDialog, for one, finishes itself. The public fields are filled by
 * GoldResultDialog_ViewBinding, which also wires the two click listeners.
 */
package com.jalleno.seasons.mvp.view.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalleno.seasons.R;
import com.jalleno.seasons.mvp.view.activity.BaseRedBagActivity;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;

import java.util.List;

public class GoldResultDialog extends BaseMvpDialogFragment {

    @BindView(R.id.close)
    public ImageView mCloseDialog;
    @BindView(R.id.collect_gold_coins)
    public ImageView mCollectGoldCoins;
    @BindView(R.id.number_of_gold_coins)
    public TextView mNumberOfGoldCoinsAmount;

    @Override
    public void initData() {
    }

    @Override
    public void initView(View view) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // The transparent background and zero decor padding let the layout's own shape show, and
        // let the MATCH_PARENT width reach the screen edges.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.getDecorView().setPadding(0, 0, 0, 0);
        //获得window窗口的属性

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        //设置窗口重心
        lp.gravity = Gravity.CENTER;
        //设置窗口的参数
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        // setCancelable(false) comes after setCanceledOnTouchOutside(false), so neither Back nor
        // an outside touch closes the dialog; only the host's handling of a button click does.
        setCancelable(false);


    }

    @OnClick({R.id.close, R.id.collect_gold_coins})
    public void onViewClicked(View view) {
        // Under any other host activity the click is ignored and the dialog stays on screen.
        if (getActivity() instanceof BaseRedBagActivity){
            ((BaseRedBagActivity) getActivity()).handleAdResult(view.getId());
        }
    }

    @Override
    public void initListener(View view) {

    }


    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_gold_result;
    }
}
