/*
 * Holds one color resource ID as an integer constant.
 */
package app.resources;

public abstract class ColorIds
{
  public static final int colorResourceId = 2131101091;
}
