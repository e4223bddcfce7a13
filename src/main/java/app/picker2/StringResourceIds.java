/*
 * Holds one int constant; the permission dialog in PictureSelectHelper resolves it with getString
 * for its message.
 */
package app.picker2;

public abstract class StringResourceIds {

    public static final int okLabel = 2132022264;

}
