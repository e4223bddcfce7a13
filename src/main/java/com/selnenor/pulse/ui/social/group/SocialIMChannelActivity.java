/*
 * Hosts the chat screen of one group: a header, a pinned-notice strip, a draggable pass card and a
 * fragment area that holds either a placeholder or the chat channel. launch builds the intent, and
 * onCreate reads the group from it, builds the views, starts three independent fetches, subscribes
 * to the view model and asks it to load the group. The view model's group LiveData refreshes the
 * header, member count and delegate. Its chat-room LiveData runs initChatConfig, which hands a
 * ChannelInfo to loadChannel; onChannelReady then swaps the placeholder for the channel fragment.
 * groupInfo is mutable shared state that the chat fragments read through method references, so
 * they always see its current fields.
 */
package com.selnenor.pulse.ui.social.group;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.app.SelnenorActivity;
import com.selnenor.pulse.R;
import com.selnenor.pulse.common.exception.SelnenorException;
import com.selnenor.pulse.common.util.StringUtil;
import com.selnenor.pulse.databinding.ActivitySocialImChannelActivityBinding;
import com.selnenor.pulse.manager.operation.item.THomeBannerResp;
import com.selnenor.pulse.third.sendbird.BaseIMChannelActivity;
import com.selnenor.pulse.ui.social.bean.ChatRoomInfo;
import com.selnenor.pulse.ui.social.bean.DeployBean;
import com.selnenor.pulse.ui.social.bean.GroupItemBean;
import com.selnenor.pulse.ui.social.bean.LocalGroupInfo;
import com.selnenor.pulse.ui.social.bean.UserGroupBean;
import com.selnenor.pulse.ui.social.group.bean.MoveToMessageBean;
import com.selnenor.pulse.ui.social.group.fragment.GroupChatFragment;
import com.selnenor.pulse.ui.social.group.fragment.GroupCastDelegate;
import com.selnenor.pulse.ui.social.group.fragment.GroupThreadFragment;
import com.selnenor.pulse.ui.social.group.fragment.ImChatPlaceholderFragment;
import com.selnenor.pulse.ui.social.group.notice.GroupNoticeView;
import com.selnenor.pulse.ui.social.group.tab.bean.ChatAPPInfo;
import com.selnenor.pulse.ui.social.group.viewmodel.GroupViewModel;
import com.selnenor.pulse.ui.social.h5.SocialWebActivity;
import com.selnenor.pulse.ui.social.manager.SocialManager;
import com.selnenor.pulse.ui.social.manager.SocialRepository;
import com.selnenor.pulse.ui.social.manager.DeployInfoManager;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.uikit.fragments.MessageThreadFragment;

import app.util.PulseActions;

import social.group.join.GroupJoinHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.user.OfficialInfoHolder;

import kotlin.Unit;

import app.core.AppContext;
import app.net.callback.SelnenorCallback;
import app.chat2.ChatChannelFragment;
import social.chat.GroupChatApi;
import app.config.ApiConfig;
import group.GroupIdsKt;
import listener.OnViewClickListener;
import chain.GroupInfo2;
import app.ext.ViewUtils2;

@NBSInstrumented
public class SocialIMChannelActivity extends BaseIMChannelActivity {

    /**
     * Returns without doing anything for a null group. When openGroupIfAllowed returns true, no
     * intent is sent from here.
     */
    public static void launch(Context context, LocalGroupInfo groupInfo, int tabIndex) {
        if (groupInfo == null) return;
        if (PulseActions.INSTANCE.openGroupIfAllowed(context, groupInfo.groupId)) {
            return;
        }

        Intent starter = new Intent(context, SocialIMChannelActivity.class);
        // With CLEAR_TOP plus SINGLE_TOP, an existing instance at the top of the stack is reused
        // rather than a second copy being stacked; onNewIntent opens another group anew.
        starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        starter.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // These extra keys are the ones readIntentExtras and onNewIntent read back.
        starter.putExtra("group_info", groupInfo);
        starter.putExtra("tab_index", tabIndex);

        context.startActivity(starter);
    }

