// Stand-in for the chat UIKit's screen components (not served): a part of a screen that makes its own view
// and keeps it as its root view.
package com.sendbird.uikit.modules.components;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseComponent {
    @Nullable private View rootView;

    /** The view made by onCreateView, or null before it. */
    @Nullable
    public View getRootView() {
        return rootView;
    }

    @NonNull
    public View onCreateView(@NonNull Context context, @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, @Nullable Bundle args) {
        rootView = createView(context, inflater, parent, args);
        return rootView;
    }

    @NonNull
    protected abstract View createView(@NonNull Context context, @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, @Nullable Bundle args);
}
