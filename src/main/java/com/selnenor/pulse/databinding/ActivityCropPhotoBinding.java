/*
 * Holds typed references to the views of the activity_crop_photo layout: a confirm TextView, back
 * and close ImageViews, a SelnenorCropView and the root LinearLayout. inflate builds the layout
 * and hands its root to bind. bind resolves the four children by id in order and throws a
 * NullPointerException naming the first id it cannot find. The root itself is stored twice, as
 * rootView and as ucropPhotobox.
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

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.settings.crop.SelnenorCropView;

import androidx.viewbinding.ViewBindings;

public final class ActivityCropPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SelnenorCropView pcvCrop;

  /**
   * Same object as rootView; bind takes it from the root rather than looking it up.
   */
  @NonNull
  public final LinearLayout ucropPhotobox;

  private ActivityCropPhotoBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm,
      @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull SelnenorCropView pcvCrop,
      @NonNull LinearLayout ucropPhotobox) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.pcvCrop = pcvCrop;
    this.ucropPhotobox = ucropPhotobox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; when attaching is asked for, addView does it afterwards and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_crop_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the view just tried.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pcv_crop;
      SelnenorCropView pcvCrop = ViewBindings.findChildViewById(rootView, id);
      if (pcvCrop == null) {
        break missingId;
      }

      // ucrop_photobox is the root itself, so no lookup is made for it and it can never be the
      // missing view; one LinearLayout cast serves both fields.
      LinearLayout ucropPhotobox = (LinearLayout) rootView;

      return new ActivityCropPhotoBinding((LinearLayout) rootView, btnConfirm, ivBack, ivClose,
          pcvCrop, ucropPhotobox);
    }
    // Resolves the id that failed to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
