/*
 * Gives static entry points that lazily create one shared EventSender and forward each call to it.
 * Every track method first calls ensureInitialized. That method builds the sender through the
 * synchronized getInstance only while the static sender field is still null.
 */
package analytics;

import com.sendbird.uikit.utils.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Tracker {

    /**
     * Set together with sender inside getInstance; the public constructor sets neither field.
     */
    public static Tracker instance = null;
    public static EventSender sender;

    public static void trackView(String screenName, String elementContent, Map<String, Object> params) {
        ensureInitialized();
        sender.sendView(screenName, elementContent, params);
    }

    public static void trackClick(String screenName, String elementContent) {
        ensureInitialized();
        sender.sendClick(screenName, elementContent);
    }

    public static void trackClickDetail(String screenName, String elementContent, Map<String, Object> params) {
        ensureInitialized();
        sender.sendClickDetail(screenName, elementContent, params);
    }

    public static void trackEvent(String event) {
        ensureInitialized();
        sender.sendEvent(event);
    }

    public static void trackEventParams(String event, List<Object> params) {
        ensureInitialized();
        sender.sendEventParams(event, params);
    }

    public static void trackElementClick(String eventType, String screenName, String elementContent,
                                         Map<String, Object> params) {
        ensureInitialized();
        sender.sendElementEvent(eventType, screenName, elementContent, params);
    }

    /**
     * Merges params, screenName and elementContent into a new map, so the caller's map is not
     * changed. A non-empty screenName or elementContent overwrites any "$screen_name" or
     * "$element_content" already in params. A null params is allowed here, unlike trackEventMap,
     * whose map must be non-null.
     */
    public static void trackScreenElement(String appEvent, String screenName, String elementContent, Map<String, Object> params) {
        ensureInitialized();
        Map<String, Object> dataMap = new HashMap<>();
        if (params != null) dataMap.putAll(params);
        if (!TextUtils.isEmpty(screenName)) dataMap.put("$screen_name", screenName);
        if (!TextUtils.isEmpty(elementContent)) dataMap.put("$element_content", elementContent);

        sender.sendEventMap(appEvent, dataMap);
    }

    public static void trackEventMap(String eventType, Map<String, Object> params) {
        ensureInitialized();
        sender.sendEventMap(eventType, params);
    }

    public static void trackRawEvent(String eventType, JSONObject data) {
        ensureInitialized();
        sender.sendRawEvent(eventType, data);
    }

    /**
     * Add the data to the key named "data"
     * @param eventType Event type
     * @param data Data
     */
    public static void trackData(String eventType, String data) {
        ensureInitialized();
        // Data that TextUtils.isEmpty reports as empty is replaced by the text "empty data", so
        // "data" never carries an empty string.
        String json = TextUtils.isEmpty(data) ? "empty data" : data;
        Map<String, Object> dataMap = new HashMap<>(1);
        dataMap.put("data", json);
        sender.sendEventMap(eventType, dataMap);
    }

    /**
     * The null check runs outside any lock, so getInstance's synchronization is what keeps two
     * threads from each creating a sender. A failure is printed, leaving sender null.
     */
    public static void ensureInitialized() {
        if (sender == null) {
            try {
                getInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public Tracker() {
    }

    /**
     * Checks instance rather than sender, so once instance exists the sender is never rebuilt.
     */
    public synchronized static Tracker getInstance() {
        if (instance == null) {
            instance = new Tracker();
            sender = new EventSender();
        }
        return instance;
    }
}
