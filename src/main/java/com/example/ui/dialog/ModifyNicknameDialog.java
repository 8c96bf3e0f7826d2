/*
 * A centered, non-cancelable dialog for editing the nickname. It is prefilled with
 * StepStore.getUserName and hands the trimmed, non-empty text to a NicknameListener, then
 * dismisses. The back image and the cancel text both dismiss without notifying anyone. The dialog
 * does not write the name back to StepStore itself; saving is left to the listener.
 */
package com.example.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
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

import com.jalleno.seasons.StepStore;
import com.example.libmarketui.R;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

/*
 *个人信息 修改昵称 dialog
 * */
public class ModifyNicknameDialog extends BaseMvpDialogFragment {

    /**
     * Bound in initView; null before the dialog's view exists.
     */
    public ImageView backView;
    public TextView confirmView;
    public TextView cancelView;
    public EditText nicknameEdit;

    /**
     * Attaches an empty Bundle; the dialog reads no arguments.
     */
    public static ModifyNicknameDialog newInstance() {
        Bundle bundle = new Bundle();
        ModifyNicknameDialog fragment = new ModifyNicknameDialog();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.dialog_modify_nickname;
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initData() {
    }
    /**
     * Receives the trimmed text, which is never empty, because empty input is rejected before this
     * is called.
     */
    public interface NicknameListener {
        void onNicknameConfirmed(String nickname);
    }

    /**
     * Optional; without it a valid confirm still dismisses, and the entered name is discarded.
     */
    public NicknameListener listener;

    public NicknameListener setListener(NicknameListener listener) {
        this.listener = listener;
        return listener;
    }
    @Override
    public void initView(View parentView) {
        // getDialog must be non-null here, so this setup only works when the fragment is shown as
        // a dialog.
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.getDecorView().setPadding(0,0,0,0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        // Outside touches and the back key do not close the dialog; only back, cancel or a valid
        // confirm do.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
       backView= (ImageView) parentView.findViewById(R.id.img_back);
        nicknameEdit=(EditText)  parentView.findViewById(R.id.et_value);
        cancelView=(TextView)  parentView.findViewById(R.id.tv_cancel);
         confirmView=(TextView)  parentView.findViewById(R.id.tv_determine);
        // Prefills the current name from StepStore so the user edits it rather than retyping it.
        String nickname = StepStore.getUserName();
        nicknameEdit.setText(nickname);
        // Places the cursor after the prefilled name.
        nicknameEdit.setSelection(nicknameEdit.getText().toString().length());

        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Leading and trailing spaces are dropped, so "  abc " is reported as "abc" and
                // input of only spaces counts as empty.
                String nickname = nicknameEdit.getText().toString().trim();
                if (TextUtils.isEmpty(nickname)){
                    // On empty input only a message is shown; the dialog stays open and the text
                    // is left as typed.
                    showMessage("昵称不能为空,请重新输入");
                }else {
                    if (listener != null) {
                        listener.onNicknameConfirmed(nickname);
                    }
                    // Dismisses after the callback, whether or not a listener was set.
                    dismiss();
                }

            }
        });
    }
}
