/*
 * Binds four child views of the avatar layout, found under a parent view: an ImageView, a
 * background FrameLayout, a circular image and a Lottie animation view. inflate places the
 * layout's content directly into the supplied parent and binds that parent, so getRoot returns the
 * parent rather than a view created by the layout. bind looks up each id in order and throws on
 * the first missing one, naming it.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selnenor.pulse.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view containing authedIv, avatarBg, avatarIv, and avatarLottieView
 */
public final class LayoutUserAvatarViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView authedIv;

  @NonNull
  public final FrameLayout avatarBg;

  @NonNull
  public final CircleImageView avatarIv;

  @NonNull
  public final LottieAnimationView avatarLottieView;

  private LayoutUserAvatarViewBinding(@NonNull View rootView, @NonNull ImageView authedIv,
      @NonNull FrameLayout avatarBg, @NonNull CircleImageView avatarIv,
      @NonNull LottieAnimationView avatarLottieView) {
    this.rootView = rootView;
    this.authedIv = authedIv;
    this.avatarBg = avatarBg;
    this.avatarIv = avatarIv;
    this.avatarLottieView = avatarLottieView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserAvatarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      // Inflation attaches into the parent, and the parent is then bound as the root, so a null
      // parent is rejected before any inflation.
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_user_avatar_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutUserAvatarViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that the code after this block can report the missing
    // view by resource name.
    missingId: {
      id = R.id.authedIv;
      ImageView authedIv = ViewBindings.findChildViewById(rootView, id);
      if (authedIv == null) {
        break missingId;
      }

      id = R.id.avatarBg;
      FrameLayout avatarBg = ViewBindings.findChildViewById(rootView, id);
      if (avatarBg == null) {
        break missingId;
      }

      id = R.id.avatarIv;
      CircleImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.avatarLottieView;
      LottieAnimationView avatarLottieView = ViewBindings.findChildViewById(rootView, id);
      if (avatarLottieView == null) {
        break missingId;
      }

      // Reached only when all four lookups have succeeded.
      return new LayoutUserAvatarViewBinding(rootView, authedIv, avatarBg, avatarIv,
          avatarLottieView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
