package app.permission;

import java.util.List;

/**
 * 权限回调
 *
 */

public interface PermissionCallback {

    /**
     * 允许权限
     *
     */
    void onGranted();

    /**
     * 拒绝权限
     *
     * @param permissions 拒绝的权限组
     * @param never       是否勾选了不再提醒
     */
    void onDenied(List<String> permissions, boolean never);
}
