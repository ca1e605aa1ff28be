/*
 * Cmd wraps one packet for a device together with its sending policy: whether an acknowledgement
 * is needed, timeout, retry limit, priority, enabled and confirmed flags. Every constructor ends
 * in the eight-argument one, and Builder calls that one too, so nulls everywhere fall back to the
 * same defaults. While it runs, setConn records the accepting connection, setPkt holds the packet
 * in flight, and addPkt collects matching received packets. The notify methods forward to the
 * stored listener, and isSettled decides completion from the state and the pending flag. priority
 * and conn are read and written under the object's monitor.
 */
package com.valbelia.bluetooth.conn;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valbelia.bluetooth.pkt.FunDo.FunDoPkt;
import com.valbelia.bluetooth.pkt.Pkt;

import java.util.ArrayList;
import java.util.List;

public class Cmd extends com.obvelio.fundo.Cmd {
    /**
     * Only the starting value of baseTimeout; it applies unless a Builder sets a base timeout.
     */
    private static final long DEFAULT_ACK_TIMEOUT = 3000L;
    /**
     * Used only when neither the constructor argument nor pkt.getTimeout() supplies a timeout.
     */
    private static final long DEFAULT_TIMEOUT = 3000L;
    private static final int DEFAULT_RETRY_LIMIT = 1;

    /**
     * Not final because Builder.build overwrites it after construction; package-visible so other
     * classes in this package can read it.
     */
    long baseTimeout;
    @NonNull
    private final Pkt pkt;
    /**
     * 需要从设备接收到应答包
     */
    private final boolean ackRequired;
    /**
     * 等待确认,且未收到确认
     */
    private boolean pending;
    /**
     * Only stored and returned here; this class never runs it.
     */
    private Runnable postAction;
    /**
     * 该命令的超时
     */
    final long timeout;
    /**
     * 重试上限
     */
    private final int retryLimit;
    /**
     * 优先级，默认为0
     */
    private int priority;
    /**
     * 发送次数
     */
    private int sendCount;
    /**
     * 标记是否已确认
     */
    private boolean confirmed;

    /**
     * 时戳
     */
    private long timestamp;
    /**
     * Packets appended by addPkt and handed to onDone; cleared by reset.
     */
    private final List<Pkt> pkts = new ArrayList<>();
    /**
     * Set only by Builder.build, and false unless the builder was given TRUE.
     */
    private boolean cancelable;

    /**
     * A null argument in any of these constructors means the default: ack required, timeout from
     * the packet or 3000 ms, retry limit 1, enabled, priority 0, not confirmed.
     */
    public Cmd(@NonNull byte[] pkt, @Nullable Listener callback) {
        this(pkt, null, null, null, callback);
    }

    public Cmd(@NonNull byte[] pkt, @Nullable Boolean ackRequired, @Nullable Listener callback) {
        this(pkt, ackRequired, null, callback);
    }

    /**
     * A FunDoPkt always gets an ack requirement of TRUE through this constructor.
     */
    public Cmd(@NonNull FunDoPkt pkt, @Nullable Listener callback) {
        this(pkt, Boolean.TRUE, callback);
    }

    public Cmd(@NonNull Pkt pkt, @Nullable Boolean ackRequired, @Nullable Listener callback) {
        this(pkt, ackRequired, null, callback);
    }

    public Cmd(@NonNull byte[] pkt, @Nullable Boolean ackRequired, @Nullable Long timeout,
               @Nullable Listener callback) {
        this(pkt, ackRequired, timeout, null, callback);
    }

    public Cmd(@NonNull FunDoPkt.FunDoPktBuilder pkt, @Nullable Listener callback) {
        this(pkt, Boolean.TRUE, callback);
    }

    public Cmd(@NonNull FunDoPkt.FunDoPktBuilder pkt, @Nullable Boolean ackRequired,
               @Nullable Listener callback) {
        this(pkt, ackRequired, null, callback);
    }

    public Cmd(@NonNull FunDoPkt.FunDoPktBuilder pkt, @Nullable Boolean ackRequired, @Nullable Long timeout,
               @Nullable Listener callback) {
        this(pkt.build(), ackRequired, timeout, callback);
    }

    public Cmd(@NonNull Pkt pkt, @Nullable Boolean ackRequired, @Nullable Long timeout,
               @Nullable Listener callback) {
        this(pkt, ackRequired, timeout, null, callback);
    }

