/*
 * Runs under the plain Robolectric runner with a bare Application, so the app's own startup is
 * skipped and only its resources are read. Each check looks up an int constant's resource type and
 * entry name and compares them with the expected pair. Some checks also load a drawable, read a
 * colour, format a string or parse raw files as Lottie compositions.
 */
package com.selnenor.pulse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.res.Resources;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.ResourceIds;
import app.picker2.ColorResourceIds;
import app.picker2.DrawableResourceIds;
import app.picker2.LayoutResourceIds;
import app.picker2.StringResourceIds;
import app.resources.ColorIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;

/** The numbers the code holds as resource ids resolve to resources of the type the code expects. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiteralIdsTest {

    /**
     * Resources of the test application, read by every check below.
     */
    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    /**
     * Both lookups throw Resources.NotFoundException for an id that no resource table holds, so an
     * unknown number fails with that exception rather than a mismatch.
     */
    private void assertType(String type, String name, int id) {
        assertEquals(type, res.getResourceTypeName(id));
        assertEquals(name, res.getResourceEntryName(id));
    }

    @Test
    public void drawablesResolveAndLoad() {
        assertType("drawable", "toast_icon", ResourceIds.iconDrawableRes);
        assertType("drawable", "toast_icon_night", ResourceIds.iconDrawableNightRes);
        assertType("drawable", "checkbox_checked", ResourceIds.selectedIconRes);
        assertType("drawable", "checkbox_unchecked", ResourceIds.selectedIconNightRes);
        assertType("drawable", "picture_back", DrawableResourceIds.backIcon);
        assertType("drawable", "bg_share_info_card", DrawableIds.primaryDrawableId);
        assertType("drawable", "group_avatar_placeholder", DrawableIds.secondaryDrawableId);
        assertType("drawable", "loading_spinner", DrawableIds.tertiaryDrawableId);
        // Loading two of the drawables checks that their files parse, beyond the name lookup.
        assertNotNull(res.getDrawable(DrawableIds.primaryDrawableId, null));
        assertNotNull(res.getDrawable(ResourceIds.selectedIconRes, null));
    }

    @Test
    public void coloursAndStringResolve() {
        assertType("color", "picture_toolbar", ColorResourceIds.colorToolbar);
        assertType("color", "picture_background", ColorResourceIds.colorBackground);
        assertType("color", "picture_accent", ColorResourceIds.colorAccent);
        assertType("color", "group_avatar_circle_bg", ColorIds.colorResourceId);
        assertType("string", "picture_permission_rationale", StringResourceIds.okLabel);
        // getColor returns the packed ARGB int of the colour, compared here with the expected
        // literal.
        assertEquals(0xFF32F469, res.getColor(ColorResourceIds.colorAccent, null));
    }

    @Test
    public void layoutsResolve() {
        assertType("layout", "group_avatar_view", LayoutIds.layoutId);
        assertType("layout", "picture_selector_layout", LayoutResourceIds.layoutSelector);
        assertType("layout", "picture_preview_layout", LayoutResourceIds.layoutPreview);
    }

    @Test
    public void formatStringsTakeTheArgumentsTheCodePasses() {
        // Each format call passes the argument kinds the code passes: a string for the resend text
        // and an int for the upload text. A placeholder of another kind can throw an
        // IllegalFormatException, and a missing one leaves the argument out of the text.
        assertEquals("Resend in 30s", res.getString(R.string.sign_in_resend_in, "30"));
        assertEquals("Uploading 40%", res.getString(R.string.pulse_video_uploading, 40));
        // The six arguments fill two amount, symbol and network groups in order.
        assertEquals("Not enough gas: 0.1 ETH on Base and 2 SOL on Solana are needed.",
                res.getString(R.string.pulse_swap_not_enough_gas_multiple, "0.1", "ETH", "Base", "2", "SOL", "Solana"));
    }

    @Test
    public void rawAnimationsParseAsLottie() {
        // Each raw file is parsed on the calling thread. A failed parse leaves the result's value
        // null, and the entry name becomes the failure message.
        for (int id : new int[]{R.raw.like, R.raw.bull, R.raw.bear, R.raw.hold, R.raw.splash, R.raw.pulse_login,
                R.raw.pulse_egg_avatar_gold, R.raw.pulse_egg_avatar_purple, R.raw.pulse_egg_avatar_aperture}) {
            LottieResult<?> result = LottieCompositionFactory.fromRawResSync(RuntimeEnvironment.getApplication(), id);
            assertNotNull(res.getResourceEntryName(id), result.getValue());
        }
    }
}
