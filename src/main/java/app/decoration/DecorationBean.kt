/*
 * Wraps a Rect as a leading or trailing offset and turns it into an ItemOffsetDecoration.
 */
package app.decoration

import android.graphics.Rect

abstract class DecorationBean(private val rect: Rect){

    fun toDecoration(): ItemOffsetDecoration = ItemOffsetDecoration(this)

    fun getRect() = rect

    class LeadingOffset(rect: Rect): DecorationBean(rect)

    class TrailingOffset(rect: Rect): DecorationBean(rect)
}
