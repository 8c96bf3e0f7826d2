/*
 * A bottom-anchored, non-cancelable sheet with three choices: album, shot and cancel. Each click
 * calls its own method on an optional ImageSourceListener and then dismisses the dialog. The
 * dialog itself does nothing with images; acting on the choice is left to the listener.
 */
package com.example.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.libmarketui.R;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

/*
 * 图片选择器 dialog
 * */
public class ImageSelectorDialog extends BaseMvpDialogFragment {
    /**
     * Bound in initView; null before the dialog's view exists.
     */
    public TextView albumView;
    public TextView shotView;
    public TextView cancelView;

    /**
     * Attaches an empty Bundle; the dialog reads no arguments.
     */
    public static ImageSelectorDialog newInstance() {
        Bundle bundle = new Bundle();
        ImageSelectorDialog fragment = new ImageSelectorDialog();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.dialog_image_selector;
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void initListener(View view) {

    }
    /**
     * Exactly one of these methods is called per click, and the dialog dismisses right after it.
     */
    public interface ImageSourceListener {
        void onAlbumSelected();

        void onShotSelected();

        void cancel();
    }

    /**
     * Optional; when null, every button still dismisses the dialog.
     */
    public ImageSourceListener listener;

    public ImageSourceListener setListener(ImageSourceListener listener) {
        this.listener = listener;
        return listener;
    }
    @Override
    public void initData() {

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
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        // Outside touches and the back key do not close the sheet, so the three options are the
        // only exits and a dismissal always goes through one of them.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        albumView = (TextView) parentView.findViewById(R.id.tv_album_selection);
        shotView = (TextView) parentView.findViewById(R.id.tv_shot);
        cancelView = (TextView) parentView.findViewById(R.id.tv_cancel);
        albumView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The callback runs before dismiss, so the listener sees the dialog still shown.
                if (listener != null) {
                    listener.onAlbumSelected();
                }
                dismiss();
            }
        });
        shotView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (listener != null) {
                    listener.onShotSelected();
                }
                dismiss();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (listener != null) {
                    // Cancel is reported as its own callback rather than as a silent dismissal,
                    // letting the listener react to the user backing out.
                    listener.cancel();
                }
                dismiss();
            }
        });

    }



}
