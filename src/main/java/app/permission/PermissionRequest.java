/*
 * Builds a deduplicated list of permission names for one context, then asks only for those still
 * missing. The add methods all feed addAll, which merges into the shared permissions list. request
 * checks that the context is a live SelnenorActivity and removes names that isGranted already
 * accepts. It then either reports success through onGranted at once or passes the remaining names
 * and the callback to the activity's requestPermissions.
 */
package app.permission;

import android.content.Context;

import com.selnenor.android.runtime.app.SelnenorActivity;
import com.selnenor.android.runtime.log.Logs;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限申请辅助
 *
 */

public final class PermissionRequest {

    /**
     * 当前对象
     */
    public final Context context;

    /**
     * 请求权限组
     */
    public List<String> permissions;

    public PermissionRequest(Context context) {
        this.context = context;
    }

    public static PermissionRequest create(Context context) {
        return new PermissionRequest(context);
    }

    /**
     * A null or empty argument is a no-op. The first non-empty list is copied as given, duplicates
     * included. Later calls append only names not yet present, e.g. [CAMERA] then [CAMERA,
     * RECORD_AUDIO] leaves [CAMERA, RECORD_AUDIO].
     */
    public PermissionRequest addAll(List<String> permission) {
        if (permission == null || permission.isEmpty()) {
            return this;
        }
        if (permissions == null) {
            permissions = new ArrayList<>(permission);
            return this;
        }
        for (String name : permission) {
            if (permissions.contains(name)) {
                continue;
            }
            permissions.add(name);
        }
        return this;
    }

    /**
     * With no arguments toList returns null, which addAll ignores.
     */
    public PermissionRequest add(String... permission) {
        return this.addAll(PermissionUtils.toList(permission));
    }

    /**
     * mergeToList skips null or empty groups.
     */
    public PermissionRequest addGroups(String[]... permissionGroup) {
        return this.addAll(PermissionUtils.mergeToList(permissionGroup));
    }

    /**
     * 开始申请权限
     */
    public void request(PermissionCallback callback) {
        // Each guard only logs and returns, so the callback gets no call on these paths.
        if (callback == null || context == null || !(context instanceof SelnenorActivity)) {
            Logs.getLogger("SelnenorPermissions").error("context is not SelnenorActivity");
            return;
        }
        final SelnenorActivity activity = (SelnenorActivity) context;
        if (activity.isFinishing() || activity.isDestroyed()) {
            Logs.getLogger("SelnenorPermissions").error("activity status is error");
            return;
        }
        if (permissions == null || permissions.size() == 0) {
            Logs.getLogger("SelnenorPermissions").error("the requested permission cannot be empty");
            return;
        }
        Logs.getLogger("SelnenorPermissions").info("request, permissions=%s", permissions.toString());
        List<String> granted = new ArrayList<>();
        for (String permission : permissions) {
            if (!PermissionUtils.isGranted(context, permission)) {
                continue;
            }
            if (!PermissionUtils.isGranted(activity, permission)) {
                continue;
            }
            granted.add(permission);
        }
        // This mutates the stored list, so afterwards it holds only the names still to be asked
        // for.
        permissions.removeAll(granted);
        if (permissions.size() == 0) {
            Logs.getLogger("SelnenorPermissions").info("all granted");
            callback.onGranted();
            return;
        }
        Logs.getLogger("SelnenorPermissions").info("activity request=%s", permissions.toString());
        activity.requestPermissions(callback, permissions);
    }
}
