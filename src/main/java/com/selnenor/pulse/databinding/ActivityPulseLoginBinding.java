/*
 * Binds the activity_pulse_login layout, a FrameLayout root holding text inputs, sign-in image
 * buttons, a Lottie animation and text views, to typed final fields. Either inflate method builds
 * the tree and calls bind, which resolves every required child by ID in declaration order. bind
 * stops at the first absent ID and throws a NullPointerException carrying that ID's resource name.
 * The root is kept twice, once privately for getRoot and once as the public rootView field, and
 * both point at the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.widget.input.PulseTextInputLayout;

/**
 * Instances exist only through bind, which sets every field once in the private constructor, so a
 * binding always has all its views.
 */
public final class ActivityPulseLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final TextView agreementTv;

  @NonNull
  public final ImageView checkIv;

  /**
   * Declared as plain View, so any view class carrying this ID is accepted without a cast failure.
   */
  @NonNull
  public final View inputDividerView;

  /**
   * Bound from R.id.input_email_address; snake_case resource IDs map to camelCase field names, so
   * a search for this field must use the underscored ID.
   */
  @NonNull
  public final PulseTextInputLayout inputEmailAddress;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final PulseTextInputLayout inputPwd;

  @NonNull
  public final PulseTextInputLayout inputVerifyCode;

  @NonNull
  public final TextView invitationCodeTv;

  @NonNull
  public final ImageView layoutGoogleAuth;

  @NonNull
  public final LinearLayout layoutInvitation;

  @NonNull
  public final ImageView layoutMore;

  @NonNull
  public final ImageView layoutPhantomAuth;

  @NonNull
  public final ImageView layoutTelegramAuth;

  @NonNull
  public final ImageView layoutTelegramTwitter;

  @NonNull
  public final ImageView layoutWalletConnect;

  @NonNull
  public final TextView loginTitleTv;

  @NonNull
  public final TextView loginTv;

  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * Public alias of the root: bind passes the same cast FrameLayout for both rootView_ and this
   * field, so using either one reaches the same view.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView switchLoginTypeTv;

  @NonNull
  public final TextView tvSendEmail;

  @NonNull
  public final TextView tvTitle;

  private ActivityPulseLoginBinding(@NonNull FrameLayout rootView, @NonNull TextView agreementTv,
      @NonNull ImageView checkIv, @NonNull View inputDividerView,
      @NonNull PulseTextInputLayout inputEmailAddress, @NonNull LinearLayout inputLayout,
      @NonNull PulseTextInputLayout inputPwd, @NonNull PulseTextInputLayout inputVerifyCode,
      @NonNull TextView invitationCodeTv, @NonNull ImageView layoutGoogleAuth,
      @NonNull LinearLayout layoutInvitation, @NonNull ImageView layoutMore,
      @NonNull ImageView layoutPhantomAuth, @NonNull ImageView layoutTelegramAuth,
      @NonNull ImageView layoutTelegramTwitter, @NonNull ImageView layoutWalletConnect,
      @NonNull TextView loginTitleTv, @NonNull TextView loginTv,
      @NonNull LottieAnimationView lottieView, @NonNull FrameLayout rootView2,
      @NonNull TextView switchLoginTypeTv, @NonNull TextView tvSendEmail, @NonNull TextView tvTitle) {
    // rootView feeds the private root and rootView2 feeds the public field, and bind supplies the
    // same object for both.
    this.rootView_ = rootView;
    this.agreementTv = agreementTv;
    this.checkIv = checkIv;
    this.inputDividerView = inputDividerView;
    this.inputEmailAddress = inputEmailAddress;
    this.inputLayout = inputLayout;
    this.inputPwd = inputPwd;
    this.inputVerifyCode = inputVerifyCode;
    this.invitationCodeTv = invitationCodeTv;
    this.layoutGoogleAuth = layoutGoogleAuth;
    this.layoutInvitation = layoutInvitation;
    this.layoutMore = layoutMore;
    this.layoutPhantomAuth = layoutPhantomAuth;
    this.layoutTelegramAuth = layoutTelegramAuth;
    this.layoutTelegramTwitter = layoutTelegramTwitter;
    this.layoutWalletConnect = layoutWalletConnect;
    this.loginTitleTv = loginTitleTv;
    this.loginTv = loginTv;
    this.lottieView = lottieView;
    this.rootView = rootView2;
    this.switchLoginTypeTv = switchLoginTypeTv;
    this.tvSendEmail = tvSendEmail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityPulseLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, leaving the root's layout parameters unresolved
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPulseLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attachment is asked for, then adds the root
    // manually. Calling with true and a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_pulse_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPulseLoginBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a shared failure exit. Each lookup writes its ID to id first, so a
    // break leaves the missing view's ID there for the message after the block.
    missingId: {
      id = R.id.agreementTv;
      // findChildViewById looks among the root's descendants and casts the result to the declared
      // type, so a matching ID on a view of the wrong class raises ClassCastException instead of
      // breaking.
      TextView agreementTv = ViewBindings.findChildViewById(rootView, id);
      if (agreementTv == null) {
        break missingId;
      }

      id = R.id.checkIv;
      ImageView checkIv = ViewBindings.findChildViewById(rootView, id);
      if (checkIv == null) {
        break missingId;
      }

      id = R.id.inputDividerView;
      View inputDividerView = ViewBindings.findChildViewById(rootView, id);
      if (inputDividerView == null) {
        break missingId;
      }

      id = R.id.input_email_address;
      PulseTextInputLayout inputEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputEmailAddress == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.inputPwd;
      PulseTextInputLayout inputPwd = ViewBindings.findChildViewById(rootView, id);
      if (inputPwd == null) {
        break missingId;
      }

      id = R.id.input_verify_code;
      PulseTextInputLayout inputVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (inputVerifyCode == null) {
        break missingId;
      }

      id = R.id.invitationCodeTv;
      TextView invitationCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (invitationCodeTv == null) {
        break missingId;
      }

      id = R.id.layout_google_auth;
      ImageView layoutGoogleAuth = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoogleAuth == null) {
        break missingId;
      }

      id = R.id.layoutInvitation;
      LinearLayout layoutInvitation = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvitation == null) {
        break missingId;
      }

      id = R.id.layout_more;
      ImageView layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.layout_phantom_auth;
      ImageView layoutPhantomAuth = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhantomAuth == null) {
        break missingId;
      }

      id = R.id.layout_telegram_auth;
      ImageView layoutTelegramAuth = ViewBindings.findChildViewById(rootView, id);
      if (layoutTelegramAuth == null) {
        break missingId;
      }

      id = R.id.layout_telegram_twitter;
      ImageView layoutTelegramTwitter = ViewBindings.findChildViewById(rootView, id);
      if (layoutTelegramTwitter == null) {
        break missingId;
      }

      id = R.id.layout_wallet_connect;
      ImageView layoutWalletConnect = ViewBindings.findChildViewById(rootView, id);
      if (layoutWalletConnect == null) {
        break missingId;
      }

      id = R.id.loginTitleTv;
      TextView loginTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTitleTv == null) {
        break missingId;
      }

      id = R.id.loginTv;
      TextView loginTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTv == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      // The root itself is the view bound to rootView, so it is cast rather than searched for.
      // This cast runs before the remaining lookups, so a non-FrameLayout root fails here with
      // ClassCastException before those IDs are checked.
      FrameLayout rootView2 = (FrameLayout) rootView;

      id = R.id.switchLoginTypeTv;
      TextView switchLoginTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (switchLoginTypeTv == null) {
        break missingId;
      }

      id = R.id.tvSendEmail;
      TextView tvSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvSendEmail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the same root object fills both the first
      // argument and rootView2.
      return new ActivityPulseLoginBinding((FrameLayout) rootView, agreementTv, checkIv,
          inputDividerView, inputEmailAddress, inputLayout, inputPwd, inputVerifyCode,
          invitationCodeTv, layoutGoogleAuth, layoutInvitation, layoutMore, layoutPhantomAuth,
          layoutTelegramAuth, layoutTelegramTwitter, layoutWalletConnect, loginTitleTv, loginTv,
          lottieView, rootView2, switchLoginTypeTv, tvSendEmail, tvTitle);
    }
    // Example: if layout_more is missing, the search stops right after layoutInvitation. id is
    // R.id.layout_more, and the exception message ends with that ID's package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
