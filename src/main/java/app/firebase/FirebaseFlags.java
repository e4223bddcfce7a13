/*
 * Exposes a shared flag whose value is re-read from the remote config manager's Android swap
 * switch on every call.
 */
package app.firebase;

import com.selnenor.pulse.third.firebase.RemoteConfigManager;

public final class FirebaseFlags {
    public static final FirebaseFlags INSTANCE = new FirebaseFlags();

    public final boolean isEnabled() {
        return RemoteConfigManager.INSTANCE.isAndroidSwapOpen();
    }
}
