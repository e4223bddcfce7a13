package confirm

/** The two buttons of a confirm dialog; a screen overrides the ones it uses. */
interface ConfirmListener {
    fun onLeftClick() {}
    fun onRightClick() {}
}
