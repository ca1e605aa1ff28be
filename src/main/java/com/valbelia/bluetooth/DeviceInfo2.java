/*
 * Holds one device-and-user record as plain public fields with no methods, so code reads and
 * writes it directly and nothing checks or converts the values. Most fields are boxed types, so
 * null can mean a value that was never set. Related settings are grouped in nested static classes,
 * and the fields holding them start as null until assigned.
 */
package com.valbelia.bluetooth;

import java.util.Date;

public class DeviceInfo2 {
    public String status;
    public String model;
    public String version;
    public String versionName;
    public String firmware;
    public String serial;
    public String code;
    public Integer battery;
    public Boolean synced;
    /**
     * Time values come in three forms: this Long, Date for birthday and lastSync, and String for
     * start, end, startTime, endTime and startedAt. Nothing converts between them.
     */
    public Long createdAt;
    public Date birthday;
    public String title;
    public String subtitle;
    /**
     * No rule keeps minValue at or below maxValue. Either may be null, and Goal carries its own
     * separate pair.
     */
    public Integer minValue;
    public Integer maxValue;
    public Double protocolVersion;
    public Boolean enabled;
    public String tag;
    public SleepSlot sleepSlot;
    public Integer count;
    public Integer rank;
    public String start;
    public String end;
    public String startTime;
    public String endTime;

    public static class SleepSlot {
        public Boolean enabled;
        public Date start;
        public Date end;
        public Integer count;
    }

    public String label;

    public Integer value;

    public String mode;

    public String type;

    public Integer offset;

    /**
     * Each switch is a Boolean, so it has three states: true, false, or null when never set.
     */
    public static class Flags {
        public Boolean vibrate;
        public Boolean autoSync;
        public Boolean bluetooth;
        public Boolean wifi;
        public Boolean notify;

    }
    public Flags flags;

    public Float distance;

    public Integer pace;


    public Integer quality;


    /**
     * Date is mutable and only the reference is stored, so changing that Date object after
     * assigning it also changes this record.
     */
    public Date lastSync;

    public String reminder;
    /**
     * Alarm's startTime and endTime are Date objects, unlike the outer String fields with the same
     * names. The two sets are not linked.
     */
    public static class Alarm{
        public Integer count;
        public Integer repeat;
        public Date startTime;
        public Date endTime;
        /**
         * This field has package access, unlike the rest, so only code in com.valbelia.bluetooth can
         * read or set it.
         */
        Boolean enabled;

    }
    public Alarm alarm;
    public static class TimeRange{
        public Date start;
        public Date end;
        public Boolean enabled;
        public Integer count;
    }
    public TimeRange timeRange;

    public Integer targetType;
    public String durationLabel;
    public Integer duration;
    public String target;
    public String note;

    public static class Goal{
        public Boolean enabled;
        public Integer minValue;
        public Integer maxValue;
    }

    public Goal goal;
    public Integer level;
    public Integer steps;

    public String wearer;
    public String roundName;
    public Integer round;
    public Double weight;
    public Double height;
    public Integer age;
    public String location;

    public String source;

    public String city;

    public String address;

    public String hometown;

    public String country;

    public Integer heartRateMax;

    public Integer goalA;
    public Integer goalB;
    public String protocolVersionText;
    public String codeB;

    public Long userId;
    public String email;
    public String phone;
    public String nickname;
    public String altName;
    public String firstName;
    public String avatar;
    public Boolean verified;
    public String token;

    public Integer stepCount;
    public String startedAt;

    // Fields of the MTK device info reply that EXCDController fills in.
    public String alias;
    public String remark;
    public Integer x1;
    public String yValue;
    public Integer zValue;
    /**
     * Numeric codes here often sit beside a matching text field, such as modeValue and modeText.
     * Nothing in the class keeps each pair consistent, so the two can disagree.
     */
    public Integer modeValue;
    public String modeText;
    public Integer styleValue;
    public String styleText;
    public Integer unitValue;
    public String unitText;
    public Boolean featureEnabled;
    public String featureEnabledText;
    public Integer typeValue;
    public String typeText;
    public Integer themeValue;
    public String themeText;
    public String maxValueText;
    public String descriptor;
    public String sleepSlotText;
    public String alarmText;
    public String flagsText;
    public Integer channelValue;
    public String channelText;
    public Boolean switchOn;
    public String switchText;
    public Integer orderValue;
    public String orderText;
}
