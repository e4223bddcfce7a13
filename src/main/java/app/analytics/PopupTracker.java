/*
 * Builds the attribute map for popup analytics events and hands it to Tracker.trackEventMap under
 * a fixed event name. Show and click events both carry language, popup id and platform, and click
 * events also record the UI position.
 */
package app.analytics;

import app.util4.LocaleUtil;
import analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

public abstract class PopupTracker
{
  public static void trackPopupClick(long popId, String uiPosition){
    Map eventValue = new HashMap<>();
    eventValue.put("lang", LocaleUtil.getAppLanguage());
    // The id is sent as a decimal string, so 42L becomes "42".
    eventValue.put("pop_id", String.valueOf(popId));
    eventValue.put("platform", "android");
    eventValue.put("ui_position", uiPosition);
    // Track the event
    Tracker.trackEventMap("pop_up_box_click", eventValue);
  }

  public static void trackPopupShow(long popId){
    Map eventValue = new HashMap<>();
    eventValue.put("lang", LocaleUtil.getAppLanguage());
    eventValue.put("pop_id", String.valueOf(popId));
    eventValue.put("platform", "android");
    // Track the event
    Tracker.trackEventMap("pop_up_box_show", eventValue);
  }
}
