package com.selnenor.pulse;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;


import com.selnenor.android.runtime.databinding.LayoutLoadingDialogBinding;
import com.selnenor.pulse.databinding.ActivitySocialPersonSettingBinding;
import com.selnenor.pulse.databinding.DialogPulseTipBinding;
import com.selnenor.pulse.databinding.FragmentCastsSquareBindingImpl;
import com.selnenor.pulse.databinding.ItemRedPacketReceiveInfoBindingImpl;
import com.selnenor.pulse.databinding.ItemIconTextBindingImpl;
import com.sendbird.uikit.databinding.SbViewThreadInfoBinding;
import com.tencent.qcloud.tuikit.tuichat.databinding.ChatForwardMsgContentLineLayoutBinding;
import com.tencent.qcloud.tuikit.tuichat.databinding.SbViewC2cChatInitBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Spot-checks one binding of each package against its generated layout. A plain Application keeps
 * the check independent of the app's own start-up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingInflateTest {
  private final LayoutInflater inflater =
      LayoutInflater.from(RuntimeEnvironment.getApplication());

  @Test
  public void appViewBinding() {
    DialogPulseTipBinding b = DialogPulseTipBinding.inflate(inflater);
    assertNotNull(b.getRoot());
    assertNotNull(b.titleTv);
    assertNotNull(b.msgTv);
    assertNotNull(b.confirmTv);
  }

  @Test
  public void appDataBindingMapsIdsAndRootTag() {
    View root = inflater.inflate(R.layout.item_icon_text, null, false);
    ItemIconTextBindingImpl b = new ItemIconTextBindingImpl(null, root);
    assertSame(root, b.getRoot());
    assertNotNull(b.img);
    assertNotNull(b.title);
  }

  @Test
  public void dataBindingThroughDataBindingUtil() {
    // DataBindingUtil's mapper finds the runtime module's mapper, which checks the root's tag.
    LayoutLoadingDialogBinding b = LayoutLoadingDialogBinding.inflate(inflater);
    assertNotNull(b);
    assertNotNull(b.loadingIv);
  }

  @Test
  public void sendbirdViewBinding() {
    SbViewThreadInfoBinding b = SbViewThreadInfoBinding.inflate(inflater);
    assertNotNull(b.ivRightArrow);
    assertNotNull(b.profileViewPanel);
    assertNotNull(b.tvReplyCount);
  }

  @Test
  public void tuichatViewBinding() {
    ChatForwardMsgContentLineLayoutBinding b = ChatForwardMsgContentLineLayoutBinding.inflate(inflater);
    assertNotNull(b.senderNameTv);
    assertNotNull(b.contentTv);
    assertNotNull(b.splitTv);
    SbViewC2cChatInitBinding init = SbViewC2cChatInitBinding.inflate(inflater);
    assertNotNull(init);
    assertNotNull(init.avatar);
    assertNotNull(init.netWorth);
  }

  @Test
  public void bindingsOfTheViewsPartsOwnViews() {
    // Tab strip, pager, the marquee list, the avatar, the loading spinner and the autofit text,
    // inflated under the app theme as the activities have it.
    LayoutInflater inflater = LayoutInflater.from(
        new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    View square = inflater.inflate(R.layout.fragment_casts_square, null, false);
    FragmentCastsSquareBindingImpl squareBinding = new FragmentCastsSquareBindingImpl(null, square);
    assertNotNull(squareBinding.marqueeRv);
    assertNotNull(squareBinding.tabLayout);
    assertNotNull(squareBinding.viewPager);
    assertNotNull(squareBinding.avatarLayout);
    assertNotNull(ActivitySocialPersonSettingBinding.inflate(inflater).viewLoading);
    View info = inflater.inflate(R.layout.item_red_packet_receive_info, null, false);
    assertNotNull(new ItemRedPacketReceiveInfoBindingImpl(null, info).amount);
  }
}
