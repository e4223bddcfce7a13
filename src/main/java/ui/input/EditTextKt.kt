/*
 * Adds an EditText extension that passes the full text to the action after every change, or an
 * empty string when the Editable is null.
 */
package ui.input

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

fun EditText.onTextChanged(textChangedAction: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        // Only this hook forwards text.
        override fun afterTextChanged(editable: Editable?) {
            textChangedAction(editable?.toString() ?: "")
        }
    })
}
