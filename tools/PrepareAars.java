/*
 * Gathers what AARs on the main and test class paths hold, then runs one aapt command. The first
 * prepare pass fills the packages and resDirs lists, and main turns them into -S and
 * --extra-packages arguments. The test pass gets nulls, so it only unpacks classes. Resource XML
 * is rewritten as it is copied.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step run by exec-maven-plugin: Maven puts no AAR on a class path, so this unzips each AAR's
 * classes (and libs/*.jar) into the class output folder, copies its res/ into target/aar-res, and
 * runs Debian's aapt once to make R for the app and for every library package, and the resource
 * package that Robolectric loads.
 *
 * Arguments: baseDir mainAarClasspath testAarClasspath
 */
public class PrepareAars {
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]);
        Path target = base.resolve("target");
        List<String> packages = new ArrayList<>();
        List<Path> resDirs = new ArrayList<>();
        // A missing argument becomes an empty class path; splitting "" gives one empty entry,
        // which is not an .aar, so nothing is done.
        prepare(args.length > 1 ? args[1] : "", target.resolve("classes"), target.resolve("aar-res"), packages, resDirs);
        // With resOut, packages and resDirs null, the resource and package steps are skipped, and
        // test AARs only add classes to test-classes.
        prepare(args.length > 2 ? args[2] : "", target.resolve("test-classes"), null, null, null);

        Path rOut = target.resolve("generated-sources/r");
        Files.createDirectories(rOut);
        // Sorting gives aapt the same -S order on every run, whatever order the class path had.
        Collections.sort(resDirs);
        // -f overwrites outputs. -m puts R.java under package folders inside -J.
        // --auto-add-overlay accepts resources that appear only in the extra -S folders. -I links
        // against the framework resources.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-S", base.resolve("src/main/res").toString()));
        for (Path res : resDirs) {
            cmd.add("-S");
            cmd.add(res.toString());
        }
        // -J is where the R sources go and -F is the resource package file.
        cmd.addAll(Arrays.asList("-J", rOut.toString(), "-F", target.resolve("app.ap_").toString()));
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            // aapt also writes an R class for each package in this colon-joined list.
            cmd.add(String.join(":", packages));
        }
        Process process = new ProcessBuilder(cmd).inheritIO().start();
        // inheritIO sends aapt's messages to the build output, and a nonzero exit stops the build.
        if (process.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
    }

    static void prepare(String classpath, Path classesOut, Path resOut, List<String> packages, List<Path> resDirs) throws IOException {
        for (String entry : classpath.split(File.pathSeparator)) {
            if (!entry.endsWith(".aar")) {
                continue;
            }
            Path aar = Paths.get(entry);
            // The trailing ".aar" is stripped, so "lib-1.0.aar" becomes "lib-1.0", and that name
            // keeps each AAR's resources in its own folder.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            boolean hasResources = false;
            String packageName = null;
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry zipEntry : Collections.list(zip.entries())) {
                    String path = zipEntry.getName();
                    if (zipEntry.isDirectory()) {
                        continue;
                    }
                    if (path.equals("classes.jar") || (path.startsWith("libs/") && path.endsWith(".jar"))) {
                        unzipJar(zip.getInputStream(zipEntry), classesOut);
                    } else if (resOut != null && path.startsWith("res/")) {
                        // The "res/" prefix is kept in the output path, which is why the folder
                        // added to resDirs is <name>/res.
                        Path out = resOut.resolve(name).resolve(path);
                        Files.createDirectories(out.getParent());
                        byte[] data = zip.getInputStream(zipEntry).readAllBytes();
                        if (path.endsWith(".xml")) {
                            data = rewriteForAapt1(new String(data, StandardCharsets.UTF_8), path).getBytes(StandardCharsets.UTF_8);
                        }
                        Files.write(out, data);
                    } else if (path.equals("R.txt")) {
                        // An empty R.txt marks a library with no resources, and no R class is
                        // asked for its package.
                        hasResources = zipEntry.getSize() != 0;
                    } else if (path.equals("AndroidManifest.xml")) {
                        // The package comes from the first package="…" in the manifest text; if
                        // none is found it is null, and the library gets no R class.
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(zipEntry).readAllBytes(), StandardCharsets.UTF_8));
                        packageName = m.find() ? m.group(1) : null;
                    }
                }
            }
            if (resOut != null && Files.isDirectory(resOut.resolve(name).resolve("res"))) {
                resDirs.add(resOut.resolve(name).resolve("res"));
            }
            // Duplicates are skipped so a package is passed to aapt only once.
            if (packages != null && hasResources && packageName != null && !packages.contains(packageName)) {
                packages.add(packageName);
            }
        }
    }

    /** AAPT1 rejects three AAPT2-only forms that these libraries' resources use. */
    static String rewriteForAapt1(String xml, String path) {
        // For example, <id name="foo"/> becomes <item type="id" name="foo"/>.
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        // The format is dropped from android: attrs whether it comes before the name (here) or
        // after it (next line); for example, <attr name="android:textSize" format="dimension"/>
        // becomes <attr name="android:textSize"/>.
        xml = xml.replaceAll("<attr format=\"[^\"]+\" (name=\"android:)", "<attr $1");
        xml = xml.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]+\"", "$1");
        if (path.startsWith("res/layout")) {
            // In layouts only, every "@id/x" reference becomes "@+id/x", so an id is created
            // wherever it is used.
            xml = xml.replace("\"@id/", "\"@+id/");
        }
        return xml;
    }

    static void unzipJar(InputStream in, Path out) throws IOException {
        try (ZipInputStream jar = new ZipInputStream(in)) {
            for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
                // META-INF entries are skipped, so manifests and signature files from many jars do
                // not pile up in the class output.
                if (e.isDirectory() || e.getName().startsWith("META-INF/")) {
                    continue;
                }
                Path file = out.resolve(e.getName());
                Files.createDirectories(file.getParent());
                // Files.copy reads only the current entry, because the stream stops at the entry's
                // end. REPLACE_EXISTING lets later entries and jars overwrite files of the same
                // path.
                Files.copy(jar, file, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
