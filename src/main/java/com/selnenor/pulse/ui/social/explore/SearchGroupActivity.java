/*
 * Runs a five-tab search screen (related, token, group, cast and pulser pages) driven by one text
 * field. A confirm click and the keyboard search action both lead to performSearch, which pushes
 * the keyword into every page and calls searchAll. searchAll resets the token, group, cast and
 * pulser pages and starts their first-page loads. Their callbacks share one AtomicInteger, so
 * loading is dismissed and the related page gets its final flag only on the fourth answer. The
 * related page gathers what the other four pages return. Pages call back through the PageHost
 * methods onRefresh, onLoadMore and selectTab, and each change to the user-group LiveData redraws
 * every page.
 */
package com.selnenor.pulse.ui.social.explore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import analytics.Tracker;

import app.search.PageHost;

import app.net.callback.SelnenorCallback;

import app.social.CastSearchPage;
import app.social.GroupSearchPage;
import app.social.PulserSearchPage;
import app.social.RelatedSearchPage;
import app.social.TokenSearchPage;

import app.util2.DrawableUtils2;
import app.util2.KeyboardUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.widget.PulseInputBorderView;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.pulse.R;
import com.selnenor.pulse.common.exception.SelnenorException;
import com.selnenor.pulse.ui.base.BaseActivity;
import com.selnenor.pulse.ui.social.manager.SocialManager;
import com.sendbird.uikit.utils.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import adapter.TabPagerAdapter;

import watcher.AfterTextChangedWatcher;

import listener.OnViewClickListener;

@NBSInstrumented
public class SearchGroupActivity extends BaseActivity implements PageHost {
    public ViewPager viewPager;
    public View searchLayout;
    public EditText searchEt;
    /**
     * Pager position to open first, read from the "key_index" extra, with 2 as the default; it is
     * applied by selectTab at the end of initView.
     */
    public int initialIndex;
    /**
     * Page fields are assigned in initView and are used by the callbacks and listeners below, so
     * those must not run before initView.
     */
    public RelatedSearchPage relatedPage;
    public TokenSearchPage tokenPage;
    public GroupSearchPage groupPage;
    public CastSearchPage castPage;
    public PulserSearchPage pulserPage;

    /**
     * Shows the clear icon only while the search field holds text.
     */
    public static final class SearchTextWatcher extends AfterTextChangedWatcher {
        public final ImageView clearIcon;

