/*
 * An abstract class without members; it declares nothing to call.
 */
package kit.map;

public abstract class MapFactory2 {
}
