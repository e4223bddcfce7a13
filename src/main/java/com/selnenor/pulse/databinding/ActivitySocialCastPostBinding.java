/*
 * Binds the views of the activity_social_cast_post layout to typed, non-null fields. inflate
 * builds the view tree from that layout and passes its root to bind. bind looks up 30 child ids in
 * a fixed order and stops at the first one it cannot find, throwing with that id's resource name.
 * Only when every lookup succeeds and the root casts to LinearLayout does bind call the private
 * constructor, so any instance holds a complete set of views. After construction the object only
 * hands those references back.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.group.cast.CastItemView;
import com.selnenor.pulse.ui.social.group.cast.dialog.HashTagRecommendView;
import com.selnenor.pulse.ui.social.group.cast.dialog.SymbolRecommendView;
import com.selnenor.pulse.ui.social.group.cast.view.PostEditText;
import com.calnotro.im.view.RedPacketShareInfoView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

/**
 * Instances are immutable holders of view references; they are created only through bind, directly
 * or via inflate.
 */
public final class ActivitySocialCastPostBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; the trailing underscore keeps it apart from
   * the public rootView field, which holds the same object.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView btnPost;

  @NonNull
  public final PostEditText etContent;

  @NonNull
  public final RecyclerView imagesRecycler;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final View imgDivider;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final ImageView ivHashTag;

  @NonNull
  public final AppCompatImageView ivRpClose;

  @NonNull
  public final ImageView ivSymbol;

  @NonNull
  public final ImageView ivTakePicture;

  @NonNull
  public final LinearLayout layoutBear;

  @NonNull
  public final LinearLayout layoutBullish;

  @NonNull
  public final RelativeLayout layoutContentContainer;

  @NonNull
  public final RelativeLayout layoutPoint;

  @NonNull
  public final FrameLayout layoutSendShareRp;

  @NonNull
  public final FrameLayout layoutTitle;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final View pointDivider;

  @NonNull
  public final LinearLayout postLayout;

  @NonNull
  public final HashTagRecommendView remHashTag;

  @NonNull
  public final SymbolRecommendView remSymbol;

  @NonNull
  public final CastItemView replyLayout;

  /**
   * Not looked up by id: bind fills it with the cast root view itself, so it is always the same
   * object that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RedPacketShareInfoView shareRpView;

  @NonNull
  public final TextView textNum;

  @NonNull
  public final TextView tvBear;

  @NonNull
  public final TextView tvBullish;

  @NonNull
  public final TextView tvTitle;

  private ActivitySocialCastPostBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPost,
      @NonNull PostEditText etContent, @NonNull RecyclerView imagesRecycler,
      @NonNull ImageView imgBack, @NonNull View imgDivider, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivCamera, @NonNull ImageView ivGif, @NonNull ImageView ivHashTag,
      @NonNull AppCompatImageView ivRpClose, @NonNull ImageView ivSymbol,
      @NonNull ImageView ivTakePicture, @NonNull LinearLayout layoutBear,
      @NonNull LinearLayout layoutBullish, @NonNull RelativeLayout layoutContentContainer,
      @NonNull RelativeLayout layoutPoint, @NonNull FrameLayout layoutSendShareRp,
      @NonNull FrameLayout layoutTitle, @NonNull LinearLayout llBottom, @NonNull View pointDivider,
      @NonNull LinearLayout postLayout, @NonNull HashTagRecommendView remHashTag,
      @NonNull SymbolRecommendView remSymbol, @NonNull CastItemView replyLayout,
      @NonNull LinearLayout rootView0, @NonNull ScrollView scrollView,
      @NonNull RedPacketShareInfoView shareRpView, @NonNull TextView textNum,
      @NonNull TextView tvBear, @NonNull TextView tvBullish, @NonNull TextView tvTitle) {
    // The first parameter is the root; it is stored separately from rootView0, although bind
    // passes the same view for both.
    this.rootView_ = rootView;
    this.btnPost = btnPost;
    this.etContent = etContent;
    this.imagesRecycler = imagesRecycler;
    this.imgBack = imgBack;
    this.imgDivider = imgDivider;
    this.ivAvatar = ivAvatar;
    this.ivCamera = ivCamera;
    this.ivGif = ivGif;
    this.ivHashTag = ivHashTag;
    this.ivRpClose = ivRpClose;
    this.ivSymbol = ivSymbol;
    this.ivTakePicture = ivTakePicture;
    this.layoutBear = layoutBear;
    this.layoutBullish = layoutBullish;
    this.layoutContentContainer = layoutContentContainer;
    this.layoutPoint = layoutPoint;
    this.layoutSendShareRp = layoutSendShareRp;
    this.layoutTitle = layoutTitle;
    this.llBottom = llBottom;
    this.pointDivider = pointDivider;
    this.postLayout = postLayout;
    this.remHashTag = remHashTag;
    this.remSymbol = remSymbol;
    this.replyLayout = replyLayout;
    // rootView0 is the second copy of the root reference passed by bind, giving the layout's root
    // a public field alongside getRoot.
    this.rootView = rootView0;
    this.scrollView = scrollView;
    this.shareRpView = shareRpView;
    this.textNum = textNum;
    this.tvBear = tvBear;
    this.tvBullish = tvBullish;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Satisfies ViewBinding so callers can hand this root to setContentView or return it from a
    // fragment without knowing the concrete layout type.
    return rootView_;
  }

  @NonNull
  public static ActivitySocialCastPostBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent from which to build LayoutParams, so the
    // root's layout_width and layout_height attributes are not applied until the caller attaches
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySocialCastPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create matching LayoutParams, but attach is always
    // false here; attaching is done by hand below so that the returned view is the layout root
    // itself and not the parent.
    View root = inflater.inflate(R.layout.activity_social_cast_post, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with a null parent this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    // bind runs on the detached or freshly attached root either way, so a missing view fails here
    // after any addView has already happened.
    return bind(root);
  }

  @NonNull
  public static ActivitySocialCastPostBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labeled block: every failed lookup breaks out of it with id still holding the id that
    // failed, and only the final return escapes it on success.
    missingId: {
      id = R.id.btn_post;
      // findChildViewById is generic, so the local's declared type picks the cast; a view with
      // this id but of an unrelated class throws ClassCastException here rather than being
      // reported as missing.
      TextView btnPost = ViewBindings.findChildViewById(rootView, id);
      if (btnPost == null) {
        break missingId;
      }

      id = R.id.et_content;
      PostEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.images_recycler;
      RecyclerView imagesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (imagesRecycler == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_divider;
      View imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivGif;
      ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.ivHashTag;
      ImageView ivHashTag = ViewBindings.findChildViewById(rootView, id);
      if (ivHashTag == null) {
        break missingId;
      }

      id = R.id.ivRpClose;
      AppCompatImageView ivRpClose = ViewBindings.findChildViewById(rootView, id);
      if (ivRpClose == null) {
        break missingId;
      }

      id = R.id.ivSymbol;
      ImageView ivSymbol = ViewBindings.findChildViewById(rootView, id);
      if (ivSymbol == null) {
        break missingId;
      }

      id = R.id.iv_take_picture;
      ImageView ivTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePicture == null) {
        break missingId;
      }

      id = R.id.layoutBear;
      LinearLayout layoutBear = ViewBindings.findChildViewById(rootView, id);
      if (layoutBear == null) {
        break missingId;
      }

      id = R.id.layoutBullish;
      LinearLayout layoutBullish = ViewBindings.findChildViewById(rootView, id);
      if (layoutBullish == null) {
        break missingId;
      }

      id = R.id.layout_content_container;
      RelativeLayout layoutContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentContainer == null) {
        break missingId;
      }

      id = R.id.layoutPoint;
      RelativeLayout layoutPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoint == null) {
        break missingId;
      }

      id = R.id.layoutSendShareRp;
      FrameLayout layoutSendShareRp = ViewBindings.findChildViewById(rootView, id);
      if (layoutSendShareRp == null) {
        break missingId;
      }

      id = R.id.layout_title;
      FrameLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.pointDivider;
      View pointDivider = ViewBindings.findChildViewById(rootView, id);
      if (pointDivider == null) {
        break missingId;
      }

      id = R.id.post_layout;
      LinearLayout postLayout = ViewBindings.findChildViewById(rootView, id);
      if (postLayout == null) {
        break missingId;
      }

      id = R.id.rem_hash_tag;
      HashTagRecommendView remHashTag = ViewBindings.findChildViewById(rootView, id);
      if (remHashTag == null) {
        break missingId;
      }

      id = R.id.rem_symbol;
      SymbolRecommendView remSymbol = ViewBindings.findChildViewById(rootView, id);
      if (remSymbol == null) {
        break missingId;
      }

      id = R.id.reply_layout;
      CastItemView replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      // This cast is not guarded by the missing-id check: a root that is not a LinearLayout throws
      // ClassCastException here, after the first 24 lookups have already succeeded.
      LinearLayout rootView0 = (LinearLayout) rootView;

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shareRpView;
      RedPacketShareInfoView shareRpView = ViewBindings.findChildViewById(rootView, id);
      if (shareRpView == null) {
        break missingId;
      }

      id = R.id.text_num;
      TextView textNum = ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }

      id = R.id.tvBear;
      TextView tvBear = ViewBindings.findChildViewById(rootView, id);
      if (tvBear == null) {
        break missingId;
      }

      id = R.id.tvBullish;
      TextView tvBullish = ViewBindings.findChildViewById(rootView, id);
      if (tvBullish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again for the first argument; both casts yield the same object, which
      // ends up in rootView_ and rootView.
      return new ActivitySocialCastPostBinding((LinearLayout) rootView, btnPost, etContent,
          imagesRecycler, imgBack, imgDivider, ivAvatar, ivCamera, ivGif, ivHashTag, ivRpClose,
          ivSymbol, ivTakePicture, layoutBear, layoutBullish, layoutContentContainer, layoutPoint,
          layoutSendShareRp, layoutTitle, llBottom, pointDivider, postLayout, remHashTag, remSymbol,
          replyLayout, rootView0, scrollView, shareRpView, textNum, tvBear, tvBullish, tvTitle);
    }
    // Reached only through a break, so id is the first missing view in lookup order;
    // getResourceName returns the full package:type/entry form, for example a name ending in
    // :id/btn_post.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one missing id is ever reported; after fixing it, a later lookup can still fail with a
    // different name on the next bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
