// Stand-in for the chat UIKit's result callback (not served).
package com.sendbird.uikit.interfaces;

import androidx.annotation.NonNull;

import com.sendbird.android.exception.SendbirdException;

public interface OnResultHandler<T> {
    void onResult(@NonNull T result);

    void onError(@NonNull SendbirdException e);
}
