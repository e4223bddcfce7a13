// Stand-in for the chat UIKit's user description (not served): who the app signs in as.
package com.sendbird.uikit.interfaces;

public interface UserInfo {
    String getUserId();

    String getNickname();

    String getProfileUrl();
}
