/*
 * Two composables emit a Spacer sized to a given width or height through SpacerSizes. Each wraps
 * its body in a restart group under a fixed key and skips the body when the value is unchanged and
 * the composer allows skipping. It also registers a lambda so Compose can rerun that call alone
 * with the same argument.
 */
package ui.spacer;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public abstract class SpacersKt {
    public static final void horizontalSpacer(final float width, Composer composer, final int changed) {
        int dirty;
        Composer composer2 = composer.startRestartGroup(-663299075);
        // Bits 1 and 2 (mask 6) hold the argument's change state; when both are 0 it is unknown,
        // so composer.changed decides, giving 4 for changed or 2 for same.
        if ((changed & 6) == 0) {
            dirty = (composer2.changed(width) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Example: changed 0 and width unchanged gives dirty 2, and 2 & 3 is 2, so the body is
        // skipped; a new width gives dirty 4, 4 & 3 is 0, and the Spacer is emitted.
        if ((dirty & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            // Trace events are sent only while a composition trace is being recorded.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-663299075, dirty, -1, "com.valtatix.modal.ui.components.common.HorizontalSpacer (Spacers.kt:17)");
            }
            SpacerKt.Spacer(SpacerSizes.width(width), composer2, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // When endRestartGroup returns a scope, the stored lambda reruns this function with the
        // captured width and flags.
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer1, changed1) -> horizontalSpacer$lambda$0(width, changed, composer1, changed1));
        }
    }


    public static final Unit horizontalSpacer$lambda$0(float $width, int $changed, Composer composer, int it) {
        // ORing in bit 0 makes dirty & 3 equal 1 or 3, never 2, so the rerun always executes the
        // body.
        horizontalSpacer($width, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    public static final void verticalSpacer(final float height, Composer composer, final int changed) {
        int dirty;
        Composer composer2 = composer.startRestartGroup(-76469013);
        // Same flag handling as horizontalSpacer, with height in place of width.
        if ((changed & 6) == 0) {
            dirty = (composer2.changed(height) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-76469013, dirty, -1, "com.valtatix.modal.ui.components.common.VerticalSpacer (Spacers.kt:12)");
            }
            SpacerKt.Spacer(SpacerSizes.height(height), composer2, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer1, changed1) -> verticalSpacer$lambda$0(height, changed, composer1, changed1));
        }
    }

    public static final Unit verticalSpacer$lambda$0(float $height, int $changed, Composer composer, int it) {
        // As in the horizontal variant, bit 0 forces the restarted call to run its body.
        verticalSpacer($height, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

}
