/*
 * Callback receiving one untyped Object value; implementations cast it themselves.
 */
package app.picker;

public interface DataCallback {
    void onData(Object value);
}
