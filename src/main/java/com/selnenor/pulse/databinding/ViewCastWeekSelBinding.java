/*
 * Binds seven CastDaySelView children of a layout. inflate adds the layout's views directly into a
 * caller-supplied parent and then runs bind on that parent, so the parent itself becomes the
 * binding's root. bind resolves the ids one at a time and stops at the first one that is absent,
 * putting its resource name into the exception text. On success the seven references go to the
 * private constructor and never change afterwards.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.square.vote.view.CastDaySelView;

import androidx.viewbinding.ViewBindings;

public final class ViewCastWeekSelBinding implements ViewBinding {
  /**
   * Root returned by getRoot. After inflate this is the parent that received the layout, not a
   * view created here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CastDaySelView layoutFive;

  @NonNull
  public final CastDaySelView layoutFour;

  @NonNull
  public final CastDaySelView layoutOne;

  @NonNull
  public final CastDaySelView layoutSeven;

  @NonNull
  public final CastDaySelView layoutSix;

  @NonNull
  public final CastDaySelView layoutThree;

  @NonNull
  public final CastDaySelView layoutTwo;

  private ViewCastWeekSelBinding(@NonNull View rootView, @NonNull CastDaySelView layoutFive,
      @NonNull CastDaySelView layoutFour, @NonNull CastDaySelView layoutOne,
      @NonNull CastDaySelView layoutSeven, @NonNull CastDaySelView layoutSix,
      @NonNull CastDaySelView layoutThree, @NonNull CastDaySelView layoutTwo) {
    this.rootView = rootView;
    this.layoutFive = layoutFive;
    this.layoutFour = layoutFour;
    this.layoutOne = layoutOne;
    this.layoutSeven = layoutSeven;
    this.layoutSix = layoutSix;
    this.layoutThree = layoutThree;
    this.layoutTwo = layoutTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCastWeekSelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout's views are added under parent and bound from it, so a null parent leaves nowhere
    // to look them up. Rejecting it here fails at once with a NullPointerException whose message
    // is just parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent whenever parent is non-null.
    // That is why the return value is ignored and bind is given parent.
    inflater.inflate(R.layout.view_cast_week_sel, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCastWeekSelBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, each failed lookup jumps past the constructor call to the code after
    // the block, with id still holding the id that was not found. For example, if layoutOne is
    // absent, layoutFive and layoutFour were found and the message names layoutOne's resource.
    missingId: {
      id = R.id.layoutFive;
      CastDaySelView layoutFive = ViewBindings.findChildViewById(rootView, id);
      if (layoutFive == null) {
        break missingId;
      }

      id = R.id.layoutFour;
      CastDaySelView layoutFour = ViewBindings.findChildViewById(rootView, id);
      if (layoutFour == null) {
        break missingId;
      }

      id = R.id.layoutOne;
      CastDaySelView layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.layoutSeven;
      CastDaySelView layoutSeven = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeven == null) {
        break missingId;
      }

      id = R.id.layoutSix;
      CastDaySelView layoutSix = ViewBindings.findChildViewById(rootView, id);
      if (layoutSix == null) {
        break missingId;
      }

      id = R.id.layoutThree;
      CastDaySelView layoutThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = R.id.layoutTwo;
      CastDaySelView layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      return new ViewCastWeekSelBinding(rootView, layoutFive, layoutFour, layoutOne, layoutSeven,
          layoutSix, layoutThree, layoutTwo);
    }
    // Reached only through break, so id names the first missing view in lookup order, which is
    // alphabetical by field name. If several views are missing, only the first is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
