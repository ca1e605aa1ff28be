/*
 * Reads one memory region from a device over a CommandLink and reports the bytes as an ImageList.
 * u() opens an event registration, registers this task and sends a read request. The response
 * arrives through onEvent and handleEvent, which fill the list and report success or failure. C()
 * releases the registration.
 */
package dfu;

import app.factories.ReadMemoryCommand;

import packets.ReadMemoryRequest;
import packets.ReadMemoryResponse;

import com.goodix.ble.gr.libdfu.define.MemoryLayout;

import events.EventListener;
import events.EventRegistration;

import image.ImageList;

import transport.CommandLink;
import transport.PacketHandler;

public class ReadMemoryTask extends com.goodix.ble.libcomx.task.a_2 implements EventListener {

    /**
     * Must be set through setLink before u() runs, because u() dereferences it.
     */
    private CommandLink link;
    private EventRegistration session;

    /**
     * One instance is reused for every response, so each new reply overwrites the data and size of
     * the previous one.
     */
    private ImageList imageList = new ImageList();

    /**
     * Subclasses replace this before calling super.u() to read a different region.
     */
    protected MemoryLayout memoryLayout = MemoryLayout.SYSTEM_CONFIG;

    public void setLink(CommandLink link) {
        this.link = link;
    }

    @Override
    protected void C() {
        // Nulling after release makes repeated calls harmless.
        if (session != null) {
            session.release();
            session = null;
        }
    }

    public void handleEvent(Object sender, int event, PacketHandler packet) {
        // Other event codes are ignored. The cast relies on every event with this code carrying a
        // ReadMemoryResponse.
        if (event == ReadMemoryCommand.code) {
            ReadMemoryResponse msg = (ReadMemoryResponse) packet;
            imageList.setData(msg.data);
            imageList.setSize(msg.size);
            N(imageList.getClass(), imageList);

            // Only status 1 counts as success, and the list is passed on before the status check
            // either way.
            if (msg.status == 1)
                v(0, null);
            else
                x(67, "Failed to get image list.");
        }
    }

    @Override
    public void onEvent(Object sender, int event, Object packet) {
        handleEvent(sender, event, (PacketHandler) packet);
    }

    @Override
    protected int u() {
        // Registration happens before the send so that a reply arriving quickly is not missed.
        session = link.getEvents().createRegistration();
        session.bind(h());
        session.register(this);

        ReadMemoryRequest msg = ReadMemoryCommand.create();
        msg.address = memoryLayout.getAddress();
        msg.size = memoryLayout.getSize();
        msg.flag = false;
        // 5000 is returned only when the send is accepted; otherwise error 876 is raised and 0 is
        // returned.
        if (link.send(ReadMemoryCommand.code, msg))
            return 5000;

        x(876, "Failed to send command.");
        return 0;
    }
}
