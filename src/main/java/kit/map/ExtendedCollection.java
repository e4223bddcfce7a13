/*
 * Abstract subclass of CollectionUtils that declares no members of its own.
 */
package kit.map;

public abstract class ExtendedCollection extends CollectionUtils {
}
