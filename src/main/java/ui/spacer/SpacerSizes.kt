package ui.spacer

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The width and height modifiers that SpacersKt applies; their JVM names can't be called from Java. */
object SpacerSizes {
    @JvmStatic
    fun width(width: Float): Modifier = Modifier.width(width.dp)

    @JvmStatic
    fun height(height: Float): Modifier = Modifier.height(height.dp)
}
