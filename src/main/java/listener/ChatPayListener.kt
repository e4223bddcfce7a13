package listener

/** Callbacks of the chat pay panel. */
interface ChatPayListener {
    fun onPay() {}
    fun onCancel() {}
    fun onRewardsClick() {}
}
