/*
 * Mutable AbstractCollection whose final size() delegates to computeSize; subclasses supply that
 * count and the iterator.
 */
package kit.map;

import java.util.AbstractCollection;
import java.util.Collection;

import kotlin.jvm.internal.markers.KMutableCollection;

public abstract class SizedCollection extends AbstractCollection implements Collection, KMutableCollection {

    @Override
    public final int size() {
        return computeSize();
    }

    public abstract int computeSize();
}
