/*
 * Holds the size, style, text style, tint and background color that together describe how a button
 * is drawn.
 */
package app.ui.button

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.valtatix.appkit.ui.components.internal.commons.button.ButtonSize
import com.valtatix.appkit.ui.components.internal.commons.button.ButtonStyle

data class ButtonData(
    val size: ButtonSize,
    val style: ButtonStyle,
    val textStyle: TextStyle,
    val tint: Color,
    val background: Color
)
