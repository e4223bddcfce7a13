/*
 * Contract mapping a key to its translated string.
 */
package app.core;

public interface StringLookup {

    String translate(String key);
}
