/*
 * Wraps one MtkPkt as a queueable command whose priority defaults to the packet's sequence number.
 * Its owning EXCDController is attached later through setSender. The sender and the priority are
 * read and written under the command's own monitor. cancel and setPriority route back to that
 * sender, either cancelling on its worker or requeueing. The nested listener adapts the generic
 * Cmd callbacks to typed handlers.
 */
package com.valbelia.bluetooth;

import androidx.annotation.Nullable;

import com.obvelio.fundo.Cmd;
import com.valbelia.bluetooth.pkt.Pkt;
import com.valbelia.bluetooth.pkt.mtk.MtkPkt;

import java.util.List;

public class MtkCommand extends com.obvelio.fundo.Cmd {
    final MtkPkt packet;
    private int priority;

    private EXCDController sender;
    private long timestamp;
    Long timeout;
    Runnable timeoutTask;
    MtkPkt requestPkt;
    MtkPkt responsePkt;
    MtkPkt resultPkt;

    /**
     * Priority starts at the packet's sequence when it has one and otherwise stays 0. For example,
     * a packet with sequence 5 gives priority 5.
     */
    public MtkCommand(MtkPkt packet) {
        this.packet = packet;
        Integer seq = packet.getSequence();
        if (seq != null)
            priority = seq;
    }

    public MtkCommand(byte[] bytes) {
        this(MtkPkt.Factory.valueOf(bytes));
    }

    public MtkCommand(String s) {
        this(MtkPkt.Factory.valueOf(s));
    }

    /**
     * Stores the listener in the callback field inherited from Cmd, and a later call replaces it.
     */
    public void setListener(MtkCommand.MtkCommandListener listener) {
        this.callback = listener;
    }

    void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    void setSender(EXCDController sender) {
        synchronized (this) {
            this.sender = sender;
        }
    }

    public EXCDController getSender() {
        synchronized (this) {
            return sender;
        }
    }

    public int getPriority() {
        synchronized (this) {
            return priority;
        }
    }

    /**
     * Does nothing until a sender is attached. After that, the cancel runs through the sender's
     * worker.
     */
    public void cancel() {
        EXCDController sender = getSender();
        if (sender == null)
            return;

        sender.cancelOnWorker(this);
    }

    public MtkPkt getResultPkt() {
        return resultPkt;
    }

    long getTimestamp() {
        return timestamp;
    }

    /**
     * Only a real change triggers a requeue. With priority 5, setPriority(5) does nothing, while
     * setPriority(7) stores 7 and requeues if a sender is set. The sender is captured inside the
     * lock, but requeueCmd is called after the lock is released, so the sender's work never runs
     * while this command's monitor is held.
     */
    public void setPriority(int priority) {
        EXCDController sender;
        synchronized (this) {
            if (priority != this.priority) {
                this.priority = priority;
                sender = this.sender;
            } else {
                sender = null;
            }
        }

        // Requeue with the sender when the priority changed.
        if (sender != null) {
            sender.requeueCmd(this);
        }
    }

    /**
     * Every default handler is empty, so a subclass overrides only the events it needs.
     */
    public static abstract class MtkCommandListener implements com.obvelio.fundo.Cmd.CommandCallback {
        public void handlePreSend(EXCDController marker, MtkCommand cmd) {
        }

        public void handleFailure(@Nullable EXCDController marker, MtkCommand cmd, Throwable tr) {
        }

        public void handleDone(EXCDController marker, MtkCommand cmd, List<Pkt> list) {
        }

        public void handleSent(EXCDController marker, MtkCommand cmd, boolean partially) {
        }

        public void handleReceive(EXCDController marker, MtkCommand cmd, Pkt pkt) {
        }

        @Override
        public void onPreSend(com.obvelio.fundo.ConnectionMarker marker, com.obvelio.fundo.Cmd cmd) {
            // An event is forwarded only when the marker is null or an EXCDController and the
            // command is null or an MtkCommand. Any other pairing is dropped without notice, and
            // null values reach the handler as null.
            if ((marker == null || marker instanceof EXCDController) && (cmd == null || cmd instanceof MtkCommand))
                handlePreSend((EXCDController) marker, (MtkCommand) cmd);
        }

        @Override
        public void onFailure(@Nullable com.obvelio.fundo.ConnectionMarker marker, com.obvelio.fundo.Cmd cmd, Throwable tr) {
            if ((marker instanceof EXCDController || marker == null) && (cmd == null || cmd instanceof MtkCommand))
                handleFailure((EXCDController) marker, (MtkCommand) cmd, tr);
        }

        @Override
        public void onDone(com.obvelio.fundo.ConnectionMarker marker, com.obvelio.fundo.Cmd cmd, List<Pkt> list) {
            if ((marker == null || marker instanceof EXCDController) && (cmd == null || cmd instanceof MtkCommand))
                handleDone((EXCDController) marker, (MtkCommand) cmd, list);
        }

        @Override
        public void onSent(com.obvelio.fundo.ConnectionMarker marker, com.obvelio.fundo.Cmd cmd, boolean partially) {
            if ((marker == null || marker instanceof EXCDController) && (cmd == null || cmd instanceof MtkCommand))
                handleSent((EXCDController) marker, (MtkCommand) cmd, partially);
        }

        @Override
        public void onReceive(com.obvelio.fundo.ConnectionMarker marker, com.obvelio.fundo.Cmd cmd, Pkt pkt) {
            if ((marker == null || marker instanceof EXCDController) && (cmd == null || cmd instanceof MtkCommand))
                handleReceive((EXCDController) marker, (MtkCommand) cmd, pkt);
        }
    }
}
