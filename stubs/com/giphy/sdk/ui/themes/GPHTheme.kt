// Stand-in for the Giphy UI SDK (not served): the picker's theme.
package com.giphy.sdk.ui.themes

enum class GPHTheme { Automatic, Light, Dark }
