/*
 * Unzips a firmware package into memory in the constructor, keyed by each entry's file name with
 * any folder path dropped, so the getters are plain map lookups that return null when a name is
 * absent. Directory entries are skipped, and a later entry with the same file name replaces an
 * earlier one. read() walks image 0 byte by byte and reports end of stream at once if the package
 * has no image0.bin.
 */
package firmware;

import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * A firmware package (ZIP) read whole: the init data "init.dat" (fallback "init_fallback.dat") and
 * the images "image0.bin" .. "image4.bin" (fallback for image 0: "image0_fallback.bin"). As a
 * stream it reads image 0.
 */
public class FirmwareArchiveStream extends InputStream {
    private final Map<String, byte[]> entries = new HashMap<>();
    private int pos;

    public FirmwareArchiveStream(InputStream zip) throws IOException {
        try (ZipInputStream in = new ZipInputStream(zip)) {
            ZipEntry e;
            byte[] buf = new byte[8192];
            while ((e = in.getNextEntry()) != null) {
                if (e.isDirectory()) continue;
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                int n;
                while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
                String name = e.getName();
                int slash = name.lastIndexOf('/');
                // For example "fw/v2/image1.bin" is stored as "image1.bin".
                entries.put(slash >= 0 ? name.substring(slash + 1) : name, out.toByteArray());
            }
        }
    }

    @Nullable
    public byte[] getInitData() {
        return entries.get("init.dat");
    }

    @Nullable
    public byte[] getFallbackInitData() {
        return entries.get("init_fallback.dat");
    }

    @Nullable
    public byte[] getImage0() {
        return entries.get("image0.bin");
    }

    @Nullable
    public byte[] getFallbackImage0() {
        return entries.get("image0_fallback.bin");
    }

    @Nullable
    public byte[] getImage1() {
        return entries.get("image1.bin");
    }

    @Nullable
    public byte[] getImage2() {
        return entries.get("image2.bin");
    }

    @Nullable
    public byte[] getImage3() {
        return entries.get("image3.bin");
    }

    @Nullable
    public byte[] getImage4() {
        return entries.get("image4.bin");
    }

    @Override
    public int read() {
        byte[] image = getImage0();
        if (image == null || pos >= image.length) return -1;
        // Masks to 0..255 so a byte such as 0xFF is not returned as -1, the end-of-stream value.
        return image[pos++] & 0xff;
    }
}
