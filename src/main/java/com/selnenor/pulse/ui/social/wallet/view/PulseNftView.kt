/*
 * Declares an empty companion object and nothing else.
 */
package com.selnenor.pulse.ui.social.wallet.view

import android.widget.FrameLayout

/**
 * Pulse NFT 视图
 */
class PulseNftView protected constructor() : FrameLayout(null) {
    
    companion object
}
