/*
 * Immutable result holders, one per reply shape. They are built by the parsing code and passed to
 * callers, and the outer class only groups them. Most control replies carry cmdIn, the command the
 * device echoed back, so a caller can match a reply to its request. Arrays are stored as given and
 * are not copied, so the code that built them or reads them can still change their contents.
 */
package com.obvelio.fundo;

import androidx.annotation.Nullable;

import java.util.Arrays;

/**
 * Results of the control and config requests of RequestBuilder.
 */
public final class Responses {
    private Responses() {
    }

    /**
     * Control reply type 3: motion and key settings; cmdIn is the command echoed by the device.
     */
    public static class DeviceStatus {
        public final int maxSpeed;
        public final int rollOver;
        public final int moveTime;
        public final short keyPressTime;
        /**
         * The field types differ from DeviceInfo2: here pwm is a long and moveTime an int, while
         * there pwm is an int and moveTime a long.
         */
        public final long pwm;
        public final int cmdIn;

        public DeviceStatus(int maxSpeed, int rollOver, int moveTime, short keyPressTime, long pwm, int cmdIn) {
            this.maxSpeed = maxSpeed;
            this.rollOver = rollOver;
            this.moveTime = moveTime;
            this.keyPressTime = keyPressTime;
            this.pwm = pwm;
            this.cmdIn = cmdIn;
        }
    }

    /**
     * Control reply type 1: two lists of sensor values.
     */
    public static class SensorData {
        /**
         * values1 and values2 may have different lengths; nothing here ties them together.
         */
        public final int[] values1;
        public final int[] values2;
        public final int cmdIn;

        public SensorData(int[] values1, int[] values2, int cmdIn) {
            this.values1 = values1;
            this.values2 = values2;
            this.cmdIn = cmdIn;
        }

        @Override
        public String toString() {
            // Prints both lists, for example values1 {1, 2} and values2 {3} give "[1, 2] [3]";
            // cmdIn is not included.
            return Arrays.toString(values1) + " " + Arrays.toString(values2);
        }
    }

    /**
     * Control reply type 0: supported features.
     */
    public static class DeviceFlags {
        public final boolean supportWaitAlarm;
        public final boolean supportGps;
        public final boolean supportSpringlessMode;
        /**
         * The raw flags value is kept next to the three booleans.
         */
        public final int flags;
        public final int cmdIn;

        public DeviceFlags(boolean supportWaitAlarm, boolean supportGps, boolean supportSpringlessMode, int flags, int cmdIn) {
            this.supportWaitAlarm = supportWaitAlarm;
            this.supportGps = supportGps;
            this.supportSpringlessMode = supportSpringlessMode;
            this.flags = flags;
            this.cmdIn = cmdIn;
        }
    }

    /**
     * Config reply: one alarm; the trailing fields are null when the watch sent a shorter reply.
     */
    public static class AlarmSettings {
        public final int index;
        public final int param0;
        public final boolean repeat;
        /**
         * The boxed fields may be null. Unboxing one into an int or long without a null check
         * throws NullPointerException.
         */
        @Nullable
        public final Long param2;
        @Nullable
        public final Integer param3;
        @Nullable
        public final Integer param4;
        @Nullable
        public final Integer param5;

        public AlarmSettings(int index, int param0, boolean repeat, @Nullable Long param2, @Nullable Integer param3,
                             @Nullable Integer param4, @Nullable Integer param5) {
            this.index = index;
            this.param0 = param0;
            this.repeat = repeat;
            this.param2 = param2;
            this.param3 = param3;
            this.param4 = param4;
            this.param5 = param5;
        }
    }

    /**
     * Control reply: device state; cmdIn is null for the 0x07 report, which has no echo header.
     */
    public static class DeviceInfo2 {
        public final int deviceStatus;
        public final int uptime;
        public final int cpuTemperature;
        public final int pwm;
        public final short keyPressTime;
        public final long moveTime;
        /**
         * Holds the array as passed; its length is not checked here.
         */
        public final byte[] params;
        /**
         * Boxed so that a report without an echo can leave it null; check for null before
         * unboxing, or compare with equals.
         */
        @Nullable
        public final Integer cmdIn;

        public DeviceInfo2(int deviceStatus, int uptime, int cpuTemperature, int pwm, short keyPressTime, long moveTime,
                           byte[] params, @Nullable Integer cmdIn) {
            this.deviceStatus = deviceStatus;
            this.uptime = uptime;
            this.cpuTemperature = cpuTemperature;
            this.pwm = pwm;
            this.keyPressTime = keyPressTime;
            this.moveTime = moveTime;
            this.params = params;
            this.cmdIn = cmdIn;
        }
    }
}
