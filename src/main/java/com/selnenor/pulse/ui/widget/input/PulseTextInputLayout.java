/*
 * Rounded input box that wraps an inflated AutoCompleteEditText together with a clear button and a
 * show-password button. refreshState is the hub: it runs at the end of construction, on every
 * focus change and after each text edit. It picks the focus, error or normal background, shows or
 * hides both buttons, and forwards focus and validation results to the InputCallback. The code
 * passed to setInputType selects the keyboard, the password mask or email suggestions, and which
 * built-in check refreshState applies. Construction order matters, because refreshState and the
 * listeners need the views that initViews finds.
 */
package com.selnenor.pulse.ui.widget.input;

import android.content.Context;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.log.Logs;
import com.selnenor.pulse.R;
import com.selnenor.pulse.common.util.StringUtil;

import app.util2.DisplayUtils;
import androidx.core.content.ContextCompat;

public class PulseTextInputLayout extends FrameLayout {
    /**
     * A 1dp stroke paint, which is also handed to the software layer set in initStyle.
     */
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int padding;
    public int lineColor;
    public AutoCompleteEditText editText;
    public View clearButton;
    public ImageView showPasswordButton;
    public InputCallback inputCallback;
    /**
     * When true, refreshState uses the built-in password or email checks; otherwise the callback
     * check applies, but only if customCheckInputError is set.
     */
    public boolean checkInputError;
    public boolean customCheckInputError;
    // Layout input type: 2 or 5 numeric, 3 password, 4 email, anything else plain text
    public int inputType = 1;
    /**
     * Toggled by the show-password button and read by MaskedCharSequence.charAt and the
     * letter-spacing choice, so masking follows it without a new transformation.
     */
    public boolean passwordVisible;
    public float defaultLetterSpacing;
    public boolean clearButtonEnabled = true;

    public int normalBackgroundRes;
    public int focusBackgroundRes;
    public int errorBackgroundRes;

