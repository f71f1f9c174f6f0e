/*
 * Rebuilds STAGED_DIR from scratch: it reads the skip list, deletes the old tree, then copies
 * every regular file of the two roots by its path below its root. Both roots therefore merge into
 * the same package layout.
 */
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Stages the app's sources for kotlinc and javac: every file under src/main/java and stubs/java
 * except those named in build/not-yet-built.txt (first-commit files that do not compile yet, one
 * path per line relative to the project root; blank lines and lines starting with # are skipped).
 * Launched by exec-maven-plugin as: java build/Stage.java BASEDIR STAGED_DIR
 */
public class Stage {
  public static void main(String[] args) throws Exception {
    Path base = Paths.get(args[0]);
    Path out = Paths.get(args[1]);
    Set<String> skip = new HashSet<>();
    for (String line : Files.readAllLines(base.resolve("build/not-yet-built.txt"))) {
      line = line.trim();
      if (!line.isEmpty() && !line.startsWith("#")) {
        skip.add(line);
      }
    }
    if (Files.exists(out)) {
      try (Stream<Path> s = Files.walk(out)) {
        // Reverse order deletes children before their directories.
        s.sorted((x, y) -> y.compareTo(x)).forEach(p -> p.toFile().delete());
      }
    }
    Files.createDirectories(out);
    int copied = 0;
    for (String root : new String[] {"src/main/java", "stubs/java"}) {
      Path dir = base.resolve(root);
      if (!Files.isDirectory(dir)) {
        continue;
      }
      List<Path> files;
      try (Stream<Path> s = Files.walk(dir)) {
        files = s.filter(Files::isRegularFile).collect(Collectors.toList());
      }
      for (Path f : files) {
        // Entries must match the path relative to the project root exactly, e.g.
        // src/main/java/com/x/A.java.
        if (skip.contains(base.relativize(f).toString())) {
          continue;
        }
        Path to = out.resolve(dir.relativize(f));
        Files.createDirectories(to.getParent());
        // stubs/java is copied second, so a file at the same relative path replaces the one from
        // src/main/java.
        Files.copy(f, to, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
        copied++;
      }
    }
    // The second count is the number of list entries, not the number of files actually skipped.
    System.out.println("[stage] " + copied + " source files staged, " + skip.size() + " not yet built");
  }
}
