package ui.color;

import androidx.compose.ui.graphics.a2_2;

public abstract class ColorIntConverter {

    /**
     * Only delegates to a2_2.b and adds no checks of its own.
     */
    public static final long toLongColor(int color) {
        return a2_2.b(color);
    }

}
