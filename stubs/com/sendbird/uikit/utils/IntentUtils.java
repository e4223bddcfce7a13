// Stand-in for the chat UIKit's intent helpers (not served): a readable dump of an intent for logs.
package com.sendbird.uikit.utils;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

public final class IntentUtils {
    private IntentUtils() {
    }

    public static String intentToString(@Nullable Intent intent) {
        if (intent == null) return "null";
        StringBuilder sb = new StringBuilder(intent.toString());
        Bundle extras = intent.getExtras();
        if (extras != null) {
            sb.append(" extras={");
            for (String key : extras.keySet()) {
                sb.append(key).append('=').append(extras.get(key)).append(", ");
            }
            sb.append('}');
        }
        return sb.toString();
    }
}
