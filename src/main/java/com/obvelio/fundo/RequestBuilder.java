/*
 * Builds CommandRequest objects for a Bluetooth LE device, each pairing an encoded request packet
 * (ControlPkt, DeviceInfoPkt, ConfigPkt or DialPkt) with a ResultDispatcher. When packets arrive,
 * that dispatcher's dispatchReceive looks only at the first one. In most requests, a reply
 * carrying the request's own command code goes to dispatchUnsupported. The expected reply code is
 * decoded into a result object, and any other reply gives a null result; both of these go through
 * dispatchDone. Every request and dispatcher receives this builder, whose isActive reports whether
 * the owner given at construction is still alive, tracked through the Android lifecycle or a weak
 * reference.
 */
package com.obvelio.fundo;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.valbelia.bluetooth.bean.BluetoothLeDevice;
import com.valbelia.bluetooth.conn.Cmd;
import com.valbelia.bluetooth.conn.Conn;
import com.valbelia.bluetooth.pkt.FunDo.ConfigPkt;
import com.valbelia.bluetooth.pkt.FunDo.ControlPkt;
import com.valbelia.bluetooth.pkt.FunDo.DeviceInfoPkt;
import com.valbelia.bluetooth.pkt.FunDo.DialPkt;
import com.valbelia.bluetooth.pkt.FunDo.FunDoPkt;
import com.valbelia.bluetooth.pkt.Pkt;
import com.valbelia.bluetooth.utils.codec.ByteCodec;

import device.BackgroundCompatInfo;
import device.DialStatus;
import device.DisplayHeader;
import device.FirmwareInfo;
import device.PresetInfo;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands itself to every CommandRequest and ResultDispatcher it creates, so each request can reach
 * the owner state kept here through isActive.
 */
public class RequestBuilder implements LifecycleObserver {
    /**
     * Static, so one counter is shared by every RequestBuilder in the process; AtomicInteger lets
     * any thread take the next value without locking.
     */
    protected static final AtomicInteger requestIdCounter = new AtomicInteger();
    private final RequestFactory sender;
    /**
     * Set only for an owner that is not a LifecycleOwner; holding it weakly lets that owner be
     * garbage collected, which isActive then reads as inactive.
     */
    private final WeakReference ownerRef;

    /**
     * Starts true, so a builder with no owner stays active for its whole life; only onDestroy or
     * the constructor's lifecycle check make it false.
     */
    private boolean active = true;

