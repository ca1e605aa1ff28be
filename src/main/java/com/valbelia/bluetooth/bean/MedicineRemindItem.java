package com.valbelia.bluetooth.bean;

import androidx.annotation.Nullable;

import java.util.Date;

/**
 * A medicine reminder: the medicine, the time of day, and the weekdays (bit 0 Sunday .. bit 6
 * Saturday).
 */
public class MedicineRemindItem {
    @Nullable
    public final String medicine;
    @Nullable
    public final Date timePoint;
    private final int repeat;

    public MedicineRemindItem(@Nullable String medicine, @Nullable Date timePoint, int repeat) {
        this.medicine = medicine;
        this.timePoint = timePoint;
        this.repeat = repeat;
    }

    public int getRepeat() {
        return repeat;
    }
}
