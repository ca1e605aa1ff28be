import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

/**
 * Build step of android-libs (after the AARs' classes are merged): some served SDKs (umeng, the WeChat SDK) ship
 * Java 7 class files (version 51) without the stack map frames that version requires; Android's dex tools never
 * check them, the JVM's verifier refuses them. Those classes are marked version 50, which the JVM verifies with
 * its frame-less verifier. Nothing else in them changes.
 *
 * Usage: java tools/OldVerifier.java CLASSES_DIR
 */
public class OldVerifier {
    public static void main(String[] args) throws IOException {
        int[] n = {0};
        try (Stream<Path> walk = Files.walk(Path.of(args[0]))) {
            walk.filter(p -> p.toString().endsWith(".class")).forEach(p -> {
                try {
                    byte[] b = Files.readAllBytes(p);
                    if (b.length > 8 && b[6] == 0 && b[7] == 51 && !new String(b, "ISO-8859-1").contains("StackMapTable")) {
                        b[7] = 50;
                        Files.write(p, b);
                        n[0]++;
                    }
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            });
        }
        System.out.println("OldVerifier: " + n[0] + " class files of version 51 without stack map frames marked 50");
    }
}
