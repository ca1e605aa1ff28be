/*
 * Builds the outgoing frame that FramePatternMatcher accepts: header, type, body length, body,
 * then a checksum over type, length and body; the frame is always 8 bytes longer than the body.
 */
package ble.protocol;

import packet.PacketBody;
import packet.PacketCodec;
import stream.PacketWriter;

/**
 * 这个是给设备发送数据时，需要添加的头尾的辅助类.
 */
public class PacketEncoder implements PacketCodec {

    @Override
    public int getEncodedLength(int type, PacketBody body) {
        return 8 + body.getLength();
    }

    @Override
    public void encode(PacketWriter w, int type, PacketBody body) {
        w.writeValue(0x4744, 2);
        w.writeValue(type, 2);
        int bodyLen = body.getLength();
        w.writeValue(bodyLen, 2);
        w.setRange(6, bodyLen);
        w.seek(0x00);
        body.writeTo(w);
        int checksum = checksum(w.getBytes(), 2, 4 + bodyLen);
        w.setRange(6 + bodyLen, 2);
        w.seek(0x00);
        w.writeValue(checksum, 2);
    }

    /**
     * 计算数组中指定位置开始的指定长度的字节无符号和
     */
    public static int checksum(byte[] data, int offset, int more) {
        // Example: offset 2 and more 10 on an 8-byte array shrink more to 6; bytes are summed
        // unsigned, so 0xFF adds 255.
        int sum = 0;
        if (offset + more > data.length)
            more = data.length - offset; //截断到数组末尾

        while (more-- > 0) {
            sum += data[offset++] & 0xff;
        }

        return sum;
    }
}
