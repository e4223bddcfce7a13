/*
 * Turns UI and business events into JSONObject payloads and passes each one to DataReporter.report
 * under an event name. The click, view and element methods write the "$screen_name" and
 * "$element_content" keys. Where given, they also add a "detail" key holding a parameter map
 * serialized to a JSON string. sendEventMap copies a map as top-level keys, and sendEventParams
 * maps a positional list onto named keys chosen by the event name. The class keeps no state, so
 * calls need no order; Tracker holds one shared instance and routes its static calls here.
 */
package analytics;

import java.util.List;
import java.util.Map;

import app.util2.CollectionUtils;
import app.util4.LocaleUtil;

import com.selnenor.pulse.core.data.DataReporter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds event payloads and hands them to the data reporter
 */
public class EventSender {

    /**
     * Reports under the fixed name "app_click" with only the two UI keys. With org.json, a null
     * screen or element value leaves that key out. A JSONException is printed and the event is not
     * reported.
     */
    public void sendClick(String screenName, String elementContent) {
        try {
            JSONObject json = new JSONObject();
            json.put("$screen_name", screenName);
            json.put("$element_content", elementContent);
            DataReporter.report("app_click", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same "app_click" payload as sendClick plus "detail", whose value is a string, not
     * a nested object: for params {a=1} the payload gets detail = "{\"a\":1}". params must be
     * non-null: iterating a null map throws NullPointerException, which the JSONException catch
     * does not handle, so it reaches the caller.
     */
    public void sendClickDetail(String screenName, String elementContent, Map<String, Object> params) {
        try {
            JSONObject json = new JSONObject();
            json.put("$screen_name", screenName);
            json.put("$element_content", elementContent);
            JSONObject content = new JSONObject();
            for (String key : params.keySet()) {
                content.put(key, params.get(key));
            }
            json.put("detail", content.toString());
            DataReporter.report("app_click", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Reports the event name with an empty payload; any exception thrown here is caught and
     * dropped without output.
     */
    public void sendEvent(String eventName) {
        try {
            JSONObject json = new JSONObject();
            DataReporter.report(eventName, json);
        } catch (Exception e) {
        }

    }

    /**
     * Passes the caller's JSONObject straight through with no keys added and no try block, so an
     * unchecked exception from DataReporter.report reaches the caller.
     */
    public void sendRawEvent(String eventName, JSONObject json) {
        DataReporter.report(eventName, json);
    }

    /**
     * Reports "app_view". Unlike sendClickDetail, "detail" is added only when
     * CollectionUtils.isMapEmpty does not report params as empty, so an empty map yields a payload
     * with just the two UI keys.
     */
    public void sendView(String screenName, String elementContent, Map<String, Object> params) {
        try {
            JSONObject json = new JSONObject();
            json.put("$screen_name", screenName);
            json.put("$element_content", elementContent);
            if (!CollectionUtils.isMapEmpty(params)) {
                JSONObject content = new JSONObject();
                for (String key : params.keySet()) {
                    content.put(key, params.get(key));
                }
                json.put("detail", content.toString());
            }
            DataReporter.report("app_view", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Copies every map entry as a top-level key of the payload. The map must be non-null, because
     * a null map throws NullPointerException outside the JSONException catch.
     */
    public void sendEventMap(String eventName, Map<String, Object> map) {
        try {
            JSONObject json = new JSONObject();
            // keys starting with "$" go in first, the rest after them
            for (String key : map.keySet()) {
                if (key.startsWith("$")) json.put(key, map.get(key));
            }
            // This pass takes exactly the keys the first pass skipped, so each key is written once
            // and none is overwritten.
            for (String key : map.keySet()) {
                if (key.startsWith("$")) continue;
                json.put(key, map.get(key));
            }
            DataReporter.report(eventName, json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a positional list onto named keys chosen by eventName, so callers must pass values in
     * the order each case reads them. Every failure, including an IndexOutOfBoundsException from a
     * list that is too short, is caught by the Exception handler before report runs, so that event
     * is dropped. For example, "verify" with one item throws at list.get(1) and nothing is sent.
     */
    public void sendEventParams(String eventName, List<Object> list) {
        try {
            JSONObject json = new JSONObject();
            // A null or empty list reports the name with an empty payload and skips the switch, so
            // no index is read.
            if (list == null || list.size() == 0) {
                DataReporter.report(eventName, json);
                return;
            }
            // An event name with no case here leaves json empty, and it is still reported after
            // the switch. A null eventName makes the switch throw NullPointerException, which the
            // handler below catches.
            switch (eventName) {
                case "launch_login":
                    json.put("ui_position", list.get(0));
                    break;
                case "launch_register":
                    json.put("referral_code", list.get(0));
                    json.put("ui_position", list.get(1));
                    break;
                case "verify":
                    json.put("verify_type", list.get(0));
                    json.put("business_type", list.get(1));
                    break;
                // Both names share the same two keys from the same positions.
                case "Face_verification":
                case "biometrics":
                    json.put("is_succeed", list.get(0));
                    json.put("fail_reason", list.get(1));
                    break;
                case "complete_register":
                    // Five or more items add "click_id" from index 4, and a sixth item adds
                    // "click_id_source". Four items take the else branch, and fewer than four
                    // throw, so the event is dropped. Example: a list of size 5 writes indices 0
                    // to 4 and no click_id_source.
                    if (list.size() > 4) {
                        json.put("is_succeed", list.get(0));
                        json.put("fail_reason", list.get(1));
                        json.put("verify_type", list.get(2));
                        json.put("referral_code", list.get(3));
                        json.put("click_id", list.get(4));
                        if (list.size() > 5) json.put("click_id_source", list.get(5));
                    } else {
                        json.put("is_succeed", list.get(0));
                        json.put("fail_reason", list.get(1));
                        json.put("verify_type", list.get(2));
                        json.put("referral_code", list.get(3));
                    }
                    break;
                case "complete_login":
                    json.put("is_succeed", list.get(0));
                    json.put("fail_reason", list.get(1));
                    json.put("verify_type", list.get(2));
                    json.put("referral_code", list.get(3));
                    break;
                case "enter_captcha_fail_reason":
                case "view_captcha_fail":
                    json.put("fail_reason", list.get(0));
                    json.put("business_type", list.get(1));
                    break;
                case "last_captcha_way":
                    json.put("verify_type", list.get(0));
                    json.put("business_type", list.get(1));
                    // "platform" is a fixed value here, not taken from the list, so only two items
                    // are read.
                    json.put("platform", "app_h5");
                    break;
                case "submit_request":
                    json.put("action", list.get(0));
                    json.put("request_data", list.get(1));
                    break;
                case "view_captcha":
                    json.put("business_type", list.get(0));
                    break;
                case "withdraw":
                    json.put("withdrawal_address", list.get(0));
                    json.put("amount", list.get(1));
                    json.put("currency", list.get(2));
                    break;
                case "wss_reconnect":
                    json.put("reason", list.get(0));
                    break;
                case "competition_popup_click":
                    json.put("click_type", list.get(0));
                    break;
                case "premium_popup_click":
                    json.put("popup_element_content", list.get(0));
                    break;
                case "model_choose":
                    json.put("model_type", list.get(0));
                    break;
                case "deposit_choose":
                    json.put("currency", list.get(0));
                    json.put("deposit_type", list.get(1));
                    break;
                // Indices 0 to 6 are common to every market. A "Spot" market then needs 9 items
                // (indices 7 and 8), and any other market needs 11 (indices 7 to 10). Example: a
                // non-Spot list of 9 items throws at list.get(9) and nothing is reported.
                case "order_confirm":
                    json.put("market", list.get(0));
                    json.put("symbol", list.get(1));
                    json.put("side", list.get(2));
                    json.put("order_type", list.get(3));
                    json.put("price", list.get(4));
                    json.put("quantity", list.get(5));
                    json.put("time_in_force", list.get(6));
                    // The first item is compared with equals, so a null or differently cased
                    // market value takes the else branch and needs the longer list.
                    if ("Spot".equals(list.get(0))) {
                        json.put("quantity_type", list.get(7));
                        json.put("clOrdID", list.get(8));
                    } else {
                        json.put("trigger_type", list.get(7));
                        json.put("stop_loss", list.get(8));
                        json.put("take_profit", list.get(9));
                        json.put("clOrdID", list.get(10));
                    }
                    break;

                case "server_reply":
                    json.put("reply_type", list.get(0));
                    json.put("cl_ord_id", list.get(1));
                    json.put("code", list.get(2));
                    json.put("message", list.get(3));
                    break;
                case "account_deletion_failed":
                    json.put("fail_reason", list.get(0));
                    break;
                case "appfunction_click":
                    // "lang" comes from LocaleUtil.getAppLanguage() rather than the list, so only
                    // four list items are read.
                    json.put("lang", LocaleUtil.getAppLanguage());
                    json.put("appfunction_index", list.get(0));
                    json.put("appfunction_name", list.get(1));
                    json.put("appfunction_link", list.get(2));
                    json.put("appfunction_tag", list.get(3));
                    break;
                case "token_changed":
                    json.put("token", list.get(0));
                    break;
                case "ws_subscribe":
                    json.put("sub_params", list.get(0));
                    break;
                case "ws_login":
                    json.put("action_ws", list.get(0));
                    json.put("token", list.get(1));
                    // The url at index 2 is optional, so two items are enough for this event.
                    if (list.size() > 2
                    ) {
                        json.put("url", list.get(2));
                    }
                    break;

                case "user_logout":

                    json.put("logout_action", list.get(0));
                    json.put("typ", list.get(1));
                    break;

                case "app_assets_button_click":

                    json.put("$screen_name", list.get(0));
                    json.put("$element_content", list.get(1));
                    break;
                // Both names need five items, and "platform" is fixed at "Android".
                case "convert_click":
                case "buy_click":
                    json.put("$screen_name", list.get(0));
                    json.put("model_choose", list.get(1));
                    json.put("currency", list.get(2));//币种
                    json.put("earn_type", list.get(3));
                    json.put("product_id", list.get(4));//产品ID
                    json.put("platform", "Android");
                    break;
                // Writes the same keys as the buy/convert case minus "$screen_name", so the
                // positions shift: currency is at index 0 here instead of index 2.
                case "transfer_in_again":
                case "subscribe_in_again":
                    json.put("currency", list.get(0));//币种
                    json.put("model_choose", list.get(1));
                    json.put("earn_type", list.get(2));
                    json.put("product_id", list.get(3));//产品ID
                    json.put("platform", "Android");
                    break;
                case "add_collection":
                    json.put("symbol", list.get(0));
                    json.put("market", list.get(1));
                    json.put("add_source_page", list.get(2));
                    break;
                case "delete_collection":
                    json.put("symbol", list.get(0));
                    json.put("market", list.get(1));
                    json.put("delete_source_page", list.get(2));
                    break;
                // Six items are read, while "banner_source_page" and "platform" are fixed values.
                case "banner_click":
                    json.put("banner_index", list.get(0));
                    json.put("banner_lang", list.get(1));
                    json.put("banner_url", list.get(2));
                    json.put("banner_name", list.get(3));
                    json.put("scene_type", list.get(4));
                    json.put("banner_label", list.get(5));
                    json.put("banner_source_page", "home");
                    json.put("platform", "Android");
                    break;
                // Both names read two items and add a fixed "platform" of "app".
                case "Predict_entry_click":
                case "Predict_entry_close_click":
                    json.put("name_en", list.get(0));
                    json.put("ui_position", list.get(1));
                    json.put("platform", "app");
                    break;

                case "rate_uping_click":
                case "rate_up_finished_click":
                    json.put("$screen_name", list.get(0));
                    json.put("platform", "Android");
                    break;
                case "early_redemption_click":
                    json.put("$screen_name", list.get(0));
                    json.put("click_type", list.get(1));
                    json.put("platform", "Android");
                    break;
                // Needs six items, and unlike the neighbouring cases no "platform" key is added.
                case "confirm":
                    json.put("$screen_name", list.get(0));
                    json.put("currency", list.get(1)); //币种
                    json.put("amount_enter", list.get(2));
                    json.put("earn_type", list.get(3));
                    json.put("product_id", list.get(4));//products
                    json.put("voucher_id", list.get(5));//vouchers
                    break;
                // "$element_content" is fixed to "transfer_in" here, whereas new_place_order takes
                // it from the list.
                case "transfer_in_appclick":

                    json.put("$screen_name", list.get(0));
                    json.put("currency", list.get(1)); //币种
                    json.put("model_choose", list.get(2));
                    json.put("earn_type", list.get(3));
                    json.put("product_id", list.get(4));//products
                    json.put("platform", "Android");
                    json.put("$element_content", "transfer_in");

                    break;

                case "subscribe_appclick":
                    json.put("$screen_name", list.get(0));
                    json.put("currency", list.get(1)); //币种
                    json.put("model_choose", list.get(2));
                    json.put("earn_type", list.get(3));
                    json.put("product_id", list.get(4));//products
                    json.put("platform", "Android");
                    json.put("$element_content", "subscribe");
                    break;
                case "amount_enter":
                    json.put("$screen_name", list.get(0));
                    break;
                case "payment_method":
                    json.put("$screen_name", list.get(0));
                    break;
                // Automatic_Renewal and automatic_transfer write the same keys from the same four
                // positions.
                case "Automatic_Renewal":
                    json.put("$screen_name", list.get(0));
                    json.put("open_colse", list.get(1));
                    json.put("currency", list.get(2));//币种
                    json.put("product_id", list.get(3));//products
                    json.put("platform", "Android");
                    break;
                case "automatic_transfer":
                    json.put("$screen_name", list.get(0));
                    json.put("open_colse", list.get(1));
                    json.put("currency", list.get(2));//币种
                    json.put("product_id", list.get(3));//products
                    json.put("platform", "Android");

                    break;
                case "choose_premium_days":
                    json.put("membership_days", list.get(0));
                    break;
                case "new_place_order":
                    json.put("$screen_name", list.get(0));
                    json.put("$element_content", list.get(1));
                    break;

            }
            // Reached by every case, including unmatched names; an exception thrown above skips
            // this call.
            DataReporter.report(eventName, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like sendClickDetail but with a caller-chosen event name and a null check on params. A
     * null map omits "detail", while an empty map still adds detail = "{}".
     */
    public void sendElementEvent(String appEvent, String screenName, String elementContent,
                                 Map<String, Object> params) {
        try {
            JSONObject json = new JSONObject();
            json.put("$screen_name", screenName);
            json.put("$element_content", elementContent);
            if (params != null) {
                JSONObject content = new JSONObject();
                for (String key : params.keySet()) {
                    content.put(key, params.get(key));
                }
                json.put("detail", content.toString());
            }
            DataReporter.report(appEvent, json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
