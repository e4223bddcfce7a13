// Stand-in for the chat UIKit's link preview record (not served), filled from a page's Open Graph tags.
package com.sendbird.uikit.model

data class PulseOGMetaData(
    var title: String? = null,
    var desc: String? = null,
    var url: String? = null,
    var image: String? = null
)
