// Stand-in for the chat UIKit's header component (not served): a HeaderView with the screen's title, whose
// left button goes back and whose right button is shown only where the params use it.
package com.sendbird.uikit.modules.components;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sendbird.uikit.internal.ui.components.HeaderView;

public class HeaderComponent extends BaseComponent {
    @NonNull private final Params params;
    @Nullable private View.OnClickListener leftButtonClickListener;
    @Nullable private View.OnClickListener rightButtonClickListener;

    public static class Params {
        @Nullable private String title;
        private boolean useLeftButton = true;
        private boolean useRightButton = true;

        @Nullable
        public String getTitle() {
            return title;
        }

        public void setTitle(@Nullable String title) {
            this.title = title;
        }

        public boolean shouldUseLeftButton() {
            return useLeftButton;
        }

        public void setUseLeftButton(boolean use) {
            useLeftButton = use;
        }

        public boolean shouldUseRightButton() {
            return useRightButton;
        }

        public void setUseRightButton(boolean use) {
            useRightButton = use;
        }
    }

    public HeaderComponent() {
        this(new Params());
    }

    public HeaderComponent(@NonNull Params params) {
        this.params = params;
    }

    @NonNull
    public Params getParams() {
        return params;
    }

    public void setOnLeftButtonClickListener(@Nullable View.OnClickListener listener) {
        leftButtonClickListener = listener;
    }

    public void setOnRightButtonClickListener(@Nullable View.OnClickListener listener) {
        rightButtonClickListener = listener;
    }

    @NonNull
    @Override
    protected View createView(@NonNull Context context, @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, @Nullable Bundle args) {
        HeaderView view = new HeaderView(context);
        Params p = getParams();
        if (p.getTitle() != null) view.getTitleTextView().setText(p.getTitle());
        view.getDescriptionTextView().setVisibility(View.GONE);
        view.getLeftButton().setVisibility(p.shouldUseLeftButton() ? View.VISIBLE : View.GONE);
        view.getRightButton().setVisibility(p.shouldUseRightButton() ? View.VISIBLE : View.GONE);
        // Without a listener the left button closes the screen.
        view.getLeftButton().setOnClickListener(v -> {
            if (leftButtonClickListener != null) leftButtonClickListener.onClick(v);
            else if (context instanceof Activity) ((Activity) context).onBackPressed();
        });
        view.getRightButton().setOnClickListener(v -> {
            if (rightButtonClickListener != null) rightButtonClickListener.onClick(v);
        });
        return view;
    }
}
