/*
 * Bottom bar with the same tab model as the other navigation view, but inflated from a different
 * layout and using different images. Only the four side tabs, 0 to 3, change the selection.
 * Tapping the centre tab matches no case, so the indices stay the same and the listener is called
 * with the unchanged index. A side-tab tap, or setCurrentTab, marks the new tab active and moves
 * the old index to previousTab. updateTabStyles restores the old tab and the listener is notified;
 * currentTab starts at -1.
 */
package com.jalleno.seasons.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalleno.seasons.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * desc   : 底部导航条
 */
public class ViewBottomNavigationPure extends RelativeLayout implements View.OnClickListener {

    /**
     * The tab left by the last change, read only by updateTabStyles; the first selection sets it
     * to -1, which restores nothing.
     */
    public int previousTab;
    //当前位置
    public int currentTab = -1;

    public LinearLayout tabFirst;
    public ImageView    iconFirst;
    public TextView     labelFirst;


    public LinearLayout tabSecond;
    public ImageView    iconSecond;
    public TextView     labelSecond;

    public RelativeLayout tabCenter;
    public LinearLayout   tabThird;
    public ImageView      iconThird;
    public TextView       labelThird;

    public LinearLayout tabFourth;
    public ImageView    iconFourth;
    public TextView     labelFourth;


    public OnTabChangeListener listener;

    public ViewBottomNavigationPure(Context context) {
        super(context);
        initViews(context, this);
    }

    public ViewBottomNavigationPure(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, this);
    }

    public ViewBottomNavigationPure(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, this);
    }


    public final void initViews(Context context, ViewGroup parent) {
        // Inflates into this view, so the lookups below search the bar's own children.
        View view = inflate(context, R.layout.layout_navigation_bottom_bar_pure, parent);
        tabFirst = view.findViewById(R.id.tab_first);
        iconFirst = view.findViewById(R.id.first_image);
        labelFirst = view.findViewById(R.id.tab_label_first);

        tabSecond = view.findViewById(R.id.tab_second);
        iconSecond = view.findViewById(R.id.second_image);
        labelSecond = view.findViewById(R.id.tab_label_second);

        tabCenter = view.findViewById(R.id.tab_center);
        ImageView centerImg = view.findViewById(R.id.center_image);

        tabThird = view.findViewById(R.id.tab_third);
        iconThird = view.findViewById(R.id.third_image);
        labelThird = view.findViewById(R.id.tab_label_third);

        tabFourth = view.findViewById(R.id.tab_fourth);
        iconFourth = view.findViewById(R.id.fourth_image);
        labelFourth = view.findViewById(R.id.tab_label_fourth);


        tabFirst.setOnClickListener(this);
        tabSecond.setOnClickListener(this);
        // The centre tab gets the shared listener too, but onClick has no branch for it.
        tabCenter.setOnClickListener(this);
        tabThird.setOnClickListener(this);
        tabFourth.setOnClickListener(this);
    }

    public final void updateTabStyles() {
        // Only 0 to 3 have branches; any other previousTab leaves every tab as it is.
        if (previousTab == 0) {
            setInactiveStyle(labelFirst, iconFirst, R.drawable.tabbar_bt_home_sel);
        } else if (previousTab == 1) {
            setInactiveStyle(labelSecond, iconSecond, R.drawable.tabbar_bt_newwork_sel);
        } else if (previousTab == 2) {
            setInactiveStyle(labelThird, iconThird, R.drawable.tabbar_bt_conversation_sel);
        } else if (previousTab == 3) {
            setInactiveStyle(labelFourth, iconFourth, R.drawable.tabbar_bt_myself_sel);
        }
    }

    /**
     * The label may be null; the icon may not.
     */
    public final void setActiveStyle(TextView label, ImageView icon, int imageRes) {
        if (label != null) {
            label.setTextColor(Color.parseColor("#FF3703"));
        }
        icon.setImageResource(imageRes);
    }

    public final void setInactiveStyle(TextView label, ImageView icon, int imageRes) {
        if (label != null) {
            label.setTextColor(Color.parseColor("#BBBBBB"));
        }
        icon.setImageResource(imageRes);
    }

    public int getCurrentTabPosition() {
        return currentTab;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int viewId = v.getId();

        // Selecting the current side tab again returns before any styling or listener call; the
        // centre tab has no such check.
        if (viewId == R.id.tab_first && currentTab == 0) {
            return;
        } else if (viewId == R.id.tab_second && currentTab == 1) {
            return;
        } else if (viewId == R.id.tab_third && currentTab == 2) {
            return;
        } else if (viewId == R.id.tab_fourth && currentTab == 3) {
            return;
        }

        // Each case sets the active image, then moves currentTab into previousTab, so
        // updateTabStyles below restores the tab just left.
        switch (viewId) {
            case R.id.tab_first:
                setActiveStyle(labelFirst, iconFirst, R.drawable.tabbar_bt_home_nor);
                previousTab = currentTab;
                currentTab = 0;
                break;
            case R.id.tab_second:
                setActiveStyle(labelSecond, iconSecond, R.drawable.tabbar_bt_newwork_nor);
                previousTab = currentTab;
                currentTab = 1;
                break;
            case R.id.tab_third:
                setActiveStyle(labelThird, iconThird, R.drawable.tabbar_bt_conversation_nor);
                previousTab = currentTab;
                currentTab = 2;
                break;
            case R.id.tab_fourth:
                setActiveStyle(labelFourth, iconFourth, R.drawable.tabbar_bt_myself_nor);
                previousTab = currentTab;
                currentTab = 3;
                break;
        }

        updateTabStyles();
        if (listener != null) {
            listener.onTabChanged(currentTab);
        }
    }

    public void setCurrentTab(int index) {
        // Index 4 passes this check, but the switch below has no case for it, so setCurrentTab(4)
        // changes nothing.
        if (index < 0 || index > 4) {
            throw new IllegalArgumentException("out of mIndex");
        }

        // Routed through onClick, so a programmatic selection gets the same styling and listener
        // call as a tap.
        switch (index) {
            case 0:
                onClick(tabFirst);
                break;
            case 1:
                onClick(tabSecond);
                break;
            case 2:
                onClick(tabThird);
                break;
            case 3:
                onClick(tabFourth);
                break;
        }
    }

    public void setTabChangeListener(OnTabChangeListener listener) {
        this.listener = listener;
    }

    public interface OnTabChangeListener {
        //切换标签时触发
        void onTabChanged(int position);
    }


}
