// Stand-in for the chat UIKit's result callback (not served).
package com.sendbird.uikit.interfaces;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sendbird.android.exception.SendbirdException;

public interface OnResultHandler<T> {
    void onResult(@NonNull T result);

    void onError(@Nullable SendbirdException e);
}
