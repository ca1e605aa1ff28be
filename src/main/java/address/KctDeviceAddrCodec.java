package address;

import java.util.Locale;

/**
 * A KCT watch in its bootloader (ISP) advertises under its application address with the last
 * byte plus one (FF wraps to 00).
 */
public final class KctDeviceAddrCodec {
    private KctDeviceAddrCodec() {
    }

    public static String toIspAddress(String appAddress) {
        int last = Integer.parseInt(appAddress.substring(appAddress.length() - 2), 16);
        return appAddress.substring(0, appAddress.length() - 2).toUpperCase(Locale.ENGLISH)
                + String.format(Locale.ENGLISH, "%02X", (last + 1) & 0xff);
    }
}
