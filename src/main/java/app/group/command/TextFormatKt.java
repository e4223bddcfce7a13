package app.group.command;

import com.selnenor.pulse.common.util.StringUtil;

public abstract class TextFormatKt {
    // Applies the default empty prefix when bit 2 of the mask is set
    public static String appendNumber$default(int number, String prefix, int mask, Object marker) {
        // Other mask bits and the marker are ignored; with bit 2 clear, the given prefix is kept.
        if ((mask & 2) != 0) {
            prefix = "";
        }
        return appendNumber(number, prefix);
    }

    public static final String appendNumber(int number, String prefix) {
        // A null prefix appears as the text "null" through string concatenation.
        return prefix + StringUtil.getFormattedString(number);
    }
}
