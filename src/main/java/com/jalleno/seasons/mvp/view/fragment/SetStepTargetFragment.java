/*
 * Dialog that lets the user pick a daily step target from a configured list and sends the choice
 * to the user-info presenter. newInstance stores the current target in the arguments, and onCreate
 * reads it back. initPresenters creates the two presenters, and initView finds the picker and
 * buttons and records each picker selection in selectedStep. initData fills the picker from
 * configPresenter's step config and preselects the current target. Confirm sends selectedStep, or
 * the middle entry when nothing was picked, while cancel closes the dialog.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.jalleno.seasons.DialogView;
import com.jalleno.seasons.LayoutProvider;
import com.jalleno.seasons.R;
import com.jalleno.seasons.ToastUtils;
import com.jalleno.seasons.bean.response.ConfigResponse;
import com.jalleno.seasons.mvp.presenter.IConfigPresenter;
import com.jalleno.seasons.mvp.presenter.IUserInfoPresenter;
import com.jalleno.seasons.widget.PickerScrollView;
import com.jalleno.seasons.widget.Pickers;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class SetStepTargetFragment extends BaseMvpDialogFragment
        implements View.OnClickListener, DialogView, LayoutProvider {
    public IUserInfoPresenter userInfoPresenter;
    public IConfigPresenter   configPresenter;

    public TextView btnConfirm;
    public TextView btnCancel;

    public List<Pickers> pickerList;
    public PickerScrollView pickerScrollView;

    /**
     * 记录当前步数
     */
    public int selectedStep;
    /**
     * 目标步数
     */
    public int targetStep;

    /**
     * The target travels in the arguments Bundle so it is restored with the fragment; onCreate
     * reads it back under the same key.
     */
    public static SetStepTargetFragment newInstance(int targetStep) {
        Bundle args = new Bundle();
        args.putInt("targetStep", targetStep);
        SetStepTargetFragment fragment = new SetStepTargetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void dismissDialog() {
        dismissAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_set_target;
    }

    @Override
    public void initData() {
        // Relies on configPresenter from initPresenters and pickerScrollView from initView being
        // set before this runs.
        List<ConfigResponse.TargetStepCfgBean.CfgListBeanX> tags = configPresenter.getTargetStepConfig().getCfgList();

        pickerList = new ArrayList<>();
        for (int i = 0; i < tags.size(); i++) {
            // Each picker entry carries the step count, its list index as a string, and that
            // entry's charge and coin cap.
            pickerList.add(new Pickers(tags.get(i).getStepNum(),
                 String.valueOf(i), tags.get(i).getCharge(), tags.get(i).getMaxCoin()));
        }
        pickerScrollView.setData(pickerList);
        pickerScrollView.setSelected(String.valueOf(targetStep));
    }

    @Override
    public void initView(View view) {
        // Touching outside the dialog does not close it.
        getDialog().setCanceledOnTouchOutside(false);
        pickerScrollView = view.findViewById(R.id.pickerScrollView);

        btnConfirm = view.findViewById(R.id.btn_confirm);
        btnCancel = view.findViewById(R.id.btn_cancel);
        btnConfirm.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        pickerScrollView.setOnSelectListener(new PickerScrollView.OnSelectListener() {
            @Override
            public void onSelect(Pickers pickers) {
                // selectedStep stays 0 until the user moves the picker, and the confirm branch
                // treats 0 as no choice made.
                selectedStep = pickers.getShowConetnt();
            }
        });
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initPresenters(List<BasePresenter> listPresenters) {
        userInfoPresenter = new IUserInfoPresenter(getActivity());
        configPresenter = new IConfigPresenter(getActivity());
        listPresenters.add(userInfoPresenter);
        listPresenters.add(configPresenter);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.btn_confirm:
                if (selectedStep == 0) {
                    // Falls back to the middle entry: with 5 entries size/2 is 2, and with 4
                    // entries it is also 2. An empty list makes get(0) throw.
                    userInfoPresenter.updateTargetSteps(pickerList.get(pickerList.size() / 2).getShowConetnt());
                } else {
                    userInfoPresenter.updateTargetSteps(selectedStep);
                }
                break;
            case R.id.btn_cancel:
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Without arguments targetStep keeps its default of 0, and a missing key also yields
            // 0.
            targetStep = args.getInt("targetStep");
        }
        setStyle(DialogFragment.STYLE_NORMAL, R.style.style_alert_dialog);
    }

    @Override
    public void showMessage(String msg) {
        // The message is shown through the base class and through ToastUtils as well.
        super.showMessage(msg);
        ToastUtils.show(msg);
    }
}
