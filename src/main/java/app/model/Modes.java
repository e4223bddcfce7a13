/*
 * Two int mode constants with the values 0 and 1.
 */
package app.model;

public abstract class Modes {
    public static final int first=0;
    public static final int second=1;
}
