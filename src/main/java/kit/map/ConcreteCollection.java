/*
 * Abstract subclass of ExtendedCollection that declares no members of its own.
 */
package kit.map;

public abstract class ConcreteCollection extends ExtendedCollection {
}
