/*
 * Shows one text tab per pager page in a horizontally scrolling row and keeps the row and the
 * ViewPager in step in both directions. setViewPager rebuilds the tabs and registers this view as
 * the pager's page listener, and taps go through onTabClick to the pager and the
 * ItemSelectionListener. While the pager scrolls, onPageScrolled stores the page and offset,
 * scrolls the row and invalidates, and onDraw uses those two values to place the bar.
 * onPageSelected recolours the titles. Subclasses change a tab's look by overriding createTab,
 * which must keep titleViews in tab order.
 */
package com.selnenor.android.view.flycotablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selnenor.pulse.R;

import java.util.ArrayList;

import app.listener.ItemSelectionListener;

/**
 * A scrollable row of text tabs bound to a ViewPager. A tap on a tab moves the pager to its page
 * (onItemSelected), a tap on the tab already shown reports onItemRemoved (a reselect). The pager's
 * scrolling moves the selection and the bar drawn under the selected tab.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    protected final LinearLayout tabsContainer;
    protected final ArrayList<TextView> titleViews = new ArrayList<>();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float indicatorHeight;
    private final int tabPadding;
    protected ViewPager viewPager;
    private ItemSelectionListener listener;
    // true: a tapped tab's page is shown at once, without the pager's scroll animation.
    private boolean snapOnTabClick;
    /**
     * Page index and fraction (0 to 1) of the way towards the next page, as last reported by
     * onPageScrolled; onDraw reads both.
     */
    private int currentTab;
    private float currentOffset;
    /**
     * Resolved from the context when the view is constructed; selectedColor is also the bar's
     * colour.
     */
    protected int selectedColor = ContextCompat.getColor(getContext(), R.color.pulse_green1);
    protected int unselectedColor = ContextCompat.getColor(getContext(), R.color.pulse_text2);

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the container to the view's width when the tabs together are narrower; each
        // tab stays wrap_content.
        setFillViewport(true);
        // Without this a ViewGroup skips onDraw, and the bar would never be drawn.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A 2dp bar height and 12dp of padding on each side of a tab, converted to pixels.
        indicatorHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        tabPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        indicatorPaint.setColor(selectedColor);
    }

    /** Binds the pager, taking the tab titles from its adapter's page titles. */
    public void setViewPager(ViewPager vp) {
        PagerAdapter adapter = vp.getAdapter();
        // A pager without an adapter gives zero tabs; a null page title becomes an empty tab text.
        int count = adapter == null ? 0 : adapter.getCount();
        String[] titles = new String[count];
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            titles[i] = title == null ? "" : title.toString();
        }
        setViewPager(vp, titles);
    }

    /** Binds the pager with one tab per title, in order. */
    public void setViewPager(ViewPager vp, String[] titles) {
        // Detaching from the previous pager stops it from driving this view after a rebind.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = vp;
        vp.addOnPageChangeListener(this);
        // The tabs and titles are rebuilt from scratch, so binding twice doesn't duplicate tabs.
        tabsContainer.removeAllViews();
        titleViews.clear();
        for (int i = 0; i < titles.length; i++) {
            View tab = createTab(i, titles[i]);
            // The listener goes on the outer view that createTab returns, and onTabClick finds the
            // position from that view's index in the container.
            tab.setOnClickListener(this::onTabClick);
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Starts at the pager's current page with no offset, so the bar sits under that tab before
        // any scroll.
        currentTab = vp.getCurrentItem();
        currentOffset = 0f;
        updateTabSelection(currentTab);
    }

    /** Builds the view of one tab; it must put its title view into titleViews. */
    protected View createTab(int position, String title) {
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(tabPadding, 0, tabPadding, 0);
        titleViews.add(titleView);
        return titleView;
    }

    private void onTabClick(View tab) {
        // The index among the container's children, negative if the view is no longer in it.
        int position = tabsContainer.indexOfChild(tab);
        if (position < 0 || viewPager == null) {
            return;
        }
        // Example: with the pager on page 1, tapping tab 3 calls setCurrentItem(3, true) by
        // default and then onItemSelected(3); tapping tab 1 instead calls onItemRemoved(1) and
        // leaves the pager as it is.
        if (viewPager.getCurrentItem() != position) {
            // The title colours change afterwards, when the pager calls onPageSelected.
            viewPager.setCurrentItem(position, !snapOnTabClick);
            if (listener != null) {
                listener.onItemSelected(position);
            }
        } else if (listener != null) {
            listener.onItemRemoved(position);
        }
    }

    public void setOnTabSelectListener(ItemSelectionListener listener) {
        this.listener = listener;
    }

    public void setSnapOnTabClick(boolean snapOnTabClick) {
        this.snapOnTabClick = snapOnTabClick;
    }

    public int getTabCount() {
        return tabsContainer.getChildCount();
    }

    public TextView getTitleView(int position) {
        // Throws for a position outside 0 to tab count minus 1.
        return titleViews.get(position);
    }

    protected void updateTabSelection(int position) {
        for (int i = 0; i < titleViews.size(); i++) {
            titleViews.get(i).setTextColor(i == position ? selectedColor : unselectedColor);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the left page of the pair on screen, so during a swipe back it is already
        // the earlier page.
        currentTab = position;
        currentOffset = positionOffset;
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Keeps the selected tab near the left edge while the pager moves.
            int offset = (int) (positionOffset * tab.getWidth());
            // Example: a tab at left 200px and 100px wide at offset 0.5 scrolls to 250 minus
            // tabPadding px; the max stops the first tab from asking for a negative scroll.
            smoothScrollTo(Math.max(0, tab.getLeft() + offset - tabPadding), 0);
        }
        // Redraws so that onDraw moves the bar to the new offset.
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Only the colours change here; the bar follows onPageScrolled.
        updateTabSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no tab at currentTab, for example before any tabs exist, no bar is drawn.
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        // Between two pages the bar slides from the current tab towards the next one.
        View next = tabsContainer.getChildAt(currentTab + 1);
        if (next != null && currentOffset > 0f) {
            // Example: current tab spans 0 to 100, the next spans 100 to 250, and offset 0.4 gives
            // a left of 40 and a right of 160.
            left += currentOffset * (next.getLeft() - left);
            right += currentOffset * (next.getRight() - right);
        }
        float bottom = getHeight() - getPaddingBottom();
        // The bar sits on the bottom padding edge, inset on each side by tabPadding to match the
        // title's side padding.
        canvas.drawRect(left + tabPadding, bottom - indicatorHeight, right - tabPadding, bottom, indicatorPaint);
    }
}
