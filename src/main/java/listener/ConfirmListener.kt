package listener

/**
 * Button callbacks of the confirm dialogs and sheets; each screen overrides only what it uses.
 * A screen may name the buttons onLoginClick/dismissDialog: confirm and cancel hand on to them.
 */
interface ConfirmListener {
    fun onConfirm() { onLoginClick() }
    fun onCancel() { dismissDialog() }
    fun onLoginClick() {}
    fun dismissDialog() {}
}
