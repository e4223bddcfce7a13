/*
 * Inflates the layout custom_sb_view_other_swap_record_message_component and exposes its top view
 * and each child view that has an id as a typed final field, so callers can reach the views
 * without repeated lookups. Both inflate overloads pass the inflated view to bind. bind resolves
 * 25 children by id, casts the top view to RelativeLayout and hands every reference to the private
 * constructor. An instance exists only after all 25 lookups succeed; otherwise bind throws and
 * names the first id it could not find. The object keeps no other state, so one can be built for
 * each inflated copy of the layout.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sendbird.uikit.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and set once in the private constructor, so an instance can only come from
 * inflate or bind and never changes afterwards.
 */
public final class CustomSbViewOtherSwapRecordMessageComponentBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object as the public field root, because bind passes one
     * reference into both slots.
     */
    private final RelativeLayout rootView;

    public final AppCompatTextView fromCoinValueTv;

    public final AppCompatTextView fromFiatValueTv;

    public final ImageView ivOfficialTag;

    public final AppCompatImageView ivProfileView;

    public final CircleImageView ivSwapChainFrom;

    public final CircleImageView ivSwapChainTo;

    public final CircleImageView ivSwapFrom;

    public final ImageView ivSwapMiddle;

    public final CircleImageView ivSwapTo;

    public final TableLayout layoutItemName;

    public final LinearLayout layoutMsgContent;

    public final LinearLayout pnlLayout;

    /**
     * Not found by id: this is the inflated top view itself, cast to RelativeLayout in bind.
     */
    public final RelativeLayout root;

    public final AppCompatTextView toCoinValueTv;

    public final AppCompatTextView toFiatValueTv;

    public final TextView tvFromLabel;

    public final TextView tvFromTokenSymbol;

    public final TextView tvMenuSwap;

    public final AppCompatTextView tvNickname;

    public final TextView tvRecordDate;

    public final AppCompatTextView tvRole;

    public final AppCompatTextView tvSentAt;

    public final TextView tvTitle;

    public final TextView tvToLabel;

    public final TextView tvToTokenSymbol;

    public final TextView tvTotalPnl;

    /**
     * Called only from bind, after every lookup there has returned non-null. Many parameters share
     * a type, so two swapped arguments in that call would still compile and would quietly bind the
     * wrong views; the order must match the call in bind exactly.
     */
    private CustomSbViewOtherSwapRecordMessageComponentBinding(RelativeLayout rootView,
            AppCompatTextView fromCoinValueTv, AppCompatTextView fromFiatValueTv, ImageView ivOfficialTag,
            AppCompatImageView ivProfileView, CircleImageView ivSwapChainFrom, CircleImageView ivSwapChainTo,
            CircleImageView ivSwapFrom, ImageView ivSwapMiddle, CircleImageView ivSwapTo, TableLayout layoutItemName,
            LinearLayout layoutMsgContent, LinearLayout pnlLayout, RelativeLayout root,
            AppCompatTextView toCoinValueTv, AppCompatTextView toFiatValueTv, TextView tvFromLabel,
            TextView tvFromTokenSymbol, TextView tvMenuSwap, AppCompatTextView tvNickname, TextView tvRecordDate,
            AppCompatTextView tvRole, AppCompatTextView tvSentAt, TextView tvTitle, TextView tvToLabel,
            TextView tvToTokenSymbol, TextView tvTotalPnl) {
        this.rootView = rootView;
        this.fromCoinValueTv = fromCoinValueTv;
        this.fromFiatValueTv = fromFiatValueTv;
        this.ivOfficialTag = ivOfficialTag;
        this.ivProfileView = ivProfileView;
        this.ivSwapChainFrom = ivSwapChainFrom;
        this.ivSwapChainTo = ivSwapChainTo;
        this.ivSwapFrom = ivSwapFrom;
        this.ivSwapMiddle = ivSwapMiddle;
        this.ivSwapTo = ivSwapTo;
        this.layoutItemName = layoutItemName;
        this.layoutMsgContent = layoutMsgContent;
        this.pnlLayout = pnlLayout;
        this.root = root;
        this.toCoinValueTv = toCoinValueTv;
        this.toFiatValueTv = toFiatValueTv;
        this.tvFromLabel = tvFromLabel;
        this.tvFromTokenSymbol = tvFromTokenSymbol;
        this.tvMenuSwap = tvMenuSwap;
        this.tvNickname = tvNickname;
        this.tvRecordDate = tvRecordDate;
        this.tvRole = tvRole;
        this.tvSentAt = tvSentAt;
        this.tvTitle = tvTitle;
        this.tvToLabel = tvToLabel;
        this.tvToTokenSymbol = tvToTokenSymbol;
        this.tvTotalPnl = tvTotalPnl;
    }

    /**
     * Covariant return of the ViewBinding method, so callers get a RelativeLayout without casting.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the inflater ignores the layout_ width and height attributes on the
     * layout's root, and the view stays detached until the caller adds it somewhere.
     */
    public static CustomSbViewOtherSwapRecordMessageComponentBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it. With
     * a non-null parent and false, the root still gets layout params built from parent but is not
     * attached.
     */
    public static CustomSbViewOtherSwapRecordMessageComponentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is forced to false so that inflate returns the layout's own root rather
        // than parent; bind must search from that view, and attaching is done separately just
        // below.
        View root = inflater.inflate(R.layout.custom_sb_view_other_swap_record_message_component, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view already inflated from this layout. The lookups run in a fixed order and
     * stop at the first miss, so if both tvNickname and tvRole were absent, only tvNickname would
     * be reported.
     */
    public static CustomSbViewOtherSwapRecordMessageComponentBinding bind(View rootView) {

        // Leaves the block with the id of the first child view that cannot be found.
        int id;
        missingId: {
            // findChildViewById searches the descendants of rootView for the id. Its generic
            // return is cast on assignment, so a view of another type under this id throws
            // ClassCastException rather than a null. id always holds the id currently being tried,
            // so the error path can name it.
            id = R.id.fromCoinValueTv;
            AppCompatTextView fromCoinValueTv = ViewBindings.findChildViewById(rootView, id);
            if (fromCoinValueTv == null) {
                break missingId;
            }

            id = R.id.fromFiatValueTv;
            AppCompatTextView fromFiatValueTv = ViewBindings.findChildViewById(rootView, id);
            if (fromFiatValueTv == null) {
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

            id = R.id.ivSwapChainFrom;
            CircleImageView ivSwapChainFrom = ViewBindings.findChildViewById(rootView, id);
            if (ivSwapChainFrom == null) {
                break missingId;
            }

            id = R.id.ivSwapChainTo;
            CircleImageView ivSwapChainTo = ViewBindings.findChildViewById(rootView, id);
            if (ivSwapChainTo == null) {
                break missingId;
            }

            id = R.id.ivSwapFrom;
            CircleImageView ivSwapFrom = ViewBindings.findChildViewById(rootView, id);
            if (ivSwapFrom == null) {
                break missingId;
            }

            id = R.id.ivSwapMiddle;
            ImageView ivSwapMiddle = ViewBindings.findChildViewById(rootView, id);
            if (ivSwapMiddle == null) {
                break missingId;
            }

            id = R.id.ivSwapTo;
            CircleImageView ivSwapTo = ViewBindings.findChildViewById(rootView, id);
            if (ivSwapTo == null) {
                break missingId;
            }

            id = R.id.layout_item_name;
            TableLayout layoutItemName = ViewBindings.findChildViewById(rootView, id);
            if (layoutItemName == null) {
                break missingId;
            }

            id = R.id.layoutMsgContent;
            LinearLayout layoutMsgContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutMsgContent == null) {
                break missingId;
            }

            id = R.id.pnlLayout;
            LinearLayout pnlLayout = ViewBindings.findChildViewById(rootView, id);
            if (pnlLayout == null) {
                break missingId;
            }

            // The root is not looked up; it is the passed view itself. A rootView that is not a
            // RelativeLayout fails here with ClassCastException, but only after the twelve lookups
            // above have succeeded.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.id.toCoinValueTv;
            AppCompatTextView toCoinValueTv = ViewBindings.findChildViewById(rootView, id);
            if (toCoinValueTv == null) {
                break missingId;
            }

            id = R.id.toFiatValueTv;
            AppCompatTextView toFiatValueTv = ViewBindings.findChildViewById(rootView, id);
            if (toFiatValueTv == null) {
                break missingId;
            }

            id = R.id.tvFromLabel;
            TextView tvFromLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvFromLabel == null) {
                break missingId;
            }

            id = R.id.tvFromTokenSymbol;
            TextView tvFromTokenSymbol = ViewBindings.findChildViewById(rootView, id);
            if (tvFromTokenSymbol == null) {
                break missingId;
            }

            id = R.id.tvMenuSwap;
            TextView tvMenuSwap = ViewBindings.findChildViewById(rootView, id);
            if (tvMenuSwap == null) {
                break missingId;
            }

            id = R.id.tvNickname;
            AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tvRecordDate;
            TextView tvRecordDate = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordDate == null) {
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

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvToLabel;
            TextView tvToLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvToLabel == null) {
                break missingId;
            }

            id = R.id.tvToTokenSymbol;
            TextView tvToTokenSymbol = ViewBindings.findChildViewById(rootView, id);
            if (tvToTokenSymbol == null) {
                break missingId;
            }

            id = R.id.tvTotalPnl;
            TextView tvTotalPnl = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPnl == null) {
                break missingId;
            }

            // root appears twice in this call, filling both the private rootView and the public
            // root field with one object.
            return new CustomSbViewOtherSwapRecordMessageComponentBinding(root, fromCoinValueTv, fromFiatValueTv, ivOfficialTag, ivProfileView, ivSwapChainFrom, ivSwapChainTo, ivSwapFrom, ivSwapMiddle, ivSwapTo, layoutItemName, layoutMsgContent, pnlLayout, root, toCoinValueTv, toFiatValueTv, tvFromLabel, tvFromTokenSymbol, tvMenuSwap, tvNickname, tvRecordDate, tvRole, tvSentAt, tvTitle, tvToLabel, tvToTokenSymbol, tvTotalPnl);
        }
        // Reached only through break, with id left at the lookup that failed. getResourceName
        // turns it into the full package:type/entry name; for example, a missing ivSwapTo yields a
        // name ending in id/ivSwapTo.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, instead of returning a partial binding, means no public field of a
        // constructed binding is ever null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
