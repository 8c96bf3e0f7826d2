/*
 * Shows a dialog that cannot be cancelled, asking the user to accept the user agreement and
 * privacy policy. Agree takes effect only once the checkbox is ticked: it records acceptance
 * through AppPreferences, posts AgreeEvent(true) on EventBus2 and dismisses the dialog. Disagree
 * shows a toast and posts AgreeEvent(false), while the dialog stays open. The two links open the
 * agreement and privacy activities, and back finishes the host activity. Analytics events are sent
 * only when isFirstIn was set in onCreateView.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalleno.seasons.AppUtils;
import com.jalleno.seasons.AgreeEvent;
import com.jalleno.seasons.AppPreferences;
import com.jalleno.seasons.EventBus2;
import com.jalleno.seasons.EventTracker2;
import com.jalleno.seasons.MyApplication;
import com.jalleno.seasons.mvp.view.activity.SecurityPrivacyActivity;
import com.jalleno.seasons.mvp.view.activity.UserPrivacyActivity;
import com.evvemex.base.framework.BaseDialogFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class UserAgreementPrivacyFragment extends BaseDialogFragment {

    @BindView(2131296510)
    public TextView tvAgreement;
    @BindView(2131296511)
    public TextView tvDisAgreement;
    @BindView(2131297913)
    public TextView tvUserAgreement;
    @BindView(2131297912)
    public TextView tvPrivacy;
    @BindView(2131296396)
    public CheckBox mCbCheck;

    /**
     * isFirstIn gates every tracking call. agreeChecked mirrors the checkbox and starts false, so
     * Agree is refused until the box is ticked.
     */
    public boolean isFirstIn, agreeChecked;

    public static UserAgreementPrivacyFragment newInstance(boolean isAgree) {
        UserAgreementPrivacyFragment fragment = new UserAgreementPrivacyFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Context context = AppUtils.getContext();
        // isFirstIn stays false when the app context is not a MyApplication, which turns off all
        // tracking for this dialog.
        if (context instanceof MyApplication) {
            isFirstIn = ((MyApplication) context).isInitialized();
        }
        if (isFirstIn)
            EventTracker2.track("UAPPShow", new String[]{"ifFirst", checkShowOnceForClass() ? "Firstin" : "UnFirstin"});
        // With both flags off, neither an outside touch nor back cancels the dialog, so the
        // buttons and the key listener set in onResume are the only ways out.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning true consumes back, so the dialog's own back handling never runs. Every other
        // key returns false and keeps its normal handling.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    getActivity().finish();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return 2131493051;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView(View rootView) {

    }

    @Override
    public void initListener(View rootView) {
        mCbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reports the change to the GrowingIO agent before this handler's own work.
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                agreeChecked = isChecked;
                // Checked gives white text and one background; unchecked gives grey text and the
                // other.
                tvAgreement.setTextColor(Color.parseColor(isChecked?"#FFFFFF":"#c1c1c1"));
                tvAgreement.setBackground(getActivity().getResources().getDrawable(isChecked?2131230854:2131230855));
            }
        });
    }

    @OnClick({2131297913, 2131297912, 2131296511, 2131296510})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131297913:
                //用户协议
                UserPrivacyActivity.startActivity(getActivity());
                if (isFirstIn)
                    EventTracker2.track("UAPPUserAgreement", new String[]{"ifFirst",!checkShowOnceForResource(2131297913)?"UnFirstin":"Firstin"});
                break;
            case 2131297912:
                //隐私政策
                SecurityPrivacyActivity.startActivity(getActivity());
                if (isFirstIn)
                    EventTracker2.track("UAPPPrivacyPolicy", new String[]{"ifFirst",!checkShowOnceForResource(2131297912)?"UnFirstin":"Firstin"});
                break;
            case 2131296511: {
                Toast toast = Toast.makeText(getContext(), getResources().getString(2131689539), Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
                // The dialog remains open after Disagree; what follows is left to AgreeEvent
                // subscribers.
                EventBus2.getDefault().post(new AgreeEvent(false));
                if (isFirstIn)
                    EventTracker2.track("UAPPDisagree", new String[]{"ifFirst", !checkShowOnceForResource(2131296511) ? "UnFirstin" : "Firstin"});
                break;
            }
            case 2131296510:
                if (agreeChecked) {
                    // The preference call runs before the event is posted, so anything the event
                    // triggers happens after it.
                    AppPreferences.markAree();
                    EventBus2.getDefault().post(new AgreeEvent(true));
                    if (isFirstIn)
                        EventTracker2.track("UAPPConfirm", new String[]{"ifFirst", !checkShowOnceForResource(2131296510) ? "UnFirstin" : "Firstin"});
                    // dismissAllowingStateLoss dismisses even if the host's state has already been
                    // saved, where plain dismiss would throw.
                    dismissAllowingStateLoss();
                } else {
                    // The toast asks the user to confirm they have read both documents, and the
                    // dialog stays open.
                    Toast toast = Toast.makeText(getContext(), "请确认已阅读《用户协议》及《隐私政策》", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
                break;
        }
    }
}
