/*
 * Declares the views of the activity_search_to_new_chat layout as a data-binding base class:
 * containerSearch, searchEditView and toolbar. It offers static overloads that inflate the layout
 * or bind an existing view to it. The public ones add DataBindingUtil's default component and
 * forward to the deprecated ones. Those call ViewDataBinding's inflateInternal or bind with this
 * layout's id. The subclass in this package finds the views and supplies them through the
 * constructor.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.group.search.view.SearchEditView;
import com.calnotro.common.widget.ToolbarView;

public abstract class ActivitySearchToNewChatBinding extends ViewDataBinding {
	@NonNull
	public final FrameLayout containerSearch;

	@NonNull
	public final SearchEditView searchEditView;

	@NonNull
	public final ToolbarView toolbar;

	/**
	 * Stores views resolved by the subclass; _localFieldCount goes to ViewDataBinding unchanged.
	 */
	public ActivitySearchToNewChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
			FrameLayout containerSearch, SearchEditView searchEditView, ToolbarView toolbar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.containerSearch = containerSearch;
		this.searchEditView = searchEditView;
		this.toolbar = toolbar;
	}

	@NonNull
	public static ActivitySearchToNewChatBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * A null root makes attachToRoot meaningless, and the caller attaches the returned view.
	 */
	@NonNull
	public static ActivitySearchToNewChatBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot) {
		// As above, the default component is forwarded to the deprecated overload.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivitySearchToNewChatBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivitySearchToNewChatBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot, @Nullable Object component) {
		// inflateInternal inflates this layout under root and returns its binding, cast to this
		// type.
		return inflateInternal(inflater, R.layout.activity_search_to_new_chat, root, attachToRoot, component);
	}

	@Deprecated
	@NonNull
	public static ActivitySearchToNewChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Inflates with no parent and no attach.
		return inflateInternal(inflater, R.layout.activity_search_to_new_chat, null, false, component);
	}

	@Deprecated
	@NonNull
	public static ActivitySearchToNewChatBinding bind(@NonNull View view, @Nullable Object component) {
		// The library resolves the binding for this layout id; the result is cast back to this
		// type.
		return (ActivitySearchToNewChatBinding) bind(component, view, R.layout.activity_search_to_new_chat);
	}
}
