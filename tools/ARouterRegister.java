/*
 * Everything runs once from main. It collects table names from the classes folder and each
 * class-path entry into one sorted set and takes LogisticsCenter from the first class-path entry
 * that holds it. Every plain return of loadRouterMap is preceded by one register call per name,
 * and the class goes into the classes folder. Only after that does jetify walk the class path, so
 * when it meets LogisticsCenter it remaps the copy already patched. tablesIn and read accept
 * folders, .jar and .zip; jetify accepts only folders and .jar.
 */
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Build step (after compile): what ARouter's build-time companion arouter-register does. ARouter finds its generated
 * route tables (ARouter$$Root$$*, ARouter$$Providers$$*, ARouter$$Interceptors$$* in
 * com.alibaba.android.arouter.routes) either by scanning the APK's dex files or, when the build registered them, by
 * the register("...") calls in LogisticsCenter.loadRouterMap(). This tool writes those calls: it reads
 * LogisticsCenter.class from the class path, adds register(name) for every table class found in the compiled classes
 * folder, and writes the patched class into that folder (which comes first on the class path).
 *
 * It also does what Gradle's jetifier does to arouter-api (built against the support library): its classes that
 * name android.support types are rewritten to the AndroidX ones and written into the same folder.
 *
 * Usage: java -cp asm.jar:asm-commons.jar tools/ARouterRegister.java CLASSES_DIR CLASSPATH
 */
public class ARouterRegister {
    static final String ROUTES = "com/alibaba/android/arouter/routes/";
    static final String CENTER = "com/alibaba/android/arouter/core/LogisticsCenter.class";

