package chain;

import com.selnenor.pulse.ui.social.bean.ChainAddress;
import com.selnenor.pulse.ui.social.bean.Member;

import java.util.List;

/**
 * What screens read from a group whatever bean carries it. A Java interface, so Kotlin callers
 * read the getters as properties (groupId, groupName, ...).
 */
public interface GroupInfo2 {
    int getGroupId();

    String getGroupName();

    String getAvatar();

    int getMemberCount();

    List<Member> getMember();

    String getTokenAddress();

    String getChainName();

    String getGroupCategory();

    List<ChainAddress> getAddressList();

    boolean isDM();

    String getGroupChannelUrl();
}
