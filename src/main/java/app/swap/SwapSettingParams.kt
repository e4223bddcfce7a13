/*
 * Holds the settings for a swap: route priority, bridges, exchanges, default currency and
 * auto-swap flag.
 */
package app.swap

data class SwapSettingParams(
    val type: String,
    val routePriority: String? = null,
    val bridges: List<String> = emptyList(),
    val exchanges: List<String> = emptyList(),
    val defaultVsCurrency: String? = null,
    val autoSwapCast: Boolean = false,
)
