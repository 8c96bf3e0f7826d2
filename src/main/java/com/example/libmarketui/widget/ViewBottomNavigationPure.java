/*
 * Inflates the six tabs and routes every tap through select(), which keeps currentTab and repaints
 * all icons and labels at once. The five arrays must be indexed alike: position i holds the tab
 * container, its icon view, its text view and its two drawables. currentTab starts at -1, so the
 * first select(), from a tap or setCurrentTab(), always repaints and notifies. After that,
 * selecting the current tab again does nothing.
 */
package com.example.libmarketui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.libmarketui.R;

/**
 * Six-tab bottom bar of MoveMainActivity (sport, weight, diet, meditation, health, mine). A tap on
 * another tab marks it selected and tells the listener its index.
 */
public class ViewBottomNavigationPure extends RelativeLayout implements View.OnClickListener {
    public static final int[] TAB_IDS = {R.id.rl_tab1, R.id.rl_tab2, R.id.rl_tab3, R.id.rl_tab4, R.id.rl_tab5, R.id.rl_tab6};
    public static final int[] ICON_IDS = {R.id.iv_tab1_icon, R.id.iv_tab2_icon, R.id.iv_tab3_icon, R.id.iv_tab4_icon, R.id.iv_tab5_icon, R.id.iv_tab6_icon};
    public static final int[] TEXT_IDS = {R.id.tv_tab1_text, R.id.tv_tab2_text, R.id.tv_tab3_text, R.id.tv_tab4_text, R.id.tv_tab5_text, R.id.tv_tab6_text};
    public static final int[] ICONS_OFF = {R.drawable.ic_sport_tab_nor, R.drawable.icon_weight_nor, R.drawable.ic_diet_tab_nor,
            R.drawable.ic_meditation_tab_nor, R.drawable.ic_health_slice, R.drawable.ic_mine_tab_nor};
    public static final int[] ICONS_ON = {R.drawable.ic_sport_tab_sel, R.drawable.icon_weight_sel, R.drawable.ic_diet_tab_sel,
            R.drawable.ic_meditation_tab_sel, R.drawable.ic_healthy_hot, R.drawable.ic_mine_tab_sel};

    /**
     * -1 means no tab is selected yet; no tab index equals it.
     */
    public int currentTab = -1;
    public OnTabChangeListener tabChangeListener;

    public interface OnTabChangeListener {
        void onTabSelected(int index);
    }

    public ViewBottomNavigationPure(Context context) {
        this(context, null);
    }

    public ViewBottomNavigationPure(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated into this view, so the tab views can be found on this view
        // directly.
        inflate(context, R.layout.view_bottom_navigation_pure, this);
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Maps the clicked view's id back to its index in TAB_IDS.
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (v.getId() == TAB_IDS[i]) {
                select(i);
            }
        }
    }

    public final void select(int index) {
        // Repeat selections return here, so the listener hears only real changes.
        if (index == currentTab) {
            return;
        }
        currentTab = index;
        // Every tab is repainted, not just the old and new ones, so the bar is right even when
        // currentTab was -1.
        for (int i = 0; i < TAB_IDS.length; i++) {
            ((ImageView) findViewById(ICON_IDS[i])).setImageResource(i == index ? ICONS_ON[i] : ICONS_OFF[i]);
            ((TextView) findViewById(TEXT_IDS[i])).setTextColor(Color.parseColor(i == index ? "#37DCAE" : "#999999"));
        }
        // The listener is told after the repaint; with no listener set the tab still changes.
        if (tabChangeListener != null) {
            tabChangeListener.onTabSelected(index);
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int index) {
        // Only indexes 0 to 5 are accepted; taps can only produce those, so this check guards
        // calls from code.
        if (index < 0 || index >= TAB_IDS.length) {
            throw new IllegalArgumentException("out of mIndex");
        }
        select(index);
    }

    public void setTabChangeListener(OnTabChangeListener listener) {
        this.tabChangeListener = listener;
    }
}
