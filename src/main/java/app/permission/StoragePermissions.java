/*
 * Read and write external storage names, checked together for MANAGE_EXTERNAL_STORAGE below
 * isROrLater.
 */
package app.permission;

import android.Manifest;

/**
 * 存储权限
 *
 */

public abstract class StoragePermissions {

    public static final String[] STORAGE_PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

}
