/*
 * Inflates the layout custom_sb_view_other_transfer_message_component and exposes its
 * RelativeLayout top view and each child view that has an id as typed final fields. Both inflate
 * overloads pass the inflated view to bind. bind resolves 18 children by id in a fixed order,
 * casts the top view and passes all references to the private constructor. If any lookup comes
 * back empty, no binding is built and bind throws, naming the first missing id. Instances hold
 * only these view references and never change after construction.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.ui.view.PulseLoadingView;
import com.sendbird.uikit.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The constructor is private, so instances come only from inflate or bind, and every field is
 * final.
 */
public final class CustomSbViewOtherTransferMessageComponentBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object as the public field root.
     */
    private final RelativeLayout rootView;

    public final LinearLayout infoArea;

    public final CircleImageView ivChain;

    public final ImageView ivOfficialTag;

    public final AppCompatImageView ivProfileView;

    /**
     * The layout must declare this id with a PulseLoadingView; the generic lookup result is cast
     * on assignment, so any other view type throws ClassCastException in bind.
     */
    public final PulseLoadingView ivStatus;

    public final CircleImageView ivSymbol;

    public final TableLayout layoutItemName;

    public final RelativeLayout layoutMsgContent;

    public final LinearLayout layoutStatus;

    public final FrameLayout layoutSymbol;

    /**
     * Not found by id: this is the passed top view, cast to RelativeLayout.
     */
    public final RelativeLayout root;

    public final TextView tvAmount;

    public final AppCompatTextView tvNickname;

    public final AppCompatTextView tvRole;

    public final AppCompatTextView tvSentAt;

    public final TextView tvStatus;

    public final TextView tvSubTitle;

    public final TextView tvTitleOne;

    public final TextView tvTitleTwo;

    /**
     * Called only from bind, after every lookup has returned non-null. Parameters of the same type
     * can be swapped without a compile error, so the argument order in bind must match this list.
     */
    private CustomSbViewOtherTransferMessageComponentBinding(RelativeLayout rootView, LinearLayout infoArea,
            CircleImageView ivChain, ImageView ivOfficialTag, AppCompatImageView ivProfileView, PulseLoadingView ivStatus,
            CircleImageView ivSymbol, TableLayout layoutItemName, RelativeLayout layoutMsgContent,
            LinearLayout layoutStatus, FrameLayout layoutSymbol, RelativeLayout root, TextView tvAmount,
            AppCompatTextView tvNickname, AppCompatTextView tvRole, AppCompatTextView tvSentAt, TextView tvStatus,
            TextView tvSubTitle, TextView tvTitleOne, TextView tvTitleTwo) {
        this.rootView = rootView;
        this.infoArea = infoArea;
        this.ivChain = ivChain;
        this.ivOfficialTag = ivOfficialTag;
        this.ivProfileView = ivProfileView;
        this.ivStatus = ivStatus;
        this.ivSymbol = ivSymbol;
        this.layoutItemName = layoutItemName;
        this.layoutMsgContent = layoutMsgContent;
        this.layoutStatus = layoutStatus;
        this.layoutSymbol = layoutSymbol;
        this.root = root;
        this.tvAmount = tvAmount;
        this.tvNickname = tvNickname;
        this.tvRole = tvRole;
        this.tvSentAt = tvSentAt;
        this.tvStatus = tvStatus;
        this.tvSubTitle = tvSubTitle;
        this.tvTitleOne = tvTitleOne;
        this.tvTitleTwo = tvTitleTwo;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent, the inflater ignores the layout_ width and height attributes on the
     * layout's root, and the view is returned detached.
     */
    public static CustomSbViewOtherTransferMessageComponentBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it.
     */
    public static CustomSbViewOtherTransferMessageComponentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so that the inflated root, not parent, is returned and given
        // to bind.
        View root = inflater.inflate(R.layout.custom_sb_view_other_transfer_message_component, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups stop at the first missing id. For example, if tvStatus and tvTitleOne were both
     * absent, only tvStatus would be named in the exception.
     */
    public static CustomSbViewOtherTransferMessageComponentBinding bind(View rootView) {

        // Leaves the block with the id of the first child view that cannot be found.
        int id;
        missingId: {
            // id is updated before each lookup so that, after a break, it still holds the id that
            // failed.
            id = R.id.infoArea;
            LinearLayout infoArea = ViewBindings.findChildViewById(rootView, id);
            if (infoArea == null) {
                break missingId;
            }

            id = R.id.ivChain;
            CircleImageView ivChain = ViewBindings.findChildViewById(rootView, id);
            if (ivChain == null) {
                break missingId;
            }

            id = R.id.ivOfficialTag;
            ImageView ivOfficialTag = ViewBindings.findChildViewById(rootView, id);
            if (ivOfficialTag == null) {
                break missingId;
            }

            id = R.id.ivProfileView;
            AppCompatImageView ivProfileView = ViewBindings.findChildViewById(rootView, id);
            if (ivProfileView == null) {
                break missingId;
            }

            id = R.id.ivStatus;
            PulseLoadingView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.ivSymbol;
            CircleImageView ivSymbol = ViewBindings.findChildViewById(rootView, id);
            if (ivSymbol == null) {
                break missingId;
            }

            id = R.id.layout_item_name;
            TableLayout layoutItemName = ViewBindings.findChildViewById(rootView, id);
            if (layoutItemName == null) {
                break missingId;
            }

            id = R.id.layoutMsgContent;
            RelativeLayout layoutMsgContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutMsgContent == null) {
                break missingId;
            }

            id = R.id.layoutStatus;
            LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
            if (layoutStatus == null) {
                break missingId;
            }

            id = R.id.layoutSymbol;
            FrameLayout layoutSymbol = ViewBindings.findChildViewById(rootView, id);
            if (layoutSymbol == null) {
                break missingId;
            }

            // A rootView of another type throws ClassCastException here, and only after the ten
            // lookups above have succeeded.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.id.tvAmount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tvNickname;
            AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tvRole;
            AppCompatTextView tvRole = ViewBindings.findChildViewById(rootView, id);
            if (tvRole == null) {
                break missingId;
            }

            id = R.id.tvSentAt;
            AppCompatTextView tvSentAt = ViewBindings.findChildViewById(rootView, id);
            if (tvSentAt == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tvSubTitle;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tvTitleOne;
            TextView tvTitleOne = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleOne == null) {
                break missingId;
            }

            id = R.id.tvTitleTwo;
            TextView tvTitleTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleTwo == null) {
                break missingId;
            }

            // root is passed twice, once as rootView and once as the public root field.
            return new CustomSbViewOtherTransferMessageComponentBinding(root, infoArea, ivChain, ivOfficialTag, ivProfileView, ivStatus, ivSymbol, layoutItemName, layoutMsgContent, layoutStatus, layoutSymbol, root, tvAmount, tvNickname, tvRole, tvSentAt, tvStatus, tvSubTitle, tvTitleOne, tvTitleTwo);
        }
        // Reached only through break. getResourceName expands id to its full package:type/entry
        // name; for example, a missing ivChain yields a name ending in id/ivChain.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of building a partial binding means a constructed binding never has a
        // null public field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
