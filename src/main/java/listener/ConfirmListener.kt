package listener

/** Button callbacks of the confirm dialogs and sheets; each screen overrides only what it uses. */
interface ConfirmListener {
    fun onConfirm() {}
    fun onCancel() {}
    fun onLoginClick() {}
    fun dismissDialog() {}
}
