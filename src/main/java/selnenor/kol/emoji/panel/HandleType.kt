/*
 * Seven cases: nothing, panel or keyboard moving alone, or both together.
 */
package selnenor.kol.emoji.panel

internal enum class HandleType {
    NONE,
    PANEL_UP_ONLY,
    PANEL_DOWN_ONLY,
    KEYBOARD_UP_ONLY,
    KEYBOARD_DOWN_ONLY,
    KEYBOARD_AND_PANEL_DOWN,
    KEYBOARD_AND_PANEL_UP,
}
