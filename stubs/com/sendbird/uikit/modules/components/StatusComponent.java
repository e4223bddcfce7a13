// Stand-in for the chat UIKit's status component (not served): over the message list it shows loading, an
// error or an empty-list text, and nothing once there are messages.
package com.sendbird.uikit.modules.components;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StatusComponent extends BaseComponent {
    @Nullable private ProgressBar progressBar;
    @Nullable private TextView textView;

    @NonNull
    @Override
    protected View createView(@NonNull Context context, @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, @Nullable Bundle args) {
        FrameLayout frame = new FrameLayout(context);
        frame.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(context);
        frame.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        frame.addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        showLoading();
        return frame;
    }

    public void showLoading() {
        show(true, null);
    }

    public void showText(@NonNull CharSequence text) {
        show(false, text);
    }

    public void hide() {
        View root = getRootView();
        if (root != null) root.setVisibility(View.GONE);
    }

    private void show(boolean loading, @Nullable CharSequence text) {
        View root = getRootView();
        if (root == null || progressBar == null || textView == null) return;
        root.setVisibility(View.VISIBLE);
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        textView.setVisibility(text == null ? View.GONE : View.VISIBLE);
        textView.setText(text);
    }
}
