/*
 * Five-tab bottom bar inflated from a layout: four side tabs with an icon and a label, plus a
 * centre tab. A tap, or setCurrentTab which replays a tap, ignores the tab that is already
 * selected. Otherwise it styles the new tab as active and moves the old index into previousTab.
 * updateTabStyles then gives the old tab its default image and label colour, and the new index
 * goes to the listener. Side tabs are 0 to 3 and the centre is 4; currentTab starts at -1, so the
 * first selection always goes through.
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
public class ViewBottomNavigation extends RelativeLayout implements View.OnClickListener {

    /**
     * Index of the tab selected before the current one; only updateTabStyles reads it. It starts
     * at 0 but becomes -1 on the first selection, before updateTabStyles reads it, so nothing is
     * restored on that first change.
     */
    public int previousTab;
    //当前位置
    public int currentTab = -1;

    public LinearLayout tabFirst;
    public ImageView iconFirst;
    public TextView  labelFirst;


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

    public ViewBottomNavigation(Context context) {
        super(context);
        initViews(context, this);
    }

    public ViewBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, this);
    }

    public ViewBottomNavigation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, this);
    }

    public void setDzzRedDotVisible(boolean visible) {
    }

    public final void initViews(Context context, ViewGroup parent) {
        // Passing this as the parent attaches the inflated layout to this view, so the lookups
        // below search the bar's own children.
        View view = inflate(context, R.layout.layout_navigation_bottom_bar, parent);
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


        // All five tabs share this listener; onClick tells them apart by view id.
        tabFirst.setOnClickListener(this);
        tabSecond.setOnClickListener(this);
        // The centre tab is index 4, the host's fifth page.
        tabCenter.setOnClickListener(this);
        tabThird.setOnClickListener(this);
        tabFourth.setOnClickListener(this);
    }

    public final void updateTabStyles() {
        // Handles 0 to 3 only; -1 and the centre index 4 leave every tab unchanged.
        if (previousTab == 0) {
            setInactiveStyle(labelFirst, iconFirst, R.drawable.footbar_journey_default);
        } else if (previousTab == 1) {
            setInactiveStyle(labelSecond, iconSecond, R.drawable.footbar_activity_default);
        } else if (previousTab == 2) {
            setInactiveStyle(labelThird, iconThird, R.drawable.ic_home_dzzg_example);
        } else if (previousTab == 3) {
            setInactiveStyle(labelFourth, iconFourth, R.drawable.footbar_me_default);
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

        // Selecting the current tab again returns early, so neither the styles nor the listener
        // fire a second time.
        if (viewId == R.id.tab_first && currentTab == 0) {
            return;
        } else if (viewId == R.id.tab_second && currentTab == 1) {
            return;
        } else if (viewId == R.id.tab_third && currentTab == 2) {
            return;
        } else if (viewId == R.id.tab_fourth && currentTab == 3) {
            return;
        } else if (viewId == R.id.tab_center && currentTab == 4) {
            return;
        }

        // Example: with tab 0 selected, tapping the second tab makes it active and sets
        // previousTab to 0 and currentTab to 1. updateTabStyles then restores tab 0's default
        // image, and the listener receives 1.
        switch (viewId) {
            case R.id.tab_first:
                setActiveStyle(labelFirst, iconFirst, R.drawable.footbar_journey_selected);
                previousTab = currentTab;
                currentTab = 0;
                break;
            case R.id.tab_second:
                setActiveStyle(labelSecond, iconSecond, R.drawable.footbar_activity_selected);
                previousTab = currentTab;
                currentTab = 1;
                break;
            case R.id.tab_third:
                setActiveStyle(labelThird, iconThird, R.drawable.ic_home_dzzg_click);
                previousTab = currentTab;
                currentTab = 2;
                break;
            case R.id.tab_fourth:
                setActiveStyle(labelFourth, iconFourth, R.drawable.footbar_me_selected);
                previousTab = currentTab;
                currentTab = 3;
                break;
            // The centre tab only updates the indices; its look is not changed here.
            case R.id.tab_center:
                previousTab = currentTab;
                currentTab = 4;
                break;
        }

        // Runs after the switch, so previousTab already holds the tab just left.
        updateTabStyles();
        if (listener != null) {
            listener.onTabChanged(currentTab);
        }
    }

    public void setCurrentTab(int index) {
        // Only 0 to 4 are accepted; any other index throws instead of leaving the bar partly
        // changed.
        if (index < 0 || index > 4) {
            throw new IllegalArgumentException("out of mIndex");
        }

        // Routed through onClick, so a programmatic selection gets the same early return, styling
        // and listener call as a tap.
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
            case 4:
                onClick(tabCenter);
                break;
        }
    }

    public void setTabChangeListener(OnTabChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Called with the new index after each selection that passes the early-return check.
     */
    public interface OnTabChangeListener {
        //切换标签时触发
        void onTabChanged(int position);
    }


}
