/*
 * Looks up the red-bag page's views by numeric resource id and stores them in
 * OtherRedBagFragment's fields. The seven clickable ones go into one array, which is used both to
 * attach their listeners and later to remove them. unbind must follow the constructor exactly
 * once, and the array is what lets it clear the listeners.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the panels, images and ad container of OtherRedBagFragment and sends clicks on its seven
 * clickable views to onViewClicked.
 */
public class OtherRedBagFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, so a second unbind throws.
     */
    public OtherRedBagFragment target;
    /**
     * The clickable views in one place, so binding and unbinding loop over the same set.
     */
    public View[] clickViews;

    @UiThread
    public OtherRedBagFragment_ViewBinding(final OtherRedBagFragment target, View source) {
        this.target = target;
        // Only the ad frame gets no listener. A missing id or a wrong class throws, with the
        // quoted field text in the message.
        target.flRedbagadView = Utils.findRequiredViewAsType(source, 2131296597, "field 'flRedbagadView'", FrameLayout.class);
        target.ivRedbagBg = Utils.findRequiredViewAsType(source, 2131296967, "field 'ivRedbagBg' and method 'onViewClicked'", ImageView.class);
        target.ivRedbagOpen = Utils.findRequiredViewAsType(source, 2131296972, "field 'ivRedbagOpen' and method 'onViewClicked'", ImageView.class);
        target.ivRedbagOpen2 = Utils.findRequiredViewAsType(source, 2131296973, "field 'ivRedbagOpen2' and method 'onViewClicked'", ImageView.class);
        target.llRedbagView = Utils.findRequiredViewAsType(source, 2131297752, "field 'llRedbagView' and method 'onViewClicked'", LinearLayout.class);
        target.rlRedbagDialogview = Utils.findRequiredViewAsType(source, 2131298038, "field 'rlRedbagDialogview' and method 'onViewClicked'", NestedScrollView.class);
        target.rlRedbagDialogview2 = Utils.findRequiredViewAsType(source, 2131298039, "field 'rlRedbagDialogview2' and method 'onViewClicked'", RelativeLayout.class);
        target.rlRedbagDialogview3 = Utils.findRequiredViewAsType(source, 2131298040, "field 'rlRedbagDialogview3' and method 'onViewClicked'", RelativeLayout.class);
        // Built after the lookups because it reads the fields they just set.
        clickViews = new View[]{target.llRedbagView, target.rlRedbagDialogview, target.ivRedbagBg, target.ivRedbagOpen,
                target.rlRedbagDialogview2, target.ivRedbagOpen2, target.rlRedbagDialogview3};
        for (View view : clickViews) {
            // Gives each view its own debouncing listener, which passes the clicked view on so
            // onViewClicked receives it.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        OtherRedBagFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Listeners are cleared before the array is dropped, because once it is gone nothing here
        // still points to those views.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
        // Every field the constructor set is cleared, the ad frame included.
        target.flRedbagadView = null;
        target.ivRedbagBg = null;
        target.ivRedbagOpen = null;
        target.ivRedbagOpen2 = null;
        target.llRedbagView = null;
        target.rlRedbagDialogview = null;
        target.rlRedbagDialogview2 = null;
        target.rlRedbagDialogview3 = null;
    }
}
