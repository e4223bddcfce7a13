// Stand-in for the chat UIKit's app adapter (not served): app id, access token, user and init callback the app supplies.
package com.sendbird.uikit.adapter;

import com.sendbird.android.handler.InitResultHandler;
import com.sendbird.uikit.interfaces.UserInfo;

public interface SendbirdUIKitAdapter {
    String getAppId();

    String getAccessToken();

    UserInfo getUserInfo();

    InitResultHandler getInitResultHandler();
}
