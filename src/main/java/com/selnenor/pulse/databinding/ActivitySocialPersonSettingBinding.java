/*
 * Binds the activity_social_person_setting layout: a LinearLayout root plus sixteen required
 * children, among them three text inputs, the avatar and background images with their change
 * controls, a TitleBar and a PulseLoadingView. inflate builds the view tree and passes its root to
 * bind. bind resolves every id in the order its fields are declared and calls the private
 * constructor only after all have been found, so an instance never holds a missing view. A layout
 * lacking any of these ids makes bind and both inflate overloads throw instead of returning a
 * partial binding.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.drawable.RoundedImageView;
import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.view.PulseLoadingView;
import com.calnotro.common.widget.TitleBar;

import androidx.viewbinding.ViewBindings;

/** IM 个人设置页 view viewBinding 绑定 */
public final class ActivitySocialPersonSettingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. The cast in bind requires the layout's top element to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText bioEdt;

  /**
   * Here container is a LinearLayout, while the IM channel binding types the same R.id.container
   * as a FrameLayout. Each binding takes its type from its own layout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarChange;

  @NonNull
  public final RoundedImageView ivBackground;

  /**
   * Typed as a LinearLayout despite its prefix, so code that treats it as an ImageView will not
   * compile.
   */
  @NonNull
  public final LinearLayout ivBackgroundChange;

  /**
   * Both warning images are required. Lookup ignores visibility, so a view marked GONE still
   * satisfies bind.
   */
  @NonNull
  public final ImageView ivImgWarnBig;

  @NonNull
  public final ImageView ivImgWarnSmall;

  @NonNull
  public final FrameLayout layoutAvatar;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final TitleBar toolbar;

  @NonNull
  public final TextView tvInputNumber;

  @NonNull
  public final PulseLoadingView viewLoading;

  @NonNull
  public final EditText websiteEt;

  @NonNull
  public final LinearLayout websiteInvalidLayout;

  /**
   * Private, so instances come only from bind. It assigns the seventeen references without checks,
   * which is sound only because bind has already rejected every null.
   */
  private ActivitySocialPersonSettingBinding(@NonNull LinearLayout rootView,
      @NonNull EditText bioEdt, @NonNull LinearLayout container, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivAvatarChange, @NonNull RoundedImageView ivBackground,
      @NonNull LinearLayout ivBackgroundChange, @NonNull ImageView ivImgWarnBig,
      @NonNull ImageView ivImgWarnSmall, @NonNull FrameLayout layoutAvatar,
      @NonNull EditText nameEt, @NonNull TextView saveTv, @NonNull TitleBar toolbar,
      @NonNull TextView tvInputNumber, @NonNull PulseLoadingView viewLoading,
      @NonNull EditText websiteEt, @NonNull LinearLayout websiteInvalidLayout) {
    this.rootView = rootView;
    this.bioEdt = bioEdt;
    this.container = container;
    this.ivAvatar = ivAvatar;
    this.ivAvatarChange = ivAvatarChange;
    this.ivBackground = ivBackground;
    this.ivBackgroundChange = ivBackgroundChange;
    this.ivImgWarnBig = ivImgWarnBig;
    this.ivImgWarnSmall = ivImgWarnSmall;
    this.layoutAvatar = layoutAvatar;
    this.nameEt = nameEt;
    this.saveTv = saveTv;
    this.toolbar = toolbar;
    this.tvInputNumber = tvInputNumber;
    this.viewLoading = viewLoading;
    this.websiteEt = websiteEt;
    this.websiteInvalidLayout = websiteInvalidLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySocialPersonSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root has no container LayoutParams until the
    // caller adds it somewhere, for example as the activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySocialPersonSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than parent.
    // parent is used only to generate LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_social_person_setting, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // root is attached before bind, so if bind throws, the view remains in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every child lookup happens here, so a missing id surfaces from inflate as the
    // NullPointerException thrown in bind.
    return bind(root);
  }

  @NonNull
  public static ActivitySocialPersonSettingBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its resource name.
    int id;
    // Each break jumps past the return to the throw below, leaving id set to the id that was just
    // tried.
    missingId: {
      id = R.id.bioEdt;
      // findChildViewById searches the root's descendants. With duplicate ids, the first match
      // found is the one bound.
      EditText bioEdt = ViewBindings.findChildViewById(rootView, id);
      if (bioEdt == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_change;
      ImageView ivAvatarChange = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarChange == null) {
        break missingId;
      }

      id = R.id.iv_background;
      RoundedImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_background_change;
      LinearLayout ivBackgroundChange = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundChange == null) {
        break missingId;
      }

      id = R.id.ivImgWarnBig;
      ImageView ivImgWarnBig = ViewBindings.findChildViewById(rootView, id);
      if (ivImgWarnBig == null) {
        break missingId;
      }

      id = R.id.ivImgWarnSmall;
      ImageView ivImgWarnSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivImgWarnSmall == null) {
        break missingId;
      }

      id = R.id.layout_avatar;
      FrameLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.nameEt;
      EditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.saveTv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvInputNumber;
      TextView tvInputNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInputNumber == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      PulseLoadingView viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      id = R.id.websiteEt;
      EditText websiteEt = ViewBindings.findChildViewById(rootView, id);
      if (websiteEt == null) {
        break missingId;
      }

      id = R.id.websiteInvalidLayout;
      LinearLayout websiteInvalidLayout = ViewBindings.findChildViewById(rootView, id);
      if (websiteInvalidLayout == null) {
        break missingId;
      }

      // Reached only after all sixteen views were found.
      return new ActivitySocialPersonSettingBinding((LinearLayout) rootView, bioEdt, container,
          ivAvatar, ivAvatarChange, ivBackground, ivBackgroundChange, ivImgWarnBig, ivImgWarnSmall,
          layoutAvatar, nameEt, saveTv, toolbar, tvInputNumber, viewLoading, websiteEt,
          websiteInvalidLayout);
    }
    // Example: if iv_background is missing, the first four checks pass and the fifth breaks with
    // id = R.id.iv_background. The message then ends with that resource's package:id/iv_background
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced. Callers that catch
    // exceptions by type should plan for it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
