package dismissal

import androidx.lifecycle.LifecycleOwner
import app.ui.LoadingDialog

/**
 * Returns this dialog for chaining; throws if neither owner nor context is a LifecycleOwner.
 */
fun LoadingDialog.bindToLifecycle(owner: LifecycleOwner?): LoadingDialog {
    val observer = DismissObserver {
        dismiss()
    }
    // Falls back to the dialog's context when no owner is given
    val actualOwner = owner ?: context as? LifecycleOwner
    ?: throw IllegalStateException("$context is not a LifecycleOwner.")
    actualOwner.lifecycle.addObserver(observer)
    return this
}
