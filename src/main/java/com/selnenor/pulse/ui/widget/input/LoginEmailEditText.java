/*
 * Login variant of the email-suffix field, built on the Material auto-complete view. It filters
 * and completes the same way as AutoCompleteEditText, but installs no adapter itself and requires
 * an "@" before filtering. Without an "@", it accepts only letters, digits and underscores, not
 * dots.
 */
package com.selnenor.pulse.ui.widget.input;

import android.text.TextUtils;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

public class LoginEmailEditText extends MaterialAutoCompleteTextView {
    public static final String[] EMAIL_SUFFIXES = {
            "@gmail.com", "@yahoo.com", "@hotmail.com", "@protonmail.com", "@outlook.com"
    };


    protected LoginEmailEditText() {
        super(null, null);
    }

    /**
     * Requires an "@" as well as non-empty text, whereas AutoCompleteEditText needs only non-empty
     * text.
     */
    @Override
    public boolean enoughToFilter() {
        if (getText() == null) return false;
        String email = getText().toString();
        return !TextUtils.isEmpty(email) && email.indexOf("@") != -1;
    }

    @Override
    public void performFiltering(CharSequence text, int keyCode) {
        String input = text.toString();
        int index = input.indexOf("@");
        if (index == -1) {
            if (!input.matches("^[a-zA-Z0-9_]+$")){
                dismissDropDown();
                return;
            }
            super.performFiltering("@", keyCode);
        } else {
            super.performFiltering(input.substring(index), keyCode);
        }
    }

    @Override
    public void replaceText(CharSequence text) {
        String input = getText().toString();
        int index = input.indexOf("@");
        if (index != -1) {
            input = input.substring(0, index);
        }
        super.replaceText(input + text);
    }
}
