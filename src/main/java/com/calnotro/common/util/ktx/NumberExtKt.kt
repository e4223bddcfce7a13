/*
 * Converts any Number from dp to whole pixels using the app context.
 */
package com.calnotro.common.util.ktx

fun Number.dpToPx(): Int {
    return ui.helper.DensityUtils.dpToPx(
        app.network3.AppContextProvider.getAppInstance().getContext(),
        this.toFloat()
    )
}
