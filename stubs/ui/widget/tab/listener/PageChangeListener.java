// Stand-in for the "tosdk" ad SDK's tab listener (ui.widget.tab.listener): keeps an AdTabLayout's
// selection and indicator in step with its ViewPager.
package ui.widget.tab.listener;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.to.tosdk.widget.AdTabLayout;

import java.util.List;

public class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final AdTabLayout layout;

    public PageChangeListener(AdTabLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        List containers = AdTabLayout.getAdContainers(layout);
        View indicator = AdTabLayout.getIndicatorView(layout);
        if (containers.isEmpty() || indicator == null) {
            return;
        }
        int tabWidth = layout.getWidth() / containers.size();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) indicator.getLayoutParams();
        params.leftMargin = (int) (tabWidth * (position + offset + 0.5f)) - indicator.getWidth() / 2;
        indicator.requestLayout();
    }

    @Override
    public void onPageSelected(int position) {
        AdTabLayout.selectTab(layout, position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
