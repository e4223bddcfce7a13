/*
 * Builds the path of the event database file inside an app-private directory.
 */
package com.selnenor.pulse.core.data;

import app.core.AppContext;

public class DataPathProvider {
    private final String filePrefix;
    private final String dirName;
    DataPathProvider() {
        this.filePrefix = "data_";
        this.dirName = "phemexdata";
    }

    /**
     * Adds a trailing slash only when it is missing. Returns an empty string if the context or
     * directory lookup throws, in which case getDatabasePath yields just the file name.
     */
    String getDirectory() {
        String absolutePath;
        try {
            absolutePath = AppContext.getAppContext().getDir(this.dirName, 0).getAbsolutePath();
            if (absolutePath.endsWith("/")) {
                return absolutePath;
            }
            return absolutePath + "/";
        } catch (Exception e) {
            return "";
        }
    }

    String getDatabasePath() {
        String str = this.filePrefix;
        return getDirectory() + str + "global2.db";
    }
}
