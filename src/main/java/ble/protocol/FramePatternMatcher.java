/*
 * Scans a byte source for the first complete, checksum-valid frame and reports where it starts,
 * its length and its code. A frame is two header bytes 0x44 0x47, a two-byte code, a two-byte
 * payload length, the payload, and a two-byte checksum, with multi-byte fields low byte first.
 */
package ble.protocol;

import packet.PacketMatcher;
import buffer.ByteSource;

public class FramePatternMatcher implements PacketMatcher {
    @Override
    public boolean matchFrame(ByteSource src, MatchResult res) {

        int n = src.getSize();

        for (int i = 0; i < n; i++) {
            // 获得包的头
            if (src.get(i) != 0x44 || src.get(i + 1) != 0x47)
                continue;

            if (i + 8 <= n) {
                res.headerSize = 6;

                // Example: length bytes 0x03 0x00 give length 3, so the frame spans 11 bytes and
                // the checksum sits at i+9.
                res.payloadLength = src.get(i + 4) + (src.get(i + 5) << 8);
                res.start = i;
                res.end = 8 + res.payloadLength;

                if (res.payloadLength <= 2048 && res.end + i <= n) {
                    /*包头、数据混合*/
                    int actualChecksum = 0;
                    for (int j = 0; j < 4 + res.payloadLength; j++) {
                        actualChecksum += src.get(i + 2 + j);
                    }
                    actualChecksum &= 0xffff;
                    int expectedChecksum = src.get(i + 6 + res.payloadLength) + (src.get(i + 7 + res.payloadLength) << 8);

                    if (actualChecksum == expectedChecksum) {
                        res.code = src.get(i + 2) + (src.get(i + 3) << 8);
                        return true;
                    }
                }
            }
            // 跳过包头的第二个字节
            i++;
        }

        return false;
    }
}
