/*
 * Parses a whole Intel HEX text in the constructor and sorts each data record by the upper address
 * last set by a type 4 record into application, configuration or patch bytes appended in file
 * order, or into separate user data blocks that keep their full 32-bit address. Each line is
 * checked for a leading colon, a minimum length and its checksum, and parsing stops at the first
 * type 1 record. The getters copy the collected bytes and return null for an empty part; read()
 * serves the application bytes.
 */
package firmware;

import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A firmware in Intel HEX form. Data below 0x10000000 is the application; data of the extended
 * segments 0x1000 (configuration) and 0x2000 (patch) goes there; data at 0x3000xxxx are user data
 * blocks written to their address. As a stream it reads the application.
 */
public class FirmwareInputStream extends InputStream {

    public static class UserData {
        public final int address;
        public final byte[] data;

        public UserData(int address, byte[] data) {
            this.address = address;
            this.data = data;
        }
    }

    private final ByteArrayOutputStream application = new ByteArrayOutputStream();
    private final ByteArrayOutputStream configuration = new ByteArrayOutputStream();
    private final ByteArrayOutputStream patch = new ByteArrayOutputStream();
    private final List<UserData> userData = new ArrayList<>();
    private byte[] appBytes;
    private int pos;

    public FirmwareInputStream(InputStream hex) throws IOException {
        // Upper 16 address bits from the last type 4 record; zero until one appears, so data
        // before it counts as application.
        int upper = 0;
        BufferedReader in = new BufferedReader(new InputStreamReader(hex, StandardCharsets.US_ASCII));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) continue;
            if (line.charAt(0) != ':' || line.length() < 11) throw new IOException("not an Intel HEX line: " + line);
            // Hex pairs after the colon: byte count, two address bytes, record type, data,
            // checksum; for example ":0400100001020304E2" gives 9 bytes with 4 data bytes at
            // address 0x0010.
            byte[] rec = new byte[(line.length() - 1) / 2];
            int sum = 0;
            for (int i = 0; i < rec.length; i++) {
                rec[i] = (byte) Integer.parseInt(line.substring(1 + 2 * i, 3 + 2 * i), 16);
                sum += rec[i] & 0xff;
            }
            // All bytes, checksum included, must add up to zero modulo 256; in the example above
            // 0x1E plus 0xE2 gives 0x100.
            if ((sum & 0xff) != 0) throw new IOException("HEX checksum error: " + line);
            int len = rec[0] & 0xff;
            int addr = ((rec[1] & 0xff) << 8) | (rec[2] & 0xff);
            int type = rec[3] & 0xff;
            if (type == 1) break;
            if (type == 4) {
                upper = ((rec[4] & 0xff) << 8) | (rec[5] & 0xff);
            } else if (type == 0) {
                if (upper == 0x1000) {
                    configuration.write(rec, 4, len);
                } else if (upper == 0x2000) {
                    patch.write(rec, 4, len);
                } else if ((upper & 0xF000) == 0x3000) {
                    byte[] d = new byte[len];
                    System.arraycopy(rec, 4, d, 0, len);
                    userData.add(new UserData((upper << 16) | addr, d));
                } else {
                    application.write(rec, 4, len);
                }
            }
        }
    }

    @Nullable
    public UserData[] getUserData() {
        return userData.isEmpty() ? null : userData.toArray(new UserData[0]);
    }

    @Nullable
    public byte[] getApplication() {
        return application.size() == 0 ? null : application.toByteArray();
    }

    @Nullable
    public byte[] getConfiguration() {
        return configuration.size() == 0 ? null : configuration.toByteArray();
    }

    @Nullable
    public byte[] getPatch() {
        return patch.size() == 0 ? null : patch.toByteArray();
    }

    @Override
    public int read() {
        // The application bytes are copied once on the first read and then served from that array.
        if (appBytes == null) appBytes = application.toByteArray();
        return pos < appBytes.length ? appBytes[pos++] & 0xff : -1;
    }
}
