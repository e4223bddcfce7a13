/*
 * Pads the bottom of this FrameLayout by the navigation bar inset so its children stay clear of
 * the system navigation bar.
 */
package com.selnenor.pictureselector.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.FrameLayout

import androidx.core.view.WindowInsetsCompat

class NavigationBarHoldView(context: Context, attrs: AttributeSet?) :
  FrameLayout(context, attrs) {

  override fun onApplyWindowInsets(insets: WindowInsets?): WindowInsets? {
    // getInsets(int) exists only from API 30, so older devices keep their padding unchanged.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      val navigationBarInset = insets?.getInsets(WindowInsetsCompat.Type.navigationBars())
      navigationBarInset?.let {
        // Overwrites any left, top and right padding with zero.
        setPadding(0, 0, 0, it.bottom)
      }
    }
    return super.onApplyWindowInsets(insets)
  }
}