    /**
     * Converts the chat-room record into a LocalGroupInfo and takes the same path as launch.
     */
    public static void launchFromChatRoom(Context context, ChatRoomInfo groupChatRoom, int tabIndex) {
        if (groupChatRoom == null) return;
        launch(context, LocalGroupInfo.create(groupChatRoom), tabIndex);
    }

    public ActivitySocialImChannelActivityBinding binding;
    public GroupViewModel viewModel;
    public LocalGroupInfo groupInfo;

    /**
     * In the shown code only key 0 is ever written, in showChatFragment; forwardMessageToFragment
     * scans its values.
     */
    public final Map<Integer, Fragment> fragmentMap = new HashMap<>();

    public ViewGroup fragmentContainer;
    public View groupPassContainer ;
    public GroupPassFloatView groupPassFloat;
    public GroupNoticeView noticeView;

    public final Handler handler3 = new Handler(Looper.getMainLooper());
    /**
     * Taken from the "key_group_move_to_msg" extra and handed to the channel fragment on demand
     * through getMoveToMessageBean.
     */
    public MoveToMessageBean moveToMessage = null;
    public Fragment groupFragment;

    public GroupCastDelegate groupDelegate;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        // Passing null in place of the saved state means the superclass chain gets no state to
        // restore. The chat fragment is therefore always built afresh by showChatFragment.
        super.onCreate(null);

        readIntentExtras(getIntent());

        // Without a group, or with group id 0, the screen closes at once. The end-instrumentation
        // call must still run so that it pairs with the begin call above.
        if (groupInfo == null || groupInfo.groupId == 0) {
            finish();
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }

        viewModel = new ViewModelProvider(this).get(GroupViewModel.class);

        //进入聊天页面清除租聊通知
        if (!TextUtils.isEmpty(groupInfo.chatChannelUrl)) {
            ((NotificationManager) AppContext.getContext().getSystemService(Context.NOTIFICATION_SERVICE))
                    .cancel(groupInfo.chatChannelUrl, 0);
        }

        // initViews must run before loadGroupData and the observers, because their callbacks write
        // to groupPassFloat and noticeView, which are looked up there.
        initViews();

        loadGroupData();

        observeViewModel();

