// Stand-in for the page-indicator library (not served): the pager listener that moves a PageIndicator.
package f.d.a;

import androidx.viewpager.widget.ViewPager;

import com.chahinem.pageindicator.PageIndicator;

public final class c implements ViewPager.OnPageChangeListener {
    public final PageIndicator a;

    public c(PageIndicator indicator) {
        this.a = indicator;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        a.b(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
