// Stand-in for Zego ZIM (im.zego:zim, not served): a call's result. The code is the app's own im.zego.zim.enums.ZIMErrorCode (kept in the app's sources), looked up by name.
package im.zego.zim.entity;

public class ZIMError {
    public Enum<?> code;
    public String message = "";

    public ZIMError() {
    }

    public ZIMError(String codeName, String message) {
        this.code = codeOf(codeName);
        this.message = message;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Enum<?> codeOf(String name) {
        try {
            return Enum.valueOf((Class) Class.forName("im.zego.zim.enums.ZIMErrorCode"), name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString() {
        return "ZIMError{" + code + ", " + message + "}";
    }
}
