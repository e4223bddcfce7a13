// Stand-in for the Giphy UI SDK (not served): the picker's content tabs.
package com.giphy.sdk.ui

enum class GPHContentType { gif, sticker, text, emoji, recents }
