/*
 * isEnabled always returns false, so callers checking it take the disabled path.
 */
package app.util5;

public abstract class DebugFlags {
    public static boolean isEnabled(){
        return false;
    }
}
