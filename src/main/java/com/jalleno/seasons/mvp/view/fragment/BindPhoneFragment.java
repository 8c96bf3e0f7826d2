/*
 * Phone-binding page for a visitor account. Tapping send checks the number, remembers it in
 * codePhone and asks BindPhonePresenter to text a code. The startCountDown callback then disables
 * the send button for 60 s. Tapping bind sends codePhone with the typed code, and the finish
 * callback stores the phone and role on the local user and leaves. The timer is cancelled when the
 * view is destroyed.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.jalleno.seasons.AppUtils;
import com.jalleno.seasons.BindPhoneView;
import com.jalleno.seasons.R;
import com.jalleno.seasons.UserManager;
import com.jalleno.seasons.bean.request.BoundPhoneRequest;
import com.jalleno.seasons.bean.request.SendMessageRequest;
import com.jalleno.seasons.bean.response.UserInfo;
import com.jalleno.seasons.mvp.presenter.BindPhonePresenter;

import java.util.List;

/**
 * Binds a phone to the visitor account: the server texts a code to the phone (resend after a 60 s
 * count-down), the code entered binds the phone and the account becomes an authenticated one.
 */
public class BindPhoneFragment extends BaseMvpFragment implements BindPhoneView, View.OnClickListener {
    public static final int COUNT_DOWN_SECONDS = 60;

    public BindPhonePresenter presenter;
    public EditText etPhone, etCode;
    public TextView tvSendCode, tvBind;
    /**
     * Kept so onDestroyView can cancel it; a running timer would otherwise keep touching
     * tvSendCode after the view is gone.
     */
    public CountDownTimer countDownTimer;
    /** The phone the last code went to; the one bound. */
    public String codePhone;

    public static BindPhoneFragment newInstance() {
        return new BindPhoneFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bind_phone;
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        presenters.add(presenter = new BindPhonePresenter(getActivity()));
    }

    @Override
    public void initView(View rootView) {
        etPhone = rootView.findViewById(R.id.et_phone);
        etCode = rootView.findViewById(R.id.et_code);
        tvSendCode = rootView.findViewById(R.id.tv_send_code);
        tvBind = rootView.findViewById(R.id.tv_bind);
        tvSendCode.setOnClickListener(this);
        tvBind.setOnClickListener(this);
        rootView.findViewById(R.id.iv_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            exitOrPopBack();
        } else if (id == R.id.tv_send_code) {
            String phone = etPhone.getText().toString().trim();
            // Accepts exactly 11 digits starting with 1; a 10-digit number, one starting with 2,
            // or one with inner spaces fails, since only the ends are trimmed.
            if (!phone.matches("1\\d{10}")) {
                showMessage(getString(R.string.bind_phone_wrong_number));
                return;
            }
            // Stored before the request goes out, so bind uses the number the code was sent to
            // even if the field is edited afterwards.
            codePhone = phone;
            SendMessageRequest request = new SendMessageRequest();
            request.setAppname(AppUtils.getAppName());
            request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
            request.setPhone(phone);
            presenter.sendVerifyCode(request);
        } else if (id == R.id.tv_bind) {
            String code = etCode.getText().toString().trim();
            // Bind needs a code request first (codePhone set) and a typed code; the phone field is
            // not read again here.
            if (TextUtils.isEmpty(codePhone) || TextUtils.isEmpty(code)) {
                showMessage(getString(R.string.bind_phone_need_code));
                return;
            }
            BoundPhoneRequest request = new BoundPhoneRequest();
            request.setAppname(AppUtils.getAppName());
            request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
            request.setPhone(codePhone);
            request.setCode(code);
            presenter.bindPhone(request);
        }
    }

    @Override
    public void startCountDown() {
        // The view may be gone when the callback arrives; then no timer starts.
        if (tvSendCode == null) {
            return;
        }
        tvSendCode.setEnabled(false);
        // 60 s in 1 s ticks; the button stays disabled until onFinish.
        countDownTimer = new CountDownTimer(COUNT_DOWN_SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining time up: 59,001 ms shows 60 and 58,999 ms shows 59, so a
                // tick never shows 0 before onFinish resets the label.
                tvSendCode.setText(getString(R.string.bind_phone_resend_in, (int) ((millisUntilFinished + 999) / 1000)));
            }

            @Override
            public void onFinish() {
                tvSendCode.setEnabled(true);
                tvSendCode.setText(R.string.bind_phone_send_code);
            }
        }.start();
    }

    /** Bound: the local user now has the phone and counts as authenticated; the page closes. */
    @Override
    public void finish() {
        UserInfo user = UserManager.getInstance().getUserInfo();
        // codePhone is the number the code was sent to, not the current field text.
        user.phone = codePhone;
        user.roleId = 1;
        UserManager.getInstance().saveUserInfo(user);
        exitOrPopBack();
    }

    @Override
    public void showDefaultError() {
        showMessage(getString(R.string.bind_phone_failed));
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops ticks from writing to tvSendCode after the view is destroyed;
        // nulling lets a later startCountDown start fresh.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }
}
