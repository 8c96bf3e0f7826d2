/*
 * Runs a four-tab bottom bar, keeping the selected index in currentTab (-1 before any selection)
 * and the previous one in lastTabPosition. Taps on tab layouts and calls to setCurrentTab both go
 * through onClick. onClick skips the tab already selected, styles the new one as selected and
 * records both indices. It then restyles the tab left behind in highlightCurrentTab and notifies
 * the listener. Tabs 1 to 4 map to indices 0 to 3.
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
public class ViewBottomNavigationExercise2 extends RelativeLayout implements View.OnClickListener {

	/**
	 * Layout, icon and text for each tab, numbered 1 to 4 here and indexed 0 to 3 in currentTab;
	 * initViews sets all of them.
	 */
	public LinearLayout tab1Layout;

	public LinearLayout tab2Layout;

	public LinearLayout tab3Layout;

	public LinearLayout tab4Layout;

	public ImageView tab1Icon;

	public ImageView tab2Icon;

	public ImageView tab3Icon;

	public ImageView tab4Icon;

	public TextView tab1Text;

	public TextView tab2Text;

	public TextView tab3Text;

	public TextView tab4Text;


	/**
	 * One listener, replaced by setTabChangeListener; when it is null, selections are not
	 * reported.
	 */
	public OnTabChangeListener tabChangeListener;

	// 当前选中的tab
	public int currentTab = -1;

	/**
	 * Index selected before the current one. It defaults to 0, but the first selection sets it to
	 * -1 from currentTab, so highlightCurrentTab restyles nothing that time.
	 */
	public int lastTabPosition;

	public ViewBottomNavigationExercise2(Context context) {
		super(context);
		initViews(context, this);
	}

	public ViewBottomNavigationExercise2(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context, this);
	}

	public ViewBottomNavigationExercise2(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews(context,  this);
	}

	/**
	 * View.inflate with a non-null root attaches the layout to viewGroup and returns that root, so
	 * the lookups cover this whole view. Only the four layouts are wired to onClick.
	 */
	public final void initViews(Context context, ViewGroup viewGroup) {
		View layout = View.inflate(context,
				R.layout.exercise_view_bottom_navigation_new2, viewGroup);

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
		// Runs before the repeat checks, so it sees every click, including ones that change
		// nothing.
		VdsAgent.onClick(this, v);
		// Tapping the tab already selected returns here, leaving styles and listener untouched.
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

		// For example, with currentTab 0, tapping tab3 gives it ic_bmi_tab_off and sets
		// lastTabPosition 0 and currentTab 2. highlightCurrentTab then gives tab1 ic_sport_tab_on
		// and the unselected text colour, and the listener receives 2.
		if (v.getId() == R.id.rl_tab1) {
			setTabSelected(tab1Text, tab1Icon, R.drawable.ic_sport_tab_off);
			lastTabPosition = currentTab;
			currentTab = 0;
		} else if (v.getId() == R.id.rl_tab2) {
			setTabSelected(tab2Text, tab2Icon, R.drawable.ic_record_tab_off);
			lastTabPosition = currentTab;
			currentTab = 1;
		} else if (v.getId() == R.id.rl_tab3) {
			setTabSelected(tab3Text, tab3Icon, R.drawable.ic_bmi_tab_off);
			lastTabPosition = currentTab;
			currentTab = 2;
		} else if (v.getId() == R.id.rl_tab4) {
			setTabSelected(tab4Text, tab4Icon, R.drawable.ic_me_tab_off);
			lastTabPosition = currentTab;
			currentTab = 3;
		}
		highlightCurrentTab();
		if (tabChangeListener != null)
			tabChangeListener.onTabChanged(currentTab);
	}

	/**
	 * Indices outside 0 to 3 throw IllegalArgumentException. Valid ones go through onClick, so
	 * picking the current tab is a no-op and any other notifies the listener just like a tap.
	 */
	public void setCurrentTab(int index) {
		if (index < 0 || index > 3)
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
		}
	}

	public void setTabChangeListener(OnTabChangeListener listener) {
		tabChangeListener = listener;
	}

	public interface OnTabChangeListener {
		public void onTabChanged(int mIndex);
	}

	/**
	 * The text view may be null; the icon view may not.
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
	 * Restyles the tab at lastTabPosition as unselected, not the current one; -1 or any value
	 * outside 0 to 3 leaves every tab as it is.
	 */
	public final void highlightCurrentTab() {
		if (lastTabPosition == 0) {
			setTabUnselected(tab1Text, tab1Icon, R.drawable.ic_sport_tab_on);
		} else if (lastTabPosition == 1) {
			setTabUnselected(tab2Text, tab2Icon, R.drawable.ic_record_tab_on);
		} else if (lastTabPosition == 2) {
			setTabUnselected(tab3Text, tab3Icon, R.drawable.ic_bmi_tab_on);
		} else if (lastTabPosition == 3) {
			setTabUnselected(tab4Text, tab4Icon, R.drawable.ic_me_tab_on);
		}
	}

}
