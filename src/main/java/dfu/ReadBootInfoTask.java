/*
 * Reuses the base memory read and points it at the boot-info region.
 */
package dfu;

import com.goodix.ble.gr.libdfu.define.MemoryLayout;

public class ReadBootInfoTask extends ReadMemoryTask {
    @Override
    protected int u() {
        memoryLayout = MemoryLayout.BOOT_INFO;
        return super.u();
    }
}
