import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/**
 * Jetifier for an unpacked AAR built against the old support library, run by build/prep.sh:
 *   java -cp ASM_JARS build/Jetify.java build/jetify-map.txt AAR_DIR
 * Rewrites AAR_DIR/classes.jar and AAR_DIR/libs/*.jar in place (class references, entry paths of
 * moved classes, string constants naming a class) and the class names written in its XML
 * (AndroidManifest.xml, res/**.xml), from the name lines of the map (see build/jetify-map.txt).
 * Support-library names with no rule are reported on stderr.
 */
public class Jetify {
  static final Map<String, String> rules = new LinkedHashMap<>(); // old internal name -> new
  static final Set<String> unmapped = new TreeSet<>();
  static final Pattern SUPPORT = Pattern.compile("android[./]support[./][\\w$./]*[\\w$]");

  /** The new internal name of {@code name}, or null: the longest rule that is a package prefix
   *  (ending in /) of it, or the class itself or a class it nests in ($). */
  static String lookup(String name) {
    String best = null;
    for (String k : rules.keySet())
      if (name.startsWith(k) && (best == null || k.length() > best.length())
          && (k.endsWith("/") || name.length() == k.length() || name.charAt(k.length()) == '$'))
        best = k;
    return best == null ? null : rules.get(best) + name.substring(best.length());
  }

  static String map(String internal) {
    String n = lookup(internal);
    if (n != null) return n;
    if (internal.startsWith("android/support/")) unmapped.add(internal);
    return internal;
  }

  /** Every android.support name in text (dotted or slashed) replaced by its mapping. */
  static String mapText(String s) {
    if (!s.contains("android")) return s;
    Matcher m = SUPPORT.matcher(s);
    StringBuilder out = new StringBuilder();
    while (m.find()) {
      String tok = m.group(), slash = tok.replace('.', '/'), n = lookup(slash);
      if (n == null) { unmapped.add(slash); n = slash; }
      m.appendReplacement(out, Matcher.quoteReplacement(tok.indexOf('/') >= 0 ? n : n.replace('/', '.')));
    }
    return m.appendTail(out).toString();
  }

  static final Remapper REMAPPER = new Remapper(Opcodes.ASM9) {
    @Override public String map(String internalName) { return Jetify.map(internalName); }
    @Override public Object mapValue(Object value) {
      return value instanceof String s ? mapText(s) : super.mapValue(value);
    }
  };

  static void jar(Path jar) throws IOException {
    Path tmp = jar.resolveSibling(jar.getFileName() + ".jetify");
    try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar));
         ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
      Set<String> seen = new HashSet<>();
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        String name = e.getName();
        byte[] b = in.readAllBytes();
        if (name.endsWith(".class") && !name.equals("module-info.class")) {
          ClassReader r = new ClassReader(b);
          ClassWriter w = new ClassWriter(0);
          r.accept(new ClassRemapper(w, REMAPPER), 0);
          b = w.toByteArray();
          name = map(name.substring(0, name.length() - 6)) + ".class";
        } else if (name.startsWith("META-INF/services/") && !e.isDirectory()) {
          name = "META-INF/services/" + mapText(name.substring(18));
          b = mapText(new String(b, "UTF-8")).getBytes("UTF-8");
        } else if (e.isDirectory()) {
          continue; // directories of moved packages are not wanted; unzip makes them
        }
        if (!seen.add(name)) continue;
        out.putNextEntry(new ZipEntry(name));
        out.write(b);
        out.closeEntry();
      }
    }
    Files.move(tmp, jar, StandardCopyOption.REPLACE_EXISTING);
  }

  static void xml(Path f) throws IOException {
    String s = Files.readString(f), t = mapText(s);
    if (!t.equals(s)) Files.writeString(f, t);
  }

  public static void main(String[] args) throws IOException {
    if (args.length != 2) { System.err.println("usage: Jetify MAP AAR_DIR"); System.exit(2); }
    for (String line : Files.readAllLines(Path.of(args[0]))) {
      String[] f = line.replaceAll("#.*", "").trim().split("\\s+");
      if (f.length == 2 && !f[0].equals("aar")) rules.put(f[0], f[1]);
    }
    Path d = Path.of(args[1]);
    List<Path> jars = new ArrayList<>();
    if (Files.isRegularFile(d.resolve("classes.jar"))) jars.add(d.resolve("classes.jar"));
    if (Files.isDirectory(d.resolve("libs")))
      try (Stream<Path> s = Files.list(d.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add); }
    for (Path j : jars) jar(j);
    List<Path> xmls = new ArrayList<>();
    if (Files.isRegularFile(d.resolve("AndroidManifest.xml"))) xmls.add(d.resolve("AndroidManifest.xml"));
    if (Files.isDirectory(d.resolve("res")))
      try (Stream<Path> s = Files.walk(d.resolve("res"))) { s.filter(p -> p.toString().endsWith(".xml")).sorted().forEach(xmls::add); }
    for (Path x : xmls) xml(x);
    for (String u : unmapped) System.err.println("jetify: " + d.getFileName() + ": no rule for " + u);
  }
}
