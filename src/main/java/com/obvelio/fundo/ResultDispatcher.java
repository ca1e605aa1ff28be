/*
 * Defines how a CommandRequest passes command results on to its callback. Subclasses implement
 * dispatchReceive, and the final helpers forward unsupported and done results only while the
 * owning RequestBuilder is active. The enabled flag is shared state that CommandRequest.send can
 * overwrite before each send.
 */
package com.obvelio.fundo;

import com.valbelia.bluetooth.bean.BluetoothLeDevice;
import com.valbelia.bluetooth.conn.Cmd;
import com.valbelia.bluetooth.conn.Conn;
import com.valbelia.bluetooth.pkt.Pkt;

import java.util.List;

/**
 * CommandRequest对命令返回的处理路由定义
 * - 将返回的结果传递给外部逻辑
 */
abstract class ResultDispatcher {
    private final RequestBuilder requestBuilder;
    /**
     * Starts as true. CommandRequest.send rewrites it only when a flag for it is set.
     */
    boolean enabled = true;

    ResultDispatcher(RequestBuilder requestBuilder) {
        this.requestBuilder = requestBuilder;
    }

    /**
     * Called by CommandRequest with the received packet for each arrival, and with null as rcvdPkt
     * when all replies are in.
     */
    abstract void dispatchReceive(CommandCallback callback, BluetoothLeDevice device, Conn conn, Cmd cmd, List<Pkt> pkts, Pkt rcvdPkt);

    /**
     * 命令不被支持
     */
    protected final void dispatchUnsupported(CommandCallback callback, BluetoothLeDevice device, Conn conn, Cmd cmd, List<Pkt> pkts) {
        // Both helpers silently drop the event once the builder is no longer active.
        if (requestBuilder.isActive()) {
            callback.onUnsupported(device, conn, cmd, pkts);
        }
    }

    protected final void dispatchDone(CommandCallback callback, BluetoothLeDevice device, Conn conn, Cmd cmd, List<Pkt> pkts, Object flag) {
        if (requestBuilder.isActive()) {
            callback.onDone(device, conn, cmd, pkts, flag);
        }
    }
}
