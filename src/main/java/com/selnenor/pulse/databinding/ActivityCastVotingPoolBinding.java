/*
 * Declares the view references for the activity_cast_voting_pool data-binding layout together with
 * the static factories that create them. All inflate and bind overloads route to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's resource ID, and the
 * non-deprecated ones supply DataBindingUtil's default component.
 * ActivityCastVotingPoolBindingImpl walks the inflated tree and passes the fourteen child views to
 * this constructor in the order the parameters list them.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.manager.video.view.VideoRecyclerView;
import com.selnenor.pulse.ui.social.square.view.GradientRoundProgressView;
import com.calnotro.common.widget.TitleBar;
import com.calnotro.common.widget.imageview.CircleImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.view.text.view.TagTextView;

/**
 * Abstract type that callers hold; instances come from the library as
 * ActivityCastVotingPoolBindingImpl.
 */
public abstract class ActivityCastVotingPoolBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView iconVotePoolPulse;

  @NonNull
  public final TextView iconVotePoolPulseValue;

  @NonNull
  public final CircleImageView imageOne;

  @NonNull
  public final CircleImageView imageThree;

  @NonNull
  public final CircleImageView imageTwo;

  @NonNull
  public final GradientRoundProgressView progressBar;

  @NonNull
  public final ImageView progressBarBg;

  @NonNull
  public final FrameLayout progressBarFl;

  @NonNull
  public final TagTextView pulsersVoted;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final VideoRecyclerView rv;

  @NonNull
  public final TextView time;

  @NonNull
  public final TitleBar toolbar;

  /**
   * The parameters are ordered by field name, not by position in the layout, so the subclass has
   * to map each slot to the right parameter. For example, imageThree comes before imageTwo here
   * but sits in a later slot.
   */
  public ActivityCastVotingPoolBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout emptyView, ImageView iconVotePoolPulse,
      TextView iconVotePoolPulseValue, CircleImageView imageOne, CircleImageView imageThree,
      CircleImageView imageTwo, GradientRoundProgressView progressBar, ImageView progressBarBg,
      FrameLayout progressBarFl, TagTextView pulsersVoted, SmartRefreshLayout refreshLayout,
      VideoRecyclerView rv, TextView time, TitleBar toolbar) {
    // _localFieldCount is the number of observable fields tracked; the Impl passes 0 because no
    // variables are declared.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.iconVotePoolPulse = iconVotePoolPulse;
    this.iconVotePoolPulseValue = iconVotePoolPulseValue;
    this.imageOne = imageOne;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.progressBar = progressBar;
    this.progressBarBg = progressBarBg;
    this.progressBarFl = progressBarFl;
    this.pulsersVoted = pulsersVoted;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.time = time;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityCastVotingPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so the result matches what the deprecated four-argument overload
    // produces with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component. The non-deprecated overloads pass the default component.
   */
  @Deprecated
  @NonNull
  public static ActivityCastVotingPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout, then returns the binding class the library has
    // registered for this layout ID.
    return ViewDataBinding.inflateInternal(
        inflater, R.layout.activity_cast_voting_pool, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCastVotingPoolBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds getRoot() to its own container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCastVotingPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing null and false means the root's layout params are not resolved against any
    // container.
    return ViewDataBinding.inflateInternal(
        inflater, R.layout.activity_cast_voting_pool, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityCastVotingPoolBinding bind(@NonNull View view) {
    // Binds an already inflated view by using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCastVotingPoolBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast is needed because ViewDataBinding.bind returns the general binding type; the layout
    // ID tells the library which binding to build.
    return (ActivityCastVotingPoolBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_cast_voting_pool);
  }
}
