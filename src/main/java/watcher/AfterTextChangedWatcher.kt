/*
 * Empty bodies for the other two TextWatcher callbacks leave a subclass to write only the handler
 * that runs after the text has changed.
 */
package watcher

import android.text.Editable
import android.text.TextWatcher

/** A TextWatcher that only needs afterTextChanged. */
abstract class AfterTextChangedWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    abstract override fun afterTextChanged(editable: Editable?)
}
