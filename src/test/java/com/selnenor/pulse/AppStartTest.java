package com.selnenor.pulse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.lifecycle.Lifecycle;

import com.airbnb.lottie.LottieAnimationView;
import com.selnenor.pulse.ui.init.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The app starts from its launcher: PulseApplication runs, GuideActivity resumes with its splash. */
@RunWith(AppTestRunner.class)
public class AppStartTest {

    @Test
    public void startsFromTheLauncher() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof PulseApplication);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        assertEquals(GuideActivity.class.getName(), launcher.activityInfo.name);

        ActivityController<GuideActivity> controller = Robolectric.buildActivity(GuideActivity.class, main).setup();
        GuideActivity guide = controller.get();
        assertEquals(Lifecycle.State.RESUMED, guide.getLifecycle().getCurrentState());
        LottieAnimationView splash = guide.findViewById(R.id.lottieView);
        assertNotNull(splash);
        assertNotNull(guide.findViewById(R.id.layout_switch_ip));
    }
}
