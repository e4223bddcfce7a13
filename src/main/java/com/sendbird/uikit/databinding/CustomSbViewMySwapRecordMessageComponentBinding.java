/*
 * Binds the views of the custom_sb_view_my_swap_record_message_component layout to typed public
 * fields, so callers can reach each widget without repeating id lookups. Both inflate overloads
 * end in bind, which searches the root for every required id in a fixed order and passes the
 * results to the private constructor. The first id that is not found stops the search and raises a
 * NullPointerException naming that resource, so a binding object only exists when every field is
 * non-null. The root LinearLayout is reachable twice, through getRoot and through the root field.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

/**
 * Instances are immutable holders: every field is final and assigned once, and the private
 * constructor leaves bind as the only way to create one.
 */
public final class CustomSbViewMySwapRecordMessageComponentBinding implements ViewBinding {
  /**
   * Backs getRoot and refers to the same LinearLayout object as the public root field.
   */
  private final LinearLayout rootView;

  public final AppCompatTextView fromCoinValueTv;

  public final AppCompatTextView fromFiatValueTv;

  public final ImageView ivOfficialTag;

  public final CircleImageView ivSwapChainFrom;

  public final CircleImageView ivSwapChainTo;

  public final CircleImageView ivSwapFrom;

  public final ImageView ivSwapMiddle;

  public final CircleImageView ivSwapTo;

  public final TableLayout layoutItemName;

  public final LinearLayout layoutMsgContent;

  public final LinearLayout pnlLayout;

  /**
   * Set by casting the root view itself in bind rather than by an id search, so it never triggers
   * the missing-view error.
   */
  public final LinearLayout root;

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
   * Stores the references without checking them; bind only calls this after every lookup has
   * returned a non-null view.
   */
  private CustomSbViewMySwapRecordMessageComponentBinding(LinearLayout rootView,
      AppCompatTextView fromCoinValueTv, AppCompatTextView fromFiatValueTv, ImageView ivOfficialTag,
      CircleImageView ivSwapChainFrom, CircleImageView ivSwapChainTo, CircleImageView ivSwapFrom,
      ImageView ivSwapMiddle, CircleImageView ivSwapTo, TableLayout layoutItemName,
      LinearLayout layoutMsgContent, LinearLayout pnlLayout, LinearLayout root,
      AppCompatTextView toCoinValueTv, AppCompatTextView toFiatValueTv, TextView tvFromLabel,
      TextView tvFromTokenSymbol, TextView tvMenuSwap, AppCompatTextView tvNickname,
      TextView tvRecordDate, AppCompatTextView tvRole, AppCompatTextView tvSentAt, TextView tvTitle,
      TextView tvToLabel, TextView tvToTokenSymbol, TextView tvTotalPnl) {
    this.rootView = rootView;
    this.fromCoinValueTv = fromCoinValueTv;
    this.fromFiatValueTv = fromFiatValueTv;
    this.ivOfficialTag = ivOfficialTag;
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
   * Returns the view given to bind, which on the inflate paths is the newly inflated layout root
   * and never the parent.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ parameters are not resolved
   * against any container; callers that will add the view to a parent should prefer the
   * three-argument overload.
   */
  public static CustomSbViewMySwapRecordMessageComponentBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CustomSbViewMySwapRecordMessageComponentBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new layout root instead of the parent, while a given
    // parent still supplies layout parameters; bind needs that root, so attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.custom_sb_view_my_swap_record_message_component, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by id in a fixed order and casts it to the declared widget type,
   * so a view that has the right id but a different class fails with a ClassCastException instead
   * of the missing-view error. Only the first missing id is reported because the search stops
   * there: if both tvRole and tvTitle were absent, the message would name only tvRole.
   */
  public static CustomSbViewMySwapRecordMessageComponentBinding bind(View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block, which skips the return and lets
    // control fall through to the error code with id still holding the failing resource.
    missingId: {
      id = R.id.fromCoinValueTv;
      AppCompatTextView fromCoinValueTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fromCoinValueTv == null) {
        break missingId;
      }

      id = R.id.fromFiatValueTv;
      AppCompatTextView fromFiatValueTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fromFiatValueTv == null) {
        break missingId;
      }

      id = R.id.ivOfficialTag;
      ImageView ivOfficialTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialTag == null) {
        break missingId;
      }

      id = R.id.ivSwapChainFrom;
      CircleImageView ivSwapChainFrom = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSwapChainFrom == null) {
        break missingId;
      }

      id = R.id.ivSwapChainTo;
      CircleImageView ivSwapChainTo = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSwapChainTo == null) {
        break missingId;
      }

      id = R.id.ivSwapFrom;
      CircleImageView ivSwapFrom = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSwapFrom == null) {
        break missingId;
      }

      id = R.id.ivSwapMiddle;
      ImageView ivSwapMiddle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSwapMiddle == null) {
        break missingId;
      }

      id = R.id.ivSwapTo;
      CircleImageView ivSwapTo = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSwapTo == null) {
        break missingId;
      }

      id = R.id.layout_item_name;
      TableLayout layoutItemName = (TableLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutItemName == null) {
        break missingId;
      }

      id = R.id.layoutMsgContent;
      LinearLayout layoutMsgContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMsgContent == null) {
        break missingId;
      }

      id = R.id.pnlLayout;
      LinearLayout pnlLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlLayout == null) {
        break missingId;
      }

      // The root is taken by a cast rather than a child search; a root that is not a LinearLayout
      // throws ClassCastException here, after all earlier lookups have succeeded.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.toCoinValueTv;
      AppCompatTextView toCoinValueTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (toCoinValueTv == null) {
        break missingId;
      }

      id = R.id.toFiatValueTv;
      AppCompatTextView toFiatValueTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (toFiatValueTv == null) {
        break missingId;
      }

      id = R.id.tvFromLabel;
      TextView tvFromLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFromLabel == null) {
        break missingId;
      }

      id = R.id.tvFromTokenSymbol;
      TextView tvFromTokenSymbol = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFromTokenSymbol == null) {
        break missingId;
      }

      id = R.id.tvMenuSwap;
      TextView tvMenuSwap = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMenuSwap == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      AppCompatTextView tvNickname = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvRecordDate;
      TextView tvRecordDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecordDate == null) {
        break missingId;
      }

      id = R.id.tvRole;
      AppCompatTextView tvRole = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tvSentAt;
      AppCompatTextView tvSentAt = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSentAt == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvToLabel;
      TextView tvToLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToLabel == null) {
        break missingId;
      }

      id = R.id.tvToTokenSymbol;
      TextView tvToTokenSymbol = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToTokenSymbol == null) {
        break missingId;
      }

      id = R.id.tvTotalPnl;
      TextView tvTotalPnl = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPnl == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; rootView is cast again here and becomes
      // both the private rootView and the public root field.
      return new CustomSbViewMySwapRecordMessageComponentBinding((LinearLayout) rootView,
          fromCoinValueTv, fromFiatValueTv, ivOfficialTag, ivSwapChainFrom, ivSwapChainTo,
          ivSwapFrom, ivSwapMiddle, ivSwapTo, layoutItemName, layoutMsgContent, pnlLayout, root,
          toCoinValueTv, toFiatValueTv, tvFromLabel, tvFromTokenSymbol, tvMenuSwap, tvNickname,
          tvRecordDate, tvRole, tvSentAt, tvTitle, tvToLabel, tvToTokenSymbol, tvTotalPnl);
    }
    // getResourceName returns the full package:type/entry form, so a missing tvRole is reported as
    // the resource package followed by :id/tvRole.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, so a mismatch between the layout and this binding
    // shows up at bind time instead of later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
