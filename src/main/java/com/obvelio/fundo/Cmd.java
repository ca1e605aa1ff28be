package com.obvelio.fundo;

import androidx.annotation.Nullable;

import com.valbelia.bluetooth.pkt.Pkt;

import java.util.List;

/**
 * A command sent to the watch over a connection (the LE Conn or the MTK EXCDController), with its
 * state and the listener its results go to.
 */
public abstract class Cmd {

    public enum State {
        INIT,
        SENT,
        END
    }

    /**
     * Results of a command; conn is the connection that ran it (null when none took it).
     */
    public interface Listener {
        void onPreSend(ConnectionMarker conn, Cmd cmd);

        void onSent(ConnectionMarker conn, Cmd cmd, boolean resend);

        void onReceive(ConnectionMarker conn, Cmd cmd, Pkt pkt);

        void onDone(ConnectionMarker conn, Cmd cmd, List<Pkt> pkts);

        void onFailure(@Nullable ConnectionMarker conn, Cmd cmd, Throwable throwable);
    }

    public interface CommandCallback extends Listener {
    }

    public volatile State state = State.INIT;

    @Nullable
    protected Listener callback;

    /**
     * A disabled command is not retried after a failure.
     */
    protected boolean enabled = true;

    private volatile boolean callbackOnMainThread = true;

    public boolean callbackOnMainThread() {
        return callbackOnMainThread;
    }

    public void setCallbackOnMainThread(boolean callbackOnMainThread) {
        this.callbackOnMainThread = callbackOnMainThread;
    }

    @Nullable
    public Listener getListener() {
        return callback;
    }

    public void setListener(@Nullable Listener listener) {
        this.callback = listener;
    }

    public boolean isRetryDisabled() {
        return !enabled;
    }
}
