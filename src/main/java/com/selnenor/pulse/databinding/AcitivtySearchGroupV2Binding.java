/*
 * Gives typed access to the nine required child views of the acitivty_search_group_v2 layout,
 * rooted in a LinearLayout. Both inflate overloads create the view tree and hand its root to bind.
 * bind resolves each child by id in a fixed order, and only when every one is found does it build
 * an instance through the private constructor, so no public field is ever null. The first id that
 * cannot be found ends binding with an exception naming that id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.widget.pager.SelnenorViewPager;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.pulse.R;

public final class AcitivtySearchGroupV2Binding implements ViewBinding {
  /**
   * Exposed only through getRoot; declared as LinearLayout because bind casts the root view to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ImageView clearTextIv;

  /**
   * The id looked up for this field is layoutRecommend, in the same camel case as layoutSearch,
   * while search_layout, tab_layout and view_pager use underscores.
   */
  @NonNull
  public final FrameLayout layoutRecommend;

  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final ImageView searchGroupIv;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final SlidingScaleTabLayout tabLayout;

  @NonNull
  public final SelnenorViewPager viewPager;

  /**
   * Private so that instances exist only after bind has checked each of the nine views.
   */
  private AcitivtySearchGroupV2Binding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull ImageView clearTextIv, @NonNull FrameLayout layoutRecommend,
      @NonNull ConstraintLayout layoutSearch, @NonNull EditText searchEt,
      @NonNull ImageView searchGroupIv, @NonNull LinearLayout searchLayout,
      @NonNull SlidingScaleTabLayout tabLayout, @NonNull SelnenorViewPager viewPager) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.clearTextIv = clearTextIv;
    this.layoutRecommend = layoutRecommend;
    this.layoutSearch = layoutSearch;
    this.searchEt = searchEt;
    this.searchGroupIv = searchGroupIv;
    this.searchLayout = searchLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcitivtySearchGroupV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcitivtySearchGroupV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so a non-null parent only lends layout params; the explicit
    // addView below does the attaching. parent must be non-null when attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.acitivty_search_group_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, on the same root view.
    return bind(root);
  }

  @NonNull
  public static AcitivtySearchGroupV2Binding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named below.
    int id;
    // A null result at any step breaks out of this labelled block to the throw below; id has
    // already been set to the id that just failed, which is what the message reports.
    missingId: {
      id = R.id.cancelTv;
      // Looks among the root's descendants; the root itself is not matched against the id.
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.clearTextIv;
      ImageView clearTextIv = ViewBindings.findChildViewById(rootView, id);
      if (clearTextIv == null) {
        break missingId;
      }

      id = R.id.layoutRecommend;
      FrameLayout layoutRecommend = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommend == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      ConstraintLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.searchGroupIv;
      ImageView searchGroupIv = ViewBindings.findChildViewById(rootView, id);
      if (searchGroupIv == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingScaleTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      SelnenorViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only once all nine views were found; a root that is not a LinearLayout makes the cast
      // throw ClassCastException.
      return new AcitivtySearchGroupV2Binding((LinearLayout) rootView, cancelTv, clearTextIv,
          layoutRecommend, layoutSearch, searchEt, searchGroupIv, searchLayout, tabLayout,
          viewPager);
    }
    // getResourceName gives a package:type/entry string, for example one ending in
    // id/layoutRecommend when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
