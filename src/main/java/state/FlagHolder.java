/*
 * Holds a single mutable boolean flag set at construction.
 */
package state;

public class FlagHolder {
    public boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
