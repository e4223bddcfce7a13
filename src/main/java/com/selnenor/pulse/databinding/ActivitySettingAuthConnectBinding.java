/*
 * Binds the layout activity_setting_auth_connect: a back image, an AuthProcessHeadView header and
 * three page views (AuthFailedPage, AuthSuccessPage, AuthSignPage). The inflate overloads build
 * the tree, and bind resolves all five children under a LinearLayout root. bind throws on the
 * first one missing, so a returned binding always has every page. The binding only locates these
 * views and changes none of their state, such as visibility.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.setting.auth.page.AuthFailedPage;
import com.selnenor.pulse.ui.social.setting.auth.page.AuthProcessHeadView;
import com.selnenor.pulse.ui.social.setting.auth.page.AuthSignPage;
import com.selnenor.pulse.ui.social.setting.auth.page.AuthSuccessPage;

public final class ActivitySettingAuthConnectBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView backIv;

  /**
   * Each page field has its own view class. The assignment in bind casts to it, so the layout must
   * use exactly that class or a subclass for the matching id, or bind throws a ClassCastException.
   */
  public final AuthFailedPage layoutConnectFail;

  public final AuthSuccessPage layoutConnected;

  public final AuthSignPage layoutConnecting;

  public final AuthProcessHeadView viewProcessHead;

  /**
   * Private, and reached only from bind after all five lookups succeed.
   */
  private ActivitySettingAuthConnectBinding(LinearLayout rootView,
      ImageView backIv, AuthFailedPage layoutConnectFail,
      AuthSuccessPage layoutConnected, AuthSignPage layoutConnecting,
      AuthProcessHeadView viewProcessHead) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.layoutConnectFail = layoutConnectFail;
    this.layoutConnected = layoutConnected;
    this.layoutConnecting = layoutConnecting;
    this.viewProcessHead = viewProcessHead;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySettingAuthConnectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent supplies layout parameters to the inflater, while attaching is done separately by
   * addView. attachToParent true therefore needs a non-null parent.
   */
  public static ActivitySettingAuthConnectBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_auth_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySettingAuthConnectBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.backIv;

      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }
      id = R.id.layoutConnectFail;

      AuthFailedPage layoutConnectFail = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnectFail == null) {
        break missingId;
      }
      id = R.id.layoutConnected;

      AuthSuccessPage layoutConnected = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnected == null) {
        break missingId;
      }
      id = R.id.layoutConnecting;

      AuthSignPage layoutConnecting = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnecting == null) {
        break missingId;
      }
      // The id is view_process_head while the field is viewProcessHead. It is checked last, so it
      // is reported only when the four views before it were all found.
      id = R.id.view_process_head;

      AuthProcessHeadView viewProcessHead = ViewBindings.findChildViewById(rootView, id);
      if (viewProcessHead == null) {
        break missingId;
      }

      return new ActivitySettingAuthConnectBinding((LinearLayout) rootView, backIv,
          layoutConnectFail, layoutConnected, layoutConnecting, viewProcessHead);
    }
    // The id still holds the resource whose lookup returned null, and getResourceName turns it
    // into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
