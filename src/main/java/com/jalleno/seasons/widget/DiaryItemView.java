/*
 * A list row built from a layout holding an icon and four text views, inflated into this
 * ConstraintLayout; each setter forwards one value to one child. The children are looked up once
 * in the constructor, so the layout needs all five ids for the setters to have a view to write to.
 */
package com.jalleno.seasons.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalleno.seasons.R;

public class DiaryItemView extends ConstraintLayout {
    public ImageView icon;
    public TextView mainTitle;
    public TextView subTitle;
    public TextView rightTopTitle;
    public TextView rightBottomTitle;

    public DiaryItemView(Context context) {
        this(context,null);
    }

    public DiaryItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public DiaryItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the root attaches the inflated children to this view, so the
        // findViewById calls that follow can find them.
        View.inflate(context, R.layout.layout_diary_item,this);
        icon = findViewById(R.id.icon);

        mainTitle = findViewById(R.id.mainTitle);
        subTitle = findViewById(R.id.subTitle);
        rightTopTitle = findViewById(R.id.rightTopTitle);
        rightBottomTitle = findViewById(R.id.rightBottomTitle);
    }

    public void setIcon(int resId){
        icon.setImageResource(resId);
    }

    public void setMainTitle(String title){
        mainTitle.setText(title);
    }

    public void setSubTitle(String title){
        subTitle.setText(title);
    }

    public void setRightTopTitle(String title){
        rightTopTitle.setText(title);
    }

    public void setRightBottomTitle(String title){
        rightBottomTitle.setText(title);
    }
}
