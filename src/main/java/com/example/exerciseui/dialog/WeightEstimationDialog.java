/*
 * Shows a centered, full-width dialog with one product picture and up to three tip lines, all
 * chosen from the arguments that newInstance stores. The type argument picks one of three drawable
 * tables and resIndex picks the picture inside it. The tip string is split on the enumeration
 * comma 、 and its parts fill the tip views in order. Everything is read once in initView, so later
 * changes to the arguments are not shown.
 */
package com.example.exerciseui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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

public class WeightEstimationDialog extends BaseMvpDialogFragment {

    public ImageView closeButton, goodsImage;
    public TextView tip1View, tip2View, tip3View;
    /**
     * Fourteen entries, used for type 0, so resIndex must be 0 to 13 or the lookup in initView
     * throws ArrayIndexOutOfBoundsException.
     */
    public int[] stapleFoodIcons = new int[]{
            R.drawable.icon_staple_food_0,
            R.drawable.icon_staple_food_1,
            R.drawable.icon_staple_food_2,
            R.drawable.icon_staple_food_3,
            R.drawable.icon_staple_food_4,
            R.drawable.icon_staple_food_5,
            R.drawable.icon_staple_food_6,
            R.drawable.icon_staple_food_7,
            R.drawable.icon_staple_food_8,
            R.drawable.icon_staple_food_9,
            R.drawable.icon_staple_food_10,
            R.drawable.icon_staple_food_11,
            R.drawable.icon_staple_food_12,
            R.drawable.icon_staple_food_13
    };

    /**
     * Nineteen entries, used for type 1; a valid resIndex is 0 to 18.
     */
    public int[] vegetableIcons = new int[]{
            R.drawable.icon_vegetables_0,
            R.drawable.icon_vegetables_1,
            R.drawable.icon_vegetables_2,
            R.drawable.icon_vegetables_3,
            R.drawable.icon_vegetables_4,
            R.drawable.icon_vegetables_5,
            R.drawable.icon_vegetables_6,
            R.drawable.icon_vegetables_7,
            R.drawable.icon_vegetables_8,
            R.drawable.icon_vegetables_9,
            R.drawable.icon_vegetables_10,
            R.drawable.icon_vegetables_11,
            R.drawable.icon_vegetables_12,
            R.drawable.icon_vegetables_13,
            R.drawable.icon_vegetables_14,
            R.drawable.icon_vegetables_15,
            R.drawable.icon_vegetables_16,
            R.drawable.icon_vegetables_17,
            R.drawable.icon_vegetables_18
    };

    /**
     * Twenty entries, used for type 2; a valid resIndex is 0 to 19.
     */
    public int[] proteinIcons = new int[]{
            R.drawable.icon_protein_start,
            R.drawable.icon_protein_1,
            R.drawable.icon_protein_2,
            R.drawable.icon_protein_3,
            R.drawable.icon_protein_4,
            R.drawable.icon_protein_5,
            R.drawable.icon_protein_6,
            R.drawable.icon_protein_7,
            R.drawable.icon_protein_8,
            R.drawable.icon_protein_9,
            R.drawable.icon_protein_10,
            R.drawable.icon_protein_11,
            R.drawable.icon_protein_12,
            R.drawable.icon_protein_13,
            R.drawable.icon_protein_14,
            R.drawable.icon_protein_15,
            R.drawable.icon_protein_16,
            R.drawable.icon_protein_17,
            R.drawable.icon_protein_18,
            R.drawable.icon_protein_19
    };

    /**
     * Stores the values under the keys imgType, resIndex and tip, which initView reads back with
     * defaults of 0, 0 and the empty string; Bundle.getString also returns that default when a
     * null tip was stored, so a null tip leaves the tip views untouched.
     */
    public static WeightEstimationDialog newInstance(int type, int resIndex, String tip) {
        Bundle args = new Bundle();
        args.putInt("imgType", type);
        args.putInt("resIndex", resIndex);
        args.putString("tip", tip);

        WeightEstimationDialog fragment = new WeightEstimationDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setFlags(2048, 2048);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = 17;
        window.setAttributes(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);

        closeButton = view.findViewById(R.id.img_weight_estimation_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
        goodsImage = view.findViewById(R.id.img_goods);
        tip1View = view.findViewById(R.id.tv_tip1);
        tip2View = view.findViewById(R.id.tv_tip2);
        tip3View = view.findViewById(R.id.tv_tip3);

        // Without arguments, for example when the fragment is built with its plain constructor
        // instead of newInstance, the picture and tips keep whatever the layout defines.
        Bundle bundle = getArguments();
        if (null != bundle) {
            int type = bundle.getInt("imgType", 0);
            int resIndex = bundle.getInt("resIndex", 0);
            String tip = bundle.getString("tip", "");

            // Type 0, 1 or 2 selects the staple food, vegetable or protein table, and any other
            // type leaves the picture unset; for example type 1 with resIndex 3 shows
            // vegetableIcons[3].
            switch (type) {
                case 0:
                    goodsImage.setImageResource(stapleFoodIcons[resIndex]);
                    break;
                case 1:
                    goodsImage.setImageResource(vegetableIcons[resIndex]);
                    break;
                case 2:
                    goodsImage.setImageResource(proteinIcons[resIndex]);
                    break;
                default:
                    break;
            }

            if (!TextUtils.isEmpty(tip)) {
                // Splitting "a、b" gives two parts, and String.split drops trailing empty parts, so
                // "a、" gives one part. Only one, two or three parts update the views; with four or
                // more parts the views keep their layout state.
                String[] tips = tip.split("、");
                if (tips.length == 1) {
                    // Tip views beyond the number of parts are set to GONE so they take no space,
                    // and each visibility change is paired with a VdsAgent call given the same
                    // view and value.
                    tip1View.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(tip1View, View.VISIBLE);
                    tip2View.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(tip2View, View.GONE);
                    tip3View.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(tip3View, View.GONE);
                    tip1View.setText(tips[0]);
                } else if (tips.length == 2) {
                    tip1View.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(tip1View, View.VISIBLE);
                    tip2View.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(tip2View, View.VISIBLE);
                    tip3View.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(tip3View, View.GONE);
                    tip1View.setText(tips[0]);
                    tip2View.setText(tips[1]);
                } else if (tips.length == 3) {
                    tip1View.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(tip1View, View.VISIBLE);
                    tip2View.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(tip2View, View.VISIBLE);
                    tip3View.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(tip3View, View.VISIBLE);
                    tip1View.setText(tips[0]);
                    tip2View.setText(tips[1]);
                    tip3View.setText(tips[2]);
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_weight_estimation;
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenters(List<BasePresenter> basePresenters) {

    }
}
