/*
 * Returns a view of at most the first count elements.
 */
package app.ext

internal inline fun <T> List<T>.takeFirst(count: Int): List<T> {
    return subList(0, size.coerceAtMost(count))
}
