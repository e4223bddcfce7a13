/*
 * Checks that size and step are both positive, else throws IllegalArgumentException.
 */
package kit.map;

public abstract class RangeChecksKt {
    public static final void checkSizeAndStep(int size, int step) {
        if (size <= 0 || step <= 0) {
            // Equal values, such as 0 and 0, get the shorter message naming size alone.
            String message = size != step ? "Both size " + size + " and step " + step + " must be greater than zero." : "size " + size + " must be greater than zero.";
            throw new IllegalArgumentException(message.toString());
        }
    }
}
