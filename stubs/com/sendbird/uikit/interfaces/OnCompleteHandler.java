// Stand-in for the chat UIKit's completion callback (not served).
package com.sendbird.uikit.interfaces;

import androidx.annotation.Nullable;

import com.sendbird.android.exception.SendbirdException;

public interface OnCompleteHandler {
    void onComplete(@Nullable SendbirdException e);
}
