/*
 * Holds a two-argument data callback that does nothing until it is replaced.
 */
package com.selnenor.pulse.ui.social.wallet.view

import android.widget.LinearLayout

/**
 * Pulse 加密视图
 */
class PulseCryptoView protected constructor() : LinearLayout(null) {
    
    var mOnDataFetchCallback: (Any?, Any?) -> Unit = { _, _ -> }
}
