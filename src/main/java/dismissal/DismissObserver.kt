/*
 * Runs the given action when its owner pauses and again when it is destroyed, so one owner can
 * trigger it twice. The other callbacks only call the defaults.
 */
package dismissal

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class DismissObserver(val dismissAction: () -> Unit) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        dismissAction()
    }

    /**
     * Acts on pause, so it fires before the owner stops or is destroyed.
     */
    override fun onPause(owner: LifecycleOwner) {
        dismissAction()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }
}
