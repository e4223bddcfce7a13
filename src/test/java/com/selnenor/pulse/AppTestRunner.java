package com.selnenor.pulse;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

/**
 * Robolectric with the manifest's content providers installed before the application starts, as
 * a device does (the Firebase init provider among them): PulseApplication expects Firebase up.
 * ARouter.init finds its route tables as on a device, by listing the classes of their package.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        // each test starts the app as a new process would: ARouter, whose state is static, is set up again
        ClassLoader loader = sandbox.getRobolectricClassLoader();
        for (String type : new String[] {"launcher.ARouter", "launcher._ARouter"}) {
            Field hasInit = loader.loadClass("com.alibaba.android.arouter." + type).getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.setBoolean(null, false);
        }
        Method clear = loader.loadClass("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    @Override
    protected Class<?>[] getExtraShadows(FrameworkMethod method) {
        Class<?>[] shadows = super.getExtraShadows(method);
        Class<?>[] all = Arrays.copyOf(shadows, shadows.length + 1);
        all[shadows.length] = ShadowClassUtils.class;
        return all;
    }

    /**
     * On a device ARouter lists the classes of a package from the APK's dex files; here the
     * class path's folders stand for the dex files.
     */
    @Implements(ClassUtils.class)
    public static class ShadowClassUtils {
        @Implementation
        protected static Set<String> getFileNameByPackageName(Context context, String packageName)
                throws IOException, URISyntaxException {
            Set<String> names = new HashSet<>();
            Enumeration<URL> dirs = ShadowClassUtils.class.getClassLoader().getResources(packageName.replace('.', '/'));
            while (dirs.hasMoreElements()) {
                URL dir = dirs.nextElement();
                String[] files = "file".equals(dir.getProtocol()) ? new File(dir.toURI()).list() : null;
                for (String file : files == null ? new String[0] : files) {
                    if (file.endsWith(".class")) names.add(packageName + "." + file.substring(0, file.length() - 6));
                }
            }
            return names;
        }
    }
}
