/*
 * Set counterpart of SizedCollection: its final size() returns the subclass's getSize.
 */
package kit.map;

import java.util.AbstractSet;
import java.util.Set;

import kotlin.jvm.internal.markers.KMutableSet;

public abstract class SizedSet extends AbstractSet implements Set, KMutableSet {

    @Override
    public final int size() {
        return getSize();
    }

    public abstract int getSize();
}
