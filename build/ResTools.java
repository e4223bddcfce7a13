/*
 * Adapts Android library resources for aapt v1 and writes the R classes a build needs, using regex
 * text rewriting, not an XML parser. main picks one of four independent commands from the first
 * argument; each reads files as UTF-8 text and writes its output through write. Only the static
 * patterns and type sets are shared, and they are never changed. pins takes the app's res
 * directory first and reads its values/public.xml, while rgen takes ids from one R.txt and narrows
 * each library's class to the names in that library's own R.txt.
 */
import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Build helper for Debian's aapt v1 (run by build/android-prep.sh, not part of the app).
 *   filter SRC DST         copies an AAR's res/ into a form aapt v1 reads (ids, macros, fractions, styleables)
 *   fwstub ANDROID_ALL DIR  writes the framework resources newer than API 29 as a small "android" package
 *   pins RESDIR...          pins every resource type to a slot (app pins from values/public.xml first)
 *   rgen R.txt OUT FULLPKGS LIBDIRS  writes R.java for the app-like packages and for each library's own symbols
 */
public class ResTools {
  static String read(Path p) throws IOException { return Files.readString(p, StandardCharsets.UTF_8); }
  /**
   * Creates any missing parent directories first, so output can land in fresh package paths such
   * as com/x/y/R.java.
   */
  static void write(Path p, String s) throws IOException {
    Files.createDirectories(p.getParent());
    Files.writeString(p, s, StandardCharsets.UTF_8);
  }

  /**
   * A missing first argument throws ArrayIndexOutOfBoundsException, and an unknown command throws
   * IllegalArgumentException carrying its name.
   */
  public static void main(String[] a) throws Exception {
    switch (a[0]) {
      case "filter": filter(Paths.get(a[1]), Paths.get(a[2])); break;
      case "fwstub": fwstub(a[1], Paths.get(a[2])); break;
      case "pins": pins(Arrays.copyOfRange(a, 1, a.length)); break;
      case "rgen": rgen(Paths.get(a[1]), Paths.get(a[2]), a[3], Arrays.copyOfRange(a, 4, a.length)); break;
      default: throw new IllegalArgumentException(a[0]);
    }
  }

