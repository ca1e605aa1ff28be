/*
 * Holds two integer arrays of preset and custom values with an optional legacy protocol version,
 * and prints them as comma-joined lists.
 */
package device;

public class PresetInfo {

    public final int[] presetValues;
    public final int[] customValues;
    public final Integer legacyProtocolVersion;

    /**
     * Both arrays are stored as passed in, without copying. A null array makes toString throw.
     */
    public PresetInfo(int[] presetValues, int[] customValues, Integer legacyProtocolVersion) {
        this.presetValues = presetValues;
        this.customValues = customValues;
        this.legacyProtocolVersion = legacyProtocolVersion;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("preset=[");
        String comma = "";
        // The separator is empty before the first value and a comma after, so {1,2} prints "1,2"
        // and an empty array prints "[]".
        for (int val : presetValues) {
            sb.append(comma);
            sb.append(val);
            comma = ",";
        }
        sb.append("] custom=[");
        comma = "";
        for (int val : customValues) {
            sb.append(comma);
            sb.append(val);
            comma = ",";
        }
        sb.append("] legacyProtocolVersion=").append(legacyProtocolVersion);
        return sb.toString();
    }

}
