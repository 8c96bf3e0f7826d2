/*
 * TextView that shows a list of likes as one line of text. The line starts with a heart icon and
 * is followed by the comma-separated user names. Each name can be tapped and reports its index in
 * the list to onItemClickListener. The name colour and the tap-highlight colour come from the
 * PraiseListView style attributes, with colour resources as defaults. Each call to setDatas
 * rebuilds the whole text.
 */
package com.example.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.jalleno.seasons.ClickMovementMethod;
import com.jalleno.seasons.ColorClickableSpan;
import com.example.libmarketui.R;
import com.example.ui.bean.LikeListBean;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class PraiseListView extends TextView {
    public List<LikeListBean> datas;
    public int itemColor;
    public int selectorColor;
    public OnItemClickListener onItemClickListener;

    public PraiseListView(Context context) {
        super(context);
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public PraiseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    /**
     * The TypedArray is recycled in finally, so it is released even if reading a colour throws.
     * The one-argument constructor skips this, leaving both colours at 0.
     */
    public final void initAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext()
                .getTheme()
                .obtainStyledAttributes(attrs, R.styleable.PraiseListView, 0, 0);
        try {
            itemColor = typedArray.getColor(R.styleable.PraiseListView_item_color, getResources().getColor(R.color.c697A9F));
            selectorColor = typedArray.getColor(R.styleable.PraiseListView_item_selector_color, getResources().getColor(R.color.praise_item_selector_default));
        } finally {
            typedArray.recycle();
        }
    }

    public PraiseListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    public void updateText() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // A null or empty list leaves the builder empty, so the view shows no text and no heart.
        if (null != datas && datas.size() > 0) {
            builder.append(createHeartIcon());
            for (int j = 0; j < datas.size(); j++) {
                LikeListBean item = datas.get(j);
                // Null entries are skipped but the index j still advances, so each name's click
                // position always matches its index in datas.
                if (null != item) {
                    SpannableString name = createClickableSpan(item.getUser_name(), j);
                    builder.append(name);
                    // A comma follows every entry except the one at the last index.
                    if (j != datas.size() - 1) builder.append(",");
                }
            }
        }
        PraiseListView.this.setText(builder);
        // A new movement method built with selectorColor is set on every rebuild. It is passed the
        // highlight colour and, as with any ClickableSpan, is needed for taps on the name spans to
        // reach their onClick.
        PraiseListView.this.setMovementMethod(new ClickMovementMethod(selectorColor));
    }

    /**
     * The span covers the whole name. Its click passes the captured list position to the listener,
     * if one is set, so clicks on the same name always report the same index.
     */
    @NonNull
    public final SpannableString createClickableSpan(String name, final int position) {
        SpannableString spannableString = new SpannableString(name);
        ColorClickableSpan span = new ColorClickableSpan(itemColor) {
            @Override
            @Instrumented
            public void onClick(View widget) {
                VdsAgent.onClick(this, widget);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        };
        spannableString.setSpan(span, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    public final SpannableString createHeartIcon() {
        // The image span covers only the first of the two spaces, so the second space stays as a
        // gap between the heart and the first name. The drawable's bounds are set to its intrinsic
        // size, which ImageSpan needs to draw it.
        SpannableString headHystamp = new SpannableString("  ");
        Drawable headHystampDrawable = getContext().getResources().getDrawable(R.drawable.heart_drawable_blue);
        headHystampDrawable.setBounds(0, 0, headHystampDrawable.getIntrinsicWidth(), headHystampDrawable.getIntrinsicHeight());
        ImageSpan imageSpan = new ImageSpan(headHystampDrawable);
        headHystamp.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return headHystamp;
    }

    public List<LikeListBean> getDatas() {
        return datas;
    }

    /**
     * The list is stored as given and the text is rebuilt at once. Later changes to the list do
     * not show until setDatas or updateText is called again.
     */
    public void setDatas(List<LikeListBean> datas) {
        this.datas = datas;
        updateText();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
