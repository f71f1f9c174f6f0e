/*
 * Collects the res dirs in one fixed order (the app's, stubs/res, then each unpacked AAR's, ranked
 * by the optional prefixes), gathers the packages that need their own R, neutralises repeated attr
 * definitions, and then runs aapt once over all the dirs. That order is shared by two steps:
 * dedupeAttrs keeps the first definition it meets in it, and the -S flags repeat it. main exits
 * with aapt's own status.
 */
import java.io.File;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Runs Debian's aapt over the app's res/ and the res/ of every unpacked AAR (target/aars/*).
 * Launched by exec-maven-plugin as:
 *   java build/Aapt.java BASEDIR BUILDDIR FRAMEWORK_RES_APK [FIRST_PREFIXES [STUB_PACKAGES]]
 * The stand-ins' resources (stubs/res) come right after the app's; STUB_PACKAGES (colon-separated)
 * get an R of their own from the same table.
 *
 * aapt (v1) refuses a second definition of an enum/flag attr ("already defined with incompatible
 * format") even when identical, which happens as soon as support-28 and androidx-1.0 AARs are both
 * present. So before running aapt, every attr that an earlier res dir (same order as -S) already
 * defines is turned into a plain reference (inside declare-styleable) or dropped (top level).
 */
public class Aapt {
  public static void main(String[] args) throws Exception {
    Path base = Paths.get(args[0]);
    Path target = Paths.get(args[1]);
    String frameworkRes = args[2];
    Path gen = target.resolve("generated-sources/r");
    deleteTree(gen);
    Files.createDirectories(gen);

    List<Path> resDirs = new ArrayList<>();
    resDirs.add(base.resolve("src/main/res"));
    if (Files.isDirectory(base.resolve("stubs/res"))) {
      resDirs.add(base.resolve("stubs/res"));
    }
    Set<String> extraPackages = new LinkedHashSet<>();
    if (args.length > 4 && !args[4].equals("-")) {
      extraPackages.addAll(List.of(args[4].split(":")));
    }
    String appPackage = manifestPackage(base.resolve("src/main/AndroidManifest.xml"));
    // optional 4th argument: comma-separated AAR dir prefixes whose resources take precedence
    // (e.g. "com.android.support." so that support-lib layouts win over androidx ones)
    List<Path> libs = sortedChildren(target.resolve("aars"));
    // Each AAR dir ranks by the first prefix it starts with, or after all prefixes if none
    // matches. With "com.android.support.,androidx.", com.android.support.appcompat ranks 0,
    // androidx.core ranks 1 and anything else ranks 2. List.sort is stable, so name order holds
    // within a rank.
    if (args.length > 3 && !args[3].isEmpty()) {
      List<String> first = List.of(args[3].split(","));
      libs.sort(java.util.Comparator.comparingInt((Path l) -> {
        for (int i = 0; i < first.size(); i++) {
          if (l.getFileName().toString().startsWith(first.get(i))) {
            return i;
          }
        }
        return first.size();
      }));
    }
    for (Path lib : libs) {
      Path res = lib.resolve("res");
      if (Files.isDirectory(res) && !sortedChildren(res).isEmpty()) {
        resDirs.add(res);
      }
      Path rTxt = lib.resolve("R.txt");
      // A non-empty R.txt marks an AAR with resources, so its manifest package gets an R; a
      // missing package, or the app's own, is skipped.
      if (Files.isRegularFile(rTxt) && Files.size(rTxt) > 0) {
        String p = manifestPackage(lib.resolve("AndroidManifest.xml"));
        if (p != null && !p.equals(appPackage)) {
          extraPackages.add(p);
        }
      }
    }

    // Runs before aapt because it rewrites values files in place, under src/main/res and stubs/res
    // as well as under the AARs.
    int dropped = dedupeAttrs(resDirs);

    List<String> cmd = new ArrayList<>();
    cmd.add("aapt");
    cmd.add("package");
    cmd.add("-f");
    cmd.add("-m");
    cmd.add("--auto-add-overlay");
    cmd.add("--no-version-vectors");
    cmd.add("-M");
    cmd.add(base.resolve("src/main/AndroidManifest.xml").toString());
    cmd.add("-I");
    cmd.add(frameworkRes);
    cmd.add("-J");
    cmd.add(gen.toString());
    cmd.add("-F");
    cmd.add(target.resolve("resources.ap_").toString());
    if (!extraPackages.isEmpty()) {
      cmd.add("--extra-packages");
      cmd.add(String.join(":", extraPackages));
    }
    Path assets = base.resolve("src/main/assets");
    if (Files.isDirectory(assets)) {
      cmd.add("-A");
      cmd.add(assets.toString());
    }
    // This is the same order dedupeAttrs walked, so each surviving attr definition sits in a dir
    // listed before its neutralised copies.
    for (Path r : resDirs) {
      cmd.add("-S");
      cmd.add(r.toString());
    }
    System.out.println("[aapt] " + resDirs.size() + " res dirs, " + extraPackages.size()
        + " extra R packages, " + dropped + " duplicate attr definitions neutralised");
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    int rc = p.waitFor();
    if (rc != 0) {
      System.err.println("[aapt] failed: " + String.join(" ", cmd));
    }
    System.exit(rc);
  }

  /**
   * Takes the first package="..." in the raw text by regex, without XML parsing; returns null when
   * the file is missing or has no such attribute.
   */
  static String manifestPackage(Path manifest) throws Exception {
    if (!Files.isRegularFile(manifest)) {
      return null;
    }
    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
    return m.find() ? m.group(1) : null;
  }

  /**
   * seen spans all dirs, so the first definition of a name is kept, judged by resDirs order and
   * then by sorted values* dir and file; qualified dirs such as values-v21 count too. Names
   * starting with android: are skipped. An attr counts as a definition when it has a format or
   * child elements. Example: res A has <attr name="x" format="string"/>; in res B, a
   * declare-styleable's x with a format becomes <attr name="x"/>, and a top-level x is removed.
   * Returns how many were changed.
   */
  static int dedupeAttrs(List<Path> resDirs) throws Exception {
    Set<String> seen = new HashSet<>();
    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    int dropped = 0;
    for (Path res : resDirs) {
      for (Path dir : sortedChildren(res)) {
        if (!dir.getFileName().toString().startsWith("values")) {
          continue;
        }
        for (Path xml : sortedChildren(dir)) {
          if (!xml.toString().endsWith(".xml")) {
            continue;
          }
          Document doc = dbf.newDocumentBuilder().parse(xml.toFile());
          // getElementsByTagName returns a live list; copying it first keeps the removals below
          // from shifting the indices being walked.
          NodeList attrs = doc.getElementsByTagName("attr");
          List<Element> list = new ArrayList<>();
          for (int i = 0; i < attrs.getLength(); i++) {
            list.add((Element) attrs.item(i));
          }
          boolean changed = false;
          for (Element attr : list) {
            String name = attr.getAttribute("name");
            if (name.startsWith("android:")) {
              continue;
            }
            boolean defines = attr.hasAttribute("format") || hasElementChild(attr);
            if (!defines) {
              continue;
            }
            if (seen.add(name)) {
              continue;
            }
            changed = true;
            dropped++;
            Node parent = attr.getParentNode();
            if ("resources".equals(parent.getNodeName())) {
              parent.removeChild(attr);
            } else {
              attr.removeAttribute("format");
              while (attr.getFirstChild() != null) {
                attr.removeChild(attr.getFirstChild());
              }
            }
          }
          if (changed) {
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            t.transform(new DOMSource(doc), new StreamResult(xml.toFile()));
          }
        }
      }
    }
    return dropped;
  }

  /**
   * Only element children count, so whitespace or comments inside an attr do not.
   */
  static boolean hasElementChild(Element e) {
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n.getNodeType() == Node.ELEMENT_NODE) {
        return true;
      }
    }
    return false;
  }

  /**
   * Empty for a missing dir; otherwise a mutable list in Path's natural order, which main re-sorts
   * for the AAR dirs.
   */
  static List<Path> sortedChildren(Path dir) throws Exception {
    List<Path> out = new ArrayList<>();
    if (!Files.isDirectory(dir)) {
      return out;
    }
    try (DirectoryStream<Path> ds = Files.newDirectoryStream(dir)) {
      for (Path p : ds) {
        out.add(p);
      }
    }
    out.sort(null);
    return out;
  }

  static void deleteTree(Path p) throws Exception {
    if (!Files.exists(p)) {
      return;
    }
    try (var s = Files.walk(p)) {
      // Reverse order puts children before their parent, so each directory is already empty when
      // it is deleted.
      s.sorted((x, y) -> y.compareTo(x)).map(Path::toFile).forEach(File::delete);
    }
  }
}
