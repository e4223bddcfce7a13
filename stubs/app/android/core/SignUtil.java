// Stand-in for the app's native signature-check library (not in the tree): it never reports a valid
// signature, so the check stays in force.
package app.android.core;

import android.content.Context;

public final class SignUtil {
    private SignUtil() {
    }

    /** Whether the app's signing certificate is the expected one: never confirmed here. */
    public static boolean a(Context context) {
        return false;
    }
}
