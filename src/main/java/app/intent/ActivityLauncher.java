package app.intent;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

/**
 * A utility class for launching an activity only when something can handle the intent.
 */
public abstract class ActivityLauncher {

    public static void startActivitySafely(Context context, Intent intent) {
        if (intent == null || context == null) {
            return;
        }
        PackageManager pm = context.getPackageManager();
        // Resolving first lets a missing handler return quietly before startActivity is tried.
        ResolveInfo resolveInfo = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfo == null) {
            return;
        }
        try {
            // An Application context has no task of its own, so it needs FLAG_ACTIVITY_NEW_TASK.
            // addFlags keeps any flags already on the intent.
            if (context instanceof Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignore) {
            // No activity could handle the intent.
        }
    }

}
