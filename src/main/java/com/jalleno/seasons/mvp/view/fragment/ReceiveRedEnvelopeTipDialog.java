/*
 * A full-screen tip dialog that shows a text, blocks the back key, and closes itself after a
 * delay, calling an optional callback first. Builder packs the tip and delay into arguments.
 * initView reads them, sets the text, and starts a timer from ApiCall.request delayed by
 * delayMillis and observed on the main thread. When the timer emits, callback.onFinish runs and
 * the dialog dismisses. onDestroyView disposes the timer so a closed view gets no late call.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalleno.seasons.ApiCall;
import com.jalleno.seasons.UiSchedulers;
import io.reactivex.functions.Consumer;
import com.jalleno.seasons.R;
import io.reactivex.disposables.Disposable;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ReceiveRedEnvelopeTipDialog extends BaseMvpDialogFragment {

    // 毫秒
    public long delayMillis;
    /**
     * When this is empty or null, the layout's own text is kept.
     */
    public String tipText;
    public Disposable countdownDisposable;
    /**
     * May be null. To be notified, set it through setCallback before the timer emits.
     */
    public DismissCallback callback;

    @SuppressLint("CheckResult")
    @Override
    public void initView(View view) {
        ImmersionBar.with(this).init();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // When a key is absent, the defaults are 2000 ms and an empty tip. With no arguments
            // at all, delayMillis stays 0 and no delay is added after the request emits.
            delayMillis = bundle.getLong("k_delay", 2000L);
            tipText = bundle.getString("k_tip", "");
        }
        if (!TextUtils.isEmpty(tipText)) {
            ((TextView) view.findViewById(R.id.tv_tip)).setText(tipText);
        }
        // Only the down event of the back key is consumed, so the user cannot close the dialog
        // before the timer. Other keys pass through.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        // The delay is added after ApiCall.request emits, so the total wait is the request time
        // plus delayMillis. For example, with the defaults that is the request time plus 2000 ms.
        countdownDisposable = ApiCall.request("").delay(delayMillis, TimeUnit.MILLISECONDS).observeOn(UiSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                if (callback != null) {
                    callback.onFinish();
                }
                // Uses the state-loss-tolerant dismiss, since the emission may arrive after state
                // is saved.
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void initListener(View view) {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initPresenters(List<BasePresenter> list) {
    }

    @Override
    public int getLayoutId() {
        return 2131493054;
    }

    @Override
    public void onDestroyView() {
        // Disposing here, before the view is torn down, keeps accept from running against a dialog
        // that is gone.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart, once the dialog window exists. Both sizes fill the screen, and clearing
        // the decor padding removes the inset around the content.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        //弹窗铺满全屏
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(lp);
    }

    public interface DismissCallback {
        void onFinish();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The title bar is removed before the dialog's content is installed, because
        // requestWindowFeature fails after that.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onViewCreated(view, savedInstanceState);
    }

    public void setCallback(DismissCallback callback) {
        this.callback = callback;
    }

    public static class Builder {

        public String tip;
        public long delayMillis;

        /**
         * Only a non-empty tip and a positive delay are stored, and anything else falls back to
         * the defaults read in initView. For example, a delayMillis of 0 or -5 leaves the key out,
         * so the dialog waits 2000 ms.
         */
        public ReceiveRedEnvelopeTipDialog build() {
            ReceiveRedEnvelopeTipDialog dialog = new ReceiveRedEnvelopeTipDialog();
            Bundle bundle = new Bundle();
            if (!TextUtils.isEmpty(tip)) {
                bundle.putString("k_tip", tip);
            }
            if (delayMillis > 0) {
                bundle.putLong("k_delay", delayMillis);
            }
            dialog.setArguments(bundle);
            return dialog;
        }
    }
}