    /**
     * Three cases: a LifecycleOwner is observed and not referenced, any other non-null owner is
     * held weakly, and null ties the builder to no owner at all.
     */
    RequestBuilder(RequestFactory sender, Object owner) {
        this.sender = sender;
        if (owner instanceof LifecycleOwner) {
            Lifecycle lifecycle = ((LifecycleOwner) owner).getLifecycle();
            // Every Lifecycle state except DESTROYED is at least INITIALIZED, so a builder made
            // for an owner that is already destroyed starts inactive instead of waiting for an
            // event.
            active = lifecycle.getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED);
            // Registering is what makes onDestroy run when the owner reaches ON_DESTROY.
            lifecycle.addObserver(this);
            ownerRef = null;
        } else if (owner != null) {
            ownerRef = new WeakReference(owner);
        } else {
            ownerRef = null;
        }
    }

    /**
     * Invoked by the lifecycle through the annotation even though it is private; once it runs,
     * isActive stays false for good.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        this.active = false;
    }

    /**
     * For a weakly held owner this is false once the owner has been collected, otherwise it is the
     * active flag; with no owner at all it stays true.
     */
    boolean isActive() {
        if (this.ownerRef == null) {
            return active;
        } else if (this.ownerRef.get() == null) {
            return false;
        }
        return active;
    }

    /**
     * Sends ControlPkt command 0x05 with no payload. The result is Boolean true when the first
     * reply is any ControlPkt, whatever its command, and null when there is no reply or it is
     * another packet type; this request has no unsupported case.
     */
    public CommandRequest queryReady() {
        return new CommandRequest(this,
                ControlPkt.newPkt().setCmd(0x05),
                null,
                new ResultDispatcher(this) {
                    @Override
                    public void dispatchReceive(CommandCallback cb,
                                         BluetoothLeDevice device, Conn conn, final Cmd cmd, final List pktList, Pkt firstRecvPkt) {
                        Boolean result = null;
                        if (!pktList.isEmpty() && pktList.get(0) instanceof ControlPkt) {
                            result = true;
                        }
                        dispatchDone(cb, device, conn, cmd, pktList, result);
                    }
                });
    }

    /**
     * Control command 0x03 with bytes 0x00 and 0x04. As in every 0x03 request here, the second
     * payload byte selects an item, and a reply counts only when it is command 0x04 and its own
     * second byte repeats that item.
     */
    public CommandRequest queryStatus() {
        return new CommandRequest(this,
                ControlPkt.newPkt().setCmd(0x03).setPayload(new byte[]{0x00, 0x04}),
                null, new ResultDispatcher(this) {
            @Override
            void dispatchReceive(CommandCallback cb, BluetoothLeDevice device, Conn conn, Cmd cmd, List pktList, Pkt firstRecvPkt) {
                Object result = null;
                if (!pktList.isEmpty()) {
                    // Only the first packet is decoded; the whole list still goes to dispatchDone
                    // or dispatchUnsupported.
                    Pkt first = (Pkt) pktList.get(0);
                    if (first instanceof ControlPkt) {
                        FunDoPkt fp = (ControlPkt) first;
                        // The reply echoing the request's command marks the request unsupported
                        // and returns before dispatchDone.
                        if (fp.getCmd() == 0x03) {
                            dispatchUnsupported(cb, device, conn, cmd, pktList);
                            return;
                        }
                        if (fp.getCmd() == 0x04) {
                            byte[] p = fp.getPayload();
                            if (p.length >= 2) {
                                int cmdIn = p[0];
                                int type = p[1] & 0xFF;
                                // Result is the third payload byte as 0 to 255; for payload 00 04
                                // 5A it is 90. A shorter payload or another item leaves the result
                                // null.
                                if (type == 0x04 && p.length >= 3) {
                                    int batteryZh = p[2] & 0xFF;
                                    result = batteryZh;
                                }
                            }
                        }
                    }
                }
                // Every path that does not return early reaches here, with result null when
                // nothing above matched.
                dispatchDone(cb, device, conn, cmd, pktList, result);
            }
        });
    }


    /**
     * Six-byte payload: 0x00, item 0x01, then modeParam as uint32 at offset 2. The reply handling
     * matches queryStatus but expects item 0x01 and yields the unsigned status byte.
     */
    public CommandRequest setMode1(int modeParam) {
        byte[] p = new byte[6];
        p[0] = 0x00;
        p[1] = 0x01;
        ByteCodec.putUInt32(p, 2, modeParam);
        return new CommandRequest(this,
                ControlPkt.newPkt().setCmd(0x03).setPayload(p),
                null, new ResultDispatcher(this) {
            @Override
            void dispatchReceive(CommandCallback cb, BluetoothLeDevice device, Conn conn, Cmd cmd, List pktList, Pkt firstRecvPkt) {
                Object result = null;
                if (!pktList.isEmpty()) {
                    Pkt first = (Pkt) pktList.get(0);
                    if (first instanceof ControlPkt) {
                        FunDoPkt fp = (ControlPkt) first;
                        if (fp.getCmd() == 0x03) {
                            dispatchUnsupported(cb, device, conn, cmd, pktList);
                            return;
                        }
                        if (fp.getCmd() == 0x04) {
                            byte[] p = fp.getPayload();
                            if (p.length >= 2) {
                                int cmdIn = p[0];
                                int type = p[1] & 0xFF;
                                if (type == 0x01 && p.length >= 3) {
                                    int statusZh = p[2] & 0xFF;
                                    result = statusZh;
                                }
                            }
                        }
                    }
                }
                dispatchDone(cb, device, conn, cmd, pktList, result);
            }
        });
    }

    /**
     * Control command 0x01 with item 0x03; data replies come as command 0x02, and an echoed 0x01
     * means unsupported, the same scheme all four 0x01 queries use.
     */
    public CommandRequest queryDeviceInfo() {
        return new CommandRequest(this,
                ControlPkt.newPkt().setCmd(0x01).setPayload(new byte[]{0x00, 0x03}),
                null, new ResultDispatcher(this) {
            @Override
            void dispatchReceive(CommandCallback cb, BluetoothLeDevice device, Conn conn, Cmd cmd, List pktList, Pkt firstRecvPkt) {
                Object result = null;
                if (!pktList.isEmpty()) {
                    Pkt first = (Pkt) pktList.get(0);
                    if (first instanceof ControlPkt) {
                        FunDoPkt fp = (ControlPkt) first;
                        if (fp.getCmd() == 0x01) {
                            dispatchUnsupported(cb, device, conn, cmd, pktList);
                            return;
                        }
                        if (fp.getCmd() == 0x02) {
                            byte[] p = fp.getPayload();
                            if (p.length >= 2) {
                                int cmdIn = p[0] & 0xFF;
                                int type = p[1] & 0xFF;
                                // Needs 13 bytes: the two header bytes, three uint16 at offsets 2,
                                // 4 and 6, one uint8 at 8 and a uint32 at 9 to 12. A shorter
                                // payload gives a null result rather than a partial record.
                                if (type == 0x03 && p.length >= 13) {
                                    int maxSpeed = ByteCodec.getUInt16(p, 2);
                                    int rollOver = ByteCodec.getUInt16(p, 4);
                                    int moveTime = ByteCodec.getUInt16(p, 6);
                                    short keyPressTime = ByteCodec.getUInt8(p, 8);
                                    long pwm = ByteCodec.getUInt32(p, 9);

                                    // cmdIn, the reply's first byte as 0 to 255, is kept in the
                                    // result next to the decoded fields.
                                    result = new Responses.DeviceStatus(maxSpeed, rollOver, moveTime, keyPressTime, pwm, cmdIn);
                                }
                            }
                        }
                    }
                }
                dispatchDone(cb, device, conn, cmd, pktList, result);
            }
        });
    }

    /**
     * Item 0x02 of command 0x01. Two reply forms are decoded into the same record: command 0x02
     * with the two-byte header, and command 0x07 carrying the same fields without it.
     */
    public CommandRequest queryStatusInfo() {
        return new CommandRequest(this,
                ControlPkt.newPkt().setCmd(0x01).setPayload(new byte[]{0x00, 0x02}), null,
                new ResultDispatcher(this) {
                    @Override
                    void dispatchReceive(CommandCallback callback, BluetoothLeDevice device, Conn conn, Cmd cmd, List pktList, Pkt firstRecvPkt) {
                        Object result = null;
                        if (!pktList.isEmpty()) {
                            Pkt first = (Pkt) pktList.get(0);
                            if (first instanceof ControlPkt) {
                                FunDoPkt fp = (ControlPkt) first;
                                if (fp.getCmd() == 0x01) {
                                    dispatchUnsupported(callback, device, conn, cmd, pktList);
                                    return;
                                }
                                if (fp.getCmd() == 0x02) {
                                    byte[] p = fp.getPayload();
                                    if (p.length >= 2) {
                                        int cmdIn = p[0] & 0xFF;
                                        int type = p[1] & 0xFF;
                                        // 17 bytes is 2 header bytes plus 4 + 2 + 2 + 2 + 1 + 4
                                        // field bytes.
                                        if (type == 0x02 && p.length >= 17) {
                                            int deviceSt = ByteCodec.getInt32(p, 2);
                                            int uptime = ByteCodec.getUInt16(p, 6);
                                            int cpuTemperature = ByteCodec.getUInt16(p, 8);
                                            int pwm = ByteCodec.getUInt16(p, 10);
                                            short keyPressTime = ByteCodec.getUInt8(p, 12);
                                            long moveTime = ByteCodec.getUInt32(p, 13);
                                            // params is everything after the header, so a 17-byte
                                            // payload yields 15 bytes, the same span the 0x07 form
                                            // passes whole.
                                            byte[] params = new byte[p.length - 2];
                                            System.arraycopy(p, 2, params, 0, params.length);
                                            result = new Responses.DeviceInfo2(deviceSt, uptime, cpuTemperature, pwm, keyPressTime, moveTime, params, cmdIn);
                                        }
                                    }
                                } else if (fp.getCmd() == 0x07) {
                                    // 0x07: 数据从偏移 0 开始, 没有 cmdIn/type 头
                                    byte[] p = fp.getPayload();
                                    // The fields sit two bytes earlier than in the 0x02 form, so
                                    // 15 bytes suffice; with no header there is no cmdIn, and null
                                    // is passed in its place.
                                    if (p.length >= 15) {
                                        int deviceSt = ByteCodec.getInt32(p, 0);
                                        int uptime = ByteCodec.getUInt16(p, 4);
                                        int cpuTemperature = ByteCodec.getUInt16(p, 6);
                                        int pwm = ByteCodec.getUInt16(p, 8);
                                        short keyPressTime = ByteCodec.getUInt8(p, 10);
                                        long moveTime = ByteCodec.getUInt32(p, 11);
                                        result = new Responses.DeviceInfo2(deviceSt, uptime, cpuTemperature, pwm, keyPressTime, moveTime, p, null);
                                    }
                                }
                            }
                        }
                        dispatchDone(callback, device, conn, cmd, pktList, result);
                    }
                });
    }

    /**
     * Item 0x01 of command 0x01, answered by command 0x02 with item 0x01 holding two counted
     * arrays of 32-bit values.
     */
    public CommandRequest queryTable() {
        return new CommandRequest(this,
                ControlPkt.newPkt().setCmd(0x01).setPayload(new byte[]{0x00, 0x01}), null,
                new ResultDispatcher(this) {
                    @Override
                    void dispatchReceive(CommandCallback callback, BluetoothLeDevice device, Conn conn, Cmd cmd, List pktList, Pkt firstRecvPkt) {
                        Object result = null;
                        if (!pktList.isEmpty()) {
                            Pkt first = (Pkt) pktList.get(0);
                            if (first instanceof ControlPkt) {
                                FunDoPkt fp = (ControlPkt) first;
                                if (fp.getCmd() == 0x01) {
                                    dispatchUnsupported(callback, device, conn, cmd, pktList);
                                    return;
                                }
                                if (fp.getCmd() == 0x02) {
                                    byte[] p = fp.getPayload();
                                    if (p.length >= 2) {
                                        int cmdIn = p[0] & 0xFF;
                                        int type = p[1] & 0xFF;
                                        if (type == 0x01 && p.length >= 5) {
                                            // Both counts are unsigned bytes, so each array holds
                                            // 0 to 255 entries and the size check below cannot
                                            // overflow.
                                            int status1Length = p[2] & 0xFF;
                                            int status2Length = p[3] & 0xFF;
                                            int otherByte = p[4] & 0xFF;
                                            // Example: counts p[2]=2 and p[3]=1 need 5 + 3 × 4 =
                                            // 17 bytes; arr1 gets one value from offset 5 and arr2
                                            // two values from offsets 9 and 13. A payload shorter
                                            // than the counts promise leaves the result null.
                                            int offset = 5;
                                            // 先是 status2Length 个 int, 然后是 status1Length 个 int
                                            if (p.length >= status1Length * 4 + status2Length * 4 + offset) {
                                                int[] arr1 = new int[status2Length];
                                                int[] arr2 = new int[status1Length];
                                                for (int i = 0; i < status2Length; ++i) {
                                                    int value = ByteCodec.getInt32(p, offset + i * 4);
                                                    arr1[i] = value;
                                                }
                                                // Moves past the first array so the second starts
                                                // right after it.
                                                offset += status2Length * 4;
                                                for (int i = 0; i < status1Length; ++i) {
                                                    int value = ByteCodec.getInt32(p, offset + i * 4);
                                                    arr2[i] = value;
                                                }
                                                result = new Responses.SensorData(arr1, arr2, cmdIn);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        dispatchDone(callback, device, conn, cmd, pktList, result);
                    }
                });
    }

    /**
     * Item 0x00 of command 0x01. A reply of item 0x00 needs 9 bytes: three flag bytes, each true
     * when non-zero, then a 32-bit value at offset 5.
     */
    public CommandRequest queryFlags() {
        return new CommandRequest(this,
                ControlPkt.newPkt().setCmd(0x01).setPayload(new byte[]{0x00, 0x00}), null,
                new ResultDispatcher(this) {
                    @Override
                    void dispatchReceive(CommandCallback callback, BluetoothLeDevice device, Conn conn, Cmd cmd, List pktList, Pkt firstRecvPkt) {
                        Object result = null;
                        if (!pktList.isEmpty()) {
                            Pkt first = (Pkt) pktList.get(0);
                            if (first instanceof ControlPkt) {
                                FunDoPkt fp = (ControlPkt) first;
                                if (fp.getCmd() == 0x01) {
                                    dispatchUnsupported(callback, device, conn, cmd, pktList);
                                    return;
                                }
                                if (fp.getCmd() == 0x02) {
                                    byte[] p = fp.getPayload();
                                    if (p.length >= 2) {
                                        int cmdIn = p[0] & 0xFF;
                                        int type = p[1] & 0xFF;
                                        if (type == 0x00 && p.length >= 9) {
                                            boolean bSupportWaitAlarm = p[2] != 0;
                                            boolean bSupportGPS = p[3] != 0;
                                            boolean bSupportSpringlessMode = p[4] != 0;
                                            int flags = ByteCodec.getInt32(p, 5);
                                            result = new Responses.DeviceFlags(bSupportWaitAlarm, bSupportGPS, bSupportSpringlessMode, flags, cmdIn);
                                        }
                                    }
                                }
                            }
                        }
                        dispatchDone(callback, device, conn, cmd, pktList, result);
                    }
                });
    }

    /**
     * Shortcut to setParams that sends zero in the last two uint16 fields.
     */
    public CommandRequest setTimeParams(long time, int goalSteps, int wakeInterval) {
        return setParams(time, goalSteps, wakeInterval, 0, 0);
    }

    /**
     * Builds a 14-byte payload: 0x00, item 2, time as uint32 at offset 2, then four uint16 values
     * at 6, 8, 10 and 12. The reply is accepted only as command 0x04 with item 0x02, and it yields
     * its unsigned status byte.
     */
    public CommandRequest setParams(long time, int goalSteps, int sleepInterval, int startupCount, int sleepOnWake) {
        byte[] p = new byte[14];
        p[0] = 0x00;
        p[1] = 2;
        ByteCodec.putUInt32(p, 2, time);
        ByteCodec.putUInt16(p, 6, goalSteps);
        ByteCodec.putUInt16(p, 8, sleepInterval);
        ByteCodec.putUInt16(p, 10, startupCount);
        ByteCodec.putUInt16(p, 12, sleepOnWake);
        return new CommandRequest(this,
                ControlPkt.newPkt().setCmd(0x03).setPayload(p),
                null, new ResultDispatcher(this) {
            @Override
            void dispatchReceive(CommandCallback cb, BluetoothLeDevice device, Conn conn, Cmd cmd, List pktList, Pkt firstRecvPkt) {
                Object result = null;
                if (!pktList.isEmpty()) {
                    Pkt first = (Pkt) pktList.get(0);
                    if (first instanceof ControlPkt) {
                        FunDoPkt fp = (ControlPkt) first;
                        if (fp.getCmd() == 0x03) {
                            dispatchUnsupported(cb, device, conn, cmd, pktList);
                            return;
                        }
                        if (fp.getCmd() == 0x04) {
                            byte[] p = fp.getPayload();
                            if (p.length >= 2) {
                                int cmdIn = p[0];
                                int type = p[1] & 0xFF;
                                if (type == 0x02 && p.length >= 3) {
                                    int statusZh = p[2] & 0xFF;
                                    result = statusZh;
                                }
                            }
                        }
                    }
                }
                dispatchDone(cb, device, conn, cmd, pktList, result);
            }
        });
    }

    /**
     * The payload is a 7-byte header followed by initialStage; the header holds 0x00, item 0x03,
     * mode as one byte and duration as uint32 at offset 3. A null or empty stage gives just the
     * header, and a 3-byte stage makes a 10-byte payload with the stage at offsets 7 to 9.
     */
    public CommandRequest sendPayload(int mode, long duration, byte[] initialStage) {
        byte[] p = new byte[initialStage != null && initialStage.length != 0 ? initialStage.length + 7 : 7];
        p[0] = 0x00;
        p[1] = 0x03;
        ByteCodec.putUInt8(p, 2, mode);
        ByteCodec.putUInt32(p, 3, duration);
        if (initialStage != null && initialStage.length != 0)
            System.arraycopy(initialStage, 0, p, 7, initialStage.length);
        return new CommandRequest(this,
                ControlPkt.newPkt().setCmd(0x03).setPayload(p),
                null, new ResultDispatcher(this) {
            @Override
            void dispatchReceive(CommandCallback cb, BluetoothLeDevice device, Conn conn, Cmd cmd, List pktList, Pkt firstRecvPkt) {
                Object result = null;
                if (!pktList.isEmpty()) {
                    Pkt first = (Pkt) pktList.get(0);
                    if (first instanceof ControlPkt) {
                        FunDoPkt fp = (ControlPkt) first;
                        if (fp.getCmd() == 0x03) {
                            dispatchUnsupported(cb, device, conn, cmd, pktList);
                            return;
                        }
                        if (fp.getCmd() == 0x04) {
                            byte[] p = fp.getPayload();
                            if (p.length >= 2) {
                                int cmdIn = p[0];
                                int type = p[1] & 0xFF;
                                if (type == 0x03 && p.length >= 3) {
                                    int statusZh = p[2] & 0xFF;
                                    result = statusZh;
                                }
                            }
                        }
                    }
                }
                dispatchDone(cb, device, conn, cmd, pktList, result);
            }
        });
    }

    /**
     * Four-byte payload with no item header, sent as control command 0x08. The reply is command
     * 0x09, whose first byte, as 0 to 255, is the result; 0x08 coming back means unsupported.
     */
    public CommandRequest setTimestamp(long timestamp) {
        byte[] p = new byte[4];
        ByteCodec.writeUInt32(p, timestamp);
        return new CommandRequest(this,
                ControlPkt.newPkt().setCmd(0x08).setPayload(p), null, new ResultDispatcher(this) {
            @Override
            void dispatchReceive(CommandCallback callback, BluetoothLeDevice device, Conn conn, Cmd cmd, List pktList, Pkt firstRecvPkt) {
                Object result = null;
                if (!pktList.isEmpty()) {
                    Pkt first = (Pkt) pktList.get(0);
                    if (first instanceof ControlPkt) {
                        FunDoPkt fp = (ControlPkt) first;
                        if (fp.getCmd() == 0x08) {
                            dispatchUnsupported(callback, device, conn, cmd, pktList);
                            return;
                        }
                        if (fp.getCmd() == 0x09) {
                            byte[] p = fp.getPayload();
                            if (p.length >= 1) {
                                int statusZh = p[0] & 0xFF;
                                result = statusZh;
                            }
                        }
                    }
                }
                dispatchDone(callback, device, conn, cmd, pktList, result);
            }
        });
    }

    /**
     * Same layout as setMode1 but with item 0x00, and the reply must carry item 0x00 too.
     */
    public CommandRequest setMode0(int modeParam) {
        byte[] p = new byte[6];
        p[0] = 0x00;
        p[1] = 0x00;
        ByteCodec.putUInt32(p, 2, modeParam);
        return new CommandRequest(this,
                ControlPkt.newPkt().setCmd(0x03).setPayload(p),
                null, new ResultDispatcher(this) {
            @Override
            void dispatchReceive(CommandCallback cb, BluetoothLeDevice device, Conn conn, Cmd cmd, List pktList, Pkt firstRecvPkt) {
                Object result = null;
                if (!pktList.isEmpty()) {
                    Pkt first = (Pkt) pktList.get(0);
                    if (first instanceof ControlPkt) {
                        FunDoPkt fp = (ControlPkt) first;
                        if (fp.getCmd() == 0x03) {
                            dispatchUnsupported(cb, device, conn, cmd, pktList);
                            return;
                        }
                        if (fp.getCmd() == 0x04) {
                            byte[] p = fp.getPayload();
                            if (p.length >= 2) {
                                int cmdIn = p[0];
                                int type = p[1] & 0xFF;
                                if (type == 0x00 && p.length >= 3) {
                                    int statusZh = p[2] & 0xFF;
                                    result = statusZh;
                                }
                            }
                        }
                    }
                }
                dispatchDone(cb, device, conn, cmd, pktList, result);
            }
        });
    }

    /**
     * DeviceInfoPkt command 0x12. The reply must also be a DeviceInfoPkt: 0x13 carries the data,
     * and 0x12 means unsupported.
     */
    public CommandRequest getFirmwareVersion() {
        return new CommandRequest(this,
                DeviceInfoPkt.newPkt().setCmd(0x12), null, new ResultDispatcher(this) {
            @Override
            void dispatchReceive(CommandCallback callback, BluetoothLeDevice device, Conn conn, Cmd cmd, List pktList, Pkt firstRecvPkt) {
                Object result = null;
                if (!pktList.isEmpty()) {
                    Pkt first = (Pkt) pktList.get(0);
                    if (first instanceof DeviceInfoPkt) {
                        FunDoPkt fp = (FunDoPkt) first;
                        if (fp.getCmd() == 0x13) {
                            byte[] p = fp.getPayload();
                            // Eleven or more bytes give two 24-bit numbers around the byte at
                            // offset 3, then bytes 7 to 10 joined with dots, so bytes 1, 2, 0, 15
                            // become 1.2.0.15. Seven to ten bytes give the same record with a null
                            // string, and fewer give a null result.
                            if (p.length >= 11) {
                                result = new FirmwareInfo(
                                        ByteCodec.readLeadingUInt24(p), p[3] & 0xFF, ByteCodec.readUInt24(p, 4),
                                        (p[7] & 0xFF) + "." + (p[8] & 0xFF) + "." + (p[9] & 0xFF) + "." + (p[10] & 0xFF));
                            } else if (p.length >= 7) {
                                result = new FirmwareInfo(
                                        ByteCodec.readLeadingUInt24(p), p[3] & 0xFF, ByteCodec.readUInt24(p, 4), null);
                            }
                        } else if (fp.getCmd() == 0x12) {
                            dispatchUnsupported(callback, device, conn, cmd, pktList);
                            return;
                        }
                    }
                }
                dispatchDone(callback, device, conn, cmd, pktList, result);
            }
        });
    }

    /**
     * Packs the arguments through ConfigPkt.of. The reply is a ConfigPkt in which command 2 holds
     * the settings and command 1 means unsupported.
     */
    public CommandRequest setAlarm(int op, int index, Long param0, Integer periodtag, Integer param2, Long mode, Long param4) {
        return new CommandRequest(this,
                ConfigPkt.of(op, index, param0, periodtag, param2, mode, param4),
                null, new ResultDispatcher(this) {

            @Override
            void dispatchReceive(CommandCallback cb, BluetoothLeDevice device, Conn conn, Cmd cmd, List pktList, Pkt firstRecvPkt) {
                Object result = null;
                if (!pktList.isEmpty()) {
                    Pkt first = (Pkt) pktList.get(0);
                    if (first instanceof ConfigPkt) {
                        FunDoPkt fp = (FunDoPkt) first;
                        if (fp.getCmd() == 2) {
                            byte[] p = fp.getPayload();
                            if (p.length >= 6) {
                                // This local index shadows the index parameter; it is the reply's
                                // first byte, and it is compared with op.
                                int index = p[0] & 0xFF;
                                // 只接受与请求 op 一致的回复
                                if (index == op) {
                                    int param0 = ByteCodec.readInt32(p, 1);
                                    boolean repeat = p[5] == 1;
                                    // Trailing fields are read only when the payload reaches them:
                                    // 10 bytes add param2, 11 add param3, 14 add param4 and 15 add
                                    // param5. An 11-byte reply therefore fills param2 and param3
                                    // and leaves the last two null.
                                    Long param2 = p.length >= 10 ? ByteCodec.getUInt32(p, 6) : null;
                                    Integer param3 = p.length >= 11 ? p[10] & 0xFF : null;
                                    Integer param4 = p.length >= 14 ? ByteCodec.getUInt24(p, 11) : null;
                                    Integer param5 = p.length >= 15 ? p[14] & 0xFF : null;
                                    result = new Responses.AlarmSettings(index, param0, repeat, param2, param3, param4, param5);
                                }
                            }
                        } else if (fp.getCmd() == 1) {
                            dispatchUnsupported(cb, device, conn, cmd, pktList);
                            return;
                        }
                    }
                }
                dispatchDone(cb, device, conn, cmd, pktList, result);
            }
        });
    }

    // Custom watch faces (DialPkt). Each request answers its data reply, parsed into the result,
    // or dispatchUnsupported when the watch echoes the request.

    /**
     * Reads a DialPkt reply: null result for no reply, another packet type or a short payload.
     */
    private abstract class DialDispatcher extends ResultDispatcher {
        /**
         * Command id of the request; the data reply is expected as request + 1, and request itself
         * coming back means unsupported.
         */
        private final int request;

        /**
         * Passes the enclosing builder to ResultDispatcher, just as the anonymous dispatchers
         * above pass this.
         */
        DialDispatcher(int request) {
            super(RequestBuilder.this);
            this.request = request;
        }

        /**
         * Decodes the payload of a request + 1 reply; it indexes the array directly and may run
         * past its end.
         */
        abstract Object parse(byte[] p);

        @Override
        void dispatchReceive(CommandCallback cb, BluetoothLeDevice device, Conn conn, Cmd cmd, List<Pkt> pktList, Pkt firstRecvPkt) {
            Object result = null;
            if (!pktList.isEmpty() && pktList.get(0) instanceof DialPkt) {
                FunDoPkt fp = (DialPkt) pktList.get(0);
                if (fp.getCmd() == request) {
                    dispatchUnsupported(cb, device, conn, cmd, pktList);
                    return;
                }
                if (fp.getCmd() == request + 1) {
                    // Only ArrayIndexOutOfBoundsException is caught here; any other exception
                    // thrown while parsing propagates out of dispatchReceive.
                    try {
                        result = parse(fp.getPayload());
                    } catch (ArrayIndexOutOfBoundsException e) {
                        result = null;
                    }
                }
            }
            dispatchDone(cb, device, conn, cmd, pktList, result);
        }
    }

    /**
     * Shared by every dial request: wraps the payload in a DialPkt with the given command id and
     * attaches the dispatcher that knows its reply layout.
     */
    private CommandRequest dialRequest(int request, byte[] payload, DialDispatcher dispatcher) {
        return new CommandRequest(this, DialPkt.builder().setCmdId(request).setPayload(payload), null, dispatcher);
    }

    /**
     * One result byte (1 accepted, 0 rejected).
     */
    private CommandRequest dialResultRequest(int request, byte[] payload) {
        return dialRequest(request, payload, new DialDispatcher(request) {
            @Override
            Object parse(byte[] p) {
                // An empty payload throws here, and the dispatcher turns that into a null result.
                return p[0] & 0xFF;
            }
        });
    }

    /**
     * Reply: supported, dial id (uint32), background change supported, dial push supported,
     * background push supported.
     */
    public CommandRequest getStatus() {
        return dialRequest(DialPkt.GET_STATUS, new byte[0], new DialDispatcher(DialPkt.GET_STATUS) {
            @Override
            Object parse(byte[] p) {
                // Reads eight bytes: a flag at offset 0, the dial id at 1 to 4, and flags at 5, 6
                // and 7; each flag is true only for exactly 1, not for other non-zero values.
                return new DialStatus(p[0] == 1, ByteCodec.getInt32(p, 1), p[5] == 1, p[6] == 1, p[7] == 1);
            }
        });
    }

    /**
     * Reply: preset count, preset ids (uint32 each), custom count, custom ids.
     */
    public CommandRequest getDialIdList() {
        return dialRequest(DialPkt.GET_DIAL_ID_LIST, new byte[0], new DialDispatcher(DialPkt.GET_DIAL_ID_LIST) {
            @Override
            Object parse(byte[] p) {
                // Example: presetCount 2 puts preset ids at offsets 1 and 5, o becomes 9, the
                // custom count is p[9], and custom ids start at offsets 10 and 14.
                int presetCount = p[0] & 0xFF;
                int[] presets = new int[presetCount];
                for (int i = 0; i < presetCount; i++) {
                    presets[i] = ByteCodec.getInt32(p, 1 + 4 * i);
                }
                int o = 1 + 4 * presetCount;
                int customCount = p[o] & 0xFF;
                int[] customs = new int[customCount];
                for (int i = 0; i < customCount; i++) {
                    customs[i] = ByteCodec.getInt32(p, o + 1 + 4 * i);
                }
                return new PresetInfo(presets, customs, null);
            }
        });
    }

    /**
     * Reply: magic (uint32), support version (uint16), width, height (uint16), color mode, free
     * space (uint32), legacy protocol version (0xFF none), then the display data.
     */
    public CommandRequest getCompatInfo() {
        return dialRequest(DialPkt.GET_COMPAT_INFO, new byte[0], new DialDispatcher(DialPkt.GET_COMPAT_INFO) {
            @Override
            Object parse(byte[] p) {
                // Reading index 15 first means a payload under 16 bytes fails before copyOfRange,
                // while exactly 16 bytes gives empty display data.
                int legacy = p[15] & 0xFF;
                return new DisplayHeader(ByteCodec.getInt32(p, 0), ByteCodec.getUInt16(p, 4), ByteCodec.getUInt16(p, 6),
                        ByteCodec.getUInt16(p, 8), p[10] & 0xFF, ByteCodec.getUInt32(p, 11),
                        java.util.Arrays.copyOfRange(p, 16, p.length), legacy == 0xFF ? null : legacy);
            }
        });
    }

    /**
     * Reply: width, height (uint16), color mode, largest file (uint32).
     */
    public CommandRequest getBackgroundCompatInfo() {
        return dialRequest(DialPkt.GET_BACKGROUND_COMPAT_INFO, new byte[0], new DialDispatcher(DialPkt.GET_BACKGROUND_COMPAT_INFO) {
            @Override
            Object parse(byte[] p) {
                // Reads nine bytes: two uint16 at offsets 0 and 2, one byte at 4 and a uint32 at
                // 5.
                return new BackgroundCompatInfo(ByteCodec.getUInt16(p, 0), ByteCodec.getUInt16(p, 2), p[4] & 0xFF,
                        ByteCodec.getUInt32(p, 5));
            }
        });
    }

    /**
     * The dial id is written as four bytes; the reply's first byte, 0 to 255, is the result.
     */
    public CommandRequest switchTo(int dialId) {
        byte[] p = new byte[4];
        ByteCodec.putUInt32(p, 0, dialId);
        return dialResultRequest(DialPkt.SWITCH_TO, p);
    }

    public CommandRequest deleteDial(int dialId) {
        byte[] p = new byte[4];
        ByteCodec.putUInt32(p, 0, dialId);
        return dialResultRequest(DialPkt.DELETE_DIAL, p);
    }

    /**
     * Empty payload, so the command id alone carries the request.
     */
    public CommandRequest deleteBackground() {
        return dialResultRequest(DialPkt.DELETE_BACKGROUND, new byte[0]);
    }

    /**
     * Asks for a dial room (index) for a face of faceSize bytes with its feature bytes.
     */
    public CommandRequest requirePushDial(int room, long faceSize, byte[] features) {
        // Null features are sent as none. Example: room 2, faceSize 4096 and two feature bytes
        // make a 7-byte payload, with room at 0, size at 1 to 4 and features at 5 and 6.
        byte[] f = features == null ? new byte[0] : features;
        byte[] p = new byte[5 + f.length];
        // The cast keeps only the low 8 bits of room, so 258 is sent as 2.
        p[0] = (byte) room;
        ByteCodec.putUInt32(p, 1, faceSize);
        System.arraycopy(f, 0, p, 5, f.length);
        return dialResultRequest(DialPkt.REQUIRE_PUSH_DIAL, p);
    }

    public CommandRequest requirePushFace(long faceSize) {
        byte[] p = new byte[4];
        ByteCodec.putUInt32(p, 0, faceSize);
        return dialResultRequest(DialPkt.REQUIRE_PUSH_FACE, p);
    }

    /**
     * Eight bytes: length as uint32 at offset 0, then width and height as uint16 at 4 and 6.
     */
    public CommandRequest requirePushBackground(long length, int width, int height) {
        byte[] p = new byte[8];
        ByteCodec.putUInt32(p, 0, length);
        ByteCodec.putUInt16(p, 4, width);
        ByteCodec.putUInt16(p, 6, height);
        return dialResultRequest(DialPkt.REQUIRE_PUSH_BACKGROUND, p);
    }

    /**
     * Empty payload; like the other dial result requests, its reply is read as a single unsigned
     * byte.
     */
    public CommandRequest cancelPush() {
        return dialResultRequest(DialPkt.CANCEL_PUSH, new byte[0]);
    }
}
