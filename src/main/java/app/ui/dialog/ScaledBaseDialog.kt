/*
 * Sets the sheet's height ratio so that 106dp of the screen height stays uncovered, before the
 * base onCreate runs. If 106dp is 318px on a 2400px screen, the ratio is 1 - 318/2400 ≈ 0.87. A
 * screen height of 0 or less falls back to 0.8.
 */
package app.ui.dialog

import android.content.Context
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.util2.DisplayUtils

/**
 * 自适应屏幕高度的Dialog
 */
abstract class ScaledBaseDialog<VB : ViewBinding>(context: Context) : BaseViewBindingDialog<VB>(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        val limitHeight = DisplayUtils.dpToPxDefault(106f)
        val realHeight = DisplayUtils.getScreenHeight()
        setHeightRatio(if (realHeight > 0) 1 - (limitHeight * 1.0f / realHeight) else 0.8f)
        super.onCreate(savedInstanceState)
    }
}
