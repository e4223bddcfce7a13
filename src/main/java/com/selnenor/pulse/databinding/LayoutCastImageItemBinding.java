/*
 * Gives typed access to the three image views of a cast image item whose root is a FrameLayout.
 * inflate builds the view tree, optionally adds it to a parent, and then calls bind. bind finds
 * gifIv, giphyLogoIv and iv by id and wraps them, throwing with the name of the first id that is
 * missing.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutCastImageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView gifIv;

  @NonNull
  public final ImageView giphyLogoIv;

  @NonNull
  public final AppCompatImageView iv;

  private LayoutCastImageItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView gifIv,
      @NonNull ImageView giphyLogoIv, @NonNull AppCompatImageView iv) {
    this.rootView = rootView;
    this.gifIv = gifIv;
    this.giphyLogoIv = giphyLogoIv;
    this.iv = iv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCastImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCastImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout parameters, and attaching
    // is done separately through addView. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_cast_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCastImageItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order. So with gifIv present and giphyLogoIv missing, the message
      // names giphyLogoIv even if iv is also missing.
      id = R.id.gifIv;
      ImageView gifIv = ViewBindings.findChildViewById(rootView, id);
      if (gifIv == null) {
        break missingId;
      }

      id = R.id.giphyLogoIv;
      ImageView giphyLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (giphyLogoIv == null) {
        break missingId;
      }

      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // The cast requires the root view to be a FrameLayout. Any other root type fails with
      // ClassCastException, and only after all three lookups have succeeded.
      return new LayoutCastImageItemBinding((FrameLayout) rootView, gifIv, giphyLogoIv, iv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