    public Cmd(@NonNull byte[] pkt, @Nullable Boolean ackRequired, @Nullable Long timeout,
               @Nullable Integer retryLimit, @Nullable Listener callback) {
        // Raw bytes are turned into a Pkt by Pkt.Parser.parse before the chain continues.
        this(Pkt.Parser.parse(pkt), ackRequired, timeout, retryLimit, callback);
    }

    public Cmd(@NonNull FunDoPkt.FunDoPktBuilder pkt, @Nullable Boolean ackRequired, @Nullable Long timeout,
               @Nullable Integer retryLimit, @Nullable Listener callback) {
        this(pkt.build(), ackRequired, timeout, retryLimit, callback);
    }

    public Cmd(@NonNull Pkt pkt, @Nullable Boolean ackRequired, @Nullable Long timeout,
               @Nullable Integer retryLimit, @Nullable Listener callback) {
        this(pkt, ackRequired, timeout, retryLimit, null, null, callback);
    }

    public Cmd(@NonNull Pkt pkt, @Nullable Boolean ackRequired, @Nullable Long timeout,
               @Nullable Integer retryLimit, @Nullable Boolean enabled, @Nullable Integer priority,
               @Nullable Listener callback) {
        this(pkt, ackRequired, timeout, retryLimit, enabled, priority, callback, null);
    }

    public Cmd(@NonNull Pkt pkt, @Nullable Boolean ackRequired, @Nullable Long timeout,
               @Nullable Integer retryLimit, @Nullable Boolean enabled, @Nullable Integer priority,
               @Nullable Listener callback, @Nullable Boolean confirmed) {
        this.pkt = pkt;

        // Only an explicit FALSE turns the acknowledgement off; null counts as required.
        this.ackRequired = ackRequired == null || ackRequired;
        this.baseTimeout = DEFAULT_ACK_TIMEOUT;
        // Timeout precedence is argument, then the packet's own timeout, then DEFAULT_TIMEOUT; for
        // example, a null argument and a packet returning null give 3000 ms.
        if (timeout == null) timeout = pkt.getTimeout();
        this.timeout = timeout == null ? DEFAULT_TIMEOUT : timeout;
        // pending starts true exactly when an ack is needed, so isSettled keeps waiting until
        // addPkt clears it.
        this.pending = this.ackRequired;
        // Kept in the superclass field, which the notify methods and getCallback share.
        super.callback = callback;
        this.retryLimit = retryLimit == null ? DEFAULT_RETRY_LIMIT : retryLimit;
        this.enabled = enabled == null || enabled;
        // When priority or confirmed is null the field keeps its zero value (0, false).
        if (priority != null) this.priority = priority;
        if (confirmed != null) this.confirmed = confirmed;
    }

    /**
     * 使用Builder创建
     */
    public static class Builder {
        /**
         * Every field is boxed so that an unset value stays null and the Cmd constructor applies
         * its default.
         */
        private Pkt pkt;
        private Long timeout;
        private Boolean ackRequired;
        private Integer retryLimit;
        private Integer priority;
        private Boolean enabled;
        private Boolean confirmed;
        private Boolean responseRequired;
        private Boolean cancelable;
        private Integer baseTimeout;
        private com.obvelio.fundo.Cmd.Listener callback;

        public Builder(Pkt pkt) {
            this.pkt = pkt;
        }

        public Builder(byte[] rawPkt) {
            this(Pkt.Parser.parse(rawPkt));
        }

        public Builder(FunDoPkt.FunDoPktBuilder builder) {
            this(builder.build());
        }

        /**
         * Unlike the Cmd(FunDoPkt, Listener) constructor, this does not force the ack flag; build
         * still treats an unset flag as required.
         */
        public Builder(FunDoPkt builder) {
            this.pkt = builder;
        }

        /**
         * 设置超时值，默认{@link #DEFAULT_TIMEOUT}
         */
        public Builder setTimeout(Long timeout) {
            this.timeout = timeout;
            return this;
        }

        /**
         * 是否需要确认。默认:true
         */
        public Builder setAckRequired(Boolean required) {
            ackRequired = required;
            return this;
        }

        /**
         * 设置重试次数，默认{@link #DEFAULT_RETRY_LIMIT}
         */
        public Builder setRetryLimit(Integer limit) {
            retryLimit = limit;
            return this;
        }

        /**
         * 设置优先级，默认为0
         */
        public Builder setPriority(Integer priority) {
            this.priority = priority;
            return this;
        }

        /**
         * 设置该命令是否可用。默认为true
         */
        public Builder setEnabled(Boolean status) {
            this.enabled = status;
            return this;
        }

