/*
 * Holds one layout resource ID as an integer constant.
 */
package app.resources;

public abstract class LayoutIds
{
  public static final int layoutId = 2131558954;
}
