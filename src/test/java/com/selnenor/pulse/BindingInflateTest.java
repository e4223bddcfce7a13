package com.selnenor.pulse;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selnenor.pulse.ui.base.BaseActivity;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Every binding class of the build (the *Binding classes of each databinding package) inflates its
 * layout and binds it on a themed activity, so a written layout that leaves out a bound view, or
 * gives an id to a view of another type first, fails here, and so does a SmartRefreshLayout with no
 * content of its own. The app starts as it does on a device, since the app's views read its state
 * while they are built.
 */
@RunWith(AppTestRunner.class)
public class BindingInflateTest {
  /** A screen of the app's own kind to host the views (some find their fragment manager through it). */
  public static class Host extends BaseActivity {}

  /**
   * Adds a failure for each SmartRefreshLayout under view that found no content among its children
   * when inflated: attached, it puts the library's "The content view in SmartRefreshLayout is
   * empty" text in its place, and nothing it loads or scrolls is on the screen.
   */
  private static void checkRefreshContent(String name, View view, List<String> failures)
      throws ReflectiveOperationException {
    Field content = SmartRefreshLayout.class.getDeclaredField("mRefreshContent");
    content.setAccessible(true);
    if (view instanceof SmartRefreshLayout && content.get(view) == null) {
      failures.add(name + ": a SmartRefreshLayout has no content");
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      checkRefreshContent(name, ((ViewGroup) view).getChildAt(i), failures);
    }
  }

  @Test
  public void everyBindingBindsOnItsLayout() throws IOException {
    ActivityController<Host> controller = Robolectric.buildActivity(Host.class);
    controller.get().setTheme(R.style.AppTheme);
    Host activity = controller.setup().get();
    LayoutInflater inflater = LayoutInflater.from(activity);
    Path classes = new File("target/classes").toPath();
    List<String> names;
    try (Stream<Path> files = Files.walk(classes)) {
      names = files.map(p -> classes.relativize(p).toString().replace(File.separatorChar, '/'))
          .filter(n -> n.matches(".*/databinding/[A-Za-z0-9_]+Binding\\.class") && !n.startsWith("androidx/"))
          .map(n -> n.substring(0, n.length() - ".class".length()).replace('/', '.'))
          .sorted()
          .collect(Collectors.toList());
    }
    assertTrue(names.size() > 500);
    List<String> failures = new ArrayList<>();
    for (String name : names) {
      try {
        Class<?> type = Class.forName(name);
        Object binding;
        try {
          binding = type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        } catch (NoSuchMethodException mergeRoot) {
          binding = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
              .invoke(null, inflater, new FrameLayout(activity));
        }
        if (binding == null) {
          failures.add(name + ": no binding");
          continue;
        }
        for (Field field : type.getFields()) {
          if (!Modifier.isStatic(field.getModifiers()) && View.class.isAssignableFrom(field.getType())
              && field.get(binding) == null) {
            failures.add(name + ": " + field.getName() + " not found");
          }
        }
        checkRefreshContent(name, ((ViewBinding) binding).getRoot(), failures);
      } catch (InvocationTargetException e) {
        Throwable cause = e;
        while (cause.getCause() != null) {
          cause = cause.getCause();
        }
        failures.add(name + ": " + cause + " at " + cause.getStackTrace()[0]);
      } catch (ReflectiveOperationException | RuntimeException e) {
        failures.add(name + ": " + e);
      }
    }
    assertTrue(failures.size() + " of " + names.size() + " bindings fail:\n"
        + String.join("\n", failures), failures.isEmpty());
  }
}