        // Results come back through the getGroupInfo and getChatRoom LiveData subscribed just
        // above.
        viewModel.loadGroup(groupInfo.groupId , groupInfo.chatChannelUrl);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any callbacks still queued on the main-thread handler so that none run after the
        // screen is gone.
        handler3.removeCallbacksAndMessages(null);
    }

    /**
     * The launch flags hand another group's chat to this screen while it is open; that group's
     * chat then opens as a screen of its own in place of this one. The same group keeps this one.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LocalGroupInfo next = (LocalGroupInfo) intent.getSerializableExtra("group_info");
        if (next != null && groupInfo != null && next.groupId != groupInfo.groupId) {
            // The copied intent has its flags reset to 0, so the other group's screen is stacked
            // normally, and this one then finishes. For a null or same-group extra, this screen
            // stays as it is and the new intent's extras are not read.
            startActivity(new Intent(intent).setFlags(0));
            finish();
        }
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onWindowSettingsCreate(SelnenorActivity.WindowSettings windowSettings) {
        super.onWindowSettingsCreate(windowSettings);
        windowSettings.enableFullScreen()
                .clearStatusBarColor();

    }

    /**
     * Whichever fragment showChatFragment last chose: the placeholder or the channel fragment.
     */
    public Fragment channelFragment;

    private void initViews() {
        binding = ActivitySocialImChannelActivityBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        groupPassContainer = findViewById(R.id.group_pass_float_container);
        groupPassFloat = findViewById(R.id.group_pass_float);
        noticeView = findViewById(R.id.view_group_notice);
        // The notice callbacks are wired here, before any fetch can push data into the notice
        // view.
        setupNoticeView();

        binding.btnBack.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        binding.groupAvatar.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                viewModel.openGroupProfile();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        fragmentContainer = findViewById(R.id.fragment_container);

        groupPassFloat.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                // The marketplace page URL carries the current group id as its groupId query
                // value.
                SocialWebActivity.Companion.launch(mContext, ApiConfig.getLocalizedWebUrl("app/pulse/marketplace/inscription-marketplace/?groupId=" + groupInfo.groupId), getString(R.string.social_market_place), false);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // setupChat shows a fragment at once; it is the placeholder until the channel is ready.
        // updateMemberCount also refreshes the header.
        setupChat();
        updateMemberCount();
    }

    private void loadGroupData(){
        // A deploy record decides whether the pass card shows. On failure nothing is changed, so
        // the card keeps whatever visibility it already had.
        DeployInfoManager.getInstance().fetchDeployInfo(groupInfo.groupId, new SelnenorCallback<DeployBean>() {
            @Override
            public void onSuccess(DeployBean deployBean) {
                groupPassFloat.setVisibility(deployBean.hasDeployed() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(SelnenorException e) {
            }
        });

        // Tied to this screen's lifecycle; every change to the user's groups runs onGroupChanged.
        SocialManager.getInstance().getUserGroupLiveData().observe(this, this::onGroupChanged);

        // The announcement list for this group feeds the notice view; failures are ignored.
        SocialRepository.INSTANCE.fetchContentList("pulse_announcement", groupInfo.groupId, new SelnenorCallback<THomeBannerResp>() {
            @Override
            public void onSuccess(THomeBannerResp resp) {
                noticeView.setNoticeData(resp.rows);
            }

            @Override
            public void onFailure(SelnenorException e) {

            }
        });
    }

    public final void updateNoticeVisibility(List<BaseMessage> unpinMsg) {
        // Hides the notice view for an empty list and shows it for one or more entries.
        int size = unpinMsg.size();
        if(size == 0){
            noticeView.setVisibility(View.GONE);
        }else if (size == 1) {
            noticeView.setVisibility(View.VISIBLE);
        } else {
            noticeView.setVisibility(View.VISIBLE);
        }
    }


    public final void updateHeader() {
        binding.tvTitle.setText(groupInfo.groupName);
        // The official badge is shown only when isGroupOfficial, passed as a supplier, reports
        // true.
        ViewUtils2.setVisibleIf(binding.ivOfficial, this::isGroupOfficial);
        // The group picture is loaded into the menu button, with the default group drawable as
        // placeholder.
        Glide.with(this)
                .load(groupInfo.groupProfileUrl)
                .placeholder(R.drawable.svg_ic_group_profile_default)
                .into(binding.btnMenu);

        groupPassFloat.bindGroup(groupInfo.groupName, groupInfo.groupProfileUrl);
    }

    @Override
    public MessageThreadFragment newMessageThreadFragment() {
        GroupThreadFragment fragment = new GroupThreadFragment();
        // groupDelegate is null until initChatConfig has run, so a thread fragment created before
        // then receives null.
        fragment.setCustomGroupDelegate(groupDelegate);
        fragment.setSendInterceptor(this::getGroupInfoSupplier);
        return fragment;
    }

    @Override
    public ChatChannelFragment newChannelFragment() {
        GroupChatFragment fragment = new GroupChatFragment();
        // Method references rather than values are passed, so the fragment reads groupInfo and
        // moveToMessage as they are when it asks, not as they were when it was made.
        fragment.setGroupInfoCallback(this::getGroupInfoProvider);
        fragment.setMoveToMessageCallback(this::getMoveToMessageBean);

        fragment.setPinMessageListener(this::onPinMessagesChanged);
        return fragment;
    }

    @Override
    public void onChannelReady() {
        log().info("onChatSdkInitSuccess");
        // Runs the fragment choice again. With the channel ready and a channel URL present, the
        // channel fragment now replaces the placeholder.
        showChatFragment();
    }

    public final Unit onPinMessagesChanged(List<? extends BaseMessage> messages) {
        noticeView.setPinMessage(messages);
        // Returns null as the Unit result expected by the Kotlin callback type.
        return null;
    }

    public final GroupInfo2 getGroupInfoSupplier() {
        return groupInfo;
    }

    public final void onGroupItemChanged(GroupItemBean x) {
        // Null emissions are ignored. The card label is rebound from groupInfo, while the avatar
        // and address selector are bound from the emitted item.
        if (x == null) return;

        groupPassFloat.bindGroup(groupInfo.groupName, groupInfo.groupProfileUrl);
        binding.groupAvatar.setVisibility(View.VISIBLE);
        GroupJoinHelper.INSTANCE.bindGroupAvatarFromSummary(x, binding.groupAvatar);
        GroupIdsKt.bindAddressSelect(x, binding.addressSelectView);
        updateMemberCount();

        if (groupDelegate != null) {
            // The delegate exists only after initChatConfig, so updates arriving earlier skip it.
            groupDelegate.updateGroupInfo(groupInfo);
        }
        if (groupFragment != null) {
            if (groupFragment instanceof GroupChatFragment) {
                ((GroupChatFragment) groupFragment).refreshMessageList();
            }
        }
    }

    public final void onChatRoomChanged(ChatRoomInfo x) {
        if (x != null) {
            updateMemberCount();
        } else {
            ChatAPPInfo chatAppInfo = GroupChatApi.INSTANCE.getChatAppInfo();

            if (TextUtils.isEmpty(groupInfo.chatAppId) && chatAppInfo != null) {
                groupInfo.updateChatAPPInfo(chatAppInfo);
            }
        }

        // Runs on every emission, null or not, so each chat-room change rebuilds the channel
        // config and calls loadChannel again.
        initChatConfig();
    }

    public final Boolean isGroupOfficial() {
        return OfficialInfoHolder.INSTANCE.isOfficialGroup(groupInfo.getGroupId());
    }

    public final void updateMemberCount() {
        updateHeader();
        // Shows the compact-formatted member count, a space, then the localized members label.
        binding.tvMembers.setText(
                String.format("%s %s",
                        StringUtil.formatCompactCount(groupInfo.memberCount),
                        getString(R.string.social_members)));
    }

    public final void observeViewModel() {
        viewModel.getGroupInfo().observe(this, this::onGroupItemChanged);
        viewModel.getChatRoom().observe(this, this::onChatRoomChanged);
    }

    public final GroupInfo2 getGroupInfoProvider() {
        return groupInfo;
    }

    public final MoveToMessageBean getMoveToMessageBean() {
        return moveToMessage;
    }

    public final void readIntentExtras(Intent intent) {
        try {
            // Any exception while reading the extras is swallowed, leaving the fields as they
            // were. If the first read fails, moveToMessage also stays null, and a null groupInfo
            // makes onCreate close the screen.
            groupInfo = (LocalGroupInfo) intent.getSerializableExtra("group_info");
            moveToMessage = intent.getParcelableExtra("key_group_move_to_msg");
        } catch (Exception e) {
            // ignore
        }
    }

    public final void setupNoticeView() {
        noticeView.setClickable(true);
        // Unpinning a message in the notice view is passed on to the chat fragment, and
        // notice-list changes drive the view's visibility.
        noticeView.setOnMsgUnpinCb(this::forwardMessageToFragment);
        noticeView.setOnDataChanged(this::onNoticeDataChanged);
    }

    public final void initChatConfig() {
        log().info("initSendbirdConfig");
        // Stored in a field so that thread fragments and onGroupItemChanged use the same delegate
        // that the channel is loaded with.
        groupDelegate = GroupCastDelegate.Companion.getOrCreate(groupInfo);
        ChannelInfo channelInfo = new ChannelInfo();
        // The chat credentials and channel URL all come from groupInfo; empty values are passed
        // through unchanged.
        channelInfo.userId = groupInfo.chatAppId;
        channelInfo.token = groupInfo.chatSessionToken;
        channelInfo.sessionKey = groupInfo.chatUserId;
        channelInfo.channelUrl = groupInfo.chatChannelUrl;
        channelInfo.delegate = groupDelegate;

        loadChannel(channelInfo);
    }

    public final void setupChat() {

        // The notice strip is forced visible first; onNoticeDataChanged can hide it later once
        // data arrives.
        showPinnedNotice();
        showChatFragment();
    }

    public final Unit onNoticeDataChanged(List<Object> list, Boolean scrolledToLast) {
        // Only the list's size matters here; its elements are not read.
        updateNoticeVisibility((List) list);
        return null;
    }

    public final Unit forwardMessageToFragment(BaseMessage msg) {
        // Stops at the first GroupChatFragment. While the placeholder is shown, no fragment
        // matches and the unpin is dropped.
        for (Fragment fragment : fragmentMap.values()) {
            if (fragment instanceof GroupChatFragment) {
                ((GroupChatFragment) fragment).onMessageUnpinned(msg);
                break;
            }
        }
        return null;
    }

    public final void onGroupChanged(Map<Integer, UserGroupBean> mapGroups){
        // The map argument is not read; the group is looked up again by id. TextUtils.equals
        // treats two nulls as equal, so a null name or URL on both sides causes no refresh.
        UserGroupBean groupBean = SocialManager.getInstance().getUserGroup(groupInfo.groupId);
        if(groupBean != null){
            boolean needRefresh = false;
            if(!TextUtils.equals(groupInfo.groupName, groupBean.groupName)){
                needRefresh = true;
                groupInfo.groupName = groupBean.groupName;
            }
            if(!TextUtils.equals(groupInfo.groupProfileUrl, groupBean.profileUrl)){
                needRefresh = true;
                groupInfo.groupProfileUrl = groupBean.profileUrl;
            }

            // The header is redrawn only when the name or picture actually changed.
            if(needRefresh){
                updateHeader();
            }
        }
    }

    public final void showPinnedNotice() {
        noticeView.setVisibility(View.VISIBLE);
        noticeView.setPinMessageShown(true);

    }

    public final void showChatFragment() {
        Fragment fragment;
        // The placeholder is used while there is no channel URL or the channel is not ready, for
        // example on the first call from setupChat. Otherwise a new channel fragment is created.
        if (TextUtils.isEmpty(groupInfo.chatChannelUrl) || !channelReady) {
            fragment = new ImChatPlaceholderFragment();
        }else{
            fragment = createChannelFragment();
        }
        channelFragment = fragment;
        // fragmentMap holds the shown chat fragment, which receives unpins from the notice view.
        fragmentMap.put(0, fragment);
        // The pass card's container is made visible on every call, whichever fragment was chosen.
        groupPassContainer.setVisibility(View.VISIBLE);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After the state is saved, no transaction is started. channelFragment and fragmentMap
        // have already been updated, so unpins reach the new fragment even though it is not
        // attached.
        if (fragmentManager.isStateSaved()) {
            return;
        }

        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (channelFragment.isAdded()) {
            ft.show(channelFragment);
        } else {

            // A freshly created fragment is not yet added, so this replace branch runs. It uses
            // the activity's class name as tag and commits even if state could be lost.
            ft.replace(R.id.fragment_container, channelFragment, getClass().getName())
                    .commitAllowingStateLoss();

        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Touch events are reported to the instrumentation agent before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key presses are reported to the instrumentation agent before the default handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

}
