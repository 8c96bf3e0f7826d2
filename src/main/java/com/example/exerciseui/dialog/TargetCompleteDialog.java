/*
 * Shows a dialog that cannot be cancelled after a target is reached, using either a small layout
 * or a large layout with a medal name and picture. The large layout can be chosen through the
 * "isShowMaxLayout", "value" and "ImgIndex" arguments. A MedalBean passed to setMedal is checked
 * afterwards, and that check decides the final visibility. Both buttons call the listener's
 * onConfirm and then dismiss. setMedal and setListener therefore have to be called before the view
 * is built and before a button is tapped.
 */
package com.example.exerciseui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.exerciseui.bean.MedalBean;
import com.example.libmarketui.R;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class TargetCompleteDialog extends BaseMvpDialogFragment {

    private TargetCompleteListener listener;

    /**
     * Indexed by ImgIndex or by the medal's source type, so those values must lie between 0 and 5
     * or the lookup throws ArrayIndexOutOfBoundsException; entry 0 holds no drawable.
     */
    private int[] medalIcons = {0, R.drawable.icon_target_complete_green, R.drawable.icon_target_complete_purple,
            R.drawable.icon_target_complete_blue, R.drawable.icon_target_complete_pink, R.drawable.icon_target_complete_dark_blue};

    private ConstraintLayout minLayout;
    private ConstraintLayout maxLayout;
    private ImageView medalImage;
    private TextView medalNameText;
    private TextView okText;
    private TextView takeMedalText;
    private MedalBean medal = null;
    private String value;
    private int imgIndex;
    private boolean showMaxLayout;

    /**
     * Sets an empty Bundle, so initView does find arguments, but every key falls back to its
     * default: small layout, empty name and index 0.
     */
    public static TargetCompleteDialog newInstance() {
        Bundle args = new Bundle();
        TargetCompleteDialog fragment = new TargetCompleteDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_target_complete;
    }

    @Override
    public void initView(View view) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        minLayout = view.findViewById(R.id.cl_min_layout);
        maxLayout = view.findViewById(R.id.cl_max_layout);
        medalImage = view.findViewById(R.id.img_target_complete_medal);
        medalNameText = view.findViewById(R.id.tv_medal_name);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Keys are case-sensitive and read with defaults, so a missing "isShowMaxLayout"
            // selects the small layout and a missing "ImgIndex" selects entry 0.
            showMaxLayout = arguments.getBoolean("isShowMaxLayout",false);
            value = arguments.getString("value","");
            imgIndex = arguments.getInt("ImgIndex",0);
            // In the large layout the name text comes straight from the "value" argument, and the
            // picture comes from medalIcons at the given index.
            if(showMaxLayout){
                maxLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(maxLayout, View.VISIBLE);
                minLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(minLayout, View.GONE);
                medalNameText.setText(value);
                medalImage.setImageResource(medalIcons[imgIndex]);
            }else{
                maxLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(maxLayout, View.GONE);
                minLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(minLayout, View.VISIBLE);
            }
        }
        // This check runs after the argument branch and sets both layouts again. With no medal,
        // the small layout is shown even when the arguments asked for the large one. With a medal,
        // its name and picture replace anything taken from the arguments.
        if (medal != null) {
            maxLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(maxLayout, View.VISIBLE);
            minLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(minLayout, View.GONE);
            medalNameText.setText(medal.getMedalName());
            medalImage.setImageResource(medalIcons[medal.getMedalSrcType()]);
        }else{
            maxLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(maxLayout, View.GONE);
            minLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(minLayout, View.VISIBLE);
        }
        okText = view.findViewById(R.id.tv_ok);
        takeMedalText = view.findViewById(R.id.tv_take_medal);
        // Tapping does nothing without a listener, and since outside touches and back are disabled
        // the dialog then stays open.
        okText.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (listener != null) {
                    listener.onConfirm();
                    dismiss();
                }
            }
        });
        // Has exactly the same effect as the OK button: onConfirm, then dismiss, and only when a
        // listener is set.
        takeMedalText.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (listener != null) {
                    listener.onConfirm();
                    dismiss();
                }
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
    public void initPresenters(List<BasePresenter> presenters) {

    }

    /**
     * Read only in initView, so a medal set after the view is built has no effect until the view
     * is created again.
     */
    public void setMedal(MedalBean medal) {
        this.medal = medal;
    }

    /**
     * Returns the given listener rather than the dialog, so calls cannot be chained on the
     * fragment.
     */
    public TargetCompleteListener setListener(TargetCompleteListener listener) {
        this.listener = listener;
        return this.listener;
    }

    public interface TargetCompleteListener {

        void onConfirm();
    }
}
