/*
 * A five-tab bottom bar: the constructors inflate one layout into this view and register the view
 * itself as the click handler for each tab container. A click on a tab that is not already current
 * lights that tab's icon and text, moves the old index into lastTabPosition, stores the new index
 * in currentTab, dims the old tab through resetLastTab and then notifies the TabChangeListener.
 * setCurrentTab selects a tab from code by passing the matching container to onClick, so it takes
 * the same path and fires the same callback. Indices run 0 to 4 in layout order, and -1 means
 * nothing is selected yet.
 */
package com.example.navigation;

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

public class BottomNavigationFive extends RelativeLayout implements View.OnClickListener {

    /**
     * Both colour strings are parsed by Color.parseColor on every restyle, so they must stay in a
     * form it accepts; changing them affects only tabs restyled afterwards.
     */
    public String selectedColor = "#63A2FA";
    public String unselectedColor = "#999999";

    public LinearLayout tabOneLayout, tabTwoLayout, tabThreeLayout, tabFourLayout,tabFiveLayout;
    public ImageView tabOneIcon, tabTwoIcon, tabThreeIcon, tabFourIcon, tabFiveIcon;
    public TextView tabOneText, tabTwoText, tabThreeText, tabFourText,tabFiveText;

    /**
     * Holds the index of the tab selected before the latest change, and only resetLastTab reads
     * it. Before the first change it holds the default 0. After the first change it holds -1,
     * which matches no tab.
     */
    public int lastTabPosition;
    /**
     * Starts at -1, so the first click on any tab passes the repeat check in onClick.
     */
    public int currentTab = -1;

    public TabChangeListener tabChangeListener;

    public BottomNavigationFive(Context context) {
        super(context);
        initViews(context, this);
    }

