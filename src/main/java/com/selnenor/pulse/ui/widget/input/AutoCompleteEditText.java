/*
 * Email field that suggests domain suffixes. Once setupSuggestions installs the adapter,
 * performFiltering narrows the list using only the text from the first "@" onward. The adapter
 * shows each row as the typed local part plus a suffix, and replaceText builds the final address
 * the same way. The suffix list merges the built-in defaults with the suffixes stored by
 * LoginEmailHistory. No suggestions appear until setupSuggestions has run, because the adapter is
 * set only there.
 */
package com.selnenor.pulse.ui.widget.input;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import app.span.SpanBuilder;
import app.util2.DisplayUtils;
import com.selnenor.pulse.R;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AutoCompleteEditText extends AppCompatAutoCompleteTextView {
    public static final String[] EMAIL_SUFFIXES = {
            "@gmail.com", "@yahoo.com", "@hotmail.com", "@protonmail.com", "@outlook.com"
    };

    /**
     * Builds a sorted, duplicate-free suffix list: a stored suffix that is already among the
     * defaults is skipped, so each appears once. Calling this again replaces the adapter with a
     * new one.
     */
    public void setupSuggestions() {
        List<String> suggestions = new ArrayList<>();
        suggestions.addAll(Arrays.asList(EMAIL_SUFFIXES));
        ArrayList<String> loginEmailSuffixes = LoginEmailHistory.getLoginEmailSuffixes();
        for (String suffix :
                loginEmailSuffixes) {
            if (!suggestions.contains(suffix)) {
                suggestions.add(suffix);
            }
        }
        Collections.sort(suggestions);
        setAdapter(new SuggestionAdapter(getContext(), R.layout.layout_input_auto_compelete_item, suggestions));
        setDropDownBackgroundResource(R.drawable.pulse_edt_auto_complete_bg);
        // Places the drop-down 12dp below the field and flush with its start edge.
        setDropDownVerticalOffset(DisplayUtils.dpToPx(12));
        setDropDownHorizontalOffset(0);
    }

    public AutoCompleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Any non-empty text is enough, so the drop-down can open before an "@" is typed.
     */
    @Override
    public boolean enoughToFilter() {
        if (getText() == null) return false;
        String email = getText().toString();
        return !TextUtils.isEmpty(email);
    }

    @Override
    public void performFiltering(CharSequence text, int keyCode) {
        String input = text.toString();
        int index = input.indexOf("@");
        if (index == -1) {
            if (!input.matches("^[a-zA-Z0-9_.]+$")){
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

    /**
     * Adapter whose rows preview the full address; it reads the enclosing field's current text
     * each time a row is drawn.
     */
    public class SuggestionAdapter extends ArrayAdapter<String> {
        public SuggestionAdapter(Context context, int resource, List<String> objects) {
            super(context, resource, objects);
        }
        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.layout_input_auto_compelete_item, null);
            }
            int paddingStart = DisplayUtils.dpToPx(20);
            int paddingVertical = DisplayUtils.dpToPx(10);
            // The outer edges of the list get 20dp of vertical padding instead of 10dp: both edges
            // for a single row, the top of the first row and the bottom of the last. Start padding
            // is 20dp and end padding is 0.
            if (getCount() == 1) {
                view.setPadding(paddingStart, paddingVertical * 2, 0, paddingVertical * 2);
            } else if (position == 0) {
                view.setPadding(paddingStart, paddingVertical * 2, 0, paddingVertical);
            } else if (position == getCount() -1) {
                view.setPadding(paddingStart, paddingVertical, 0, paddingVertical * 2);
            } else {
                view.setPadding(paddingStart, paddingVertical, 0, paddingVertical);
            }

            TextView textView = view.findViewById(R.id.tv);
            // Cuts the local part at the first "@", as replaceText does, so each row shows exactly
            // what selecting it would produce.
            String input = AutoCompleteEditText.this.getText().toString();
            int index = input.indexOf("@");
            if (index != -1) {
                input = input.substring(0, index);
            }
            String email = getItem(position);
            // Passes the suffix and the pulse_text1 color to SpanBuilder.addColor over the
            // combined string.
            textView.setText(SpanBuilder.create(input + email).addColor(email, ContextCompat.getColor(getContext(), R.color.pulse_text1)).build());
            return view;
        }
    }
}
