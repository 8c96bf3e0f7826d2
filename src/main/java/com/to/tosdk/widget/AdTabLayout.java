/*
 * Shows up to four ad tabs and keeps them in sync with a ViewPager. onFinishInflate builds four
 * parallel lists (containers, icons, names, done marks) indexed 0–3. bindAds fills and reveals the
 * first entries. setupViewPager connects the pager so page changes come back through a listener,
 * and tapping a tab moves the pager to that tab's index. onMeasure places the indicator under the
 * first tab.
 */
package com.to.tosdk.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ui.widget.tab.listener.PageChangeListener;

import com.jalleno.seasons.TabEntity;
import com.jalleno.seasons.TabItem;
import com.jalleno.seasons.ImageLoader2;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lib.tosdk.R;

import java.util.ArrayList;
import java.util.List;

public class AdTabLayout extends FrameLayout implements View.OnClickListener {

    /**
     * The four lists share one order, so entry i of each belongs to tab i.
     */
    public List<View> adContainers = new ArrayList<>();
    public List<ImageView> iconViews = new ArrayList<>();
    public List<TextView> nameViews = new ArrayList<>();
    public List<View> doneViews = new ArrayList<>();
    public View indicatorView;
    public ViewPager viewPager;

    public AdTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * These static accessors give outside code the containers and indicator, and let it change the
     * selection.
     */
    public static List getAdContainers(AdTabLayout layout) {
        return layout.adContainers;
    }

    public static void selectTab(AdTabLayout layout, int index) {
        layout.updateSelection(index);
    }

    public static View getIndicatorView(AdTabLayout layout) {
        return layout.indicatorView;
    }

    public void showDone(int index) {
        // Any index past the last done mark is ignored.
        if (index > doneViews.size() - 1) {
            return;
        }
        View doneView = doneViews.get(index);
        doneView.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(doneView, VISIBLE);
    }

    public void bindAds(List<TabEntity> adEntities) {
        // A null or empty list leaves the tabs as laid out. At most four entries are used: six
        // entries fill tabs 0–3 and the rest are dropped, while two entries leave tabs 2–3
        // unchanged.
        if (adEntities == null || adEntities.size() < 1) return;
        int count = Math.min(adEntities.size(), 4);
        for (int index = 0; index < count; ++index) {
            TabItem entity = adEntities.get(index);
            new ImageLoader2().load(iconViews.get(index), entity.getIconUrl());
            nameViews.get(index).setText(entity.getName());
            View container = adContainers.get(index);
            container.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(container, VISIBLE);
        }
    }

    /**
     * Selects the container at index and clears all others; an index outside 0–3 clears every tab.
     */
    public final void updateSelection(int index) {
        for (View container : adContainers) {
            container.setSelected(adContainers.indexOf(container) == index);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        inflate(getContext(), R.layout.to_ad_list_tab_layout, this);
        indicatorView = findViewById(R.id.iv_indicator);
        adContainers.add(findViewById(R.id.fl_ad_1));
        adContainers.add(findViewById(R.id.fl_ad_2));
        adContainers.add(findViewById(R.id.fl_ad_3));
        adContainers.add(findViewById(R.id.fl_ad_4));

        iconViews.add(findViewById(R.id.iv_ad_icon_1));
        iconViews.add(findViewById(R.id.iv_ad_icon_2));
        iconViews.add(findViewById(R.id.iv_ad_icon_3));
        iconViews.add(findViewById(R.id.iv_ad_icon_4));

        nameViews.add(findViewById(R.id.tv_ad_name_1));
        nameViews.add(findViewById(R.id.tv_ad_name_2));
        nameViews.add(findViewById(R.id.tv_ad_name_3));
        nameViews.add(findViewById(R.id.tv_ad_name_4));

        doneViews.add(findViewById(R.id.iv_done_1));
        doneViews.add(findViewById(R.id.iv_done_2));
        doneViews.add(findViewById(R.id.iv_done_3));
        doneViews.add(findViewById(R.id.iv_done_4));

        for (View adContainer : adContainers) {
            adContainer.setOnClickListener(this);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 指示器居中于第一个 tab
        final int tabCenter = getMeasuredWidth() / (adContainers.size() * 2);
        int indicatorWidth = indicatorView.getMeasuredWidth();
        MarginLayoutParams params = (MarginLayoutParams) indicatorView.getLayoutParams();
        params.leftMargin = tabCenter - indicatorWidth / 2;
        indicatorView.requestLayout();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The tapped container's position is used as the page index, so viewPager must already be
        // set by setupViewPager.
        int index = adContainers.indexOf(v);
        viewPager.setCurrentItem(index);
    }

    /**
     * Call after onFinishInflate. Tab 0 is marked selected right away.
     */
    public void setupViewPager(final ViewPager viewPager) {
        this.viewPager = viewPager;
        this.viewPager.addOnPageChangeListener(new PageChangeListener(this));
        updateSelection(0);
    }
}
