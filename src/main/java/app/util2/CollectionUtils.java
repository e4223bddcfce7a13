/*
 * Null-tolerant emptiness checks for collections and maps: a null reference counts as empty, and
 * otherwise the container's own isEmpty decides.
 */
package app.util2;

import java.util.Collection;
import java.util.Map;

public abstract class CollectionUtils {
    public static boolean isCollectionEmpty(Collection collection) {
        if (collection == null) return true;
        return collection.isEmpty();
    }

    public static boolean isMapEmpty(Map map) {
        if (map == null) return true;
        return map.isEmpty();
    }
}