        public Builder setConfirmed(Boolean confirmed) {
            this.confirmed = confirmed;
            return this;
        }

        /**
         * Whether the command waits for a reply; when set it takes the place of setAckRequired.
         */
        public Builder setResponseRequired(Boolean required) {
            this.responseRequired = required;
            return this;
        }

        /**
         * Marks a command (a long message) that the caller may cancel; kept with the command.
         */
        public Builder setCancelable(Boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * How long the command may wait before it is sent (default 3000 ms).
         */
        public Builder setBaseTimeout(Integer baseTimeout) {
            this.baseTimeout = baseTimeout;
            return this;
        }

        public Builder setCallback(com.obvelio.fundo.Cmd.Listener callback) {
            this.callback = callback;
            return this;
        }

        public Builder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public Cmd build() {
            // For example, setAckRequired(false) with setResponseRequired(true) yields a command
            // that needs an ack.
            Cmd cmd = new Cmd(pkt, responseRequired != null ? responseRequired : ackRequired, timeout, retryLimit,
                    enabled, priority, callback, confirmed);
            // The Integer is widened to long; without a call to setBaseTimeout the constructor's
            // 3000 ms stays.
            if (baseTimeout != null) cmd.baseTimeout = baseTimeout;
            cmd.cancelable = cancelable != null && cancelable;
            return cmd;
        }
    }

    /**
     * Each on* method narrows the generic ConnectionMarker and Cmd to this package's Conn and Cmd
     * before calling the typed hook; calls with other types are dropped without notice. The hooks
     * are empty, so a subclass overrides only the ones it needs.
     */
    public abstract static class Callback implements com.obvelio.fundo.Cmd.Listener {
        public void sent(Conn conn, Cmd cmd, boolean resend) {
        }

        public void received(Conn conn, Cmd cmd, Pkt pkt) {
        }

        public void done(Conn conn, Cmd cmd, List<Pkt> pkts) {
        }

        public void failed(@Nullable Conn conn, Cmd cmd, Throwable throwable) {
        }

        /**
         * 在Pkt发送前被调用
         */
        public void preSend(Conn conn, Cmd cmd) {
        }

        @Override
        public void onSent(com.obvelio.fundo.ConnectionMarker conn, com.obvelio.fundo.Cmd cmd, boolean resend) {
            if (conn instanceof Conn && cmd instanceof Cmd) {
                sent((Conn) conn, (Cmd) cmd, resend);
            }
        }

        @Override
        public void onReceive(com.obvelio.fundo.ConnectionMarker conn, com.obvelio.fundo.Cmd cmd, Pkt pkt) {
            if (conn instanceof Conn && cmd instanceof Cmd) {
                received((Conn) conn, (Cmd) cmd, pkt);
            }
        }

        @Override
        public void onDone(com.obvelio.fundo.ConnectionMarker conn, com.obvelio.fundo.Cmd cmd, List<Pkt> pkts) {
            if (conn instanceof Conn && cmd instanceof Cmd) {
                done((Conn) conn, (Cmd) cmd, pkts);
            }
        }

        @Override
        public void onFailure(@Nullable com.obvelio.fundo.ConnectionMarker conn, com.obvelio.fundo.Cmd cmd, Throwable throwable) {

            // Unlike the other adapters, a null connection is let through, so a failure reported
            // without a connection still reaches failed().
            if ((conn instanceof Conn || conn == null) && cmd instanceof Cmd) {
                failed((Conn) conn, (Cmd) cmd, throwable);
            }
        }

        @Override
        public void onPreSend(com.obvelio.fundo.ConnectionMarker conn, com.obvelio.fundo.Cmd cmd) {
            if (conn instanceof Conn && cmd instanceof Cmd) {
                preSend((Conn) conn, (Cmd) cmd);
            }
        }
    }

    /**
     * 受理该命令的连接
     */
    private Conn conn;
    /**
     * The packet in flight: set by setPkt, cleared by addPkt and reset.
     */
    private Pkt currentPkt;

    public void setPostAction(Runnable postAction) {
        this.postAction = postAction;
    }

    /**
     * Matching is decided by the command's own packet, not by this class.
     */
    public boolean accepts(@NonNull Pkt packet) {
        return pkt.matches(packet);
    }

    /**
     * Clears the in-flight packet, and pending becomes hasMore() of the received packet, so the
     * last part of a multi-part reply (hasMore false) ends the wait that isSettled checks.
     */
    public void addPkt(@NonNull Pkt pkt) {
        this.currentPkt = null;
        this.pending = pkt.hasMore();
        this.pkts.add(pkt);
    }

