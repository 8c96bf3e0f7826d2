/*
 * Binds MakeMoneyStrategyFragment's fields to views in an inflated layout and wires the back
 * image's click to the fragment's onViewClicked. The constructor looks up each view, keeps the
 * back view in a field, and attaches a debouncing listener to it. unbind may be called once; it
 * nulls the fragment fields and then detaches that listener through the kept view.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MakeMoneyStrategyFragment_ViewBinding implements Unbinder {
    /**
     * Set to null on unbind, which marks the binding as cleared.
     */
    public MakeMoneyStrategyFragment target;

    /**
     * Back view kept only so unbind can remove its click listener after the fragment's own fields
     * are gone.
     */
    public View view;
    /**
     * target is final because the anonymous click listener captures it.
     */
    @UiThread
    public MakeMoneyStrategyFragment_ViewBinding(final MakeMoneyStrategyFragment target, View source) {
        this.target = target;

        // Looked up once as a plain View and then cast, so the same instance serves both the field
        // and the listener.
        View backView = Utils.findRequiredView(source, 2131296837, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(backView, 2131296837, "field 'ivBack'", ImageView.class);
        view = backView;
        // 设置点击事件
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // 点击事件的处理方法
                target.onViewClicked();
            }
        });

        target.tvTitle = Utils.findRequiredViewAsType(source, 2131298822, "field 'tvTitle'", TextView.class);
        // 其他控件的绑定代码
        target.rlTitleIcon = Utils.findRequiredViewAsType(source, 2131298079, "field 'rlTitleIcon'", RelativeLayout.class);
        target.tvTitle1 = Utils.findRequiredViewAsType(source, 2131298823, "field 'tvTitle1'", TextView.class);
        target.rlStep1Title = Utils.findRequiredViewAsType(source, 2131298066, "field 'rlStep1Title'", RelativeLayout.class);
        target.tvContent1 = Utils.findRequiredViewAsType(source, 2131298426, "field 'tvContent1'", TextView.class);
        target.rlTitleIcon2 = Utils.findRequiredViewAsType(source, 2131298080, "field 'rlTitleIcon2'", RelativeLayout.class);
        target.tvTitle2 = Utils.findRequiredViewAsType(source, 2131298824, "field 'tvTitle2'", TextView.class);
        target.rlStep2Title = Utils.findRequiredViewAsType(source, 2131298067, "field 'rlStep2Title'", RelativeLayout.class);

        target.ivLittle1 = Utils.findRequiredViewAsType(source, 2131296930, "field 'ivLittle1'", ImageView.class);
        target.rlLittleTitle = Utils.findRequiredViewAsType(source, 2131298015, "field 'rlLittleTitle'", RelativeLayout.class);
        target.ivItem1 = Utils.findRequiredViewAsType(source, 2131296918, "field 'ivItem1'", ImageView.class);
        target.rlLittleItem1 = Utils.findRequiredViewAsType(source, 2131298011, "field 'rlLittleItem1'", RelativeLayout.class);
        target.ivItem2 = Utils.findRequiredViewAsType(source, 2131296919, "field 'ivItem2'", ImageView.class);
        target.rlLittleItem2 = Utils.findRequiredViewAsType(source, 2131298012, "field 'rlLittleItem2'", RelativeLayout.class);

    }
    @Override
    @CallSuper
    public void unbind() {
        MakeMoneyStrategyFragment target = this.target;
        // A second call throws here, before view is touched, so the listener removal below never
        // runs on a null view.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.rlTitleIcon = null;
        target.tvTitle1 = null;
        target.rlStep1Title = null;
        target.tvContent1 = null;
        target.rlTitleIcon2 = null;
        target.tvTitle2 = null;
        target.rlStep2Title = null;

        target.ivLittle1 = null;
        target.rlLittleTitle = null;
        target.ivItem1 = null;
        target.rlLittleItem1 = null;
        target.ivItem2 = null;
        target.rlLittleItem2 = null;

        // Removing the listener releases the anonymous class, which still holds the fragment
        // through its captured target.
        view.setOnClickListener(null);
        view = null;
    }
}
