/*
 * Turns a FunDoPkt and a set of optional send settings into a Cmd, sends it, and forwards the
 * Cmd's life-cycle events to a CommandCallback. Each received packet goes through the primary
 * ResultDispatcher and the completion event through the secondary one. When either dispatcher is
 * absent, the callback gets the event directly. Most direct forwards happen only while the owning
 * RequestBuilder reports isActive(). send picks the target in a fixed order: an explicit
 * connection, then an explicit device, then whatever device KCTBluetoothManager reports as
 * connected.
 */
package com.obvelio.fundo;

import com.valbelia.bluetooth.KCTBluetoothManager;
import com.valbelia.bluetooth.bean.BluetoothLeDevice;
import com.valbelia.bluetooth.conn.Cmd;
import com.valbelia.bluetooth.conn.Conn;
import com.valbelia.bluetooth.pkt.FunDo.FunDoPkt;
import com.valbelia.bluetooth.pkt.Pkt;
import com.valbelia.bluetooth.pkt.mtk.MtkPkt;

import java.io.IOException;
import java.util.List;

/**
 * 命令请求
 * 构造一个命令(Cmd)请求并发送
 * <p>
 * 对于一个命令的请求主要围绕三件事而进行
 * <ol>
 * <li>构建命令实体类 {@link Cmd}</li>
 * <li>使用{@link KCTBluetoothManager#sendCmd(BluetoothLeDevice, Cmd)}或{@link Conn#sendCmd(Cmd)}发送命令</li>
 * <li>处理命令的执行结果</li>
 * </ol>
 */
public class CommandRequest {

    /**
     * Queried through isActive() before each forwarded event, so a request whose builder is no
     * longer active stops reaching its callback.
     */
    private final RequestBuilder requestBuilder;
    private final FunDoPkt pkt;
    private final MtkPkt mtkPkt;
    /**
     * Gets every packet from the received event. The secondary dispatcher below gets the final
     * packet list from the done event.
     */
    private final ResultDispatcher primaryDispatcher;
    private final ResultDispatcher secondaryDispatcher;

    private BluetoothLeDevice device;
    private Conn conn;
    /**
     * The settings from here to needAck are boxed, so null means "not set". They are handed to
     * Cmd.Builder or the dispatchers as they stand.
     */
    private Boolean sendFlag;
    private Long timeout;
    private Integer retryCount;
    private Boolean dispatcherFlag;
    private Boolean secondaryFlag;
    private Boolean needAck;
    private CommandCallback callback;

    /**
     * @param pktBuilder 命令参数
     * @param dispatcher 用于分发命令返回的处理器
     */
    CommandRequest(RequestBuilder requestBuilder, FunDoPkt.FunDoPktBuilder pktBuilder, ResultDispatcher dispatcher, ResultDispatcher secondaryDispatcher) {
        this(requestBuilder, pktBuilder, dispatcher, secondaryDispatcher, null);
    }

    CommandRequest(RequestBuilder requestBuilder, FunDoPkt.FunDoPktBuilder pktBuilder, ResultDispatcher dispatcher, ResultDispatcher secondaryDispatcher, CommandOptions options) {
        // The packet is built once here, and the request keeps that built packet for every later
        // send.
        this(requestBuilder, pktBuilder.build(), dispatcher, secondaryDispatcher, options);
    }

    CommandRequest(RequestBuilder requestBuilder, FunDoPkt pkt, ResultDispatcher dispatcher, ResultDispatcher secondaryDispatcher) {
        this(requestBuilder, pkt, dispatcher, secondaryDispatcher, null);
    }

    CommandRequest(RequestBuilder requestBuilder, FunDoPkt pkt, ResultDispatcher primaryDispatcher, ResultDispatcher secondaryDispatcher, CommandOptions options) {
        this.requestBuilder = requestBuilder;
        this.pkt = pkt;
        this.primaryDispatcher = primaryDispatcher;
        this.secondaryDispatcher = secondaryDispatcher;
        this.mtkPkt = null;
    }

    /**
     * 无需指定连接，直接将命令发送到指定的设备
     *
     * @param device    发送命令的设备
     * @param cmdBuilder  命令建造者
     * @param primaryDispatcher 主要结果的分发处理器
     * @param secondaryDispatcher 次要结果的分发处理器
     * @param rootCallback 处理命令结果的总回调
     * @return 发送的命令
     */
    private Cmd sendToDevice(BluetoothLeDevice device, Cmd.Builder cmdBuilder,
                                    final ResultDispatcher primaryDispatcher,
                                    final ResultDispatcher secondaryDispatcher,
                                    final CommandCallback rootCallback) {

        final Cmd cmd = buildCmd(device, cmdBuilder, primaryDispatcher, secondaryDispatcher, rootCallback);
        // When the manager refuses the command, onPreSend and then onFailure with an IOException
        // are called directly. These two calls do not check isActive, unlike the wrapped callbacks
        // in buildCmd.
        if (!KCTBluetoothManager.getInstance().sendCmd(device, cmd) && rootCallback != null) {
            rootCallback.onPreSend(device, null, cmd, cmd.getPacket());
            rootCallback.onFailure(device, null, cmd, new IOException("a2d failure! see the log to view more information."));
        }
        return cmd;
    }

    /**
     * 无需指定设备，直接在指定的连接上发送命令
     *
     * @param conn              指定的连接
     * @param cmdBuilder        命令建造者
     * @param primaryDispatcher 主要结果的分发处理器
     * @param secondaryDispatcher 次要结果的分发处理器
     * @param rootCallback 处理命令结果的总回调
     * @return 发送的命令
     */
    private Cmd sendOnConn(Conn conn, Cmd.Builder cmdBuilder,
                                  final ResultDispatcher primaryDispatcher,
                                  final ResultDispatcher secondaryDispatcher,
                                  final CommandCallback rootCallback) {

        // The device recorded in the callbacks is the connection's own device, and any failure
        // arrives only through the Cmd callback.
        final Cmd cmd = buildCmd(conn.getBleDevice(), cmdBuilder, primaryDispatcher, secondaryDispatcher, rootCallback);
        conn.sendCmd(cmd);
        return cmd;
    }

