package ui.color;

import androidx.compose.ui.graphics.ColorKt;

public abstract class ColorIntConverter {

    /**
     * Only delegates to ColorKt.Color and adds no checks of its own.
     */
    public static final long toLongColor(int color) {
        return ColorKt.Color(color);
    }

}
