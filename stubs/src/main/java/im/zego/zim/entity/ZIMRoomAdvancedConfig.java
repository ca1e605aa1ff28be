// Stand-in for Zego ZIM (im.zego:zim, not served): room enter options.
package im.zego.zim.entity;

import java.util.HashMap;

public class ZIMRoomAdvancedConfig {
    public HashMap<String, String> roomAttributes = new HashMap<>();
    public int roomDestroyDelayTime;
}
