/*
 * Callback receiving a single raw, untyped List in one call.
 */
package app.picker;

import java.util.List;

public interface ListCallback {
    void onList(List paths);
}
