/*
 * Holds three drawable resource IDs as integer constants.
 */
package app.resources;

public abstract class DrawableIds
{
  public static final int primaryDrawableId = 2131231039;
  public static final int secondaryDrawableId = 2131232735;
  public static final int tertiaryDrawableId = 2131232747;
}
