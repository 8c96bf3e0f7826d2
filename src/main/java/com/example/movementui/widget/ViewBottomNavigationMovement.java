/*
 * Shows a four-tab bottom bar inflated from a layout and keeps one tab highlighted. A tap on a
 * tab, or a call to setCurrentTab, goes through onClick. onClick ignores the tab already selected,
 * lights the new one and copies the old index into previousTab. It then dims that old tab through
 * refreshPreviousTab and tells the listener the new index. currentTab and previousTab are the only
 * shared state, and the indexes 0 to 3 map to tab1 through tab4.
 */
package com.example.movementui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.libmarketui.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 底部导航栏
 *
 * 实现直接可以设置对应tab位置的信息及监听
 */

public class ViewBottomNavigationMovement extends RelativeLayout implements View.OnClickListener {

    /**
     * Starts at -1 so no tab counts as selected, and the first selection of any tab, tab 0
     * included, goes through.
     */
    public int currentTab = -1;
    /**
     * Only read after onClick has copied currentTab into it, so its initial 0 never dims a tab;
     * after the first selection it holds -1.
     */
    public int previousTab;

    public LinearLayout tab1Layout;
    public ImageView tab1Icon;
    public TextView tab1Text;

    public LinearLayout tab2Layout;
    public ImageView tab2Icon;
    public TextView tab2Text;

    public LinearLayout tab3Layout;
    public ImageView tab3Icon;
    public TextView tab3Text;

    public LinearLayout tab4Layout;
    public ImageView tab4Icon;
    public TextView tab4Text;

    /**
     * May be null; onClick checks before calling it.
     */
    public OnTabChangeListener tabChangeListener;

    public interface OnTabChangeListener {
        void onTabSelected(int index);
    }

    public ViewBottomNavigationMovement(Context context) {
        super(context);
        bindViews(context, this);
    }

    public ViewBottomNavigationMovement(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindViews(context, this);
    }

    public ViewBottomNavigationMovement(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindViews(context, this);
    }

    public final void bindViews(Context context, ViewGroup parent) {
        // Inflating with this bar as parent attaches the layout to it, so the lookups below find
        // the tab views inside this bar; each tab layout then gets this bar as its click listener.
        View inflatedView = inflate(context, R.layout.view_bottom_navigation_movement, parent);
        tab1Layout = (LinearLayout) inflatedView.findViewById(R.id.rl_tab1);
        tab1Icon = (ImageView) inflatedView.findViewById(R.id.iv_tab1_icon);
        tab1Text = (TextView) inflatedView.findViewById(R.id.tv_tab1_text);

        tab2Layout = (LinearLayout) inflatedView.findViewById(R.id.rl_tab2);
        tab2Icon = (ImageView) inflatedView.findViewById(R.id.iv_tab2_icon);
        tab2Text = (TextView) inflatedView.findViewById(R.id.tv_tab2_text);

        tab3Layout = (LinearLayout) inflatedView.findViewById(R.id.rl_tab3);
        tab3Icon = (ImageView) inflatedView.findViewById(R.id.iv_tab3_icon);
        tab3Text = (TextView) inflatedView.findViewById(R.id.tv_tab3_text);

        tab4Layout = (LinearLayout) inflatedView.findViewById(R.id.rl_tab4);
        tab4Icon = (ImageView) inflatedView.findViewById(R.id.iv_tab4_icon);
        tab4Text = (TextView) inflatedView.findViewById(R.id.tv_tab4_text);

        tab1Layout.setOnClickListener(this);
        tab2Layout.setOnClickListener(this);
        tab3Layout.setOnClickListener(this);
        tab4Layout.setOnClickListener(this);
    }

    public int getCurrentTabPosition() {
        return currentTab;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // A click on the tab already selected returns here, before any icon change or callback, so
        // repeating a selection does nothing.
        if (v.getId() == R.id.rl_tab1 && currentTab == 0) {
            return;
        } else if (v.getId() == R.id.rl_tab2 && currentTab == 1) {
            return;
        } else if (v.getId() == R.id.rl_tab3 && currentTab == 2 ) {
            return;
        } else if (v.getId() == R.id.rl_tab4 && currentTab == 3) {
            return;
        }
        if (v.getId() == R.id.rl_tab1) {
            setTabActive(tab1Text, tab1Icon, R.drawable.navigation_sports_on);
            // previousTab must be copied before currentTab changes, because refreshPreviousTab
            // reads it to dim the old tab.
            previousTab = currentTab;
            currentTab = 0;
        } else if (v.getId() == R.id.rl_tab2) {
            setTabActive(tab2Text, tab2Icon, R.drawable.navigation_health_on);
            previousTab = currentTab;
            currentTab = 1;
        } else if (v.getId() == R.id.rl_tab3) {
            setTabActive(tab3Text, tab3Icon, R.drawable.navigation_drinking_on);
            previousTab = currentTab;
            currentTab = 2;
        } else if (v.getId() == R.id.rl_tab4) {
            setTabActive(tab4Text, tab4Icon, R.drawable.navigation_me_on);
            previousTab = currentTab;
            currentTab = 3;
        }
        // Runs after the new tab is lit; on the first selection previousTab is -1, which matches
        // no branch, so nothing is dimmed.
        refreshPreviousTab();
        if (tabChangeListener != null) {
            // Called on every real change, including changes made through setCurrentTab.
            tabChangeListener.onTabSelected(currentTab);
        }
    }

    public final void refreshPreviousTab() {
        if (previousTab == 0) {
            setTabInactive(tab1Text, tab1Icon, R.drawable.navigation_sports_off);
        } else if (previousTab == 1) {
            setTabInactive(tab2Text, tab2Icon, R.drawable.navigation_health_off);
        } else if (previousTab == 2) {
            setTabInactive(tab3Text, tab3Icon, R.drawable.navigation_drinking_off);
        } else if (previousTab == 3) {
            setTabInactive(tab4Text, tab4Icon, R.drawable.navigation_me_off);
        }
    }

    /**
     * A null text view is skipped, but the image view must not be null.
     */
    public final void setTabActive(TextView textview, ImageView imageView, int drawableId) {
        if(textview != null){
            textview.setTextColor(Color.parseColor("#46D2A1"));
        }
        imageView.setImageResource(drawableId);
    }

    public final void setTabInactive(TextView textView, ImageView imageView, int drawableId) {
        if (textView != null){
            textView.setTextColor(Color.parseColor("#999999"));
        }

        imageView.setImageResource(drawableId);
    }

    /**
     * A negative index throws; 0 to 3 select through onClick, so the same early return and
     * listener call apply.
     */
    public void setCurrentTab(int index) {
        if (index < 0 || index > 5) {
            throw new IllegalArgumentException("out of mIndex");
        }
        switch (index) {
            case 0:
                // Passing the tab layout itself makes the id checks in onClick match, so the whole
                // click path is reused.
                onClick(tab1Layout);
                break;
            case 1:
                onClick(tab2Layout);
                break;
            case 2:
                onClick(tab3Layout);
                break;
            case 3:
                onClick(tab4Layout);
                break;
        }
    }

    public void setTabChangeListener(OnTabChangeListener listener) {
        this.tabChangeListener = listener;
    }

}