    public PulseTextInputLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PulseTextInputLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        initStyle();
        initViews(context);
        refreshState(false, false);
    }



    public final void initStyle() {
        setWillNotDraw(false);
        padding = DisplayUtils.dpToPx(5);
        setLayerType(View.LAYER_TYPE_SOFTWARE, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DisplayUtils.dpToPx(1));
        lineColor = ContextCompat.getColor(getContext(), R.color.pulse_line2);
        // Adds 5dp of vertical padding around the inflated content.
        setPadding(0, padding, 0, padding);
    }

    public final void initViews(@NonNull Context context) {
        normalBackgroundRes = R.drawable.pulse_edt_bg_normal_corner_99dp;
        focusBackgroundRes = R.drawable.pulse_edt_bg_focus_corner_99dp;
        errorBackgroundRes = R.drawable.pulse_edt_bg_error_corner_99dp;
        LayoutInflater.from(context).inflate(R.layout.pulse_layout_input_text, this);
        editText = findViewById(R.id.edit_text);
        clearButton = findViewById(R.id.btn_clear);
        showPasswordButton = findViewById(R.id.btn_show);
        editText.setOnFocusChangeListener((v, hasFocus) -> onEditFocusChanged(v, hasFocus));
        // Read here, after inflation and before any password spacing is applied, so it can later
        // undo the 0.35 spacing.
        defaultLetterSpacing = editText.getLetterSpacing();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // A masked, non-empty password gets 0.35 letter spacing; empty or visible text
                // goes back to the default.
                if (inputType == 3) {
                    boolean spacePassword = !passwordVisible && !text.isEmpty();
                    editText.setLetterSpacing(spacePassword ? 0.35f : defaultLetterSpacing);
                }
                // A trailing space is removed by setting the trimmed text, which also drops
                // leading whitespace and fires this watcher again. That second pass runs
                // refreshState, so "abc " becomes "abc" with the cursor at 3. Other text goes
                // straight to refreshState with onValidated reporting enabled.
                if (text.endsWith(" ")) {
                    String newStr = text.trim();
                    editText.setText(newStr);
                    editText.setSelection(newStr.length());
                } else {
                    refreshState(false, true);
                }
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (inputCallback != null) {
                    inputCallback.onEditorAction(actionId);
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after the callback.
                return false;
            }
        });

        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // Emptying the text fires the watcher, and its refreshState then keeps the button
                // hidden because the text is empty.
                clearButton.setVisibility(View.GONE);
                editText.setText("");
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        showPasswordButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // Swaps the icon and the input-type variation, then reinstalls the mask, whose
                // charAt reads passwordVisible. It moves the cursor to the end and recomputes
                // spacing for the new visibility.
                passwordVisible = !passwordVisible;
                showPasswordButton.setImageResource(passwordVisible ? R.drawable.ic_security_eye_open : R.drawable.ic_security_eye_close);
                editText.setInputType((passwordVisible ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD) | InputType.TYPE_CLASS_TEXT);
                editText.setTransformationMethod(new PasswordMaskTransformation());
                editText.setSelection(editText.getText().length());
                boolean spacePassword = !passwordVisible && !editText.getText().toString().isEmpty();
                editText.setLetterSpacing(spacePassword ? 0.35f : defaultLetterSpacing);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    public final void onEditFocusChanged(View v, boolean hasFocus) {
        refreshState(true, false);
    }

    /**
     * invokeFocusChanged forwards the focus state to the callback, and scheduleRemoveErrMessage
     * passes the text and the computed error flag to onValidated. The view is redrawn in every
     * case.
     */
    public final void refreshState(boolean invokeFocusChanged, boolean scheduleRemoveErrMessage) {
        boolean isFocused = editText.isFocused();
        boolean hasError;
        String text = editText.getText().toString();
        // With built-in checks, only type 3 (password) and type 4 (email) can fail, and never on
        // empty text: for type 4, "abc" is an error if StringUtil.isValidEmail rejects it, while
        // "" is not. Otherwise, the error flag is the callback's isInputValid result, used only
        // when customCheckInputError is set and a callback exists.
        if (checkInputError) {
            hasError = !(inputType == 3
                    ? TextUtils.isEmpty(text) || StringUtil.isValidPassword(text)
                    : (inputType != 4
                    || TextUtils.isEmpty(text) || StringUtil.isValidEmail(text)
            ));
        } else {
            hasError = customCheckInputError && inputCallback != null && inputCallback.isInputValid(text);
        }
        // Focus outranks error, so the error background shows only once the field has lost focus.
        if (isFocused) {
            setBackgroundResource(focusBackgroundRes);
        } else if (hasError) {
            setBackgroundResource(errorBackgroundRes);
        } else {
            setBackgroundResource(normalBackgroundRes);
        }

        // The clear button needs focus, non-empty text and clearButtonEnabled; the show-password
        // button needs only non-empty text in type 3.
        if (clearButtonEnabled && isFocused && !text.isEmpty()) {
            clearButton.setVisibility(View.VISIBLE);
        } else {
            clearButton.setVisibility(View.GONE);
        }

        if (!text.isEmpty() && inputType == 3) {
            showPasswordButton.setVisibility(View.VISIBLE);
        } else {
            showPasswordButton.setVisibility(View.GONE);
        }

        if (inputCallback != null) {
            if (invokeFocusChanged) {
                inputCallback.onFocusChanged(isFocused);
            }
            if (scheduleRemoveErrMessage) {
                inputCallback.onValidated(text, hasError);
            }
        }
        invalidate();
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * Returns "" when the editable is null.
     */
    public String getText() {
        return editText.getText() == null ? "" : editText.getText().toString();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public void clearInputFocus() {
        super.clearFocus();
        editText.clearFocus();
    }

    /**
     * Also records the type that refreshState and the text watcher read. Type 4 installs the
     * suggestion adapter, so suggestions appear only in email fields. Any other code, including
     * the default 1, gives plain text.
     */
    public void setInputType(int inputType) {
        this.inputType = inputType;
        if (inputType == 2 || inputType == 5) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (inputType == 3) {
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            editText.setTransformationMethod(new PasswordMaskTransformation());
            boolean spacePassword = !passwordVisible && !editText.getText().toString().isEmpty();
            editText.setLetterSpacing(spacePassword ? 0.35f : defaultLetterSpacing);
        } else if (inputType == 4) {
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);
            editText.setupSuggestions();
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }

    public void setCheckInputError(boolean checkInputError) {
        this.checkInputError = checkInputError;
    }

    public void setCustomCheckInputError(boolean customCheckInputError) {
        this.customCheckInputError = customCheckInputError;
    }

    public void setBtnClearEnable(boolean btnClearEnable) {
        clearButtonEnabled = btnClearEnable;
    }

    public void setMaxInputLength(int maxInputLength) {
        // Replaces any existing input filters with a single length limit.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxInputLength)});
    }

    public void requestInputFocus() {
        // Requests focus for the layout and then for the inner field; clearInputFocus clears both
        // in the same order.
        super.requestFocus();
        editText.requestFocus();
    }

    public boolean hasInputFocus() {
        return editText.hasFocus();
    }

    public void setOnInputCallback(InputCallback callback) {
        inputCallback = callback;
    }

    /**
     * Shows each character as '●' while passwordVisible is false and logs only the text length.
     * The wrapper reads the live source and flag on every charAt call, so one instance serves both
     * states.
     */
    public class PasswordMaskTransformation extends PasswordTransformationMethod {
        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            Logs.getLogger("dev_user").info("getTransformation: %s", source == null ? 0 : source.length());
            return new MaskedCharSequence(source);
        }

        public class MaskedCharSequence implements CharSequence {
            public CharSequence source;

            public MaskedCharSequence(CharSequence source) {
                this.source = source;
            }

            @Override
            public int length() {
                return source.length();
            }

            @Override
            public char charAt(int index) {
                if (passwordVisible) return source.charAt(index);
                return '●';
            }

            @Override
            public CharSequence subSequence(int start, int end) {
                return source.subSequence(start, end);
            }
        }
    }
}
