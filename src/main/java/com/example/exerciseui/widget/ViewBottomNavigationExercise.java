/*
 * Runs a five-tab bottom bar, keeping the selected index in currentTab (-1 before any selection)
 * and the one before it in lastTabPosition. A tap on a tab layout, or a call to setCurrentTab,
 * goes through onClick. onClick ignores the tab already selected, styles the new tab as selected
 * and records both indices. It then restyles the tab left behind in highlightCurrentTab and tells
 * the listener. Tabs 1 to 5 map to indices 0 to 4.
 */
package com.example.exerciseui.widget;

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
 * 运动底部导航栏
 */
public class ViewBottomNavigationExercise extends RelativeLayout implements View.OnClickListener {

	/**
	 * Layout, icon and text for each tab, numbered 1 to 5 here and indexed 0 to 4 in currentTab;
	 * initViews sets all of them.
	 */
	public LinearLayout tab1Layout;

	public LinearLayout tab2Layout;

	public LinearLayout tab3Layout;

	public LinearLayout tab4Layout;

	public LinearLayout tab5Layout;

	public ImageView tab1Icon;

	public ImageView tab2Icon;

	public ImageView tab3Icon;

	public ImageView tab4Icon;

	public ImageView tab5Icon;

	public TextView tab1Text;

	public TextView tab2Text;

	public TextView tab3Text;

	public TextView tab4Text;

	public TextView tab5Text;

	/**
	 * Single listener, replaced by each setTabChangeListener call; while it is null, selections
	 * happen without notification.
	 */
	public OnTabChangeListener tabChangeListener;

	// 当前选中的tab
	public int currentTab = -1;

	/**
	 * Index selected before the current one. It defaults to 0, but the first selection overwrites
	 * it with -1 from currentTab, so highlightCurrentTab then restyles nothing.
	 */
	public int lastTabPosition;

	public ViewBottomNavigationExercise(Context context) {
		super(context);
		initViews(context, this);
	}

