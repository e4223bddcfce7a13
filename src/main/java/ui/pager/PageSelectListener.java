/*
 * ViewPager listener that reports each page selection to onPageSettled, with fromScroll true if
 * onPageScrolled fired since the previous selection.
 */
package ui.pager;

import androidx.viewpager.widget.ViewPager;

public abstract class PageSelectListener implements ViewPager.OnPageChangeListener {
    public boolean scrolled;

    public abstract void onPageSettled(int i, boolean fromScroll);

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.scrolled = true;
    }

    @Override
    public void onPageSelected(int position) {
        onPageSettled(position, this.scrolled);
        // Cleared after reporting, so the next selection counts only newer scroll events.
        this.scrolled = false;
    }
}
