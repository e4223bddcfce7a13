/*
 * Binds the activity_pulse_settings layout to typed fields, so callers get the root LinearLayout
 * and nineteen child views without repeated id lookups. Both inflate overloads build the view tree
 * and pass it to bind. bind looks up each child among the root's descendants in a fixed order,
 * then either constructs the binding or throws naming the first id it could not find. The
 * constructor is private and reached only from bind, so every public field refers to a view that
 * was actually found in that one tree.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.widget.SelnenorSwitch;
import com.selnenor.pulse.R;
import com.calnotro.common.widget.TitleBar;

import androidx.viewbinding.ViewBindings;

public final class ActivityPulseSettingsBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts whatever view it receives to LinearLayout, so the layout's
   * top element must be a LinearLayout or a subclass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View idPrefDot;

  /**
   * Unlike the LinearLayout fields around it, this one is a FrameLayout. Each field's declared
   * type must match the runtime class of the element with that id, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final FrameLayout layoutBioAuth;

  @NonNull
  public final LinearLayout layoutCondition;

  @NonNull
  public final LinearLayout layoutCurrency;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final LinearLayout layoutLanguage;

  @NonNull
  public final LinearLayout layoutLogout;

  @NonNull
  public final LinearLayout layoutPrivacy;

  @NonNull
  public final LinearLayout layoutSupport;

  @NonNull
  public final LinearLayout layoutTestPage;

  @NonNull
  public final LinearLayout layoutUid;

  @NonNull
  public final LinearLayout layoutUpdate;

  @NonNull
  public final SelnenorSwitch messageNotification;

  @NonNull
  public final SelnenorSwitch psBioAuth;

  @NonNull
  public final TitleBar toolbar;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvUid;

  @NonNull
  public final TextView tvVersion;

  /**
   * Only bind calls this, after each lookup has returned non-null. The arguments are positional,
   * so a new view must take the same slot here, in the field list and in bind's call.
   */
  private ActivityPulseSettingsBinding(@NonNull LinearLayout rootView, @NonNull View idPrefDot,
      @NonNull FrameLayout layoutBioAuth, @NonNull LinearLayout layoutCondition,
      @NonNull LinearLayout layoutCurrency, @NonNull LinearLayout layoutDelete,
      @NonNull LinearLayout layoutLanguage, @NonNull LinearLayout layoutLogout,
      @NonNull LinearLayout layoutPrivacy, @NonNull LinearLayout layoutSupport,
      @NonNull LinearLayout layoutTestPage, @NonNull LinearLayout layoutUid,
      @NonNull LinearLayout layoutUpdate, @NonNull SelnenorSwitch messageNotification,
      @NonNull SelnenorSwitch psBioAuth, @NonNull TitleBar toolbar, @NonNull TextView tvCurrency,
      @NonNull TextView tvLanguage, @NonNull TextView tvUid, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.idPrefDot = idPrefDot;
    this.layoutBioAuth = layoutBioAuth;
    this.layoutCondition = layoutCondition;
    this.layoutCurrency = layoutCurrency;
    this.layoutDelete = layoutDelete;
    this.layoutLanguage = layoutLanguage;
    this.layoutLogout = layoutLogout;
    this.layoutPrivacy = layoutPrivacy;
    this.layoutSupport = layoutSupport;
    this.layoutTestPage = layoutTestPage;
    this.layoutUid = layoutUid;
    this.layoutUpdate = layoutUpdate;
    this.messageNotification = messageNotification;
    this.psBioAuth = psBioAuth;
    this.toolbar = toolbar;
    this.tvCurrency = tvCurrency;
    this.tvLanguage = tvLanguage;
    this.tvUid = tvUid;
    this.tvVersion = tvVersion;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use the root as one
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and comes back
   * detached; the caller must add it to a window or container itself.
   */
  @NonNull
  public static ActivityPulseSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, addView is
   * called on null and throws NullPointerException.
   */
  @NonNull
  public static ActivityPulseSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's own root rather than
    // parent. parent, when given, is still used to build the root's layout params, and addView
    // below does any attaching.
    View root = inflater.inflate(R.layout.activity_pulse_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry these ids, not only one from inflate. rootView must
   * itself be a LinearLayout for the final cast.
   */
  @NonNull
  public static ActivityPulseSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block to the throw below; only a full pass
    // reaches the return. Lookups after the first failure are skipped. If both layout_delete and
    // tv_version were absent, id would stop at layout_delete and only that name would be reported.
    missingId: {
      id = R.id.id_pref_dot;
      View idPrefDot = ViewBindings.findChildViewById(rootView, id);
      if (idPrefDot == null) {
        break missingId;
      }

      id = R.id.layoutBioAuth;
      FrameLayout layoutBioAuth = ViewBindings.findChildViewById(rootView, id);
      if (layoutBioAuth == null) {
        break missingId;
      }

      id = R.id.layout_condition;
      LinearLayout layoutCondition = ViewBindings.findChildViewById(rootView, id);
      if (layoutCondition == null) {
        break missingId;
      }

      id = R.id.layout_currency;
      LinearLayout layoutCurrency = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrency == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layout_language;
      LinearLayout layoutLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutLanguage == null) {
        break missingId;
      }

      id = R.id.layout_logout;
      LinearLayout layoutLogout = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogout == null) {
        break missingId;
      }

      id = R.id.layout_privacy;
      LinearLayout layoutPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacy == null) {
        break missingId;
      }

      id = R.id.layout_support;
      LinearLayout layoutSupport = ViewBindings.findChildViewById(rootView, id);
      if (layoutSupport == null) {
        break missingId;
      }

      id = R.id.layout_test_page;
      LinearLayout layoutTestPage = ViewBindings.findChildViewById(rootView, id);
      if (layoutTestPage == null) {
        break missingId;
      }

      id = R.id.layoutUid;
      LinearLayout layoutUid = ViewBindings.findChildViewById(rootView, id);
      if (layoutUid == null) {
        break missingId;
      }

      id = R.id.layout_update;
      LinearLayout layoutUpdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpdate == null) {
        break missingId;
      }

      id = R.id.messageNotification;
      SelnenorSwitch messageNotification = ViewBindings.findChildViewById(rootView, id);
      if (messageNotification == null) {
        break missingId;
      }

      id = R.id.psBioAuth;
      SelnenorSwitch psBioAuth = ViewBindings.findChildViewById(rootView, id);
      if (psBioAuth == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvUid;
      TextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view. A root that is not a LinearLayout
      // fails here with ClassCastException instead of the missing-id error.
      return new ActivityPulseSettingsBinding((LinearLayout) rootView, idPrefDot, layoutBioAuth,
          layoutCondition, layoutCurrency, layoutDelete, layoutLanguage, layoutLogout,
          layoutPrivacy, layoutSupport, layoutTestPage, layoutUid, layoutUpdate, messageNotification,
          psBioAuth, toolbar, tvCurrency, tvLanguage, tvUid, tvVersion);
    }
    // id still holds the id whose lookup failed, and getResourceName turns it into the full
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
