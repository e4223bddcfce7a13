/*
 * Receives focus, editor-action and validation events from PulseTextInputLayout; only onValidated
 * must be implemented.
 */
package com.selnenor.pulse.ui.widget.input;

public interface InputCallback {
    default void onFocusChanged(boolean invokeFocusChanged) {

    }

    default void onEditorAction(int actionId) {

    }

    default boolean isInputValid(String text) {
        return false;
    }

    void onValidated(String text, boolean valid);
}
