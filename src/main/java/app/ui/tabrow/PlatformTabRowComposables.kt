/*
 * Holds three prebuilt composable lambdas as object properties, so callers reuse the same
 * instances instead of creating new ones. Each lambda follows one pattern: it skips its body when
 * the changed flags and the composer allow it, and otherwise does its work between optional trace
 * events that carry its own key. emptyContent draws nothing. webTabRow and mobileTabRow draw a
 * PlatformTabRow with the web or mobile tab fixed as selected, and pass a do-nothing tab-change
 * callback kept in the composer's remembered slot.
 */
package app.ui.tabrow

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.valtatix.appkit.ui.components.internal.commons.switch_.PlatformTab
import com.valtatix.appkit.ui.components.internal.commons.switch_.PlatformTabRow

/**
 * Composable lambda singletons for PlatformTabRow.
 */
@Suppress("FunctionNaming")
object PlatformTabRowComposables {

    /**
     * Emits no UI; when not skipped it only opens and closes a trace section, so it works as an
     * empty content slot.
     */
    val emptyContent = composableLambdaInstance(
        key = -1030586904,
        tracked = false,
        { composer: Composer, changed: Int ->
            if ((changed and 0b0011) == 0b0010 && composer.skipping) {
                // The body is skipped only when the low two bits of changed are exactly 0b10 and
                // the composer is skipping; changed = 2 skips, while changed = 3 or 0 always runs
                // the body.
                composer.skipToGroupEnd()
            } else {
                // Start and end each check isTraceInProgress, so a section is opened and closed
                // only while tracing is active, and its id equals this lambda's key.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1030586904,
                        changed,
                        -1,
                        "com.valtatix.appkit.ui.components.internal.commons.switch.ComposableSingletons\$PlatformTabRowKt.lambda\$-1030586904.<anonymous> (PlatformTabRow.kt:67)",
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        },
    )

    
    val webTabRow = composableLambdaInstance(
        key = 1325087640,
        tracked = false,
        { composer: Composer, changed: Int ->
            if ((changed and 0b0011) == 0b0010 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1325087640,
                        changed,
                        -1,
                        "com.valtatix.appkit.ui.components.internal.commons.switch.ComposableSingletons\$PlatformTabRowKt.lambda\$1325087640.<anonymous> (PlatformTabRow.kt:162)",
                    )
                }
                // the no-op callback is remembered across recompositions
                var onTabChange = composer.rememberedValue()
                // On the first composition the slot returns Composer.Empty, so a new no-op lambda
                // is stored; later recompositions read back that same instance, so PlatformTabRow
                // gets a stable callback.
                if (onTabChange == Composer.Empty) {
                    onTabChange = { _: PlatformTab -> }
                    composer.updateRememberedValue(onTabChange)
                }
                PlatformTabRow(
                    selectedTab = PlatformTab.WEB,
                    onTabChange = onTabChange as (PlatformTab) -> Unit,
                    composer,
                    54,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        },
    )

    
    /**
     * Same steps as webTabRow but with MOBILE selected; it has its own key and trace id.
     */
    val mobileTabRow = composableLambdaInstance(
        key = -2022463314,
        tracked = false,
        { composer: Composer, changed: Int ->
            if ((changed and 0b0011) == 0b0010 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -2022463314,
                        changed,
                        -1,
                        "com.valtatix.appkit.ui.components.internal.commons.switch.ComposableSingletons\$PlatformTabRowKt.lambda\$-2022463314.<anonymous> (PlatformTabRow.kt:170)",
                    )
                }
                // the no-op callback is remembered across recompositions
                var onTabChange = composer.rememberedValue()
                if (onTabChange == Composer.Empty) {
                    onTabChange = { _: PlatformTab -> }
                    composer.updateRememberedValue(onTabChange)
                }
                PlatformTabRow(
                    selectedTab = PlatformTab.MOBILE,
                    onTabChange = onTabChange as (PlatformTab) -> Unit,
                    composer,
                    54,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }

        }
    )

}
