/*
 * ViewPager adapter over a list of prebuilt views. Each page adds the view at its position to the
 * container and uses that view as its own key, then removes it when the page is destroyed. Titles
 * are optional.
 */
package com.selnenor.pulse.ui.common;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ListPagerAdapter extends PagerAdapter {

    public List views;
    public List titles;

    public ListPagerAdapter(List views) {
        this.views = views;
    }

    public ListPagerAdapter(List views, List titles) {
        this.views = views;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // views must be non-null, and the page count follows its current size.
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) views.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView((View) views.get(position));
        return views.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Missing or short titles fall back to the position number: with two titles, position 3
        // gives "3".
        if (titles != null && titles.size() > position) {
            return (CharSequence) titles.get(position);
        } else {
            return String.valueOf(position);
        }
    }
}
