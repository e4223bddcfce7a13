// Stand-in for TUIKit's TIMCommon module (source-distributed, not served): written from the app's callers.
package com.tencent.qcloud.tuikit.timcommon;

public class TIMCommonService {
    /** Tells whether a user is an official account; message views mark them. */
    public interface UserInfoDelegate {
        boolean isOfficialUser(String userId);
    }

    private static final TIMCommonService INSTANCE = new TIMCommonService();
    private UserInfoDelegate userInfoDelegate;

    public static TIMCommonService getInstance() { return INSTANCE; }

    public UserInfoDelegate getUserInfoDelegate() { return userInfoDelegate; }

    public void setUserInfoDelegate(UserInfoDelegate delegate) { this.userInfoDelegate = delegate; }
}
