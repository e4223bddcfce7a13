/*
 * Binds the recommendation container layout, whose two recommendation views are placed straight
 * into a caller-supplied parent, so the binding's root is that parent rather than a view of its
 * own. inflate attaches the layout to the parent first and then runs bind on the parent, which
 * finds both views or throws naming the missing id.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.group.cast.dialog.HashTagRecommendView;
import com.selnenor.pulse.ui.social.group.cast.dialog.SymbolRecommendView;

import androidx.viewbinding.ViewBindings;

public final class LayoutRecommendContainerBinding implements ViewBinding {
    /**
     * Typed as View because it is whatever view was passed to bind; inflate sets it to the parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final HashTagRecommendView remHashTag;

    @NonNull
    public final SymbolRecommendView remSymbol;

    private LayoutRecommendContainerBinding(@NonNull View rootView,
            @NonNull HashTagRecommendView remHashTag, @NonNull SymbolRecommendView remSymbol) {
        this.rootView = rootView;
        this.remHashTag = remHashTag;
        this.remSymbol = remSymbol;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRecommendContainerBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Checked by hand because the annotation alone does not stop a null parent at run time,
        // and the layout needs a container to receive its content.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null parent attaches the inflated content to it, so
        // both views must then be looked up under parent.
        inflater.inflate(R.layout.layout_recommend_container, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutRecommendContainerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rem_hash_tag;
            HashTagRecommendView remHashTag = ViewBindings.findChildViewById(rootView, id);
            if (remHashTag == null) {
                break missingId;
            }

            id = R.id.rem_symbol;
            SymbolRecommendView remSymbol = ViewBindings.findChildViewById(rootView, id);
            if (remSymbol == null) {
                break missingId;
            }

            return new LayoutRecommendContainerBinding(rootView, remHashTag, remSymbol);
        }
        // If remHashTag is found but remSymbol is not, id still holds R.id.rem_symbol and the
        // message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