    /**
     * 根据用户指定的参数构造一个命令
     *
     * @param device              蓝牙设备
     * @param cmdBuilder          命令建造者
     * @param primaryDispatcher   主要结果的分发处理器
     * @param secondaryDispatcher 次要结果的分发处理器
     * @param rootCallback        处理命令结果的总回调
     * @return 构造的命令
     */
    private Cmd buildCmd(final BluetoothLeDevice device, Cmd.Builder cmdBuilder, final ResultDispatcher primaryDispatcher, final ResultDispatcher secondaryDispatcher, final CommandCallback rootCallback) {

        final Cmd cmd = cmdBuilder.build();
        cmd.setCallback(new Cmd.Callback() {

            /**
             * 执行命令，预发送
             */
            @Override
            public void preSend(Conn conn, Cmd cmd) {
                // preSend, sent and failed all reach rootCallback only while the builder is
                // active.
                if (rootCallback != null && requestBuilder.isActive()) {
                    rootCallback.onPreSend(device, conn, cmd, cmd.getPacket());
                }
            }

            /**
             * 执行命令，已发送
             */
            @Override
            public void sent(Conn conn, Cmd cmd, boolean retry) {
                if (rootCallback != null && requestBuilder.isActive()) {
                    rootCallback.onSent(device, conn, cmd, cmd.getPacket(), retry);
                }
            }

            /**
             * 执行命令，接收到一个返回命令
             */
            @Override
            public void received(Conn conn, Cmd cmd, Pkt pkt) {
                if (rootCallback != null) {
                    // With a primary dispatcher present, the isActive check is left to the
                    // dispatcher's own helpers. The packets collected so far and the one just
                    // received are both passed.
                    if (primaryDispatcher != null) {
                        primaryDispatcher.dispatchReceive(rootCallback, device, conn, cmd, cmd.getPkts(), pkt);
                    } else {
                        if (requestBuilder.isActive()) {
                            rootCallback.onReceive(device, conn, cmd, cmd.getPkts(), pkt, null);
                        }
                    }
                }
            }

            /**
             * 执行命令，所有返回命令接收完成
             */
            @Override
            public void done(Conn conn, Cmd cmd, List<Pkt> pkts) {
                if (rootCallback != null) {
                    if (secondaryDispatcher != null) {
                        // The done event passes null as the received packet, so dispatchReceive
                        // can tell completion from a single arrival.
                        secondaryDispatcher.dispatchReceive(rootCallback, device, conn, cmd, pkts, null);
                    } else {
                        if (requestBuilder.isActive()) {
                            rootCallback.onDone(device, conn, cmd, pkts, null);
                        }
                    }
                }
            }

            /**
             * 执行命令，命令执行失败
             */
            @Override
            public void failed(Conn conn, Cmd cmd, Throwable e) {
                if (rootCallback != null) {
                    if (requestBuilder.isActive()) {
                        rootCallback.onFailure(device, conn, cmd, e);
                    }
                }
            }
        });
        return cmd;
    }

    /**
     * 是否需要回应
     */
    public CommandRequest setNeedAck(Boolean needAck) {
        // Like the other setters, this only records the value and takes effect on the next send.
        this.needAck = needAck;
        return this;
    }

    /**
     * 使用内部回调执行命令
     * 
     * @return 发送的命令
     */
    public Cmd send() {
        // Uses the stored callback field, which may be null. Then the Cmd still goes out, but no
        // event is forwarded.
        return send(callback);
    }

    /**
     * 可自定义结果回调的命令发送
     * 
     * @param rootCallback 命令处理结果的总回调
     */
    public Cmd send(final CommandCallback rootCallback) {

        Cmd.Builder cmdBuilder = Cmd.builder(pkt)
            .setEnabled(sendFlag)
            .setTimeout(timeout)
            .setRetryLimit(retryCount)
            .setAckRequired(needAck);

        // The primary dispatcher keeps its current state unless dispatcherFlag is set. The
        // secondary dispatcher keeps its current state unless secondaryFlag is set. Both
        // dispatchers are final fields, so this state carries over to later sends of this request.
        if (primaryDispatcher != null && dispatcherFlag != null) primaryDispatcher.enabled = dispatcherFlag;
        if (secondaryDispatcher != null && secondaryFlag != null) secondaryDispatcher.enabled = secondaryFlag;

        // 优先使用指定的连接，其次是指定的设备，最后是当前已连接的设备
        if (conn != null) {
            return sendOnConn(conn, cmdBuilder, primaryDispatcher, secondaryDispatcher, rootCallback);
        }
        if (device != null) {
            return sendToDevice(device, cmdBuilder, primaryDispatcher, secondaryDispatcher, rootCallback);
        }
        BluetoothLeDevice connectedDevice = KCTBluetoothManager.getInstance().getConnectLeDevice();
        if (connectedDevice != null) {
            return sendToDevice(connectedDevice, cmdBuilder, primaryDispatcher, secondaryDispatcher, rootCallback);
        }

        // Without a connection, an explicit device or a connected device, nothing is sent, no
        // callback fires and the caller gets null.
        return null;
    }

    public CommandRequest setConn(Conn conn) {
        this.conn = conn;
        return this;
    }

    public CommandRequest setSendFlag(Boolean sendFlag) {
        this.sendFlag = sendFlag;
        return this;
    }
}
