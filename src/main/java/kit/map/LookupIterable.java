/*
 * Interface for a source that answers lookup by key and iterates its keys.
 */
package kit.map;

import java.util.Iterator;

public interface LookupIterable {
    Object lookup(Object key);

    Iterator keyIterator();
}
