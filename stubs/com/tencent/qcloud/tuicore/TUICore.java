// Stand-in for TUIKit's TUICore (source-distributed, not served): written from the app's callers.
// Events go to the listeners registered in this process; activities are found by their simple name
// among the app's declared activities.
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.interfaces.ITUINotification;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TUICore {
    private static final Map<String, List<ITUINotification>> EVENTS = new ConcurrentHashMap<>();

    private TUICore() {
    }

    public static void registerEvent(String key, String subKey, ITUINotification notification) {
        List<ITUINotification> list = EVENTS.get(key + "/" + subKey);
        if (list == null) EVENTS.put(key + "/" + subKey, list = new CopyOnWriteArrayList<>());
        if (!list.contains(notification)) list.add(notification);
    }

    public static void unRegisterEvent(String key, String subKey, ITUINotification notification) {
        List<ITUINotification> list = EVENTS.get(key + "/" + subKey);
        if (list != null) list.remove(notification);
    }

    public static void notifyEvent(String key, String subKey, Map<String, Object> param) {
        List<ITUINotification> list = EVENTS.get(key + "/" + subKey);
        if (list == null) return;
        for (ITUINotification n : list) n.onNotifyEvent(key, subKey, param);
    }

    /** Starts the app activity whose class has this simple name; nothing happens if there is none. */
    public static void startActivity(String activityName, Bundle param) {
        Context context = V2TIMManager.getInstance().getContext();
        if (context == null) return;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (info.activities == null) return;
            for (ActivityInfo a : info.activities) {
                if (a.name.endsWith("." + activityName)) {
                    Intent intent = new Intent().setClassName(context, a.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (param != null) intent.putExtras(param);
                    context.startActivity(intent);
                    return;
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }
}
