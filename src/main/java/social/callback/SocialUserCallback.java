/*
 * Callback receiving a state code and the loaded SocialUserInfo.
 */
package social.callback;

import com.calnotro.lib.model.user.SocialUserInfo;

public interface SocialUserCallback {
    void onUserInfo(int state, SocialUserInfo socialUserInfo);
}
