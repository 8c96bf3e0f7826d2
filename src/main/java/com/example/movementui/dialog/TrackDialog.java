/*
 * Shows a centered, non-cancelable dialog that displays a track bitmap and closes only through its
 * two buttons. setBitmap must be called before initView runs, because the bitmap is copied into
 * the image view only there, so later calls to setBitmap change nothing on screen. initView
 * configures the window, binds the views from dialog_track, and gives the close icon and the OK
 * text the same sequence: notify the optional OnCloseListener, then dismiss.
 */
package com.example.movementui.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.libmarketui.R;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

/**
 * 轨迹图弹框
 */
public class TrackDialog extends BaseMvpDialogFragment {
    private ImageView closeButton;
    private ImageView trackImage;
    private TextView okButton;
    /**
     * Held until initView; if it is null, the image view keeps whatever the layout sets.
     */
    private Bitmap bitmap;
    /**
     * Optional; both buttons check it for null before calling onClose.
     */
    private OnCloseListener listener;

    @Override
    public void initView(View deckView) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        //设置背景色为透明色
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //强制非全屏显示
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        //设置内边距为零
        window.getDecorView().setPadding(0, 0, 0, 0);
        // Full width, wrapped height, centered; the changes only take effect once written back
        // with setAttributes.
        WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
        windowLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowLayoutParams.gravity = Gravity.CENTER;
        window.setAttributes(windowLayoutParams);
        //设置触摸屏幕之外的不关闭
        dialog.setCanceledOnTouchOutside(false);
        // Together with the line above, neither an outside tap nor the back key closes the dialog,
        // so the two buttons are the only way out.
        dialog.setCancelable(false);

        closeButton = deckView.findViewById(R.id.img_close);
        trackImage = deckView.findViewById(R.id.img_track);
        okButton = deckView.findViewById(R.id.tv_ok);

        if (null != bitmap) {
            trackImage.setImageBitmap(bitmap);
        }

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // onClose runs before dismiss; without a listener the dialog is only dismissed.
                if (null != listener) {
                    listener.onClose();
                }
                dismiss();
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Identical to the close icon's handler, so the listener cannot tell which button
                // was pressed.
                VdsAgent.onClick(this, v);
                if (null != listener) {
                    listener.onClose();
                }
                dismiss();
            }
        });
    }

    @Override
    public void initListener(View deckView) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_track;
    }

    /**
     * Returns the listener passed in, unchanged.
     */
    public OnCloseListener setListener(OnCloseListener listener) {
        this.listener = listener;
        return listener;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public interface OnCloseListener {
        void onClose();
    }
}
