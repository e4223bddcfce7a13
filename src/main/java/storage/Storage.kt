/*
 * Shortcuts to named preference stores and a check that a path names an existing regular file.
 */
package storage

import prefs.PreferenceStore
import java.io.File

/** The app's preference file [name]. */
fun getStore(name: String): PreferenceStore = PreferenceStore.get(name)

object FileUtils {
    @JvmStatic
    fun isFileExists(path: String?): Boolean = !path.isNullOrEmpty() && File(path).isFile
}
