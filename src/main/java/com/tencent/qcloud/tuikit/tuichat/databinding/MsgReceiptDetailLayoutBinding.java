/*
 * Wraps the message receipt detail layout, rooted at a LinearLayout, in typed fields. Both inflate
 * methods end in bind, and an existing view can also be passed to bind directly. bind resolves
 * nineteen required descendants one by one in alphabetical id order and throws a
 * NullPointerException naming the first one absent. Otherwise it builds the binding through the
 * private constructor. The fields include two RecyclerViews, readList and unreadList, each with
 * matching title, title-line and title-text fields, plus a TitleBarLayout and a ShadeImageView.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.gatherimage.ShadeImageView;
import com.tencent.qcloud.tuikit.tuichat.R;

public final class MsgReceiptDetailLayoutBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final, assigned only in the constructor, and non-null because bind
   * checks each one before construction.
   */
  @NonNull
  public final LinearLayout groupReadDetails;

  @NonNull
  public final TextView msgAbstract;

  @NonNull
  public final LinearLayout msgAbstractArea;

  @NonNull
  public final ImageView msgAbstractIv;

  @NonNull
  public final TextView nameTv;

  /**
   * bind only finds this RecyclerView; it sets no adapter or layout manager, so callers must
   * supply both before any item is shown. The same holds for unreadList.
   */
  @NonNull
  public final RecyclerView readList;

  @NonNull
  public final LinearLayout readTitle;

  /**
   * Held as a plain View, so only View methods such as visibility are available here without a
   * cast.
   */
  @NonNull
  public final View readTitleLine;

  @NonNull
  public final TextView readTitleTv;

  @NonNull
  public final TitleBarLayout receiptTitle;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final RecyclerView unreadList;

  @NonNull
  public final LinearLayout unreadTitle;

  @NonNull
  public final View unreadTitleLine;

  @NonNull
  public final TextView unreadTitleTv;

  @NonNull
  public final ShadeImageView userFace;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final RelativeLayout userReadDetail;

  @NonNull
  public final TextView userReadStatus;

  /**
   * bind passes all twenty arguments by position. Many share a type: seven TextViews, five
   * LinearLayouts counting the root, and two each of RecyclerView and View. Reordering parameters
   * of the same type would compile yet bind the wrong views, so this order and the call in bind
   * must change together.
   */
  private MsgReceiptDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout groupReadDetails, @NonNull TextView msgAbstract,
      @NonNull LinearLayout msgAbstractArea, @NonNull ImageView msgAbstractIv,
      @NonNull TextView nameTv, @NonNull RecyclerView readList, @NonNull LinearLayout readTitle,
      @NonNull View readTitleLine, @NonNull TextView readTitleTv,
      @NonNull TitleBarLayout receiptTitle, @NonNull TextView timeTv,
      @NonNull RecyclerView unreadList, @NonNull LinearLayout unreadTitle,
      @NonNull View unreadTitleLine, @NonNull TextView unreadTitleTv,
      @NonNull ShadeImageView userFace, @NonNull TextView userNameTv,
      @NonNull RelativeLayout userReadDetail, @NonNull TextView userReadStatus) {
    this.rootView = rootView;
    this.groupReadDetails = groupReadDetails;
    this.msgAbstract = msgAbstract;
    this.msgAbstractArea = msgAbstractArea;
    this.msgAbstractIv = msgAbstractIv;
    this.nameTv = nameTv;
    this.readList = readList;
    this.readTitle = readTitle;
    this.readTitleLine = readTitleLine;
    this.readTitleTv = readTitleTv;
    this.receiptTitle = receiptTitle;
    this.timeTv = timeTv;
    this.unreadList = unreadList;
    this.unreadTitle = unreadTitle;
    this.unreadTitleLine = unreadTitleLine;
    this.unreadTitleTv = unreadTitleTv;
    this.userFace = userFace;
    this.userNameTv = userNameTv;
    this.userReadDetail = userReadDetail;
    this.userReadStatus = userReadStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and gets no parent-derived layout
   * params.
   */
  @NonNull
  public static MsgReceiptDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static MsgReceiptDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout's own LinearLayout root;
    // attaching, if asked, is done separately below.
    View root = inflater.inflate(R.layout.msg_receipt_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgReceiptDetailLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    // The labeled block turns any failed lookup into a jump to the error path while id keeps the
    // last id tried. For example, if the first eighteen lookups succeed and user_read_status is
    // missing, id is R.id.user_read_status at the break, and the exception names that view.
    missingId: {
      id = R.id.group_read_details;
      // findChildViewById looks only among descendants of rootView, so an id set on the root
      // itself would not be found.
      LinearLayout groupReadDetails = ViewBindings.findChildViewById(rootView, id);
      if (groupReadDetails == null) {
        break missingId;
      }

      id = R.id.msg_abstract;
      TextView msgAbstract = ViewBindings.findChildViewById(rootView, id);
      if (msgAbstract == null) {
        break missingId;
      }

      id = R.id.msg_abstract_area;
      LinearLayout msgAbstractArea = ViewBindings.findChildViewById(rootView, id);
      if (msgAbstractArea == null) {
        break missingId;
      }

      id = R.id.msg_abstract_iv;
      ImageView msgAbstractIv = ViewBindings.findChildViewById(rootView, id);
      if (msgAbstractIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.read_list;
      RecyclerView readList = ViewBindings.findChildViewById(rootView, id);
      if (readList == null) {
        break missingId;
      }

      id = R.id.read_title;
      LinearLayout readTitle = ViewBindings.findChildViewById(rootView, id);
      if (readTitle == null) {
        break missingId;
      }

      id = R.id.read_title_line;
      View readTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (readTitleLine == null) {
        break missingId;
      }

      id = R.id.read_title_tv;
      TextView readTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (readTitleTv == null) {
        break missingId;
      }

      id = R.id.receipt_title;
      TitleBarLayout receiptTitle = ViewBindings.findChildViewById(rootView, id);
      if (receiptTitle == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.unread_list;
      RecyclerView unreadList = ViewBindings.findChildViewById(rootView, id);
      if (unreadList == null) {
        break missingId;
      }

      id = R.id.unread_title;
      LinearLayout unreadTitle = ViewBindings.findChildViewById(rootView, id);
      if (unreadTitle == null) {
        break missingId;
      }

      id = R.id.unread_title_line;
      View unreadTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (unreadTitleLine == null) {
        break missingId;
      }

      id = R.id.unread_title_tv;
      TextView unreadTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (unreadTitleTv == null) {
        break missingId;
      }

      id = R.id.user_face;
      ShadeImageView userFace = ViewBindings.findChildViewById(rootView, id);
      if (userFace == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.user_read_detail;
      RelativeLayout userReadDetail = ViewBindings.findChildViewById(rootView, id);
      if (userReadDetail == null) {
        break missingId;
      }

      id = R.id.user_read_status;
      TextView userReadStatus = ViewBindings.findChildViewById(rootView, id);
      if (userReadStatus == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type fails here with
      // ClassCastException, after all nineteen lookups pass.
      return new MsgReceiptDetailLayoutBinding((LinearLayout) rootView, groupReadDetails, msgAbstract,
          msgAbstractArea, msgAbstractIv, nameTv, readList, readTitle, readTitleLine, readTitleTv,
          receiptTitle, timeTv, unreadList, unreadTitle, unreadTitleLine, unreadTitleTv, userFace,
          userNameTv, userReadDetail, userReadStatus);
    }
    // Reached only by a break; getResourceName converts the failing id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
