/*
 * Wraps R.layout.view_cast_day_sel, whose views are inflated straight into a caller-supplied
 * parent. bind then finds the two AppCompatTextViews beneath that parent and stores them with it,
 * so getRoot returns the parent and not a view declared in the layout.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class ViewCastDaySelBinding implements ViewBinding {
  private final View rootView;

  public final AppCompatTextView tvDay;

  public final AppCompatTextView tvWeek;

  private ViewCastDaySelBinding(View rootView, AppCompatTextView tvDay,
      AppCompatTextView tvWeek) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.tvWeek = tvWeek;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewCastDaySelBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A parent is required because the two-argument inflate attaches the layout's views to it and
    // bind searches from it; null fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_cast_day_sel, parent);
    return bind(parent);
  }

  public static ViewCastDaySelBinding bind(View rootView) {
    // Leaves the block with id holding the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvDay;
      // If a view with this id exists but is not an AppCompatTextView, the assignment throws
      // ClassCastException instead of taking the missing-view path.
      AppCompatTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      AppCompatTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      return new ViewCastDaySelBinding(rootView, tvDay, tvWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
