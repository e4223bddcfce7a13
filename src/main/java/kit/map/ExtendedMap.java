/*
 * Map type adding a getOrThrow(key) method and Kotlin's KMappedMarker.
 */
package kit.map;

import java.util.Map;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface ExtendedMap extends Map, KMappedMarker {
    Object getOrThrow(Object key);

}
