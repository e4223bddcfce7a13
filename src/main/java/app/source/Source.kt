package app.source

import java.io.InputStream

/** Readable content of known size, such as a file. */
interface Source {
    fun openStream(): InputStream

    fun size(): Long
}
