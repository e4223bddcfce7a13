import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;
import java.io.File;
import java.util.*;

/**
 * Build helper (run by build/android-prep.sh, not part of the app): rewrites a library's android.support
 * references to AndroidX/Material with the served Jetifier, as the Gradle build's android.enableJetifier does.
 *   Jetify OUTDIR AAR...   writes each AAR, jetified, as OUTDIR/its-name
 */
public class Jetify {
  public static void main(String[] a) {
    File out = new File(a[0]);
    out.mkdirs();
    Set<FileMapping> files = new LinkedHashSet<>();
    for (String f : Arrays.copyOfRange(a, 1, a.length)) {
      File in = new File(f);
      files.add(new FileMapping(in, new File(out, in.getName())));
    }
    // the settings the Android Gradle plugin's JetifyTransform uses
    Processor p = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
        false, false, true, false, true, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
    p.transform2(files, true, false);
  }
}
