/*
 * Resolves data-binding requests for this module's 89 binding layouts by turning a layout resource
 * id and an inflated root view into an instance of the matching binding class. A static
 * SparseIntArray maps each R.layout id to a dense internal id from 1 to 89. getDataBinder splits
 * those ids into groups of 50 and hands each one to one of two switch helpers, and each case
 * checks the root view's tag against one exact string before it constructs the binding. The
 * reverse direction, from a tag string to an R.layout id, goes through the static HashMap in
 * LayoutTagLookup and is served by getLayoutId. The two tables and the switches must agree on
 * layouts and tag strings, or lookups return 0 or null, or a case throws. collectDependencies
 * returns ten further mappers from other packages.
 */
package com.selnenor.pulse;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.databinding.ActivityC2cChatBindingImpl;
import com.selnenor.pulse.databinding.ActivityCastBlockListBindingImpl;
import com.selnenor.pulse.databinding.ActivityCastVoteBlockBindingImpl;
import com.selnenor.pulse.databinding.ActivityCastVotingPoolBindingImpl;
import com.selnenor.pulse.databinding.ActivityCastYourVotingBindingImpl;
import com.selnenor.pulse.databinding.ActivityChatUserProfileBindingImpl;
import com.selnenor.pulse.databinding.ActivityCreateGroupChooseTypeBindingImpl;
import com.selnenor.pulse.databinding.ActivityFollowListBindingImpl;
import com.selnenor.pulse.databinding.ActivityGroupBlockUserListBindingImpl;
import com.selnenor.pulse.databinding.ActivityGroupProfileInfoNewBindingImpl;
import com.selnenor.pulse.databinding.ActivityOtherUserTagCollectionListBindingImpl;
import com.selnenor.pulse.databinding.ActivityPersonalQrCodeBindingImpl;
import com.selnenor.pulse.databinding.ActivityRedPacketAdvancedBindingImpl;
import com.selnenor.pulse.databinding.ActivityRedPacketCreateSendBindingImpl;
import com.selnenor.pulse.databinding.ActivityRedPacketHistoryDetailBindingImpl;
import com.selnenor.pulse.databinding.ActivityRedPacketReceiveHistoryBindingImpl;
import com.selnenor.pulse.databinding.ActivityRedPacketReceiveInfoBindingImpl;
import com.selnenor.pulse.databinding.ActivityRedPacketRushBindingImpl;
import com.selnenor.pulse.databinding.ActivitySearchFollowBindingImpl;
import com.selnenor.pulse.databinding.ActivitySearchToNewChatBindingImpl;
import com.selnenor.pulse.databinding.ActivityShareMintNftCardPicBindingImpl;
import com.selnenor.pulse.databinding.ActivityTagAvatarListBindingImpl;
import com.selnenor.pulse.databinding.ActivityTagCollectionListBindingImpl;
import com.selnenor.pulse.databinding.AdapterCastBindingImpl;
import com.selnenor.pulse.databinding.AdapterCastContentBindingImpl;
import com.selnenor.pulse.databinding.AdapterCastFollowRecommendBindingImpl;
import com.selnenor.pulse.databinding.AdapterCastGalleryBindingImpl;
import com.selnenor.pulse.databinding.AdapterCastRecentlyFeatureBindingImpl;
import com.selnenor.pulse.databinding.AdapterCastRedPacketShareBindingImpl;
import com.selnenor.pulse.databinding.AdapterCastSwapBindingImpl;
import com.selnenor.pulse.databinding.AdapterCastVideoBindingImpl;
import com.selnenor.pulse.databinding.AdapterGroupTagProfileInfoBindingImpl;
import com.selnenor.pulse.databinding.AdapterItemPulseWalletCoinBindingImpl;
import com.selnenor.pulse.databinding.AdapterItemPulseWalletNftsBindingImpl;
import com.selnenor.pulse.databinding.AdapterPulseBannerItemBindingImpl;
import com.selnenor.pulse.databinding.AdapterWalletGuideBannerItemBindingImpl;
import com.selnenor.pulse.databinding.FragEmptySearchBindingImpl;
import com.selnenor.pulse.databinding.FragEmptySearchFollowBindingImpl;
import com.selnenor.pulse.databinding.FragFollowListBindingImpl;
import com.selnenor.pulse.databinding.FragRedPacketHistoryRecordBindingImpl;
import com.selnenor.pulse.databinding.FragRedPacketRushBindingImpl;
import com.selnenor.pulse.databinding.FragSearchFollowInitBindingImpl;
import com.selnenor.pulse.databinding.FragSearchFollowResultBindingImpl;
import com.selnenor.pulse.databinding.FragSearchInitBindingImpl;
import com.selnenor.pulse.databinding.FragSearchResultBindingImpl;
import com.selnenor.pulse.databinding.FragTagCollectionListBindingImpl;
import com.selnenor.pulse.databinding.FragWalletNftsBindingImpl;
import com.selnenor.pulse.databinding.FragWalletTokenBindingImpl;
import com.selnenor.pulse.databinding.FragmentCastsSquareBindingImpl;
import com.selnenor.pulse.databinding.FragmentCastsSquareFollowingBindingImpl;
import com.selnenor.pulse.databinding.FragmentCastsSquareForYouBindingImpl;
import com.selnenor.pulse.databinding.FragmentGroupProfileLeadBoardBindingImpl;
import com.selnenor.pulse.databinding.FragmentGroupProfileNftCommuityBindingImpl;
import com.selnenor.pulse.databinding.FragmentSocialGroupExploreNewBindingImpl;
import com.selnenor.pulse.databinding.FragmentTabGroupChildBindingImpl;
import com.selnenor.pulse.databinding.FragmentWalletViewBindingImpl;
import com.selnenor.pulse.databinding.ItemCastVoteRecentlyFeatrueBindingImpl;
import com.selnenor.pulse.databinding.ItemChooseNetworkBindingImpl;
import com.selnenor.pulse.databinding.ItemFollowListBindingImpl;
import com.selnenor.pulse.databinding.ItemGroupBlockUserBindingImpl;
import com.selnenor.pulse.databinding.ItemGroupLabelBindingImpl;
import com.selnenor.pulse.databinding.ItemGroupProfileLeaderboardBindingImpl;
import com.selnenor.pulse.databinding.ItemGroupProfileNftCommunityBindingImpl;
import com.selnenor.pulse.databinding.ItemGroupProfileOwnerModecatorBindingImpl;
import com.selnenor.pulse.databinding.ItemHomeRedPacketMarqueeBindingImpl;
import com.selnenor.pulse.databinding.ItemIconTextBindingImpl;
import com.selnenor.pulse.databinding.ItemRedPacketAdvancedHolderAccessBindingImpl;
import com.selnenor.pulse.databinding.ItemRedPacketAdvancedHolderNftAccessBindingImpl;
import com.selnenor.pulse.databinding.ItemRedPacketChooseHoldNftBindingImpl;
import com.selnenor.pulse.databinding.ItemRedPacketChooseHoldTokenBindingImpl;
import com.selnenor.pulse.databinding.ItemRedPacketReceiveHistoryBindingImpl;
import com.selnenor.pulse.databinding.ItemRedPacketReceiveInfoBindingImpl;
import com.selnenor.pulse.databinding.ItemRedPacketRushBindingImpl;
import com.selnenor.pulse.databinding.ItemSearchInitContentBindingImpl;
import com.selnenor.pulse.databinding.ItemSearchInitTagBindingImpl;
import com.selnenor.pulse.databinding.ItemTagAvatarListBindingImpl;
import com.selnenor.pulse.databinding.ItemTagCollectionListBindingImpl;
import com.selnenor.pulse.databinding.LayoutCastChooseSortingTypeBindingImpl;
import com.selnenor.pulse.databinding.LayoutCastHiddenRepliesFootBindingImpl;
import com.selnenor.pulse.databinding.LayoutChooseBrowserPackagesBindingImpl;
import com.selnenor.pulse.databinding.LayoutFollowBackPopupBindingImpl;
import com.selnenor.pulse.databinding.LayoutPersonalFollowChatTipsPopupBindingImpl;
import com.selnenor.pulse.databinding.LayoutRedPacketChooseHoldTokensTabLayoutBindingImpl;
import com.selnenor.pulse.databinding.LayoutTagAiSetAvatarSucPopupBindingImpl;
import com.selnenor.pulse.databinding.LayoutTagAiSetAvatarTipsPopupBindingImpl;
import com.selnenor.pulse.databinding.LayoutWalletGuideViewBindingImpl;
import com.selnenor.pulse.databinding.PopLeadBoardBlockViewBindingImpl;
import com.selnenor.pulse.databinding.PopTagAvatarTipsViewBindingImpl;
import com.selnenor.pulse.databinding.TuichatChatActivityLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields; both lookup tables are static and are filled once when the class
 * initializes, so every instance shares them and each call only reads them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats 0 as "not one of these layouts". The ids run without gaps up to 89, and
   * that run is what lets getDataBinder choose a switch helper by arithmetic instead of by a
   * table.
   */
  private static final int LAYOUT_ACTIVITYC2CCHAT = 1;

  /**
   * Values follow the alphabetical order of the layout names. What matters to the code is only
   * that each value is unique, above 0, and falls in the group whose switch holds its case.
   */
  private static final int LAYOUT_ACTIVITYCASTBLOCKLIST = 2;

  private static final int LAYOUT_ACTIVITYCASTVOTEBLOCK = 3;

  private static final int LAYOUT_ACTIVITYCASTVOTINGPOOL = 4;

  private static final int LAYOUT_ACTIVITYCASTYOURVOTING = 5;

  private static final int LAYOUT_ACTIVITYCHATUSERPROFILE = 6;

  private static final int LAYOUT_ACTIVITYCREATEGROUPCHOOSETYPE = 7;

  private static final int LAYOUT_ACTIVITYFOLLOWLIST = 8;

  private static final int LAYOUT_ACTIVITYGROUPBLOCKUSERLIST = 9;

  private static final int LAYOUT_ACTIVITYGROUPPROFILEINFONEW = 10;

  private static final int LAYOUT_ACTIVITYOTHERUSERTAGCOLLECTIONLIST = 11;

  private static final int LAYOUT_ACTIVITYPERSONALQRCODE = 12;

  private static final int LAYOUT_ACTIVITYREDPACKETADVANCED = 13;

  private static final int LAYOUT_ACTIVITYREDPACKETCREATESEND = 14;

  private static final int LAYOUT_ACTIVITYREDPACKETHISTORYDETAIL = 15;

  private static final int LAYOUT_ACTIVITYREDPACKETRECEIVEHISTORY = 16;

  private static final int LAYOUT_ACTIVITYREDPACKETRECEIVEINFO = 17;

  private static final int LAYOUT_ACTIVITYREDPACKETRUSH = 18;

  private static final int LAYOUT_ACTIVITYSEARCHFOLLOW = 19;

  private static final int LAYOUT_ACTIVITYSEARCHTONEWCHAT = 20;

  private static final int LAYOUT_ACTIVITYSHAREMINTNFTCARDPIC = 21;

  private static final int LAYOUT_ACTIVITYTAGAVATARLIST = 22;

  private static final int LAYOUT_ACTIVITYTAGCOLLECTIONLIST = 23;

  /**
   * Value 24 still belongs to the first group: (24 - 1) / 50 = 0, so createBindingForFirstGroup
   * must hold its case.
   */
  private static final int LAYOUT_ADAPTERCAST = 24;

  private static final int LAYOUT_ADAPTERCASTCONTENT = 25;

  private static final int LAYOUT_ADAPTERCASTFOLLOWRECOMMEND = 26;

  private static final int LAYOUT_ADAPTERCASTGALLERY = 27;

  private static final int LAYOUT_ADAPTERCASTRECENTLYFEATURE = 28;

  private static final int LAYOUT_ADAPTERCASTREDPACKETSHARE = 29;

  private static final int LAYOUT_ADAPTERCASTSWAP = 30;

  private static final int LAYOUT_ADAPTERCASTVIDEO = 31;

  private static final int LAYOUT_ADAPTERGROUPTAGPROFILEINFO = 32;

  private static final int LAYOUT_ADAPTERITEMPULSEWALLETCOIN = 33;

  private static final int LAYOUT_ADAPTERITEMPULSEWALLETNFTS = 34;

  private static final int LAYOUT_ADAPTERPULSEBANNERITEM = 35;

  private static final int LAYOUT_ADAPTERWALLETGUIDEBANNERITEM = 36;

  /**
   * Value 37: (37 - 1) / 50 = 0, first group.
   */
  private static final int LAYOUT_FRAGEMPTYSEARCH = 37;

  private static final int LAYOUT_FRAGEMPTYSEARCHFOLLOW = 38;

  private static final int LAYOUT_FRAGFOLLOWLIST = 39;

  private static final int LAYOUT_FRAGREDPACKETHISTORYRECORD = 40;

  private static final int LAYOUT_FRAGREDPACKETRUSH = 41;

  private static final int LAYOUT_FRAGSEARCHFOLLOWINIT = 42;

  private static final int LAYOUT_FRAGSEARCHFOLLOWRESULT = 43;

  private static final int LAYOUT_FRAGSEARCHINIT = 44;

  private static final int LAYOUT_FRAGSEARCHRESULT = 45;

  private static final int LAYOUT_FRAGTAGCOLLECTIONLIST = 46;

  private static final int LAYOUT_FRAGWALLETNFTS = 47;

  private static final int LAYOUT_FRAGWALLETTOKEN = 48;

  private static final int LAYOUT_FRAGMENTCASTSSQUARE = 49;

  /**
   * 50 is the highest id the first group takes, because (50 - 1) / 50 = 0 under integer division.
   * A value of 51 here would route this layout to createBindingForSecondGroup, which has no case
   * for it and would return null.
   */
  private static final int LAYOUT_FRAGMENTCASTSSQUAREFOLLOWING = 50;

  /**
   * 51 is the lowest id of the second group, because (51 - 1) / 50 = 1. That is why its case opens
   * createBindingForSecondGroup.
   */
  private static final int LAYOUT_FRAGMENTCASTSSQUAREFORYOU = 51;

  private static final int LAYOUT_FRAGMENTGROUPPROFILELEADBOARD = 52;

  private static final int LAYOUT_FRAGMENTGROUPPROFILENFTCOMMUITY = 53;

  private static final int LAYOUT_FRAGMENTSOCIALGROUPEXPLORENEW = 54;

  private static final int LAYOUT_FRAGMENTTABGROUPCHILD = 55;

  private static final int LAYOUT_FRAGMENTWALLETVIEW = 56;

  private static final int LAYOUT_ITEMCASTVOTERECENTLYFEATRUE = 57;

  private static final int LAYOUT_ITEMCHOOSENETWORK = 58;

  private static final int LAYOUT_ITEMFOLLOWLIST = 59;

  private static final int LAYOUT_ITEMGROUPBLOCKUSER = 60;

  private static final int LAYOUT_ITEMGROUPLABEL = 61;

  private static final int LAYOUT_ITEMGROUPPROFILELEADERBOARD = 62;

  private static final int LAYOUT_ITEMGROUPPROFILENFTCOMMUNITY = 63;

  private static final int LAYOUT_ITEMGROUPPROFILEOWNERMODECATOR = 64;

  private static final int LAYOUT_ITEMHOMEREDPACKETMARQUEE = 65;

  private static final int LAYOUT_ITEMICONTEXT = 66;

  private static final int LAYOUT_ITEMREDPACKETADVANCEDHOLDERACCESS = 67;

  private static final int LAYOUT_ITEMREDPACKETADVANCEDHOLDERNFTACCESS = 68;

  private static final int LAYOUT_ITEMREDPACKETCHOOSEHOLDNFT = 69;

  private static final int LAYOUT_ITEMREDPACKETCHOOSEHOLDTOKEN = 70;

  private static final int LAYOUT_ITEMREDPACKETRECEIVEHISTORY = 71;

  private static final int LAYOUT_ITEMREDPACKETRECEIVEINFO = 72;

  private static final int LAYOUT_ITEMREDPACKETRUSH = 73;

  private static final int LAYOUT_ITEMSEARCHINITCONTENT = 74;

  private static final int LAYOUT_ITEMSEARCHINITTAG = 75;

  private static final int LAYOUT_ITEMTAGAVATARLIST = 76;

  private static final int LAYOUT_ITEMTAGCOLLECTIONLIST = 77;

  private static final int LAYOUT_LAYOUTCASTCHOOSESORTINGTYPE = 78;

  private static final int LAYOUT_LAYOUTCASTHIDDENREPLIESFOOT = 79;

  private static final int LAYOUT_LAYOUTCHOOSEBROWSERPACKAGES = 80;

  private static final int LAYOUT_LAYOUTFOLLOWBACKPOPUP = 81;

  private static final int LAYOUT_LAYOUTPERSONALFOLLOWCHATTIPSPOPUP = 82;

  private static final int LAYOUT_LAYOUTREDPACKETCHOOSEHOLDTOKENSTABLAYOUT = 83;

  private static final int LAYOUT_LAYOUTTAGAISETAVATARSUCPOPUP = 84;

  private static final int LAYOUT_LAYOUTTAGAISETAVATARTIPSPOPUP = 85;

  private static final int LAYOUT_LAYOUTWALLETGUIDEVIEW = 86;

  private static final int LAYOUT_POPLEADBOARDBLOCKVIEW = 87;

  private static final int LAYOUT_POPTAGAVATARTIPSVIEW = 88;

  /**
   * 89 is the highest id and gives (89 - 1) / 50 = 1, so the second group covers 51 to 89. Any id
   * of 101 or more would give group index 2, which getDataBinder does not dispatch, so such an id
   * would produce null.
   */
  private static final int LAYOUT_TUICHATCHATACTIVITYLAYOUT = 89;

  /**
   * Maps R.layout resource ids to the internal ids above. The initial capacity of 89 equals the
   * number of puts in the static block below, so the array has room for them all from the start.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(89);

  static {
    // Each put pairs a resource id with its internal constant. A layout missing from this block
    // cannot be reached through getDataBinder even if a switch case exists, because the lookup
    // would return 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_c2c_chat, LAYOUT_ACTIVITYC2CCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cast_block_list, LAYOUT_ACTIVITYCASTBLOCKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cast_vote_block, LAYOUT_ACTIVITYCASTVOTEBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cast_voting_pool, LAYOUT_ACTIVITYCASTVOTINGPOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cast_your_voting, LAYOUT_ACTIVITYCASTYOURVOTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_user_profile, LAYOUT_ACTIVITYCHATUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_group_choose_type, LAYOUT_ACTIVITYCREATEGROUPCHOOSETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_follow_list, LAYOUT_ACTIVITYFOLLOWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_block_user_list, LAYOUT_ACTIVITYGROUPBLOCKUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_profile_info_new, LAYOUT_ACTIVITYGROUPPROFILEINFONEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_other_user_tag_collection_list, LAYOUT_ACTIVITYOTHERUSERTAGCOLLECTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_qr_code, LAYOUT_ACTIVITYPERSONALQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_red_packet_advanced, LAYOUT_ACTIVITYREDPACKETADVANCED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_red_packet_create_send, LAYOUT_ACTIVITYREDPACKETCREATESEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_red_packet_history_detail, LAYOUT_ACTIVITYREDPACKETHISTORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_red_packet_receive_history, LAYOUT_ACTIVITYREDPACKETRECEIVEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_red_packet_receive_info, LAYOUT_ACTIVITYREDPACKETRECEIVEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_red_packet_rush, LAYOUT_ACTIVITYREDPACKETRUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_follow, LAYOUT_ACTIVITYSEARCHFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_to_new_chat, LAYOUT_ACTIVITYSEARCHTONEWCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_mint_nft_card_pic, LAYOUT_ACTIVITYSHAREMINTNFTCARDPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tag_avatar_list, LAYOUT_ACTIVITYTAGAVATARLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tag_collection_list, LAYOUT_ACTIVITYTAGCOLLECTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_cast, LAYOUT_ADAPTERCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_cast_content, LAYOUT_ADAPTERCASTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_cast_follow_recommend, LAYOUT_ADAPTERCASTFOLLOWRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_cast_gallery, LAYOUT_ADAPTERCASTGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_cast_recently_feature, LAYOUT_ADAPTERCASTRECENTLYFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_cast_red_packet_share, LAYOUT_ADAPTERCASTREDPACKETSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_cast_swap, LAYOUT_ADAPTERCASTSWAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_cast_video, LAYOUT_ADAPTERCASTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_group_tag_profile_info, LAYOUT_ADAPTERGROUPTAGPROFILEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_pulse_wallet_coin, LAYOUT_ADAPTERITEMPULSEWALLETCOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_pulse_wallet_nfts, LAYOUT_ADAPTERITEMPULSEWALLETNFTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_pulse_banner_item, LAYOUT_ADAPTERPULSEBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_wallet_guide_banner_item, LAYOUT_ADAPTERWALLETGUIDEBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_empty_search, LAYOUT_FRAGEMPTYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_empty_search_follow, LAYOUT_FRAGEMPTYSEARCHFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_follow_list, LAYOUT_FRAGFOLLOWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_red_packet_history_record, LAYOUT_FRAGREDPACKETHISTORYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_red_packet_rush, LAYOUT_FRAGREDPACKETRUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_search_follow_init, LAYOUT_FRAGSEARCHFOLLOWINIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_search_follow_result, LAYOUT_FRAGSEARCHFOLLOWRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_search_init, LAYOUT_FRAGSEARCHINIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_search_result, LAYOUT_FRAGSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_tag_collection_list, LAYOUT_FRAGTAGCOLLECTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_wallet_nfts, LAYOUT_FRAGWALLETNFTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_wallet_token, LAYOUT_FRAGWALLETTOKEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_casts_square, LAYOUT_FRAGMENTCASTSSQUARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_casts_square_following, LAYOUT_FRAGMENTCASTSSQUAREFOLLOWING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_casts_square_for_you, LAYOUT_FRAGMENTCASTSSQUAREFORYOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_profile_lead_board, LAYOUT_FRAGMENTGROUPPROFILELEADBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_profile_nft_commuity, LAYOUT_FRAGMENTGROUPPROFILENFTCOMMUITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_social_group_explore_new, LAYOUT_FRAGMENTSOCIALGROUPEXPLORENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_group_child, LAYOUT_FRAGMENTTABGROUPCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallet_view, LAYOUT_FRAGMENTWALLETVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cast_vote_recently_featrue, LAYOUT_ITEMCASTVOTERECENTLYFEATRUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_network, LAYOUT_ITEMCHOOSENETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_follow_list, LAYOUT_ITEMFOLLOWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_block_user, LAYOUT_ITEMGROUPBLOCKUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_label, LAYOUT_ITEMGROUPLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_profile_leaderboard, LAYOUT_ITEMGROUPPROFILELEADERBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_profile_nft_community, LAYOUT_ITEMGROUPPROFILENFTCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_profile_owner_modecator, LAYOUT_ITEMGROUPPROFILEOWNERMODECATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_red_packet_marquee, LAYOUT_ITEMHOMEREDPACKETMARQUEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_icon_text, LAYOUT_ITEMICONTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_red_packet_advanced_holder_access, LAYOUT_ITEMREDPACKETADVANCEDHOLDERACCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_red_packet_advanced_holder_nft_access, LAYOUT_ITEMREDPACKETADVANCEDHOLDERNFTACCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_red_packet_choose_hold_nft, LAYOUT_ITEMREDPACKETCHOOSEHOLDNFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_red_packet_choose_hold_token, LAYOUT_ITEMREDPACKETCHOOSEHOLDTOKEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_red_packet_receive_history, LAYOUT_ITEMREDPACKETRECEIVEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_red_packet_receive_info, LAYOUT_ITEMREDPACKETRECEIVEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_red_packet_rush, LAYOUT_ITEMREDPACKETRUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_init_content, LAYOUT_ITEMSEARCHINITCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_init_tag, LAYOUT_ITEMSEARCHINITTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tag_avatar_list, LAYOUT_ITEMTAGAVATARLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tag_collection_list, LAYOUT_ITEMTAGCOLLECTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cast_choose_sorting_type, LAYOUT_LAYOUTCASTCHOOSESORTINGTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cast_hidden_replies_foot, LAYOUT_LAYOUTCASTHIDDENREPLIESFOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_choose_browser_packages, LAYOUT_LAYOUTCHOOSEBROWSERPACKAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_follow_back_popup, LAYOUT_LAYOUTFOLLOWBACKPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_personal_follow_chat_tips_popup, LAYOUT_LAYOUTPERSONALFOLLOWCHATTIPSPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_red_packet_choose_hold_tokens_tab_layout, LAYOUT_LAYOUTREDPACKETCHOOSEHOLDTOKENSTABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tag_ai_set_avatar_suc_popup, LAYOUT_LAYOUTTAGAISETAVATARSUCPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tag_ai_set_avatar_tips_popup, LAYOUT_LAYOUTTAGAISETAVATARTIPSPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wallet_guide_view, LAYOUT_LAYOUTWALLETGUIDEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_lead_board_block_view, LAYOUT_POPLEADBOARDBLOCKVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_tag_avatar_tips_view, LAYOUT_POPTAGAVATARTIPSVIEW);
    // This last put brings the count to 89, which matches both the declared capacity and the
    // highest internal id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tuichat_chat_activity_layout, LAYOUT_TUICHATCHATACTIVITYLAYOUT);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case accepts only the exact tag string on
   * the layout's root view and constructs the matching binding from the given component and root
   * view. Any other tag throws IllegalArgumentException that names the layout and the tag
   * received. An id with no case here, such as anything from 51 up, falls out of the switch and
   * gets null. Because equals is called on the literal and not on tag, a null tag fails the match
   * and throws IllegalArgumentException, not NullPointerException.
   */
  public final ViewDataBinding createBindingForFirstGroup(DataBindingComponent component, View view, int internalId, Object tag) {
    // The case labels are the compile-time constants declared above, so the compiler rejects two
    // equal labels inside this switch; a value shared with the other switch would not be caught
    // that way.
    switch(internalId) {
      case  LAYOUT_ACTIVITYC2CCHAT: {
        // Example: a request for R.layout.activity_c2c_chat maps to internal id 1, group (1 - 1) /
        // 50 = 0, and lands here. The root's tag must equal this string exactly, or the throw
        // below fires.
        if ("layout/activity_c2c_chat_0".equals(tag)) {
          // The object is built as the concrete class but returned typed as ViewDataBinding, so a
          // caller that needs this layout's own fields must cast the result.
          return new ActivityC2cChatBindingImpl(component, view);
        }
        // The message joins the layout name with the tag actually received, so a mismatch shows
        // both values side by side.
        throw new IllegalArgumentException("The tag for activity_c2c_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCASTBLOCKLIST: {
        if ("layout/activity_cast_block_list_0".equals(tag)) {
          return new ActivityCastBlockListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cast_block_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCASTVOTEBLOCK: {
        if ("layout/activity_cast_vote_block_0".equals(tag)) {
          return new ActivityCastVoteBlockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cast_vote_block is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCASTVOTINGPOOL: {
        if ("layout/activity_cast_voting_pool_0".equals(tag)) {
          return new ActivityCastVotingPoolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cast_voting_pool is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCASTYOURVOTING: {
        if ("layout/activity_cast_your_voting_0".equals(tag)) {
          return new ActivityCastYourVotingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cast_your_voting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATUSERPROFILE: {
        if ("layout/activity_chat_user_profile_0".equals(tag)) {
          return new ActivityChatUserProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_user_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEGROUPCHOOSETYPE: {
        if ("layout/activity_create_group_choose_type_0".equals(tag)) {
          return new ActivityCreateGroupChooseTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_group_choose_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFOLLOWLIST: {
        if ("layout/activity_follow_list_0".equals(tag)) {
          return new ActivityFollowListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_follow_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROUPBLOCKUSERLIST: {
        if ("layout/activity_group_block_user_list_0".equals(tag)) {
          return new ActivityGroupBlockUserListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_block_user_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROUPPROFILEINFONEW: {
        if ("layout/activity_group_profile_info_new_0".equals(tag)) {
          return new ActivityGroupProfileInfoNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_profile_info_new is invalid. Received: " + tag);
      }
      // Internal id 11, group (11 - 1) / 50 = 0. The tag literal must match the layout name
      // character for character, because the test is String.equals with no trimming or case
      // folding.
      case  LAYOUT_ACTIVITYOTHERUSERTAGCOLLECTIONLIST: {
        if ("layout/activity_other_user_tag_collection_list_0".equals(tag)) {
          return new ActivityOtherUserTagCollectionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_other_user_tag_collection_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONALQRCODE: {
        if ("layout/activity_personal_qr_code_0".equals(tag)) {
          return new ActivityPersonalQrCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_qr_code is invalid. Received: " + tag);
      }
      // Internal id 13: (13 - 1) / 50 = 0. Like every case, it either returns a new binding or
      // throws, so control never falls through to the next case.
      case  LAYOUT_ACTIVITYREDPACKETADVANCED: {
        if ("layout/activity_red_packet_advanced_0".equals(tag)) {
          return new ActivityRedPacketAdvancedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_red_packet_advanced is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREDPACKETCREATESEND: {
        if ("layout/activity_red_packet_create_send_0".equals(tag)) {
          return new ActivityRedPacketCreateSendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_red_packet_create_send is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREDPACKETHISTORYDETAIL: {
        if ("layout/activity_red_packet_history_detail_0".equals(tag)) {
          return new ActivityRedPacketHistoryDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_red_packet_history_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREDPACKETRECEIVEHISTORY: {
        if ("layout/activity_red_packet_receive_history_0".equals(tag)) {
          return new ActivityRedPacketReceiveHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_red_packet_receive_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREDPACKETRECEIVEINFO: {
        if ("layout/activity_red_packet_receive_info_0".equals(tag)) {
          return new ActivityRedPacketReceiveInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_red_packet_receive_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREDPACKETRUSH: {
        if ("layout/activity_red_packet_rush_0".equals(tag)) {
          return new ActivityRedPacketRushBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_red_packet_rush is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHFOLLOW: {
        if ("layout/activity_search_follow_0".equals(tag)) {
          return new ActivitySearchFollowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_follow is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHTONEWCHAT: {
        if ("layout/activity_search_to_new_chat_0".equals(tag)) {
          return new ActivitySearchToNewChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_to_new_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHAREMINTNFTCARDPIC: {
        if ("layout/activity_share_mint_nft_card_pic_0".equals(tag)) {
          return new ActivityShareMintNftCardPicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_mint_nft_card_pic is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTAGAVATARLIST: {
        if ("layout/activity_tag_avatar_list_0".equals(tag)) {
          return new ActivityTagAvatarListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tag_avatar_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTAGCOLLECTIONLIST: {
        if ("layout/activity_tag_collection_list_0".equals(tag)) {
          return new ActivityTagCollectionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tag_collection_list is invalid. Received: " + tag);
      }
      // Internal id 24 begins the adapter layouts, and (24 - 1) / 50 = 0 still keeps it in this
      // helper.
      case  LAYOUT_ADAPTERCAST: {
        if ("layout/adapter_cast_0".equals(tag)) {
          return new AdapterCastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_cast is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCASTCONTENT: {
        if ("layout/adapter_cast_content_0".equals(tag)) {
          return new AdapterCastContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_cast_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCASTFOLLOWRECOMMEND: {
        if ("layout/adapter_cast_follow_recommend_0".equals(tag)) {
          return new AdapterCastFollowRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_cast_follow_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCASTGALLERY: {
        if ("layout/adapter_cast_gallery_0".equals(tag)) {
          return new AdapterCastGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_cast_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCASTRECENTLYFEATURE: {
        if ("layout/adapter_cast_recently_feature_0".equals(tag)) {
          return new AdapterCastRecentlyFeatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_cast_recently_feature is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCASTREDPACKETSHARE: {
        if ("layout/adapter_cast_red_packet_share_0".equals(tag)) {
          return new AdapterCastRedPacketShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_cast_red_packet_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCASTSWAP: {
        if ("layout/adapter_cast_swap_0".equals(tag)) {
          return new AdapterCastSwapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_cast_swap is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCASTVIDEO: {
        if ("layout/adapter_cast_video_0".equals(tag)) {
          return new AdapterCastVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_cast_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERGROUPTAGPROFILEINFO: {
        if ("layout/adapter_group_tag_profile_info_0".equals(tag)) {
          return new AdapterGroupTagProfileInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_group_tag_profile_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERITEMPULSEWALLETCOIN: {
        if ("layout/adapter_item_pulse_wallet_coin_0".equals(tag)) {
          return new AdapterItemPulseWalletCoinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_pulse_wallet_coin is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERITEMPULSEWALLETNFTS: {
        if ("layout/adapter_item_pulse_wallet_nfts_0".equals(tag)) {
          return new AdapterItemPulseWalletNftsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_pulse_wallet_nfts is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERPULSEBANNERITEM: {
        if ("layout/adapter_pulse_banner_item_0".equals(tag)) {
          return new AdapterPulseBannerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_pulse_banner_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERWALLETGUIDEBANNERITEM: {
        if ("layout/adapter_wallet_guide_banner_item_0".equals(tag)) {
          return new AdapterWalletGuideBannerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_wallet_guide_banner_item is invalid. Received: " + tag);
      }
      // Internal id 37 begins the frag layouts: (37 - 1) / 50 = 0.
      case  LAYOUT_FRAGEMPTYSEARCH: {
        if ("layout/frag_empty_search_0".equals(tag)) {
          return new FragEmptySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_empty_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGEMPTYSEARCHFOLLOW: {
        if ("layout/frag_empty_search_follow_0".equals(tag)) {
          return new FragEmptySearchFollowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_empty_search_follow is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGFOLLOWLIST: {
        if ("layout/frag_follow_list_0".equals(tag)) {
          return new FragFollowListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_follow_list is invalid. Received: " + tag);
      }
      // Internal id 40: (40 - 1) / 50 = 0. A tag such as the same string without its trailing "_0"
      // fails the equals test and throws here.
      case  LAYOUT_FRAGREDPACKETHISTORYRECORD: {
        if ("layout/frag_red_packet_history_record_0".equals(tag)) {
          return new FragRedPacketHistoryRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_red_packet_history_record is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGREDPACKETRUSH: {
        if ("layout/frag_red_packet_rush_0".equals(tag)) {
          return new FragRedPacketRushBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_red_packet_rush is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGSEARCHFOLLOWINIT: {
        if ("layout/frag_search_follow_init_0".equals(tag)) {
          return new FragSearchFollowInitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_search_follow_init is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGSEARCHFOLLOWRESULT: {
        if ("layout/frag_search_follow_result_0".equals(tag)) {
          return new FragSearchFollowResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_search_follow_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGSEARCHINIT: {
        if ("layout/frag_search_init_0".equals(tag)) {
          return new FragSearchInitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_search_init is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGSEARCHRESULT: {
        if ("layout/frag_search_result_0".equals(tag)) {
          return new FragSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGTAGCOLLECTIONLIST: {
        if ("layout/frag_tag_collection_list_0".equals(tag)) {
          return new FragTagCollectionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_tag_collection_list is invalid. Received: " + tag);
      }
      // Internal id 47: (47 - 1) / 50 = 0.
      case  LAYOUT_FRAGWALLETNFTS: {
        if ("layout/frag_wallet_nfts_0".equals(tag)) {
          return new FragWalletNftsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_wallet_nfts is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGWALLETTOKEN: {
        if ("layout/frag_wallet_token_0".equals(tag)) {
          return new FragWalletTokenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_wallet_token is invalid. Received: " + tag);
      }
      // Internal id 49: (49 - 1) / 50 = 0, the second-to-last id this helper handles.
      case  LAYOUT_FRAGMENTCASTSSQUARE: {
        if ("layout/fragment_casts_square_0".equals(tag)) {
          return new FragmentCastsSquareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_casts_square is invalid. Received: " + tag);
      }
      // Internal id 50 is the last case in this switch, because (50 - 1) / 50 = 0 while 51 would
      // already give 1.
      case  LAYOUT_FRAGMENTCASTSSQUAREFOLLOWING: {
        if ("layout/fragment_casts_square_following_0".equals(tag)) {
          return new FragmentCastsSquareFollowingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_casts_square_following is invalid. Received: " + tag);
      }
    }
    // Reached only for an internal id outside 1 to 50. Every id from 1 to 50 has a case here that
    // either returns or throws.
    return null;
  }

  /**
   * Builds the binding for internal ids 51 to 89, with the same rule per case as the first helper:
   * exact tag match constructs the binding, any other tag throws IllegalArgumentException, and an
   * id with no case, such as 1 to 50, yields null.
   */
  public final ViewDataBinding createBindingForSecondGroup(DataBindingComponent component, View view, int internalId, Object tag) {
    // Duplicate values among the constants used here would stop compilation, but a value shared
    // with a first-group constant would pass, since each switch checks only its own labels.
    switch(internalId) {
      // Internal id 51: (51 - 1) / 50 = 1, so getDataBinder sends it here and not to the first
      // helper.
      case  LAYOUT_FRAGMENTCASTSSQUAREFORYOU: {
        if ("layout/fragment_casts_square_for_you_0".equals(tag)) {
          return new FragmentCastsSquareForYouBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_casts_square_for_you is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPPROFILELEADBOARD: {
        if ("layout/fragment_group_profile_lead_board_0".equals(tag)) {
          return new FragmentGroupProfileLeadBoardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_profile_lead_board is invalid. Received: " + tag);
      }
      // The tag literal and the layout name share the spelling commuity; the comparison is exact,
      // so changing the spelling in only one place would make this case throw.
      case  LAYOUT_FRAGMENTGROUPPROFILENFTCOMMUITY: {
        if ("layout/fragment_group_profile_nft_commuity_0".equals(tag)) {
          return new FragmentGroupProfileNftCommuityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_profile_nft_commuity is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSOCIALGROUPEXPLORENEW: {
        if ("layout/fragment_social_group_explore_new_0".equals(tag)) {
          return new FragmentSocialGroupExploreNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_social_group_explore_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTABGROUPCHILD: {
        if ("layout/fragment_tab_group_child_0".equals(tag)) {
          return new FragmentTabGroupChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_group_child is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWALLETVIEW: {
        if ("layout/fragment_wallet_view_0".equals(tag)) {
          return new FragmentWalletViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wallet_view is invalid. Received: " + tag);
      }
      // The spelling featrue appears in the layout name, the tag literal and the class name alike,
      // and the exact equals test needs the tag to match it as written.
      case  LAYOUT_ITEMCASTVOTERECENTLYFEATRUE: {
        if ("layout/item_cast_vote_recently_featrue_0".equals(tag)) {
          return new ItemCastVoteRecentlyFeatrueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cast_vote_recently_featrue is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHOOSENETWORK: {
        if ("layout/item_choose_network_0".equals(tag)) {
          return new ItemChooseNetworkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_choose_network is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFOLLOWLIST: {
        if ("layout/item_follow_list_0".equals(tag)) {
          return new ItemFollowListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_follow_list is invalid. Received: " + tag);
      }
      // Internal id 60: (60 - 1) / 50 = 1.
      case  LAYOUT_ITEMGROUPBLOCKUSER: {
        if ("layout/item_group_block_user_0".equals(tag)) {
          return new ItemGroupBlockUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_block_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGROUPLABEL: {
        if ("layout/item_group_label_0".equals(tag)) {
          return new ItemGroupLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_label is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGROUPPROFILELEADERBOARD: {
        if ("layout/item_group_profile_leaderboard_0".equals(tag)) {
          return new ItemGroupProfileLeaderboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_profile_leaderboard is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGROUPPROFILENFTCOMMUNITY: {
        if ("layout/item_group_profile_nft_community_0".equals(tag)) {
          return new ItemGroupProfileNftCommunityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_profile_nft_community is invalid. Received: " + tag);
      }
      // The tag must read modecator exactly as the layout name does, or the equals test fails and
      // the IllegalArgumentException below names the received tag.
      case  LAYOUT_ITEMGROUPPROFILEOWNERMODECATOR: {
        if ("layout/item_group_profile_owner_modecator_0".equals(tag)) {
          return new ItemGroupProfileOwnerModecatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_profile_owner_modecator is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEREDPACKETMARQUEE: {
        if ("layout/item_home_red_packet_marquee_0".equals(tag)) {
          return new ItemHomeRedPacketMarqueeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_red_packet_marquee is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMICONTEXT: {
        if ("layout/item_icon_text_0".equals(tag)) {
          return new ItemIconTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_icon_text is invalid. Received: " + tag);
      }
      // Internal id 67: (67 - 1) / 50 = 1.
      case  LAYOUT_ITEMREDPACKETADVANCEDHOLDERACCESS: {
        if ("layout/item_red_packet_advanced_holder_access_0".equals(tag)) {
          return new ItemRedPacketAdvancedHolderAccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_red_packet_advanced_holder_access is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREDPACKETADVANCEDHOLDERNFTACCESS: {
        if ("layout/item_red_packet_advanced_holder_nft_access_0".equals(tag)) {
          return new ItemRedPacketAdvancedHolderNftAccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_red_packet_advanced_holder_nft_access is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREDPACKETCHOOSEHOLDNFT: {
        if ("layout/item_red_packet_choose_hold_nft_0".equals(tag)) {
          return new ItemRedPacketChooseHoldNftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_red_packet_choose_hold_nft is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREDPACKETCHOOSEHOLDTOKEN: {
        if ("layout/item_red_packet_choose_hold_token_0".equals(tag)) {
          return new ItemRedPacketChooseHoldTokenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_red_packet_choose_hold_token is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREDPACKETRECEIVEHISTORY: {
        if ("layout/item_red_packet_receive_history_0".equals(tag)) {
          return new ItemRedPacketReceiveHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_red_packet_receive_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREDPACKETRECEIVEINFO: {
        if ("layout/item_red_packet_receive_info_0".equals(tag)) {
          return new ItemRedPacketReceiveInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_red_packet_receive_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREDPACKETRUSH: {
        if ("layout/item_red_packet_rush_0".equals(tag)) {
          return new ItemRedPacketRushBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_red_packet_rush is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHINITCONTENT: {
        if ("layout/item_search_init_content_0".equals(tag)) {
          return new ItemSearchInitContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_init_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHINITTAG: {
        if ("layout/item_search_init_tag_0".equals(tag)) {
          return new ItemSearchInitTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_init_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTAGAVATARLIST: {
        if ("layout/item_tag_avatar_list_0".equals(tag)) {
          return new ItemTagAvatarListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tag_avatar_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTAGCOLLECTIONLIST: {
        if ("layout/item_tag_collection_list_0".equals(tag)) {
          return new ItemTagCollectionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tag_collection_list is invalid. Received: " + tag);
      }
      // Internal id 78 begins the layout_ layouts: (78 - 1) / 50 = 1.
      case  LAYOUT_LAYOUTCASTCHOOSESORTINGTYPE: {
        if ("layout/layout_cast_choose_sorting_type_0".equals(tag)) {
          return new LayoutCastChooseSortingTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_cast_choose_sorting_type is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCASTHIDDENREPLIESFOOT: {
        if ("layout/layout_cast_hidden_replies_foot_0".equals(tag)) {
          return new LayoutCastHiddenRepliesFootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_cast_hidden_replies_foot is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHOOSEBROWSERPACKAGES: {
        if ("layout/layout_choose_browser_packages_0".equals(tag)) {
          return new LayoutChooseBrowserPackagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_choose_browser_packages is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFOLLOWBACKPOPUP: {
        if ("layout/layout_follow_back_popup_0".equals(tag)) {
          return new LayoutFollowBackPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_follow_back_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPERSONALFOLLOWCHATTIPSPOPUP: {
        if ("layout/layout_personal_follow_chat_tips_popup_0".equals(tag)) {
          return new LayoutPersonalFollowChatTipsPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_personal_follow_chat_tips_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREDPACKETCHOOSEHOLDTOKENSTABLAYOUT: {
        if ("layout/layout_red_packet_choose_hold_tokens_tab_layout_0".equals(tag)) {
          return new LayoutRedPacketChooseHoldTokensTabLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_red_packet_choose_hold_tokens_tab_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTAGAISETAVATARSUCPOPUP: {
        if ("layout/layout_tag_ai_set_avatar_suc_popup_0".equals(tag)) {
          return new LayoutTagAiSetAvatarSucPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tag_ai_set_avatar_suc_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTAGAISETAVATARTIPSPOPUP: {
        if ("layout/layout_tag_ai_set_avatar_tips_popup_0".equals(tag)) {
          return new LayoutTagAiSetAvatarTipsPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tag_ai_set_avatar_tips_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWALLETGUIDEVIEW: {
        if ("layout/layout_wallet_guide_view_0".equals(tag)) {
          return new LayoutWalletGuideViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wallet_guide_view is invalid. Received: " + tag);
      }
      // Internal id 87: (87 - 1) / 50 = 1.
      case  LAYOUT_POPLEADBOARDBLOCKVIEW: {
        if ("layout/pop_lead_board_block_view_0".equals(tag)) {
          return new PopLeadBoardBlockViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_lead_board_block_view is invalid. Received: " + tag);
      }
      case  LAYOUT_POPTAGAVATARTIPSVIEW: {
        if ("layout/pop_tag_avatar_tips_view_0".equals(tag)) {
          return new PopTagAvatarTipsViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_tag_avatar_tips_view is invalid. Received: " + tag);
      }
      // Internal id 89, the last case and the highest id in use: (89 - 1) / 50 = 1.
      case  LAYOUT_TUICHATCHATACTIVITYLAYOUT: {
        if ("layout/tuichat_chat_activity_layout_0".equals(tag)) {
          return new TuichatChatActivityLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tuichat_chat_activity_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for an internal id with no case here, such as 1 to 50 or anything above 89.
    return null;
  }

  /**
   * Entry point for a layout with a single root view. It translates the resource id, rejects a
   * root without a tag, and dispatches by group. An unknown layoutId yields 0 from the
   * SparseIntArray, and the method returns null without reading the view at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, which is why no internal id uses 0
    // and why the test below is greater than 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so this method never requires a
      // tag on roots of other layouts.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag is rejected here with RuntimeException; a non-null but wrong tag instead
        // reaches a switch case and gets IllegalArgumentException.
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are split into groups of 50, one helper per group
      int groupIndex = (localizedLayoutId - 1) / 50;
      // Example: internal id 44 gives (44 - 1) / 50 = 0 and goes to the first helper; id 50 gives
      // 49 / 50 = 0 as well.
      if (groupIndex == 0) {
        return createBindingForFirstGroup(component, view, localizedLayoutId, tag);
      }
      // Example: internal id 76 gives (76 - 1) / 50 = 1 and goes to the second helper.
      if (groupIndex == 1) {
        return createBindingForSecondGroup(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for layout ids this mapper does not know and for any group index other than 0 or 1.
    // With ids at most 89, only indices 0 and 1 arise.
    return null;
  }

  /**
   * Any id other than 0, negative ones included, returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No layout declares a variable, so the only BR id is 0, "_all".
    return localId == 0 ? "_all" : null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id. A null tag and an unknown tag both
   * return 0, the same value SparseIntArray uses for "absent". The early null return also keeps
   * LayoutTagLookup from being touched at all for a null tag.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_icon_text_0" yields R.layout.item_icon_text, while "item_icon_text" or
    // the string without "_0" is not a key and yields 0.
    Integer tmpVal = LayoutTagLookup.layoutIdByTag.get(tag);
    // The Integer is unboxed only after the null test, so a missing key cannot raise
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for a layout whose root is several views. A null or empty array returns null before
   * any lookup, which also keeps views[0] from being read on an empty array. For a layout known to
   * this mapper, only the first view's tag is checked, and a null tag throws. No switch here
   * builds a binding from a view array, so every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Builds a new list of ten new mapper instances on each call. The initial capacity of 10 matches
   * the ten adds, so the list never grows while it is filled. Entries keep the order of the adds
   * below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    // The first entry is the base adapters mapper from the androidx data binding library; each
    // following entry comes from the package named in its line.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.linecorp.linesdk.DataBinderMapperImpl());
    result.add(new com.selnenor.android.runtime.DataBinderMapperImpl());
    result.add(new com.selnenor.pulse.component.DataBinderMapperImpl());
    result.add(new com.calnotro.common.DataBinderMapperImpl());
    result.add(new com.calnotro.core.utils.DataBinderMapperImpl());
    result.add(new com.calnotro.lib.database.DataBinderMapperImpl());
    result.add(new com.calnotro.lib.model.DataBinderMapperImpl());
    result.add(new com.tencent.qcloud.tuikit.tuichat.DataBinderMapperImpl());
    return result;
  }

  /**
   * Abstract so it cannot be instantiated; it only holds the static tag table. The table is built
   * when the class is first used, and in this file that happens only in getLayoutId, after its
   * null check passes.
   */
  public abstract static class LayoutTagLookup {
    /**
     * Keys are the same exact root tag strings that the switch cases test. Values are R.layout
     * ids, the same ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP, so a tag resolved here leads to
     * an id that getDataBinder can resolve in turn.
     */
    public static final HashMap<String, Integer> layoutIdByTag;

    static {
      // HashMap rounds the capacity of 89 up to 128 buckets; with the default load factor of 0.75
      // the resize threshold is 96, so all 89 entries fit without rehashing.
      layoutIdByTag = new HashMap<>(89);
      // Each key wraps a layout name as "layout/" + name + "_0", and each value uses the fully
      // qualified R so it names this package's layout resources.
      layoutIdByTag.put("layout/activity_c2c_chat_0", com.selnenor.pulse.R.layout.activity_c2c_chat);
      layoutIdByTag.put("layout/activity_cast_block_list_0", com.selnenor.pulse.R.layout.activity_cast_block_list);
      layoutIdByTag.put("layout/activity_cast_vote_block_0", com.selnenor.pulse.R.layout.activity_cast_vote_block);
      layoutIdByTag.put("layout/activity_cast_voting_pool_0", com.selnenor.pulse.R.layout.activity_cast_voting_pool);
      layoutIdByTag.put("layout/activity_cast_your_voting_0", com.selnenor.pulse.R.layout.activity_cast_your_voting);
      layoutIdByTag.put("layout/activity_chat_user_profile_0", com.selnenor.pulse.R.layout.activity_chat_user_profile);
      layoutIdByTag.put("layout/activity_create_group_choose_type_0", com.selnenor.pulse.R.layout.activity_create_group_choose_type);
      layoutIdByTag.put("layout/activity_follow_list_0", com.selnenor.pulse.R.layout.activity_follow_list);
      layoutIdByTag.put("layout/activity_group_block_user_list_0", com.selnenor.pulse.R.layout.activity_group_block_user_list);
      layoutIdByTag.put("layout/activity_group_profile_info_new_0", com.selnenor.pulse.R.layout.activity_group_profile_info_new);
      layoutIdByTag.put("layout/activity_other_user_tag_collection_list_0", com.selnenor.pulse.R.layout.activity_other_user_tag_collection_list);
      layoutIdByTag.put("layout/activity_personal_qr_code_0", com.selnenor.pulse.R.layout.activity_personal_qr_code);
      layoutIdByTag.put("layout/activity_red_packet_advanced_0", com.selnenor.pulse.R.layout.activity_red_packet_advanced);
      layoutIdByTag.put("layout/activity_red_packet_create_send_0", com.selnenor.pulse.R.layout.activity_red_packet_create_send);
      layoutIdByTag.put("layout/activity_red_packet_history_detail_0", com.selnenor.pulse.R.layout.activity_red_packet_history_detail);
      layoutIdByTag.put("layout/activity_red_packet_receive_history_0", com.selnenor.pulse.R.layout.activity_red_packet_receive_history);
      layoutIdByTag.put("layout/activity_red_packet_receive_info_0", com.selnenor.pulse.R.layout.activity_red_packet_receive_info);
      layoutIdByTag.put("layout/activity_red_packet_rush_0", com.selnenor.pulse.R.layout.activity_red_packet_rush);
      layoutIdByTag.put("layout/activity_search_follow_0", com.selnenor.pulse.R.layout.activity_search_follow);
      layoutIdByTag.put("layout/activity_search_to_new_chat_0", com.selnenor.pulse.R.layout.activity_search_to_new_chat);
      layoutIdByTag.put("layout/activity_share_mint_nft_card_pic_0", com.selnenor.pulse.R.layout.activity_share_mint_nft_card_pic);
      layoutIdByTag.put("layout/activity_tag_avatar_list_0", com.selnenor.pulse.R.layout.activity_tag_avatar_list);
      layoutIdByTag.put("layout/activity_tag_collection_list_0", com.selnenor.pulse.R.layout.activity_tag_collection_list);
      layoutIdByTag.put("layout/adapter_cast_0", com.selnenor.pulse.R.layout.adapter_cast);
      layoutIdByTag.put("layout/adapter_cast_content_0", com.selnenor.pulse.R.layout.adapter_cast_content);
      layoutIdByTag.put("layout/adapter_cast_follow_recommend_0", com.selnenor.pulse.R.layout.adapter_cast_follow_recommend);
      layoutIdByTag.put("layout/adapter_cast_gallery_0", com.selnenor.pulse.R.layout.adapter_cast_gallery);
      layoutIdByTag.put("layout/adapter_cast_recently_feature_0", com.selnenor.pulse.R.layout.adapter_cast_recently_feature);
      layoutIdByTag.put("layout/adapter_cast_red_packet_share_0", com.selnenor.pulse.R.layout.adapter_cast_red_packet_share);
      layoutIdByTag.put("layout/adapter_cast_swap_0", com.selnenor.pulse.R.layout.adapter_cast_swap);
      layoutIdByTag.put("layout/adapter_cast_video_0", com.selnenor.pulse.R.layout.adapter_cast_video);
      layoutIdByTag.put("layout/adapter_group_tag_profile_info_0", com.selnenor.pulse.R.layout.adapter_group_tag_profile_info);
      layoutIdByTag.put("layout/adapter_item_pulse_wallet_coin_0", com.selnenor.pulse.R.layout.adapter_item_pulse_wallet_coin);
      layoutIdByTag.put("layout/adapter_item_pulse_wallet_nfts_0", com.selnenor.pulse.R.layout.adapter_item_pulse_wallet_nfts);
      layoutIdByTag.put("layout/adapter_pulse_banner_item_0", com.selnenor.pulse.R.layout.adapter_pulse_banner_item);
      layoutIdByTag.put("layout/adapter_wallet_guide_banner_item_0", com.selnenor.pulse.R.layout.adapter_wallet_guide_banner_item);
      layoutIdByTag.put("layout/frag_empty_search_0", com.selnenor.pulse.R.layout.frag_empty_search);
      layoutIdByTag.put("layout/frag_empty_search_follow_0", com.selnenor.pulse.R.layout.frag_empty_search_follow);
      layoutIdByTag.put("layout/frag_follow_list_0", com.selnenor.pulse.R.layout.frag_follow_list);
      layoutIdByTag.put("layout/frag_red_packet_history_record_0", com.selnenor.pulse.R.layout.frag_red_packet_history_record);
      layoutIdByTag.put("layout/frag_red_packet_rush_0", com.selnenor.pulse.R.layout.frag_red_packet_rush);
      layoutIdByTag.put("layout/frag_search_follow_init_0", com.selnenor.pulse.R.layout.frag_search_follow_init);
      layoutIdByTag.put("layout/frag_search_follow_result_0", com.selnenor.pulse.R.layout.frag_search_follow_result);
      layoutIdByTag.put("layout/frag_search_init_0", com.selnenor.pulse.R.layout.frag_search_init);
      layoutIdByTag.put("layout/frag_search_result_0", com.selnenor.pulse.R.layout.frag_search_result);
      layoutIdByTag.put("layout/frag_tag_collection_list_0", com.selnenor.pulse.R.layout.frag_tag_collection_list);
      layoutIdByTag.put("layout/frag_wallet_nfts_0", com.selnenor.pulse.R.layout.frag_wallet_nfts);
      layoutIdByTag.put("layout/frag_wallet_token_0", com.selnenor.pulse.R.layout.frag_wallet_token);
      layoutIdByTag.put("layout/fragment_casts_square_0", com.selnenor.pulse.R.layout.fragment_casts_square);
      layoutIdByTag.put("layout/fragment_casts_square_following_0", com.selnenor.pulse.R.layout.fragment_casts_square_following);
      layoutIdByTag.put("layout/fragment_casts_square_for_you_0", com.selnenor.pulse.R.layout.fragment_casts_square_for_you);
      layoutIdByTag.put("layout/fragment_group_profile_lead_board_0", com.selnenor.pulse.R.layout.fragment_group_profile_lead_board);
      layoutIdByTag.put("layout/fragment_group_profile_nft_commuity_0", com.selnenor.pulse.R.layout.fragment_group_profile_nft_commuity);
      layoutIdByTag.put("layout/fragment_social_group_explore_new_0", com.selnenor.pulse.R.layout.fragment_social_group_explore_new);
      layoutIdByTag.put("layout/fragment_tab_group_child_0", com.selnenor.pulse.R.layout.fragment_tab_group_child);
      layoutIdByTag.put("layout/fragment_wallet_view_0", com.selnenor.pulse.R.layout.fragment_wallet_view);
      layoutIdByTag.put("layout/item_cast_vote_recently_featrue_0", com.selnenor.pulse.R.layout.item_cast_vote_recently_featrue);
      layoutIdByTag.put("layout/item_choose_network_0", com.selnenor.pulse.R.layout.item_choose_network);
      layoutIdByTag.put("layout/item_follow_list_0", com.selnenor.pulse.R.layout.item_follow_list);
      layoutIdByTag.put("layout/item_group_block_user_0", com.selnenor.pulse.R.layout.item_group_block_user);
      layoutIdByTag.put("layout/item_group_label_0", com.selnenor.pulse.R.layout.item_group_label);
      layoutIdByTag.put("layout/item_group_profile_leaderboard_0", com.selnenor.pulse.R.layout.item_group_profile_leaderboard);
      layoutIdByTag.put("layout/item_group_profile_nft_community_0", com.selnenor.pulse.R.layout.item_group_profile_nft_community);
      layoutIdByTag.put("layout/item_group_profile_owner_modecator_0", com.selnenor.pulse.R.layout.item_group_profile_owner_modecator);
      layoutIdByTag.put("layout/item_home_red_packet_marquee_0", com.selnenor.pulse.R.layout.item_home_red_packet_marquee);
      layoutIdByTag.put("layout/item_icon_text_0", com.selnenor.pulse.R.layout.item_icon_text);
      layoutIdByTag.put("layout/item_red_packet_advanced_holder_access_0", com.selnenor.pulse.R.layout.item_red_packet_advanced_holder_access);
      layoutIdByTag.put("layout/item_red_packet_advanced_holder_nft_access_0", com.selnenor.pulse.R.layout.item_red_packet_advanced_holder_nft_access);
      layoutIdByTag.put("layout/item_red_packet_choose_hold_nft_0", com.selnenor.pulse.R.layout.item_red_packet_choose_hold_nft);
      layoutIdByTag.put("layout/item_red_packet_choose_hold_token_0", com.selnenor.pulse.R.layout.item_red_packet_choose_hold_token);
      layoutIdByTag.put("layout/item_red_packet_receive_history_0", com.selnenor.pulse.R.layout.item_red_packet_receive_history);
      layoutIdByTag.put("layout/item_red_packet_receive_info_0", com.selnenor.pulse.R.layout.item_red_packet_receive_info);
      layoutIdByTag.put("layout/item_red_packet_rush_0", com.selnenor.pulse.R.layout.item_red_packet_rush);
      layoutIdByTag.put("layout/item_search_init_content_0", com.selnenor.pulse.R.layout.item_search_init_content);
      layoutIdByTag.put("layout/item_search_init_tag_0", com.selnenor.pulse.R.layout.item_search_init_tag);
      layoutIdByTag.put("layout/item_tag_avatar_list_0", com.selnenor.pulse.R.layout.item_tag_avatar_list);
      layoutIdByTag.put("layout/item_tag_collection_list_0", com.selnenor.pulse.R.layout.item_tag_collection_list);
      layoutIdByTag.put("layout/layout_cast_choose_sorting_type_0", com.selnenor.pulse.R.layout.layout_cast_choose_sorting_type);
      layoutIdByTag.put("layout/layout_cast_hidden_replies_foot_0", com.selnenor.pulse.R.layout.layout_cast_hidden_replies_foot);
      layoutIdByTag.put("layout/layout_choose_browser_packages_0", com.selnenor.pulse.R.layout.layout_choose_browser_packages);
      layoutIdByTag.put("layout/layout_follow_back_popup_0", com.selnenor.pulse.R.layout.layout_follow_back_popup);
      layoutIdByTag.put("layout/layout_personal_follow_chat_tips_popup_0", com.selnenor.pulse.R.layout.layout_personal_follow_chat_tips_popup);
      layoutIdByTag.put("layout/layout_red_packet_choose_hold_tokens_tab_layout_0", com.selnenor.pulse.R.layout.layout_red_packet_choose_hold_tokens_tab_layout);
      layoutIdByTag.put("layout/layout_tag_ai_set_avatar_suc_popup_0", com.selnenor.pulse.R.layout.layout_tag_ai_set_avatar_suc_popup);
      layoutIdByTag.put("layout/layout_tag_ai_set_avatar_tips_popup_0", com.selnenor.pulse.R.layout.layout_tag_ai_set_avatar_tips_popup);
      layoutIdByTag.put("layout/layout_wallet_guide_view_0", com.selnenor.pulse.R.layout.layout_wallet_guide_view);
      layoutIdByTag.put("layout/pop_lead_board_block_view_0", com.selnenor.pulse.R.layout.pop_lead_board_block_view);
      layoutIdByTag.put("layout/pop_tag_avatar_tips_view_0", com.selnenor.pulse.R.layout.pop_tag_avatar_tips_view);
      // This last entry makes 89, one for each internal id and each case in the two helpers.
      layoutIdByTag.put("layout/tuichat_chat_activity_layout_0", com.selnenor.pulse.R.layout.tuichat_chat_activity_layout);
    }
  }
}
