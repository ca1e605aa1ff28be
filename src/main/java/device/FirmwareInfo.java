/*
 * Decodes a packed firmware version number and a numeric type code into display strings when
 * constructed, and keeps the raw codes alongside. The version string is built from three bytes of
 * versionCode, and typeCode picks a fixed name through a switch.
 */
package device;

public class FirmwareInfo {

    public final int versionCode;
    public final int typeCode;
    public final int platformCode;
    public final String version;
    public final String protocolVersion;
    public final String braceletTypeName;

    public FirmwareInfo(int versionCode, int typeCode, int platformCode, String protocolVersion) {
        this.versionCode = versionCode;
        this.typeCode = typeCode;
        this.platformCode = platformCode;
        this.protocolVersion = protocolVersion;

        // The low three bytes become major.minor.patch and the top byte is dropped, so 0x010203
        // (66051) gives "1.2.3". The 0xFF masks keep each part in 0–255 even when versionCode is
        // negative.
        this.version = ((versionCode >> 16) & 0x0FF) + "." + ((versionCode >> 8) & 0x0FF) + "." + (versionCode & 0x0FF);
        // Codes 0 through 11 each map to their own name string, and any other code, negative ones
        // included, gives "unknown".
        switch (typeCode) {
            case 0:
                this.braceletTypeName = "Nordic";
                break;
            case 1:
                this.braceletTypeName = "Dialog";
                break;
            case 2:
                this.braceletTypeName = "MTK";
                break;
            case 3:
                this.braceletTypeName = "Android";
                break;
            case 4:
                this.braceletTypeName = "Beken";
                break;
            case 5:
                this.braceletTypeName = "Pixart";
                break;
            case 6:
                this.braceletTypeName = "Realtek";
                break;
            case 7:
                this.braceletTypeName = "OnMicro";
                break;
            case 8:
                this.braceletTypeName = "Goodix";
                break;
            case 9:
                this.braceletTypeName = "SiFli";
                break;
            case 10:
                this.braceletTypeName = "Lorvevel";
                break;
            case 11:
                this.braceletTypeName = "JL";
                break;
            default:
                this.braceletTypeName = "unknown";
                break;
        }
    }

    @Override
    public String toString() {
        // versionCode and typeCode are left out because the derived version and braceletTypeName
        // already show them.
        return "FirmwareInfo{" +
                "braceletTypeName='" + braceletTypeName + '\'' +
                ", platformCode=" + platformCode +
                ", version='" + version + '\'' +
                ", protocolVersion='" + protocolVersion + '\'' +
                '}';
    }
}
