/*
 * Declares the views of the activity_search_follow layout as a data-binding base class:
 * containerSearch, ibClose and searchEditView. The static overloads either inflate that layout or
 * bind an already inflated view. The non-deprecated ones supply DataBindingUtil's default
 * component and delegate to the deprecated ones, which pass this layout's id to ViewDataBinding.
 * The generated subclass in this package locates the three views and hands them to the
 * constructor.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.group.search.view.SearchEditView;

public abstract class ActivitySearchFollowBinding extends ViewDataBinding {
	@NonNull
	public final FrameLayout containerSearch;

	@NonNull
	public final ImageView ibClose;

	@NonNull
	public final SearchEditView searchEditView;

	/**
	 * Receives views already found by the subclass; _localFieldCount, the number of observed
	 * fields, goes straight to ViewDataBinding.
	 */
	public ActivitySearchFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
			FrameLayout containerSearch, ImageView ibClose, SearchEditView searchEditView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.containerSearch = containerSearch;
		this.ibClose = ibClose;
		this.searchEditView = searchEditView;
	}

	@NonNull
	public static ActivitySearchFollowBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivitySearchFollowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot) {
		// With a null root, attachToRoot has no effect and the caller adds the returned view
		// itself.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivitySearchFollowBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivitySearchFollowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot, @Nullable Object component) {
		// inflateInternal inflates this layout and returns the binding built for it, cast to this
		// type.
		return inflateInternal(inflater, R.layout.activity_search_follow, root, attachToRoot, component);
	}

	@Deprecated
	@NonNull
	public static ActivitySearchFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Same as the four-argument overload with no parent and no attach.
		return inflateInternal(inflater, R.layout.activity_search_follow, null, false, component);
	}

	@Deprecated
	@NonNull
	public static ActivitySearchFollowBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast relies on the library returning the binding registered for this layout id.
		return (ActivitySearchFollowBinding) bind(component, view, R.layout.activity_search_follow);
	}
}
