/*
 * Persists login email data in the "selnenor_app_settings" preferences: the last email entered,
 * plus two JSON arrays of every distinct full email and every distinct "@" suffix. saveLoginEmail
 * writes all three. The getters read them back and turn missing or unparsable data into an empty
 * list, and AutoCompleteEditText reads the suffix list.
 */
package com.selnenor.pulse.ui.widget.input;

import android.text.TextUtils;

import app.util2.JsonUtils;
import prefs.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

public abstract class LoginEmailHistory {
    public static String getLastLoginEmail() {
        return PreferenceStore.getPreferences("selnenor_app_settings").getString("last_login_email", "");
    }

    /**
     * Any exception while reading or parsing leaves list null, so callers always get a non-null,
     * possibly empty list they can add to.
     */
    public static List<String> getAllLoginEmails() {
        List<String> list = null;
        try {
            list = JsonUtils.fromJson(PreferenceStore.getPreferences("selnenor_app_settings").getString("all_login_email", ""), ArrayList.class);
        } catch (Exception e) {

        }
        return list == null ? new ArrayList<>() : list;
    }

    public static ArrayList<String> getLoginEmailSuffixes() {
        ArrayList<String> list = null;
        try {
            list = JsonUtils.fromJson(PreferenceStore.getPreferences("selnenor_app_settings").getString("login_email_suffix", ""), ArrayList.class);
        } catch (Exception e) {

        }
        return list == null ? new ArrayList<>() : list;
    }

    public static void saveLoginEmail(String loginEmail) {
        if (TextUtils.isEmpty(loginEmail)) return;
        try {
            PreferenceStore.getPreferences("selnenor_app_settings").putString("last_login_email", loginEmail);
            int index = loginEmail.indexOf("@");
            if (index == -1 || index == loginEmail.length() -1) return;

            List<String> list = getAllLoginEmails();
            if (!list.contains(loginEmail)) {
                list.add(loginEmail);
                PreferenceStore.getPreferences("selnenor_app_settings").putString("all_login_email", JsonUtils.toJson(list));
            }

            String suffix = loginEmail.substring(index);
            ArrayList<String> suffixList = getLoginEmailSuffixes();
            if (!suffixList.contains(suffix)) {
                suffixList.add(suffix);
                PreferenceStore.getPreferences("selnenor_app_settings").putString("login_email_suffix", JsonUtils.toJson(suffixList));
            }
        } catch (Exception e) {

        }
    }
}