    /**
     * Independent of the pending field: true while a packet is in flight or any received packet is
     * held.
     */
    public boolean hasPending() {
        return currentPkt != null || !pkts.isEmpty();
    }

    public static Builder builder(byte[] pkt) {
        return new Builder(pkt);
    }

    public static Builder builder(Pkt pkt) {
        return new Builder(pkt);
    }

    public static Builder builder(FunDoPkt.FunDoPktBuilder builder) {
        return new Builder(builder);
    }

    public static Builder builder(FunDoPkt pkt) {
        return new Builder(pkt);
    }

    /**
     * Does nothing until a connection has been recorded; otherwise the connection performs the
     * cancel.
     */
    public void cancel() {
        Conn conn = getConn();
        if (conn == null) return;
        conn.cancel(this);
    }

    public int getRetryLimit() {
        return retryLimit;
    }

    /**
     * Synchronized to pair with setConn, so a reader on another thread sees the latest connection.
     */
    public Conn getConn() {
        synchronized (this) {
            return conn;
        }
    }

    void setConn(Conn conn) {
        synchronized (this) {
            this.conn = conn;
        }
    }

    /**
     * Writes the same field as the constructor's listener; getCallback returns whichever was set
     * last.
     */
    public void setCallback(Callback callback) {
        super.callback = callback;
    }

    public Listener getCallback() {
        return super.callback;
    }

    public int getPriority() {
        synchronized (this) {
            return priority;
        }
    }

    @NonNull
    public byte[] getBytes() {
        return pkt.getBytes();
    }

    @NonNull
    public Pkt getPacket() {
        return pkt;
    }

    @NonNull
    public List<Pkt> getPkts() {
        return pkts;
    }

    void setPkt(@NonNull Pkt pkt) {
        this.currentPkt = pkt;
    }

    Pkt getPkt() {
        return currentPkt;
    }

    void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    long getTimestamp() {
        return timestamp;
    }

    public Runnable getPostAction() {
        return postAction;
    }

    void notifyPreSend(Conn conn) {
        if (callback != null) {
            callback.onPreSend(conn, this);
        }
    }

    void notifySent(Conn conn) {
        // resend is true whenever sendCount is non-zero; the count goes up after the callback, so
        // the first send reports false.
        if (callback != null) callback.onSent(conn, this, sendCount != 0);
        sendCount++;
    }

    public int getSendCount() {
        return sendCount;
    }

    void notifyDone(Conn conn) {
        if (callback != null) callback.onDone(conn, this, pkts);
    }

    void notifyFailure(@Nullable Conn conn, Throwable ex) {
        if (callback != null) callback.onFailure(conn, this, ex);
    }

    void notifyReceive(Conn conn, Pkt pkt) {
        if (callback != null) callback.onReceive(conn, this, pkt);
    }

    /**
     * Pre-increment returns the new count; any non-zero count makes the next notifySent report a
     * resend.
     */
    public int incrementSendCount() {
        return ++sendCount;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    /**
     * There are three cases: with no ack, the command is settled once state reaches SENT or a
     * later ordinal. With an ack and a packet that expects a reply, it is settled when addPkt has
     * cleared pending. With an ack but no reply expected, the SENT rule applies again. The ordinal
     * comparison depends on the declaration order of State.
     */
    public boolean isSettled() {
        if (!ackRequired)
            return state.ordinal() >= State.SENT.ordinal();

        if (pkt.expectsReply()) {
            return !pending;
        } else
            return state.ordinal() >= State.SENT.ordinal();
    }

    /**
     * 重置命令的初始状态
     */
    public void reset() {
        // sendCount, priority and confirmed are left untouched; resetSendCount clears the count
        // separately.
        this.state = State.INIT;
        currentPkt = null;
        pending = ackRequired;
        pkts.clear();
    }

    /**
     * 重置命令的发送次数
     */
    public void resetSendCount() {
        sendCount = 0;
    }

    public boolean needsAck() {
        return ackRequired;
    }

    /**
     * 设置命令的优先级。默认为0
     */
    public void setPriority(int priority) {
        // The connection is read under the lock only when the value changes, and requeueCmd runs
        // after the lock is released; setting the same priority causes no requeue.
        Conn c = null;
        synchronized (this) {
            if (priority != this.priority) {
                this.priority = priority;
                c = conn;
            }
        }
        if (c != null) c.requeueCmd(this);
    }
}
