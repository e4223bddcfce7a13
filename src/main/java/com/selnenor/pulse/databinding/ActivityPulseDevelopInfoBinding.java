/*
 * Binds the activity_pulse_develop_info layout to typed fields. The inflate methods build the view
 * tree and pass its root to bind, which finds each required child by ID in a fixed order. Lookup
 * stops at the first ID it cannot find and throws a NullPointerException naming that ID, so a
 * binding is never returned partly filled. All fields are final and set once, so callers only read
 * them after construction.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;

public final class ActivityPulseDevelopInfoBinding implements ViewBinding {
  /**
   * Holds the layout's top-level view, returned by getRoot; bind casts the passed root to
   * LinearLayout, so a root of another type raises ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView ivGitInfoCopy;

  @NonNull
  public final LinearLayout layoutGitInfo;

  @NonNull
  public final LinearLayout layoutToken;

  @NonNull
  public final TextView tvDomain;

  @NonNull
  public final TextView tvGitInfo;

  @NonNull
  public final TextView tvOpenWalletSdkLog;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToken;

  private ActivityPulseDevelopInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull ImageView ivGitInfoCopy, @NonNull LinearLayout layoutGitInfo,
      @NonNull LinearLayout layoutToken, @NonNull TextView tvDomain, @NonNull TextView tvGitInfo,
      @NonNull TextView tvOpenWalletSdkLog, @NonNull TextView tvTitle, @NonNull TextView tvToken) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.ivGitInfoCopy = ivGitInfoCopy;
    this.layoutGitInfo = layoutGitInfo;
    this.layoutToken = layoutToken;
    this.tvDomain = tvDomain;
    this.tvGitInfo = tvGitInfo;
    this.tvOpenWalletSdkLog = tvOpenWalletSdkLog;
    this.tvTitle = tvTitle;
    this.tvToken = tvToken;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPulseDevelopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPulseDevelopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters suited to it, but attaching
    // is done in the next step; attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_pulse_develop_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPulseDevelopInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so when a lookup returns null and breaks out of
    // this block, id still names the missing view for the message below.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.ivGitInfoCopy;
      ImageView ivGitInfoCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivGitInfoCopy == null) {
        break missingId;
      }

      id = R.id.layoutGitInfo;
      LinearLayout layoutGitInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutGitInfo == null) {
        break missingId;
      }

      id = R.id.layoutToken;
      LinearLayout layoutToken = ViewBindings.findChildViewById(rootView, id);
      if (layoutToken == null) {
        break missingId;
      }

      id = R.id.tvDomain;
      TextView tvDomain = ViewBindings.findChildViewById(rootView, id);
      if (tvDomain == null) {
        break missingId;
      }

      id = R.id.tvGitInfo;
      TextView tvGitInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGitInfo == null) {
        break missingId;
      }

      id = R.id.tvOpenWalletSdkLog;
      TextView tvOpenWalletSdkLog = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenWalletSdkLog == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvToken;
      TextView tvToken = ViewBindings.findChildViewById(rootView, id);
      if (tvToken == null) {
        break missingId;
      }

      return new ActivityPulseDevelopInfoBinding((LinearLayout) rootView, backIv, ivGitInfoCopy,
          layoutGitInfo, layoutToken, tvDomain, tvGitInfo, tvOpenWalletSdkLog, tvTitle, tvToken);
    }
    // Example: if tvDomain is absent, the first four lookups succeed, id holds R.id.tvDomain, and
    // the message ends with its full name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
