package constants

object TabKeys {
    /** Intent extra of the main screen: the index of the tab to open. */
    const val TAB_INDEX = "tab_index"
}
