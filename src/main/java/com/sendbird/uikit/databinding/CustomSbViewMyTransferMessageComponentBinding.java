/*
 * Binds the views of the custom_sb_view_my_transfer_message_component layout, including a
 * PulseLoadingView status indicator, to typed public fields. The inflate overloads inflate the
 * layout, optionally attach it and hand it to bind, which resolves each required id in declaration
 * order and only then calls the private constructor. A missing id ends the search and throws a
 * NullPointerException naming the resource, so every instance has all its fields set. getRoot and
 * the root field both return the same LinearLayout.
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

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.ui.view.PulseLoadingView;
import com.sendbird.uikit.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

/**
 * There are no setters and the constructor is private, so every instance comes from bind and keeps
 * its views fixed for its whole lifetime.
 */
public final class CustomSbViewMyTransferMessageComponentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout infoArea;

  public final CircleImageView ivChain;

  public final ImageView ivOfficialTag;

  public final PulseLoadingView ivStatus;

  public final CircleImageView ivSymbol;

  public final TableLayout layoutItemName;

  public final RelativeLayout layoutMsgContent;

  public final LinearLayout layoutStatus;

  public final FrameLayout layoutSymbol;

  /**
   * The same object as rootView, obtained by casting the root rather than by searching for an id.
   */
  public final LinearLayout root;

  public final TextView tvAmount;

  public final AppCompatTextView tvNickname;

  public final AppCompatTextView tvRole;

  public final AppCompatTextView tvSentAt;

  public final TextView tvStatus;

  public final TextView tvSubTitle;

  public final TextView tvTitleOne;

  public final TextView tvTitleTwo;

  /**
   * Assigns the references as given; bind makes sure none of them is null before calling this.
   */
  private CustomSbViewMyTransferMessageComponentBinding(LinearLayout rootView,
      LinearLayout infoArea, CircleImageView ivChain, ImageView ivOfficialTag,
      PulseLoadingView ivStatus, CircleImageView ivSymbol, TableLayout layoutItemName,
      RelativeLayout layoutMsgContent, LinearLayout layoutStatus, FrameLayout layoutSymbol,
      LinearLayout root, TextView tvAmount, AppCompatTextView tvNickname, AppCompatTextView tvRole,
      AppCompatTextView tvSentAt, TextView tvStatus, TextView tvSubTitle, TextView tvTitleOne,
      TextView tvTitleTwo) {
    this.rootView = rootView;
    this.infoArea = infoArea;
    this.ivChain = ivChain;
    this.ivOfficialTag = ivOfficialTag;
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
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the result is detached, and its root layout parameters
   * are not resolved against a parent.
   */
  public static CustomSbViewMyTransferMessageComponentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CustomSbViewMyTransferMessageComponentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachment off, inflate returns the layout root itself, which bind requires; the
    // optional parent still shapes its layout parameters.
    View root = inflater.inflate(R.layout.custom_sb_view_my_transfer_message_component, parent, false);
    // A null parent with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches under rootView and casts to the declared type, so a view with the
   * expected id but another class fails with a ClassCastException. The search stops at the first
   * absent id: if ivStatus and tvAmount were both missing, only ivStatus would be reported.
   */
  public static CustomSbViewMyTransferMessageComponentBinding bind(View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Each failed check breaks out of this block, skipping the return and reaching the throw with
    // id naming the view that was absent.
    missingId: {
      id = R.id.infoArea;
      LinearLayout infoArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoArea == null) {
        break missingId;
      }

      id = R.id.ivChain;
      CircleImageView ivChain = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChain == null) {
        break missingId;
      }

      id = R.id.ivOfficialTag;
      ImageView ivOfficialTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialTag == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      PulseLoadingView ivStatus = (PulseLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ivSymbol;
      CircleImageView ivSymbol = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSymbol == null) {
        break missingId;
      }

      id = R.id.layout_item_name;
      TableLayout layoutItemName = (TableLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutItemName == null) {
        break missingId;
      }

      id = R.id.layoutMsgContent;
      // The message content container is cast to RelativeLayout here, so the cast fails if the
      // layout declares a different container type under this id.
      RelativeLayout layoutMsgContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMsgContent == null) {
        break missingId;
      }

      id = R.id.layoutStatus;
      LinearLayout layoutStatus = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layoutSymbol;
      FrameLayout layoutSymbol = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSymbol == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all the earlier
      // child lookups have passed.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvAmount;
      TextView tvAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      AppCompatTextView tvNickname = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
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

      id = R.id.tvStatus;
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleOne;
      TextView tvTitleOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOne == null) {
        break missingId;
      }

      id = R.id.tvTitleTwo;
      TextView tvTitleTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTwo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView fills both the private rootView and the
      // public root.
      return new CustomSbViewMyTransferMessageComponentBinding((LinearLayout) rootView, infoArea,
          ivChain, ivOfficialTag, ivStatus, ivSymbol, layoutItemName, layoutMsgContent,
          layoutStatus, layoutSymbol, root, tvAmount, tvNickname, tvRole, tvSentAt, tvStatus,
          tvSubTitle, tvTitleOne, tvTitleTwo);
    }
    // The resource name comes in package:type/entry form, for example the resource package
    // followed by :id/ivStatus when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
