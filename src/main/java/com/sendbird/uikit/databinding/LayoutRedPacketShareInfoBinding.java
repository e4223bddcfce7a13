/*
 * Binds the memo, sender and symbol text views of layout_red_packet_share_info. Its inflate
 * overload places the layout content directly inside the supplied parent and then binds that
 * parent, so the parent is the root returned by getRoot. bind looks up the three text views in
 * order and throws NullPointerException with the resource name of the first one absent.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sendbird.uikit.R;

public final class LayoutRedPacketShareInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvRpFrom;

  @NonNull
  public final TextView tvSymbol;

  private LayoutRedPacketShareInfoBinding(@NonNull View rootView, @NonNull TextView tvMemo,
      @NonNull TextView tvRpFrom, @NonNull TextView tvSymbol) {
    this.rootView = rootView;
    this.tvMemo = tvMemo;
    this.tvRpFrom = tvRpFrom;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRedPacketShareInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent both receives the content and becomes the root, so null is rejected up front.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the content to it.
    inflater.inflate(R.layout.layout_red_packet_share_info, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutRedPacketShareInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Order is tvMemo, tvRpFrom, tvSymbol. The search stops at the first absent view, and that
    // view's name goes into the message.
    missingId: {
      id = R.id.tvMemo;
      TextView tvMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemo == null) {
        break missingId;
      }

      id = R.id.tvRpFrom;
      TextView tvRpFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvRpFrom == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      // There is no cast on the root, so this works whatever view type the parent is.
      return new LayoutRedPacketShareInfoBinding(rootView, tvMemo, tvRpFrom, tvSymbol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
