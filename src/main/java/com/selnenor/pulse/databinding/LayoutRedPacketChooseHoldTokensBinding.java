/*
 * Binds the red-packet hold-token chooser layout, rooted at a ConstraintLayout. It holds the
 * title, two plain views, two recycler views, a refresh layout, a search field and an included
 * loading layout. The inflate overloads end in bind, which looks up each child in order and wraps
 * the included loading view in its own LayoutLoadingDialogBinding during the same pass. Any
 * missing id stops the pass and raises an exception naming it.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.databinding.LayoutLoadingDialogBinding;
import com.selnenor.android.runtime.widget.SelnenorBottomSheetRecyclerView;
import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.group.search.view.SearchEditView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class LayoutRedPacketChooseHoldTokensBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which returns it as the ConstraintLayout passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView dialogTitle;

    @NonNull
    public final View dropBar;

    /**
     * Unlike the other fields this is a nested binding rather than a view; it is built from the
     * view carrying R.id.includeLoading.
     */
    @NonNull
    public final LayoutLoadingDialogBinding includeLoading;

    @NonNull
    public final View line;

    @NonNull
    public final RecyclerView networkRecyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final SearchEditView searchEditView;

    @NonNull
    public final SelnenorBottomSheetRecyclerView tokenRecyclerView;

    /**
     * Private; bind supplies every argument after its null checks.
     */
    private LayoutRedPacketChooseHoldTokensBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView dialogTitle, @NonNull View dropBar,
            @NonNull LayoutLoadingDialogBinding includeLoading, @NonNull View line,
            @NonNull RecyclerView networkRecyclerView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull SearchEditView searchEditView,
            @NonNull SelnenorBottomSheetRecyclerView tokenRecyclerView) {
        this.rootView = rootView;
        this.dialogTitle = dialogTitle;
        this.dropBar = dropBar;
        this.includeLoading = includeLoading;
        this.line = line;
        this.networkRecyclerView = networkRecyclerView;
        this.refreshLayout = refreshLayout;
        this.searchEditView = searchEditView;
        this.tokenRecyclerView = tokenRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRedPacketChooseHoldTokensBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no container layout parameters and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRedPacketChooseHoldTokensBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; attachment, when requested, happens below,
        // so bind receives the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.layout_red_packet_choose_hold_tokens, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRedPacketChooseHoldTokensBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup so the code after the block can report the one that
        // failed.
        int id;
        missingId: {
            id = R.id.dialog_title;
            TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }

            id = R.id.drop_bar;
            // dropBar and line are plain View references, so a view of any type with these ids
            // satisfies the lookup.
            View dropBar = ViewBindings.findChildViewById(rootView, id);
            if (dropBar == null) {
                break missingId;
            }

            id = R.id.includeLoading;
            View includeLoading = ViewBindings.findChildViewById(rootView, id);
            if (includeLoading == null) {
                break missingId;
            }
            // The included view is checked for null before it is handed to
            // LayoutLoadingDialogBinding.bind, so a missing include is reported with this layout's
            // id; the contents of the included layout are left to that class's bind.
            LayoutLoadingDialogBinding binding_includeLoading = LayoutLoadingDialogBinding.bind(includeLoading);

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.networkRecyclerView;
            RecyclerView networkRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (networkRecyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.search_edit_view;
            SearchEditView searchEditView = ViewBindings.findChildViewById(rootView, id);
            if (searchEditView == null) {
                break missingId;
            }

            id = R.id.tokenRecyclerView;
            // Lookup order decides only which id is reported: if both refreshLayout and
            // tokenRecyclerView were missing, the message would name refreshLayout because it is
            // searched first.
            SelnenorBottomSheetRecyclerView tokenRecyclerView =
                    ViewBindings.findChildViewById(rootView, id);
            if (tokenRecyclerView == null) {
                break missingId;
            }

            // The ConstraintLayout cast requires the bound view to have this layout's root type;
            // any other root type fails with ClassCastException.
            return new LayoutRedPacketChooseHoldTokensBinding((ConstraintLayout) rootView,
                    dialogTitle, dropBar, binding_includeLoading, line, networkRecyclerView,
                    refreshLayout, searchEditView, tokenRecyclerView);
        }
        // The resource name is resolved only on failure, so a successful bind never calls
        // getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
