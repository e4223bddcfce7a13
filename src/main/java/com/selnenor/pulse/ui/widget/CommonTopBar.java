/*
 * Custom title bar that inflates a fixed layout (back icon, left label, title, two right icons,
 * divider) under this FrameLayout and then applies XML attributes to those children. The
 * constructor runs initViews before initAttributes, because the attribute step writes into the
 * views that inflation looks up. By default the back icon hides the soft keyboard and finishes the
 * hosting Activity, and setOnBackClickListener replaces that behavior. On each measure pass the
 * top padding is rewritten to the window's top inset. A SelnenorActivity that is not full screen
 * gets 0 instead.
 */
package com.selnenor.pulse.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import insets.InsetsHelper;
import app.util2.KeyboardUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.app.SelnenorActivity;
import com.selnenor.pulse.R;

public class CommonTopBar extends FrameLayout {
    /**
     * Child views are public and also returned by the getters below. They are null until initViews
     * has run.
     */
    public TextView leftTitleView;
    public TextView titleView;
    public ImageView leftImageView;
    public ImageView rightImageView;
    public ImageView rightImageView2;
    public View dividerView;

    public CommonTopBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTopBar(Context context, AttributeSet attrs, int defStyleAttr) {
        // Passes 0 as defStyleRes, so styling comes only from the XML attrs and the theme
        // attribute defStyleAttr.
        super(context, attrs, defStyleAttr, 0);
        initViews(context);
        initAttributes(context, attrs, defStyleAttr);
    }

    public final void initViews(Context context) {
        // Inflating with this as the root attaches the layout's views directly under this
        // FrameLayout, which is why findViewById below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_common_topbar, this);
        titleView = findViewById(R.id.tv_title);
        leftTitleView = findViewById(R.id.tv_left_title);
        leftImageView = findViewById(R.id.img_back);
        rightImageView = findViewById(R.id.img_right);
        rightImageView2 = findViewById(R.id.img_right2);
        dividerView = findViewById(R.id.divider_view);
    }

    public final void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Indices follow the order of R.styleable.CommonTopBar. The back icon is shown by
        // default and the divider is hidden by default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonTopBar, defStyleAttr, 0);
        String title = typedArray.getString(4);
        String leftTitle = typedArray.getString(2);
        boolean isShowBackView= typedArray.getBoolean(0,true);
        // A result of 0 means no right icon was given, and rightImageView then keeps the
        // visibility set in the layout.
        int rightResId = typedArray.getResourceId(3, 0);
        boolean showDivider= typedArray.getBoolean(1,false);
        // Recycling releases the TypedArray, so it must come after the last read above.
        typedArray.recycle();
        leftImageView.setVisibility(isShowBackView?VISIBLE:GONE);
        leftImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                Context context = getContext();
                // Only an Activity host is finished. With any other Context, such as a wrapper, a
                // click only runs the instrumentation enter and exit calls.
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    KeyboardUtils.hideKeyboard(activity);
                    activity.finish();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // A missing or empty attribute leaves the layout's own text in place rather than clearing
        // it.
        if (!TextUtils.isEmpty(leftTitle)) {
            leftTitleView.setText(leftTitle);
        }
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (rightResId != 0) {
            rightImageView.setImageDrawable(getResources().getDrawable(rightResId));
            rightImageView.setVisibility(View.VISIBLE);
        }
        dividerView.setVisibility(showDivider?VISIBLE:GONE);
    }

    public View getDividerView(){
        return dividerView;
    }

    public ImageView getLeftImageView() {
        return leftImageView;
    }

    public ImageView getRightImageView() {
        return rightImageView;
    }

    public ImageView getRightImageView2() {
        return rightImageView2;
    }

    public TextView getTitleTextView() {
        return titleView;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Left, right and bottom padding are kept. The top padding is set after super.onMeasure,
        // so a changed value asks for a new layout and takes effect on the following measure pass.
        setPadding(getPaddingLeft(), getInsetTop(), getPaddingRight(), getPaddingBottom());
    }

    /**
     * Returns 0 only for a SelnenorActivity whose window settings are disabled. Every other context
     * gets the view's top inset.
     */
    private int getInsetTop() {
        // 针对未开启沉浸式的页面，需要取消预留状态栏 padding
        if (getContext() instanceof SelnenorActivity) {
            SelnenorActivity selnenorActivity = (SelnenorActivity) getContext();
            if (!selnenorActivity.getWindowSettings().isFullScreen()) {
                return 0;
            }
        }
        return InsetsHelper.getTopInset(this);
    }

    /**
     * Tints only the back icon and the first right icon, so rightImageView2 keeps its own colors.
     */
    public void setImageViewColorFilter(int color){
        rightImageView.setColorFilter(color);
        leftImageView.setColorFilter(color);
    }

    /**
     * Replaces the default back listener, so the keyboard is no longer hidden and the Activity no
     * longer finished unless the new listener does it.
     */
    public void setOnBackClickListener(OnClickListener onClickListener){
        leftImageView.setOnClickListener(onClickListener);
    }

    public void setTitle(String str){
        titleView.setText(str);
    }

    public void setTitle(int resId){
        // Resolves the string resource through the Context before setting it, so resId must be a
        // string resource.
        titleView.setText(getContext().getString(resId));
    }
}
