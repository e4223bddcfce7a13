package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.selnenor.pulse.ui.social.reward.PersonInfoActivity

object PermissionNavigator {
    /** Opens the profile editor (its callers are the Edit button and the avatar of one's own profile). */
    @JvmStatic
    fun openPermissionSettings(context: Context) {
        val intent = Intent(context, PersonInfoActivity::class.java)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
