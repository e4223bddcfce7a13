/*
 * Abstract subclass of MapFactory2 that declares no members of its own.
 */
package kit.map;

public abstract class ExtendedListBase extends MapFactory2 {
}
