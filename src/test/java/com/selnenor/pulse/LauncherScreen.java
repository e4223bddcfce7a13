/*
 * Picks an activity class name, from the launcher property or else the manifest's launcher entry,
 * and builds that activity through setup. It then prints its decor view tree and draws that view
 * into a bitmap written out as PNG. Native graphics mode is what lets the draw call put pixels
 * into the bitmap.
 */
package com.selnenor.pulse;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command of the README (not part of the test suite: run it with -Dtest=LauncherScreen).
 * It starts the manifest's launcher activity under Robolectric, prints the view tree with ids and
 * texts, and saves the screen as target/launcher-screen.png. -Dlauncher=CLASS starts another activity.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherScreen {

    @Test
    public void show() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // A missing or empty property falls back to resolving the manifest's launcher activity.
        String name = System.getProperty("launcher");
        if (name == null || name.isEmpty()) {
            ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
            name = launcher.activityInfo.name;
        }
        System.out.println("Launcher: " + name);
        // Class.forName throws for an unknown name, and asSubclass throws ClassCastException when
        // the class is not an Activity.
        Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, main).setup().get();
        View root = activity.getWindow().getDecorView();
        // A decor view with no width would give a zero-size bitmap, which createBitmap rejects, so
        // it is measured and laid out at 1080 by 1920 px first.
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
        print(root, 0);
        // ARGB_8888 keeps alpha, so transparent parts of the window stay transparent in the PNG.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory of the run.
        File png = new File("target/launcher-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument 100 has no effect on the file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png.getAbsolutePath());
    }

    /**
     * Prints one line per view, indented two spaces per level of depth, then recurses into the
     * children in index order. Each line gives the simple class name, the id, any non-empty text
     * and a hidden mark.
     */
    private static void print(View view, int depth) {
        StringBuilder line = new StringBuilder("  ".repeat(depth)).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            // getResourceEntryName throws Resources.NotFoundException, a RuntimeException, for ids
            // not in the resource tables, such as ones set at runtime, so the raw number is
            // printed instead.
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        // The mark reflects only this view's own flag, so a visible child of a hidden parent
        // prints without it.
        line.append(view.getVisibility() == View.VISIBLE ? "" : " (hidden)");
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), depth + 1);
            }
        }
    }
}
