/*
 * Wraps a File as a Source whose openStream returns a new FileInputStream on each call, which the
 * caller must close, and whose size is the file length. Instances come only from the two
 * factories. Two instances are equal when their File objects are equal, which compares paths, not
 * contents.
 */
package app.source

import java.io.File
import java.io.FileInputStream
import java.io.InputStream

class FileSource private constructor(file: File) : Source {
    val file: File

    init {
        this.file = file
    }

    override fun openStream(): InputStream {
        return FileInputStream(file)
    }

    override fun equals(other: Any?): Boolean {

        return other != null && other is FileSource
                && file == other.file
    }

    override fun hashCode(): Int {
        return file.hashCode()
    }

    override fun size(): Long {
        return file.length()
    }

    companion object {
        @JvmStatic
        fun of(file: File): FileSource {
            return FileSource(file)
        }

        @JvmStatic
        fun ofNullable(file: File?): FileSource? {
            if (file != null) {
                return FileSource(file)
            }
            return null
        }
    }
}