	public ViewBottomNavigationExercise(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context, this);
	}

	public ViewBottomNavigationExercise(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews(context,  this);
	}

	/**
	 * View.inflate with a non-null root attaches the layout to viewGroup and returns that root, so
	 * the lookups search this whole view. Only the five layouts get this class as their click
	 * listener.
	 */
	public final void initViews(Context context, ViewGroup viewGroup) {
		View layout = View.inflate(context,
				R.layout.exercise_view_bottom_navigation_new, viewGroup);

		tab1Layout = layout.findViewById(R.id.rl_tab1);
		tab1Icon = layout.findViewById(R.id.iv_tab1_icon);
		tab1Text = layout.findViewById(R.id.tv_tab1_text);
		tab2Layout = layout.findViewById(R.id.rl_tab2);
		tab2Icon = layout.findViewById(R.id.iv_tab2_icon);
		tab2Text = layout.findViewById(R.id.tv_tab2_text);
		tab3Layout = layout.findViewById(R.id.rl_tab3);
		tab3Icon = layout.findViewById(R.id.iv_tab3_icon);
		tab3Text = layout.findViewById(R.id.tv_tab3_text);
		tab4Layout = layout.findViewById(R.id.rl_tab4);
		tab4Icon = layout.findViewById(R.id.iv_tab4_icon);
		tab4Text = layout.findViewById(R.id.tv_tab4_text);
		tab5Layout = layout.findViewById(R.id.rl_tab5);
		tab5Icon = layout.findViewById(R.id.iv_tab5_icon);
		tab5Text = layout.findViewById(R.id.tv_tab5_text);

		tab1Layout.setOnClickListener(this);
		tab2Layout.setOnClickListener(this);
		tab3Layout.setOnClickListener(this);
		tab4Layout.setOnClickListener(this);
		tab5Layout.setOnClickListener(this);
	}

	public int getCurrentTabPosition() {
		return currentTab;
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		// Called before the repeat checks, so it sees every click, even ones that change nothing.
		VdsAgent.onClick(this, v);
		// A click on the tab already selected returns here, with no restyling and no listener
		// call.
		if (v.getId() == R.id.rl_tab1 && currentTab == 0) {
			return;
		}
		if (v.getId() == R.id.rl_tab2 && currentTab == 1) {
			return;
		}
		if (v.getId() == R.id.rl_tab3 && currentTab == 2) {
			return;
		}
		if (v.getId() == R.id.rl_tab4 && currentTab == 3) {
			return;
		}
		if (v.getId() == R.id.rl_tab5 && currentTab == 4) {
			return;
		}

		// For example, with currentTab 2, a click on tab4 styles tab4 with ic_function_tab_off and
		// sets lastTabPosition 2 and currentTab 3. highlightCurrentTab then gives tab3
		// ic_cookbook_tab_on and the unselected text colour, and the listener receives 3.
		if (v.getId() == R.id.rl_tab1) {
			setTabSelected(tab1Text, tab1Icon, R.drawable.ic_sport_tab_off);
			lastTabPosition = currentTab;
			currentTab = 0;
		} else if (v.getId() == R.id.rl_tab2) {
			setTabSelected(tab2Text, tab2Icon, R.drawable.ic_record_tab_off);
			lastTabPosition = currentTab;
			currentTab = 1;
		} else if (v.getId() == R.id.rl_tab3) {
			setTabSelected(tab3Text, tab3Icon, R.drawable.ic_cookbook_tab_off);
			lastTabPosition = currentTab;
			currentTab = 2;
		} else if (v.getId() == R.id.rl_tab4) {
			setTabSelected(tab4Text, tab4Icon, R.drawable.ic_function_tab_off);
			lastTabPosition = currentTab;
			currentTab = 3;
		}else if (v.getId() == R.id.rl_tab5) {
			setTabSelected(tab5Text, tab5Icon, R.drawable.ic_me_tab_off);
			lastTabPosition = currentTab;
			currentTab = 4;
		}
		highlightCurrentTab();
		// Notified only after both indices and both tabs are updated, so getCurrentTabPosition
		// already returns the new index here.
		if (tabChangeListener != null)
			tabChangeListener.onTabChanged(currentTab);
	}

	/**
	 * Indices outside 0 to 4 throw IllegalArgumentException. Valid ones are routed through
	 * onClick, so picking the current tab changes nothing and any other fires the listener as a
	 * tap would.
	 */
	public void setCurrentTab(int index) {
		if (index < 0 || index > 4)
			throw new IllegalArgumentException("out of mIndex");
		switch (index) {
			case 0:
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
			case 4:
				onClick(tab5Layout);
				break;
		}
	}

	public void setTabChangeListener(OnTabChangeListener listener) {
		tabChangeListener = listener;
	}

	public interface OnTabChangeListener {
		public void onTabChanged(int mIndex);
	}

	/**
	 * The text view may be null, but the icon view must not be.
	 */
	public final void setTabSelected(TextView tf, ImageView iv, int rid) {
		if (tf != null)
			tf.setTextColor(Color.parseColor("#5AB6F9"));
		iv.setImageResource(rid);
	}

	public final void setTabUnselected(TextView tf, ImageView iv, int rid) {
		if (tf != null)
			tf.setTextColor(Color.parseColor("#999999"));
		iv.setImageResource(rid);
	}
	/**
	 * Restyles the tab at lastTabPosition, not the current one, as unselected; a value outside 0
	 * to 4, such as -1, touches nothing.
	 */
	public final void highlightCurrentTab() {
		if (lastTabPosition == 0) {
			setTabUnselected(tab1Text, tab1Icon, R.drawable.ic_sport_tab_on);
		} else if (lastTabPosition == 1) {
			setTabUnselected(tab2Text, tab2Icon, R.drawable.ic_record_tab_on);
		} else if (lastTabPosition == 2) {
			setTabUnselected(tab3Text, tab3Icon, R.drawable.ic_cookbook_tab_on);
		} else if (lastTabPosition == 3) {
			setTabUnselected(tab4Text, tab4Icon, R.drawable.ic_function_tab_on);
		}else if (lastTabPosition == 4) {
			setTabUnselected(tab5Text, tab5Icon, R.drawable.ic_me_tab_on);
		}
	}

}