    public static void main(String[] args) throws IOException {
        Path classes = Path.of(args[0]);
        String classpath = args.length > 1 ? args[1] : "";
        // The set drops a table found twice and keeps the injected calls in name order, so each
        // run writes the same class.
        java.util.TreeSet<String> tables = new java.util.TreeSet<>();
        // the app's own tables and those of the libraries (arouter-api brings its services' tables)
        tables.addAll(tablesIn(classes.toFile()));
        // With no second argument the only entry is empty and is skipped, so read below finds
        // nothing and main stops with the IllegalStateException.
        for (String entry : classpath.split(File.pathSeparator)) {
            if (!entry.isEmpty()) tables.addAll(tablesIn(new File(entry)));
        }
        // The first class-path entry holding LogisticsCenter wins; later copies are ignored.
        byte[] center = read(classpath);
        if (center == null) throw new IllegalStateException("LogisticsCenter.class not on the class path");
        ClassReader reader = new ClassReader(center);
        // Passing the reader lets ASM copy untouched methods as read; flag 0 computes neither max
        // stack nor frames, hence the visitMaxs override.
        ClassWriter writer = new ClassWriter(reader, 0);
        reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] exc) {
                MethodVisitor mv = super.visitMethod(access, name, desc, sig, exc);
                // Only loadRouterMap is rewritten; every other method passes straight through.
                if (!name.equals("loadRouterMap")) return mv;
                return new MethodVisitor(Opcodes.ASM9, mv) {
                    @Override
                    public void visitInsn(int opcode) {
                        // With tables A and B, each void return becomes ldc A, invokestatic
                        // register, ldc B, invokestatic register, return, so early returns
                        // register too; exits by throw get none.
                        if (opcode == Opcodes.RETURN) {
                            for (String t : tables) {
                                super.visitLdcInsn(t);
                                super.visitMethodInsn(Opcodes.INVOKESTATIC, "com/alibaba/android/arouter/core/LogisticsCenter",
                                        "register", "(Ljava/lang/String;)V", false);
                            }
                        }
                        super.visitInsn(opcode);
                    }

                    @Override
                    public void visitMaxs(int maxStack, int maxLocals) {
                        // Each injected string holds one stack slot until register consumes it,
                        // and flag 0 leaves max stack uncomputed, so it is raised to at least 1.
                        super.visitMaxs(Math.max(maxStack, 1), maxLocals);
                    }
                };
            }
        }, 0);
        // Same relative path as in the jar, so this copy shadows it; package folders are created
        // if missing.
        Path out = classes.resolve(CENTER);
        Files.createDirectories(out.getParent());
        Files.write(out, writer.toByteArray());
        System.out.println("ARouterRegister: " + tables.size() + " route tables registered in " + out);
        // Must follow the write above: jetify reads the patched LogisticsCenter back from the
        // classes folder.
        for (String entry : classpath.split(File.pathSeparator)) {
            if (!entry.isEmpty()) jetify(new File(entry), classes);
        }
    }

    static final Remapper ANDROIDX = new Remapper() {
        @Override
        public String map(String name) {
            // The numbers are prefix lengths: "android/support/annotation/" has 27 characters,
            // "android/support/v4/app/" 23, so android/support/annotation/NonNull becomes
            // androidx/annotation/NonNull.
            if (name.startsWith("android/support/annotation/")) return "androidx/annotation/" + name.substring(27);
            // Checked before the v4/app prefix because Fragment maps to androidx/fragment, not
            // androidx/core; other names stay unchanged.
            if (name.equals("android/support/v4/app/Fragment")) return "androidx/fragment/app/Fragment";
            if (name.startsWith("android/support/v4/app/")) return "androidx/core/app/" + name.substring(23);
            return name;
        }
    };

    static void jetify(File f, Path classes) throws IOException {
        String prefix = "com/alibaba/android/arouter/";
        List<String> names = new ArrayList<>();
        if (f.isDirectory()) {
            // A folder without the ARouter package makes walk throw NoSuchFileException, which
            // means nothing to do.
            try (var walk = Files.walk(f.toPath().resolve(prefix))) {
                walk.filter(p -> p.toString().endsWith(".class")).forEach(p -> names.add(f.toPath().relativize(p).toString()));
            } catch (java.nio.file.NoSuchFileException e) {
                return;
            }
        } else if (f.isFile() && f.getName().endsWith(".jar")) {
            try (ZipFile zip = new ZipFile(f)) {
                zip.stream().map(ZipEntry::getName).filter(n -> n.startsWith(prefix) && n.endsWith(".class")).forEach(names::add);
            }
        }
        for (String n : names) {
            byte[] b;
            if (f.isDirectory()) {
                b = Files.readAllBytes(f.toPath().resolve(n));
            } else {
                try (ZipFile zip = new ZipFile(f); InputStream in = zip.getInputStream(zip.getEntry(n))) {
                    b = in.readAllBytes();
                }
            }
            // Reading bytes as Latin-1 maps each byte to one char, so this finds the package name
            // in the constant pool; classes without it are not copied.
            if (!new String(b, java.nio.charset.StandardCharsets.ISO_8859_1).contains("android/support/")) continue;
            Path out = classes.resolve(n);
            // If LogisticsCenter names support types, main's patched copy is remapped instead of
            // the jar's, keeping the register calls.
            if (n.equals(CENTER) && Files.exists(out)) b = Files.readAllBytes(out);
            ClassReader reader = new ClassReader(b);
            ClassWriter writer = new ClassWriter(0);
            reader.accept(new ClassRemapper(writer, ANDROIDX), 0);
            Files.createDirectories(out.getParent());
            Files.write(out, writer.toByteArray());
        }
    }

    /**
     * Only classes directly in the routes package count, e.g.
     * com/alibaba/android/arouter/routes/ARouter$$Root$$x.class; deeper paths fail the prefix
     * test.
     */
    static boolean isTable(String entry) {
        if (!entry.startsWith(ROUTES) || !entry.endsWith(".class")) return false;
        String n = entry.substring(ROUTES.length());
        return n.startsWith("ARouter$$Root$$") || n.startsWith("ARouter$$Providers$$") || n.startsWith("ARouter$$Interceptors$$");
    }

    static List<String> tablesIn(File f) throws IOException {
        List<String> out = new ArrayList<>();
        if (f.isDirectory()) {
            File dir = new File(f, ROUTES);
            String[] names = dir.list();
            if (names != null) {
                for (String n : names) {
                    // Cutting 6 characters drops ".class" and '/' becomes '.', giving
                    // com.alibaba.android.arouter.routes.ARouter$$Root$$x, the form register
                    // receives; list() is null without a routes folder.
                    if (isTable(ROUTES + n)) out.add((ROUTES + n.substring(0, n.length() - 6)).replace('/', '.'));
                }
            }
        } else if (f.isFile() && (f.getName().endsWith(".jar") || f.getName().endsWith(".zip"))) {
            try (ZipFile zip = new ZipFile(f)) {
                zip.stream().map(ZipEntry::getName).filter(ARouterRegister::isTable)
                        .forEach(n -> out.add(n.substring(0, n.length() - 6).replace('/', '.')));
            }
        }
        return out;
    }

    static byte[] read(String classpath) throws IOException {
        for (String entry : classpath.split(File.pathSeparator)) {
            if (entry.isEmpty()) continue;
            File f = new File(entry);
            if (f.isDirectory()) {
                File c = new File(f, CENTER);
                if (c.isFile()) return Files.readAllBytes(c.toPath());
            } else if (f.isFile() && (entry.endsWith(".jar") || entry.endsWith(".zip"))) {
                try (ZipFile zip = new ZipFile(f)) {
                    ZipEntry e = zip.getEntry(CENTER);
                    if (e != null) {
                        try (InputStream in = zip.getInputStream(e)) {
                            return in.readAllBytes();
                        }
                    }
                }
            }
        }
        // Null when no entry holds the class; main treats that as fatal.
        return null;
    }
}