        public SearchTextWatcher(ImageView imageView) {
            this.clearIcon = imageView;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // A null Editable is treated like empty text, so the icon is hidden in both cases.
            if (editable == null || TextUtils.isEmpty(editable.toString())) {
                this.clearIcon.setVisibility(View.GONE);
            } else {
                this.clearIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    public static final class TabChangeListener implements ViewPager.OnPageChangeListener {
        public final SearchGroupActivity activity;

        public TabChangeListener(SearchGroupActivity searchGroupActivity) {
            this.activity = searchGroupActivity;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float offset, int offsetPixels) {
        }

        /**
         * Only the related page (position 0) and the cast page (position 3) are told whether they
         * are the visible tab, and each turns off as soon as another tab is selected.
         */
        @Override
        public void onPageSelected(int position) {
            this.activity.relatedPage.setVisible(position == 0);
            this.activity.castPage.setVisible(position == 3);
        }
    }

    public static final class ConfirmClickListener extends OnViewClickListener {
        public final SearchGroupActivity activity;

        public ConfirmClickListener(SearchGroupActivity searchGroupActivity) {
            this.activity = searchGroupActivity;
        }

        @Override
        public void onViewClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view);
            this.activity.performSearch();
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    /**
     * Receives cast pages loaded later through loadMore, outside the four-request count that
     * searchAll keeps.
     */
    public static final class CastLoadMoreCallback implements SelnenorCallback {
        public final SearchGroupActivity activity;

        public CastLoadMoreCallback(SearchGroupActivity searchGroupActivity) {
            this.activity = searchGroupActivity;
        }

        @Override
        public void onFailure(SelnenorException selnenorException) {
            // The true argument here is hard-wired, unlike the counted callbacks, which pass true
            // only on the fourth answer.
            this.activity.relatedPage.refreshIfNeeded(true);
        }

        public void handleSuccess(List list) {
            // The third argument is true when fewer than 20 casts came back: for example, 12 items
            // give true and 20 give false.
            this.activity.relatedPage.appendCasts(list, true, list.size() < 20, true);
        }

        @Override
        public void onSuccess(Object obj) {
            handleSuccess((List) obj);
        }
    }

    /**
     * Called by every counted callback; only the one that brings the counter to 4 passes true.
     */
    public final void hideLoadingIfDone(boolean done) {
        if (done) {
            dismissLoading();
        }
    }

    /**
     * Hiding the keyboard and clearing focus also triggers FocusChangeListener, which switches the
     * border and icon back to their unfocused look. Every page gets the keyword before searchAll,
     * so the new requests are built from the same text.
     */
    private void performSearch() {
        KeyboardUtils.hideKeyboard(this);
        this.searchEt.clearFocus();
        String keyword = this.searchEt.getEditableText().toString();
        this.searchLayout.setVisibility(View.VISIBLE);
        trackSearchClick(keyword);
        this.relatedPage.setKeyword(keyword);
        this.castPage.setSearchText(keyword);
        this.groupPage.setSearchText(keyword);
        this.pulserPage.setSearchText(keyword);
        this.tokenPage.setSearchText(keyword);
        searchAll(true);
    }

    private void initListener() {
        findViewById(R.id.backIv).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.confirmTv).setOnClickListener(new ConfirmClickListener(this));
        // Pressing the keyboard's search or enter key takes the same path as the confirm button.
        this.searchEt.setOnEditorActionListener(new SearchActionListener(this));
        // Bound to this activity's lifecycle, so the observer is delivered only while the screen
        // is started.
        SocialManager.getInstance().getUserGroupLiveData().observe(this, new UserGroupObserver(this));
    }

    /**
     * SINGLE_TOP together with CLEAR_TOP brings back an existing instance rather than stacking a
     * new one. NEW_TASK is required when starting from a context that is not an Activity, such as
     * an application context.
     */
    public static void start(Context context, int index) {
        Intent intent = new Intent(context, SearchGroupActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("key_index", index);
        context.startActivity(intent);
    }

    public final void onBackClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        finish();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * actionId 3 is EditorInfo.IME_ACTION_SEARCH and key code 66 is KeyEvent.KEYCODE_ENTER.
     * Returning false for anything else lets the default editor handling go on.
     */
    public final boolean onSearchEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (!(actionId == 3 || (keyEvent != null && keyEvent.getKeyCode() == 66))) {
            return false;
        }
        performSearch();
        return true;
    }

    /**
     * The map contents are ignored; any change simply redraws all five pages.
     */
    public final void onUserGroupChanged(Map map) {
        refreshPages();
    }

    /**
     * Leaves initialIndex at its Java default of 0 when there is no intent. It must run before
     * initView, because initView's final selectTab call reads initialIndex.
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            this.initialIndex = intent.getIntExtra("key_index", 2);
        }
    }

    private void initView() {
        View searchLayoutView = findViewById(R.id.search_layout);
        this.searchLayout = searchLayoutView;
        View searchEtView = findViewById(R.id.searchEt);
        this.searchEt = (EditText) searchEtView;
        View borderView = findViewById(R.id.layout_search);
        PulseInputBorderView pulseInputBorderView = (PulseInputBorderView) borderView;
        View searchIconView = findViewById(R.id.searchGroupIv);
        ImageView searchIcon = (ImageView) searchIconView;
        View clearIconView = findViewById(R.id.clearTextIv);
        ImageView clearIcon = (ImageView) clearIconView;
        // Starts the search icon with the unfocused colour, which onSearchFocusChange later
        // switches.
        searchIcon.setImageDrawable(DrawableUtils2.createTintedDrawable(this, R.drawable.svg_ic_common_search, getColor(R.color.pulse_text3)));
        this.searchEt.setOnFocusChangeListener(new FocusChangeListener(this, pulseInputBorderView, searchIcon));
        this.searchEt.addTextChangedListener(new SearchTextWatcher(clearIcon));
        clearIcon.setOnClickListener(new ClearTextClickListener(this));
        View viewPagerView = findViewById(R.id.view_pager);
        this.viewPager = (ViewPager) viewPagerView;
        View tabLayoutView = findViewById(R.id.tab_layout);
        SlidingScaleTabLayout slidingScaleTabLayout = (SlidingScaleTabLayout) tabLayoutView;
        // List order sets the pager positions: related 0, token 1, group 2, cast 3, pulser 4.
        // TabChangeListener and loadMore rely on these numbers.
        ArrayList arrayList = new ArrayList();
        // Each page gets this activity twice, once as Context and once as PageHost.
        this.relatedPage = new RelatedSearchPage(this, this);
        arrayList.add(this.relatedPage);
        this.tokenPage = new TokenSearchPage(this, this);
        arrayList.add(this.tokenPage);
        this.groupPage = new GroupSearchPage(this, this);
        arrayList.add(this.groupPage);
        this.castPage = new CastSearchPage(this, this);
        arrayList.add(this.castPage);
        this.pulserPage = new PulserSearchPage(this, this);
        arrayList.add(this.pulserPage);
        this.viewPager.setAdapter(new TabPagerAdapter(arrayList));
        // A limit equal to the page count (5) keeps every page alive while switching tabs, so
        // results loaded in the background are not discarded.
        this.viewPager.setOffscreenPageLimit(arrayList.size());
        slidingScaleTabLayout.setViewPager(this.viewPager);
        this.viewPager.addOnPageChangeListener(new TabChangeListener(this));
        // This must come after setAdapter, since selectTab treats a missing adapter as zero pages
        // and would ignore the request.
        selectTab(this.initialIndex);
    }

    public final void onSearchFocusChange(PulseInputBorderView borderView, ImageView searchIcon, View view, boolean hasFocus) {
        borderView.setHasInputFocus(hasFocus);
        searchIcon.setColorFilter(getColor(hasFocus ? R.color.pulse_text1 : R.color.pulse_text3));
    }

    public final void onClearTextClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        this.searchEt.setText("");
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * A page-triggered refresh reruns every request but, with false, keeps the related page's
     * current contents until new answers arrive.
     */
    @Override
    public void onRefresh(int position) {
        searchAll(false);
    }

    /**
     * Out-of-range positions are ignored rather than passed to the pager: with 5 pages, 5 or -1
     * does nothing.
     */
    @Override
    public void selectTab(int position) {
        int count = this.viewPager.getAdapter() == null ? 0 : this.viewPager.getAdapter().getCount();
        if (position >= 0 && position < count) {
            this.viewPager.setCurrentItem(position);
        }
    }

    /**
     * Position 1 loads the group page, 3 the pulser page, and 4 only updates the token page's
     * refresh state. Every other position, including 0 and 2, loads the next cast page through
     * CastLoadMoreCallback.
     */
    public final void loadMore(int position) {
        if (position == 1) {
            this.groupPage.loadNextPage(null);
        } else if (position == 3) {
            this.pulserPage.loadNextPage(null);
        } else if (position == 4) {
            this.tokenPage.updateRefreshState(true);
        } else {
            this.castPage.loadNextPage(new CastLoadMoreCallback(this));
        }
    }

    @Override
    public void onLoadMore(int position) {
        loadMore(position);
    }

    /**
     * Network-agent begin/end calls wrap each lifecycle step so it can be timed. initData,
     * initView and initListener must run in this order, because each relies on state set by the
     * one before.
     */
    @Override
    public void onCreate(Bundle bundle) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(bundle);
        setContentView(R.layout.acitivty_search_group);
        initData();
        initView();
        initListener();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        NBSGestureInstrument.dispatchTouchEvent(motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

    /**
     * Each call creates a fresh counter, so answers to an earlier search count against their own
     * counter, not against this one.
     */
    public final void searchAll(boolean isNewSearch) {
        // Four requests run; the loading view is hidden once all of them have answered.
        AtomicInteger atomicInteger = new AtomicInteger();
        // Only a new search clears the related page; a refresh (isNewSearch false) keeps it until the new
        // answers arrive.
        if (isNewSearch) {
            this.relatedPage.clearAll();
        }
        showLoading();
        // Resetting before loadNextPage makes each load fetch a first page for the current keyword
        // instead of continuing the previous results.
        this.castPage.resetPage();
        this.groupPage.resetPage();
        this.pulserPage.resetPage();
        this.tokenPage.resetPage();
        this.tokenPage.loadNextPage(new TokenCallback(atomicInteger, this));
        this.groupPage.loadNextPage(new GroupCallback(atomicInteger, this));
        this.castPage.loadNextPage(new CastCallback(atomicInteger, this));
        this.pulserPage.loadNextPage(new UserCallback(atomicInteger, this));
    }

    /**
     * Only asks each page to redraw its existing data; nothing is fetched again.
     */
    public final void refreshPages() {
        this.relatedPage.notifyDataChanged();
        this.castPage.notifyDataChanged();
        this.groupPage.notifyDataChanged();
        this.pulserPage.notifyDataChanged();
        this.tokenPage.notifyDataChanged();
    }

    /**
     * Sends the raw field text, empty or not, as the "search_text" detail of the click event.
     */
    public final void trackSearchClick(String searchText) {
        HashMap hashMap = new HashMap();
        hashMap.put("search_text", searchText);
        Tracker.trackClickDetail("search_main", "click_search", hashMap);
    }

    /**
     * One of the four counted callbacks from searchAll: each answer, success or failure,
     * increments the shared counter once.
     */
    public static final class CastCallback implements SelnenorCallback {
        public final AtomicInteger counter;
        public final SearchGroupActivity activity;

        public CastCallback(AtomicInteger atomicInteger, SearchGroupActivity searchGroupActivity) {
            this.counter = atomicInteger;
            this.activity = searchGroupActivity;
        }

        @Override
        public void onFailure(SelnenorException selnenorException) {
            // A failure still counts. Otherwise, a single failed request would leave the loading
            // view up for good, because the counter would never reach 4.
            boolean done = this.counter.incrementAndGet() == 4;
            this.activity.hideLoadingIfDone(done);
            this.activity.relatedPage.refreshIfNeeded(done);
        }

        /**
         * Example: if the group, token and pulser answers came first, the counter reaches 4 here,
         * so loading is dismissed and appendCasts gets done = true.
         */
        public void handleSuccess(List list) {
            boolean done = this.counter.incrementAndGet() == 4;
            this.activity.hideLoadingIfDone(done);
            // false as the second argument separates this first-page result from
            // CastLoadMoreCallback's later pages, which pass true.
            this.activity.relatedPage.appendCasts(list, false, list.size() < 20, done);
        }

        @Override
        public void onSuccess(Object obj) {
            handleSuccess((List) obj);
        }
    }

    public static final class GroupCallback implements SelnenorCallback {
        public final AtomicInteger counter;
        public final SearchGroupActivity activity;

        public GroupCallback(AtomicInteger atomicInteger, SearchGroupActivity searchGroupActivity) {
            this.counter = atomicInteger;
            this.activity = searchGroupActivity;
        }

        @Override
        public void onFailure(SelnenorException selnenorException) {
            boolean done = this.counter.incrementAndGet() == 4;
            this.activity.hideLoadingIfDone(done);
            this.activity.relatedPage.refreshIfNeeded(done);
        }

        public void handleSuccess(List list) {
            boolean done = this.counter.incrementAndGet() == 4;
            this.activity.hideLoadingIfDone(done);
            // The groups are handed to the related page together with whether this was the last of
            // the four answers.
            this.activity.relatedPage.setGroups(list, done);
        }

        @Override
        public void onSuccess(Object obj) {
            handleSuccess((List) obj);
        }
    }

    public static final class TokenCallback implements SelnenorCallback {
        public final AtomicInteger counter;
        public final SearchGroupActivity activity;

        public TokenCallback(AtomicInteger atomicInteger, SearchGroupActivity searchGroupActivity) {
            this.counter = atomicInteger;
            this.activity = searchGroupActivity;
        }

        @Override
        public void onFailure(SelnenorException selnenorException) {
            boolean done = this.counter.incrementAndGet() == 4;
            this.activity.hideLoadingIfDone(done);
            this.activity.relatedPage.refreshIfNeeded(done);
        }

        public void handleSuccess(List list) {
            boolean done = this.counter.incrementAndGet() == 4;
            this.activity.hideLoadingIfDone(done);
            // Same counting as the other three callbacks; only the setter on the related page
            // differs.
            this.activity.relatedPage.setTokens(list, done);
        }

        @Override
        public void onSuccess(Object obj) {
            handleSuccess((List) obj);
        }
    }

    public static final class UserCallback implements SelnenorCallback {
        public final AtomicInteger counter;
        public final SearchGroupActivity activity;

        public UserCallback(AtomicInteger atomicInteger, SearchGroupActivity searchGroupActivity) {
            this.counter = atomicInteger;
            this.activity = searchGroupActivity;
        }

        @Override
        public void onFailure(SelnenorException selnenorException) {
            boolean done = this.counter.incrementAndGet() == 4;
            this.activity.hideLoadingIfDone(done);
            this.activity.relatedPage.refreshIfNeeded(done);
        }

        public void handleSuccess(List list) {
            boolean done = this.counter.incrementAndGet() == 4;
            this.activity.hideLoadingIfDone(done);
            // Users go to the related page. The related page always receives done, whichever of
            // the four requests answers last.
            this.activity.relatedPage.setUsers(list, done);
        }

        @Override
        public void onSuccess(Object obj) {
            handleSuccess((List) obj);
        }
    }

    /**
     * Holds the border view and icon found in initView, since onSearchFocusChange needs them and
     * does not keep them as fields.
     */
    public static final class FocusChangeListener implements View.OnFocusChangeListener {
        public final SearchGroupActivity activity;
        public final PulseInputBorderView borderView;
        public final ImageView searchIcon;

        public FocusChangeListener(SearchGroupActivity searchGroupActivity, PulseInputBorderView pulseInputBorderView, ImageView imageView) {
            this.activity = searchGroupActivity;
            this.borderView = pulseInputBorderView;
            this.searchIcon = imageView;
        }

        @Override
        public final void onFocusChange(View view, boolean hasFocus) {
            this.activity.onSearchFocusChange(this.borderView, this.searchIcon, view, hasFocus);
        }
    }

    /**
     * Clearing the text also fires SearchTextWatcher, which hides the clear icon again.
     */
    public static final class ClearTextClickListener implements View.OnClickListener {
        public final SearchGroupActivity activity;

        public ClearTextClickListener(SearchGroupActivity searchGroupActivity) {
            this.activity = searchGroupActivity;
        }

        @Override
        public final void onClick(View view) {
            this.activity.onClearTextClick(view);
        }
    }

    public static final class BackClickListener implements View.OnClickListener {
        public final SearchGroupActivity activity;

        public BackClickListener(SearchGroupActivity searchGroupActivity) {
            this.activity = searchGroupActivity;
        }

        @Override
        public final void onClick(View view) {
            this.activity.onBackClick(view);
        }
    }

    public static final class SearchActionListener implements TextView.OnEditorActionListener {
        public final SearchGroupActivity activity;

        public SearchActionListener(SearchGroupActivity searchGroupActivity) {
            this.activity = searchGroupActivity;
        }

        @Override
        public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            return this.activity.onSearchEditorAction(textView, actionId, keyEvent);
        }
    }

    /**
     * The LiveData value is cast to Map, so the group data must be published as a Map.
     */
    public static final class UserGroupObserver implements Observer {
        public final SearchGroupActivity activity;

        public UserGroupObserver(SearchGroupActivity searchGroupActivity) {
            this.activity = searchGroupActivity;
        }

        @Override
        public final void onChanged(Object obj) {
            this.activity.onUserGroupChanged((Map) obj);
        }
    }
}