  // ---------------------------------------------------------------- filter
  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  static final Pattern STYLEABLE = Pattern.compile("<declare-styleable\\b[^>]*>(.*?)</declare-styleable>", Pattern.DOTALL);
  /**
   * Matches an attr that is either self-closing or runs to the first closing </attr>; group 1 is
   * its name, including any android: prefix.
   */
  static final Pattern ATTR = Pattern.compile("<attr\\b[^>]*?\\bname=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL);
  /**
   * Only dimens whose text ends in %, e.g. <dimen name="w">50%</dimen>, which are rewritten below
   * as fraction items.
   */
  static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>");

  static void filter(Path src, Path dst) throws IOException {
    List<Path> files;
    // The file list is collected once because it is walked twice: first to gather macros, then to
    // rewrite files.
    try (Stream<Path> s = Files.walk(src)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
    Map<String, String> macros = new HashMap<>();
    for (Path f : files) {
      // Macros come from every XML file under a values* directory before any file is written, so a
      // reference resolves whatever the file order; a name defined twice keeps the definition
      // found last.
      if (!f.toString().endsWith(".xml") || !src.relativize(f).toString().startsWith("values")) continue;
      Matcher m = MACRO.matcher(read(f));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    for (Path f : files) {
      Path out = dst.resolve(src.relativize(f).toString());
      if (!f.toString().endsWith(".xml")) {
        Files.createDirectories(out.getParent());
        Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
        continue;
      }
      String s = read(f);
      // The relative path's first segment decides, so values-v21 and values-night count as values
      // directories.
      boolean values = src.relativize(f).toString().startsWith("values");
      if (values) {
        s = MACRO.matcher(s).replaceAll("");
        // <id name="a"/> becomes <item type="id" name="a"/>; the second replace catches id tags
        // whose first attribute is not name.
        s = s.replaceAll("<id\\s+name=", "<item type=\"id\" name=").replaceAll("<id\\s+([^>]*?)/>", "<item type=\"id\" $1/>");
        s = FRACTION_DIMEN.matcher(s).replaceAll("<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
        s = fixStyleables(s);
      } else {
        // Outside values, each "@id/x" becomes "@+id/x", so the file that uses an id also declares
        // it.
        s = s.replace("\"@id/", "\"@+id/");
      }
      // Repeats so a macro whose value names another macro also resolves; unknown names are
      // written back unchanged, so the loop stops after 10 passes at most.
      for (int i = 0; i < 10 && s.contains("@macro/"); i++) {
        Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group(0))));
        m.appendTail(sb);
        s = sb.toString();
      }
      write(out, s);
    }
  }

  /**
   * Within each declare-styleable, keeps only the first attr of each name and removes format from
   * android: attrs. For example, two <attr name="a"/> entries leave one, and <attr
   * name="android:text" format="string"/> becomes <attr name="android:text"/>.
   */
  static String fixStyleables(String s) {
    Matcher m = STYLEABLE.matcher(s);
    StringBuilder sb = new StringBuilder();
    while (m.find()) {
      String body = m.group(0);
      Set<String> seen = new HashSet<>();
      Matcher am = ATTR.matcher(body);
      StringBuilder nb = new StringBuilder();
      while (am.find()) {
        String name = am.group(1);
        String rep = am.group(0);
        if (!seen.add(name)) rep = "";
        else if (name.startsWith("android:")) rep = rep.replaceAll("\\s+format=\"[^\"]*\"", "");
        am.appendReplacement(nb, Matcher.quoteReplacement(rep));
      }
      am.appendTail(nb);
      m.appendReplacement(sb, Matcher.quoteReplacement(nb.toString()));
    }
    m.appendTail(sb);
    return sb.toString();
  }

  // ---------------------------------------------------------------- fwstub
  static final String FW = "/usr/share/android-framework-res/framework-res.apk";

  /**
   * Lists the names the installed framework apk already has, then reflects over android.R$ classes
   * in the given jar. Each static int field missing from that list becomes a placeholder value
   * plus a public entry with the field's own id.
   */
  static void fwstub(String androidAll, Path dir) throws Exception {
    Process p = new ProcessBuilder("aapt", "dump", "resources", FW).redirectErrorStream(true).start();
    Set<String> known = new HashSet<>();
    // Group 2 is the resource name; dots become underscores so it compares with Java field names,
    // e.g. Theme.Material with Theme_Material.
    Pattern spec = Pattern.compile("android:\\^?([a-z\\-]+)/([A-Za-z0-9_.]+):");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
      for (String l; (l = r.readLine()) != null; ) {
        Matcher m = spec.matcher(l);
        if (m.find()) known.add(m.group(2).replace('.', '_'));
      }
    }
    // The output is read to its end before waiting, so aapt cannot stall on a full pipe.
    p.waitFor();
    // The null parent means android.R is loaded only from the androidAll jar.
    URLClassLoader cl = new URLClassLoader(new URL[]{new File(androidAll).toURI().toURL()}, null);
    StringBuilder values = new StringBuilder("<resources>\n");
    StringBuilder pub = new StringBuilder("<resources>\n");
    for (String type : new String[]{"attr", "color", "dimen", "style", "string", "drawable", "integer", "bool", "id"}) {
      Class<?> c = cl.loadClass("android.R$" + type);
      for (Field f : c.getFields()) {
        if (f.getType() != int.class || !Modifier.isStatic(f.getModifiers())) continue;
        int id = f.getInt(null);
        String name = f.getName();
        // Bits 16–23 are the type byte: an id such as 0x01b10000 has type byte 0xb1 and is
        // skipped, like every id at 0xb0 or above.
        if (known.contains(name) || (id & 0x00ff0000) >= 0x00b00000) continue;
        // Style fields use _ where style names use dots, so Theme_Foo is written as Theme.Foo.
        String rname = type.equals("style") ? name.replace('_', '.') : name;
        switch (type) {
          case "attr": values.append("<attr name=\"").append(rname).append("\"/>\n"); break;
          case "color": values.append("<color name=\"").append(rname).append("\">#ff000000</color>\n"); break;
          case "dimen": values.append("<dimen name=\"").append(rname).append("\">0dp</dimen>\n"); break;
          case "style": values.append("<style name=\"").append(rname).append("\"/>\n"); break;
          case "string": values.append("<string name=\"").append(rname).append("\">").append(rname).append("</string>\n"); break;
          case "drawable": values.append("<drawable name=\"").append(rname).append("\">#00000000</drawable>\n"); break;
          case "integer": values.append("<integer name=\"").append(rname).append("\">0</integer>\n"); break;
          case "bool": values.append("<bool name=\"").append(rname).append("\">false</bool>\n"); break;
          case "id": values.append("<item type=\"id\" name=\"").append(rname).append("\"/>\n"); break;
        }
        // Pins each placeholder to the same eight-hex-digit id as its android.R field.
        pub.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, rname, id));
      }
    }
    write(dir.resolve("res/values/values.xml"), values.append("</resources>\n").toString());
    write(dir.resolve("res/values/public.xml"), pub.append("</resources>\n").toString());
    write(dir.resolve("AndroidManifest.xml"),
        "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
  }

  // ---------------------------------------------------------------- pins
  static final Set<String> FILE_TYPES = Set.of("anim", "animator", "color", "drawable", "font", "layout", "menu",
      "mipmap", "raw", "xml", "interpolator", "transition", "navigation");
  static final Pattern VALUE_TAG = Pattern.compile("<(integer-array|string-array|string|color|dimen|style|attr|bool|integer|array|plurals|fraction|drawable|item|declare-styleable)\\b([^>]*)>");
  static final Pattern TYPE_ATTR = Pattern.compile("\\btype=\"([a-z]+)\"");

  /**
   * Gathers every resource type used across all the given res directories. Types not yet pinned by
   * the app's public.xml get the lowest free type slot from 2 upward. Types are sorted, so the
   * same input always gives the same slots.
   */
  static void pins(String[] resDirs) throws IOException {
    Path appRes = Paths.get(resDirs[0]);
    Map<String, String> firstFile = new TreeMap<>();
    Set<String> types = new TreeSet<>();
    for (String d : resDirs) {
      File[] subs = new File(d).listFiles();
      if (subs == null) continue;
      for (File sub : subs) {
        // The directory name before its first '-', e.g. drawable-hdpi gives drawable.
        String t = sub.getName().split("-")[0];
        File[] fs = sub.listFiles();
        if (fs == null) continue;
        if (t.equals("values")) {
          for (File f : fs) {
            String s = read(f.toPath());
            Matcher m = VALUE_TAG.matcher(s);
            while (m.find()) {
              String tag = m.group(1);
              switch (tag) {
                // A continue inside this switch skips to the next tag in the while loop, so an
                // item without a type attribute adds nothing.
                case "integer-array": case "string-array": tag = "array"; break;
                case "declare-styleable": tag = "attr"; break;
                case "item": {
                  Matcher tm = TYPE_ATTR.matcher(m.group(2));
                  if (!tm.find()) continue;
                  tag = tm.group(1);
                }
              }
              types.add(tag);
            }
          }
        } else if (FILE_TYPES.contains(t)) {
          types.add(t);
          for (File f : fs) {
            // Drops everything from the first dot on, so ic_a.9.png gives ic_a.
            String n = f.getName().replaceAll("\\..*$", "");
            // Keeps, for each type, the alphabetically smallest file name across all directories.
            firstFile.merge(t, n, (x, y) -> x.compareTo(y) <= 0 ? x : y);
            // A layout or menu that declares @+id/ means the id type is in use.
            if (f.getName().endsWith(".xml") && (t.equals("layout") || t.equals("menu"))
                && read(f.toPath()).contains("@+id/")) types.add("id");
          }
        }
      }
    }
    Map<String, Integer> slot = new HashMap<>();
    Path pub = appRes.resolve("values/public.xml");
    if (Files.exists(pub)) {
      // Only app-package ids (0x7f) count; the next two hex digits are the type slot, so
      // type="layout" … id="0x7f0c0001" pins layout to 12. putIfAbsent keeps the first slot seen
      // for each type.
      Matcher m = Pattern.compile("<public\\s+type=\"([a-z]+)\"[^>]*id=\"0x7f([0-9a-fA-F]{2})").matcher(read(pub));
      while (m.find()) slot.putIfAbsent(m.group(1), Integer.parseInt(m.group(2), 16));
    }
    // Slots already taken in public.xml are never reused for a new pin.
    Set<Integer> used = new HashSet<>(slot.values());
    StringBuilder sb = new StringBuilder("<resources>\n");
    // Slots are assigned from 2 upward, so 0 and 1 are never assigned here.
    int next = 2;
    for (String t : types) {
      if (slot.containsKey(t)) continue;
      while (used.contains(next)) next++;
      used.add(next);
      // Example: with types {attr, layout, string} and string already at 0x03, attr gets slot 2
      // with a zz_type_pin dummy, and layout gets slot 4 named after its first file, e.g.
      // activity_main. Value types, and types without files, need the dummy.
      String name = FILE_TYPES.contains(t) && firstFile.containsKey(t) && !isValueType(t) ? firstFile.get(t) : "zz_type_pin";
      if (name.equals("zz_type_pin")) sb.append(dummy(t));
      sb.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x7f%02x0000\"/>\n", t, name, next));
    }
    // Written into the app's own values directory, so the app's next aapt run compiles the pins.
    write(appRes.resolve("values/zz_type_pins.xml"), sb.append("</resources>\n").toString());
  }

  static boolean isValueType(String t) { return !Set.of("anim", "animator", "font", "layout", "menu", "mipmap", "raw", "xml", "interpolator", "transition", "navigation", "drawable", "color").contains(t); }

  /**
   * Gives a minimal definition so the public name zz_type_pin exists for type t; unlisted types
   * get an <item> with value 0.
   */
  static String dummy(String t) {
    switch (t) {
      case "string": return "<string name=\"zz_type_pin\">pin</string>\n";
      case "color": return "<color name=\"zz_type_pin\">#00000000</color>\n";
      case "dimen": return "<dimen name=\"zz_type_pin\">0dp</dimen>\n";
      case "style": return "<style name=\"zz_type_pin\"/>\n";
      case "attr": return "<attr name=\"zz_type_pin\"/>\n";
      case "bool": return "<bool name=\"zz_type_pin\">false</bool>\n";
      case "integer": return "<integer name=\"zz_type_pin\">0</integer>\n";
      case "array": return "<array name=\"zz_type_pin\"/>\n";
      case "plurals": return "<plurals name=\"zz_type_pin\"><item quantity=\"other\">pin</item></plurals>\n";
      case "fraction": return "<fraction name=\"zz_type_pin\">1%</fraction>\n";
      case "id": return "<item type=\"id\" name=\"zz_type_pin\"/>\n";
      default: return "<item type=\"" + t + "\" name=\"zz_type_pin\">0</item>\n";
    }
  }

  // ---------------------------------------------------------------- rgen
  static final class Sym { String type, name, value; boolean array; }

  /**
   * Lines look like "int type name value" or "int[] styleable name { … }"; a limit of 4 keeps an
   * array's spaced value whole. Lines with fewer fields are skipped, and a repeated type and name
   * keeps the later line.
   */
  static Map<String, Map<String, Sym>> readSymbols(Path rtxt) throws IOException {
    Map<String, Map<String, Sym>> table = new TreeMap<>();
    for (String l : Files.readAllLines(rtxt)) {
      String[] p = l.trim().split(" ", 4);
      if (p.length < 4) continue;
      Sym s = new Sym();
      s.array = p[0].equals("int[]");
      s.type = p[1];
      s.name = p[2];
      s.value = p[3];
      table.computeIfAbsent(s.type, k -> new TreeMap<>()).put(s.name, s);
    }
    return table;
  }

  /**
   * Packages in fullPkgs, separated by ':', get every symbol. Each library directory with a
   * manifest and R.txt gets a class with only its own names, but with values from the main R.txt.
   */
  static void rgen(Path rtxt, Path out, String fullPkgs, String[] libDirs) throws IOException {
    Map<String, Map<String, Sym>> all = readSymbols(rtxt);
    for (String pkg : fullPkgs.split(":")) writeR(out, pkg, all, null);
    for (String d : libDirs) {
      Path man = Paths.get(d, "AndroidManifest.xml");
      Path r = Paths.get(d, "R.txt");
      if (!Files.exists(man) || !Files.exists(r)) continue;
      Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(man));
      if (!m.find()) continue;
      String pkg = m.group(1);
      if (Arrays.asList(fullPkgs.split(":")).contains(pkg)) continue;
      Map<String, Map<String, Sym>> own = readSymbols(r);
      Path existing = out.resolve(pkg.replace('.', '/') + "/R.java");
      // Skips a package that already has an R.java, including one written earlier in this run, so
      // the first directory with a given package wins.
      if (Files.exists(existing)) continue;
      writeR(out, pkg, all, own);
    }
  }

  static void writeR(Path out, String pkg, Map<String, Map<String, Sym>> all, Map<String, Map<String, Sym>> only)
      throws IOException {
    StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
    // Iterates over the main table, so a library name missing from the main R.txt is not written.
    for (Map.Entry<String, Map<String, Sym>> e : all.entrySet()) {
      String type = e.getKey();
      // A null only keeps every type and name.
      if (only != null && !only.containsKey(type)) continue;
      StringBuilder body = new StringBuilder();
      StringBuilder methods = new StringBuilder();
      for (Sym s : e.getValue().values()) {
        if (only != null && !only.get(type).containsKey(s.name)) continue;
        if (s.array) {
          // Each array field is set by calling its own private method, which returns the literal
          // array from R.txt.
          body.append("    public static final int[] ").append(s.name).append(" = arr$").append(s.name).append("();\n");
          methods.append("    private static int[] arr$").append(s.name).append("() { return new int[] ")
              .append(s.value).append("; }\n");
        } else {
          body.append("    public static final int ").append(s.name).append(" = ").append(s.value).append(";\n");
        }
      }
      // A type kept by only gets a nested class even if none of its names survive.
      sb.append("  public static final class ").append(type).append(" {\n").append(body).append(methods).append("  }\n");
    }
    write(out.resolve(pkg.replace('.', '/') + "/R.java"), sb.append("}\n").toString());
  }
}
