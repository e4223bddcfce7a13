/*
 * Replaces a container's content with one fragment in a single transaction with shared enter and
 * exit animations, and logs the failure instead of throwing if any step fails.
 */
package ui.helper

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import anim.AnimRes
import com.calnotro.core.utils.util.error

object FragmentUtils {
    @SuppressLint("CommitTransaction")
    fun replaceFragment(
        manager: FragmentManager,
        container: Int,
        fragment: Fragment
    ) {
        runCatching {
            val ft: FragmentTransaction = manager.beginTransaction()
            // Every fragment the manager holds is removed, not only the one inside container, so
            // fragments in other containers are dropped too.
            for (f in manager.fragments) {
                f?.run { ft.remove(this) }
            }
            val enterAnim = AnimRes.enterAnim
            val exitAnim = AnimRes.exitAnim
            ft.setCustomAnimations(enterAnim, exitAnim, enterAnim, exitAnim)
            ft.replace(container, fragment)
            // commit is asynchronous. Committing after the state is saved throws, and runCatching
            // turns that into a log entry.
            ft.commit()
        }.onFailure {
            error(it, "replaceFragment")
        }
    }
}
