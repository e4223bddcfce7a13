/*
 * Callback receiving one untyped Object value through a single method.
 */
package app.picker;

public interface ValueCallback2 {
    void onValue(Object value);
}
