/*
 * Receives the outcome of a command run over a connection: subclasses must handle completion with
 * a result, failure with an error, and a command the device does not support, while the send and
 * receive hooks are optional.
 */
package com.obvelio.fundo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valbelia.bluetooth.bean.BluetoothLeDevice;
import com.valbelia.bluetooth.conn.Cmd;
import com.valbelia.bluetooth.conn.Conn;
import com.valbelia.bluetooth.pkt.Pkt;

import java.util.List;

public abstract class CommandCallback {
    public abstract void onDone(BluetoothLeDevice device, Conn conn, Cmd cmd, List pktReceived, Object result);

    public abstract void onFailure(BluetoothLeDevice device, Conn conn, Cmd cmd, Throwable error);

    // 命令未被支持
    public abstract void onUnsupported(BluetoothLeDevice device, Conn conn, Cmd cmd, List<Pkt> pktReceived);

    // Optional hooks; all are no-ops by default.

    public void onPreSend(@NonNull BluetoothLeDevice device, @Nullable Conn conn,
            @NonNull Cmd cmd, @NonNull Pkt pkt) {}

    /**
     * conn is non-null here, while onPreSend allows a null conn.
     */
    public void onSent(@NonNull BluetoothLeDevice device, @NonNull Conn conn,
            @NonNull Cmd cmd, @NonNull Pkt pkt, boolean needNotify) {}

    /**
     * Gets the received packet list, the single packet pkt, and a result that may be null.
     */
    public void onReceive(@NonNull BluetoothLeDevice device, @NonNull Conn conn,
            @NonNull Cmd cmd, @NonNull List<Pkt> pktReceived, @NonNull Pkt pkt, @Nullable Object result) {}

}
