/*
 * Returns Arrays.asList of the array: a fixed-size list backed by it.
 */
package kit.map;

import java.util.Arrays;
import java.util.List;

public abstract class ArrayUtilsKt {
    public static List asList(Object[] array) {
        return Arrays.asList(array);
    }
}