    public BottomNavigationFive(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, this);
    }

    public BottomNavigationFive(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, this);
    }

    /**
     * Inflating with this view as root attaches the layout's children directly to it. The layout
     * must define all fifteen ids with these view types, or a cast fails or setOnClickListener is
     * called on null.
     */
    public final void initViews(Context context, ViewGroup view) {
        View root = View.inflate(context, R.layout.navigation_bottom_tab_five, view);
        tabOneLayout = (LinearLayout) root.findViewById(R.id.rl_tab1);
        tabOneIcon = (ImageView) root.findViewById(R.id.iv_tab1_icon);
        tabOneText = (TextView) root.findViewById(R.id.tv_tab1_text);

        tabTwoLayout = (LinearLayout) root.findViewById(R.id.rl_tab2);
        tabTwoIcon = (ImageView) root.findViewById(R.id.iv_tab2_icon);
        tabTwoText = (TextView) root.findViewById(R.id.tv_tab2_text);

        tabThreeLayout = (LinearLayout) root.findViewById(R.id.rl_tab3);
        tabThreeIcon = (ImageView) root.findViewById(R.id.iv_tab3_icon);
        tabThreeText = (TextView) root.findViewById(R.id.tv_tab3_text);

        tabFourLayout = (LinearLayout) root.findViewById(R.id.rl_tab4);
        tabFourIcon = (ImageView) root.findViewById(R.id.iv_tab4_icon);
        tabFourText = (TextView) root.findViewById(R.id.tv_tab4_text);

        tabFiveLayout = (LinearLayout) root.findViewById(R.id.rl_tab5);
        tabFiveIcon = (ImageView) root.findViewById(R.id.iv_tab5_icon);
        tabFiveText = (TextView) root.findViewById(R.id.tv_tab5_text);

        tabOneLayout.setOnClickListener(this);
        tabTwoLayout.setOnClickListener(this);
        tabThreeLayout.setOnClickListener(this);
        tabFourLayout.setOnClickListener(this);
        tabFiveLayout.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Runs before the repeat check, so it sees every click, including clicks on the tab
        // already selected.
        VdsAgent.onClick(this, view);
         // A click on the current tab returns here without restyling and without calling the
         // listener; for example, with currentTab 2, a second tap on rl_tab3 does nothing.
         if (view.getId() == R.id.rl_tab1 && currentTab == 0) {
            return;
        } else if (view.getId() == R.id.rl_tab2 && currentTab == 1) {
            return;
        } else if (view.getId() == R.id.rl_tab3 && currentTab == 2) {
            return;
        } else if (view.getId() == R.id.rl_tab4 && currentTab == 3) {
            return;
        } else if (view.getId() == R.id.rl_tab5 && currentTab == 4) {
            return;
        }
        // Each branch applies the active style first and only then shifts currentTab into
        // lastTabPosition; for example, from tab 1, clicking rl_tab4 gives lastTabPosition 1 and
        // currentTab 3.
        if (view.getId() == R.id.rl_tab1) {
            applyActiveStyle(tabOneText, tabOneIcon, R.drawable.icon_motion_tab_on);
            lastTabPosition = currentTab;
            currentTab = 0;
        } else if (view.getId() == R.id.rl_tab2) {
            applyActiveStyle(tabTwoText, tabTwoIcon, R.drawable.icon_healthy_tab_on);
            lastTabPosition = currentTab;
            currentTab = 1;
        } else if (view.getId() == R.id.rl_tab3) {
            applyActiveStyle(tabThreeText, tabThreeIcon, R.drawable.icon_record_step_tab_on);
            lastTabPosition = currentTab;
            currentTab = 2;
        } else if (view.getId() == R.id.rl_tab4) {
            applyActiveStyle(tabFourText, tabFourIcon, R.drawable.icon_circle_tan_on);
            lastTabPosition = currentTab;
            currentTab = 3;
        }else if (view.getId() == R.id.rl_tab5) {
           applyActiveStyle(tabFiveText, tabFiveIcon, R.drawable.icon_set_up_tab_on);
            lastTabPosition = currentTab;
            currentTab = 4;
        }
        // Runs after the new index is stored, so it dims the tab held in lastTabPosition; on the
        // first selection that value is -1 and no tab is dimmed.
        resetLastTab();
        // The listener is optional and receives the new index after both tabs are restyled.
        if (tabChangeListener != null) {
            tabChangeListener.onTabChanged(currentTab);
        }
    }

    /**
     * Maps 0 to 4 onto each tab's off icon and the unselected colour; any other value leaves every
     * tab as it is.
     */
    public final void resetLastTab() {
        if (lastTabPosition == 0) {
            applyInactiveStyle(tabOneText, tabOneIcon, R.drawable.icon_motion_tab_off);
        } else if (lastTabPosition == 1) {
            applyInactiveStyle(tabTwoText, tabTwoIcon, R.drawable.icon_healthy_tab_off);
        } else if (lastTabPosition == 2) {
            applyInactiveStyle(tabThreeText, tabThreeIcon, R.drawable.icon_record_step_tab_off);
        } else if (lastTabPosition == 3) {
            applyInactiveStyle(tabFourText, tabFourIcon, R.drawable.icon_circle_tan_off);
        }else if (lastTabPosition == 4) {
            applyInactiveStyle(tabFiveText, tabFiveIcon, R.drawable.icon_set_up_tab_off);
        }
    }

    /**
     * 获取当前tab
     */
    public int getCurrentTabPosition() {
        return currentTab;

    }

    //设置默认选中，以及点击监听
    public void setCurrentTab(int currentTab) {
        // The check admits 0 to 5, but only 0 to 4 have a case, so 5 passes and leaves the
        // selection unchanged. Selecting the current tab again also changes nothing, since onClick
        // returns early.
        if (currentTab < 0 || currentTab > 5) {
            throw new IllegalArgumentException("out of mIndex");
        }
        switch (currentTab) {
            case 0:
                onClick(tabOneLayout);
                break;
            case 1:
                onClick(tabTwoLayout);
                break;
            case 2:
                onClick(tabThreeLayout);
                break;
            case 3:
                onClick(tabFourLayout);
                break;
            case 4:
                onClick(tabFiveLayout);
                break;
        }
    }

    public void setTabChangeListener(TabChangeListener tabChangeListener) {
        this.tabChangeListener = tabChangeListener;
    }

    /**
     * The text view may be null and is then skipped; the image view is used without a check, so it
     * must exist.
     */
    public final void applyActiveStyle(TextView textView, ImageView imageView, int drawable) {
        if (textView != null) {
            textView.setTextColor(Color.parseColor(selectedColor));
        }
        imageView.setImageResource(drawable);
    }

    /**
     * Mirrors applyActiveStyle with unselectedColor and the off drawable.
     */
    public final void applyInactiveStyle(TextView textView, ImageView imageView, int drawable) {
        if (textView != null) {
            textView.setTextColor(Color.parseColor(unselectedColor));
        }
        imageView.setImageResource(drawable);
    }


    /**
     * Receives the new index, 0 to 4, after each change of the selected tab, whether made by touch
     * or through setCurrentTab.
     */
    public interface TabChangeListener {
        void onTabChanged(int index);
    }
}
