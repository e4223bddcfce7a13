/*
 * Static helpers for permission lists and grant checks. toList and mergeToList turn name arrays
 * into lists, and the two result helpers split a request's names by the grant code at the same
 * index. isGranted applies version rules before asking the context: everything counts as granted
 * below M, MANAGE_EXTERNAL_STORAGE maps to the storage-manager check or to the storage pair, and
 * the read/write storage names count as granted when isQOrLater holds. isAllGranted and the
 * permanent-denial checks are built on isGranted.
 */
package app.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import java.util.ArrayList;
import java.util.List;

import app.util2.DeviceCapabilities;

public abstract class PermissionUtils {

    /**
     * 将字符串权限转换为ArrayList
     */
    public static ArrayList<String> toList(String... permissions) {
        // Returns null, not an empty list, for no input; mergeToList and PermissionRequest.addAll
        // test for it.
        if (permissions == null || permissions.length == 0) {
            return null;
        }
        final ArrayList<String> list = new ArrayList<>(permissions.length);
        for (String permission : permissions) {
            list.add(permission);
        }
        return list;
    }

    public static ArrayList<String> mergeToList(String[]... permissionsArray) {
        final ArrayList<String> list = new ArrayList<>();
        if (permissionsArray == null || permissionsArray.length == 0) {
            return list;
        }
        for (String[] permissions : permissionsArray) {
            final ArrayList<String> s = toList(permissions);
            if (s != null) {
                list.addAll(s);
            }
        }
        return list;
    }

    /**
     * 获取被拒绝的权限
     *
     * @param permissions  请求的权限组
     * @param grantResults 授权结果
     */
    public static List<String> getDeniedPermissions(String[] permissions, int[] grantResults) {
        final List<String> deniedPermission = new ArrayList<>();
        // The loop runs over grantResults, so permissions must be at least as long; entry i of
        // each array describes the same permission.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                deniedPermission.add(permissions[i]);
            }
        }
        return deniedPermission;
    }

    /**
     * 获取被授予的权限
     *
     * @param permissions  请求的权限组
     * @param grantResults 授权结果
     */
    public static List<String> getGrantedPermissions(String[] permissions, int[] grantResults) {
        List<String> grantedPermission = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                grantedPermission.add(permissions[i]);
            }
        }
        return grantedPermission;
    }

    /**
     * 判断某个权限是否被授予
     *
     * @param context    当前对象
     * @param permission 权限名
     */
    public static boolean isGranted(Context context, String permission) {
        // Below Android 6 (M) every permission counts as granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // Example with isQOrLater true and isROrLater false: the storage pair is checked, both
        // names return true at the next check, so this returns true.
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            // 这是安卓 11 的权限 MANAGE_EXTERNAL_STORAGE
            if (DeviceCapabilities.isROrLater) {
                return Environment.isExternalStorageManager();
            }
            // 安卓 11 以下版本，MANAGE_EXTERNAL_STORAGE 改为检查存储权限
            return isAllGranted(context, toList(StoragePermissions.STORAGE_PERMISSIONS));
        }
        if ((Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission) || Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission))
                && DeviceCapabilities.isQOrLater) {
            return true;
        }
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 判断某些权限是否都被授予
     *
     * @param context     当前对象
     * @param permissions 权限名组
     */
    public static boolean isAllGranted(Context context, List<String> permissions) {
        // Returns true without checking anything when isKitKatOrLater is false, and also for a
        // null or empty list.
        if (!DeviceCapabilities.isKitKatOrLater) {
            return true;
        }
        if (permissions == null || permissions.isEmpty()) {
            return true;
        }
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断该权限是否被拒绝，并勾选了不再提醒
     *
     * @param activity   当前对象
     * @param permission 权限名
     */
    public static boolean isPermanentlyDenied(Activity activity, String permission) {
        if (!DeviceCapabilities.isKitKatOrLater) {
            return false;
        }
        // A permission counts as permanently denied when it is not granted and there is no
        // rationale to show. shouldShowRequestPermissionRationale is also false for a permission
        // never requested, so that case counts here too.
        return !isGranted(activity, permission) && !activity.shouldShowRequestPermissionRationale(permission);
    }

    /**
     * 判断这些权限中是否有被拒绝授权并勾选了不再提醒的
     *
     * @param activity    当前对象
     * @param permissions 权限名组
     */
    public static boolean hasPermanentlyDenied(Activity activity, List<String> permissions) {
        // Stops at the first match; an empty list gives false.
        for (String permission : permissions) {
            if (isPermanentlyDenied(activity, permission)) {
                return true;
            }
        }
        return false;
    }
}
