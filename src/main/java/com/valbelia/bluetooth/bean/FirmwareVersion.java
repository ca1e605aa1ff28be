/*
 * Immutable holder for the firmware check of one product id. Every field except productId may be
 * null. The boxed Integer and Long let a missing remind level or file size stay distinct from
 * zero. The constructor stores each argument unchanged, so updateTime is the same Date object the
 * caller passed.
 */
package com.valbelia.bluetooth.bean;

import androidx.annotation.Nullable;

import java.util.Date;

/**
 * The firmware server's answer for a product: the newest firmware (name/file null when none) or
 * an error text in content.
 */
public class FirmwareVersion {
    public final int productId;
    @Nullable
    public final String currentVersion;
    @Nullable
    public final String name;
    @Nullable
    public final String content;
    @Nullable
    public final Date updateTime;
    @Nullable
    public final Integer remindLevel;
    @Nullable
    public final Long fileSize;
    @Nullable
    public final String file;

    public FirmwareVersion(int productId, @Nullable String currentVersion, @Nullable String name, @Nullable String content,
                           @Nullable Date updateTime, @Nullable Integer remindLevel, @Nullable Long fileSize,
                           @Nullable String file) {
        this.productId = productId;
        this.currentVersion = currentVersion;
        this.name = name;
        this.content = content;
        this.updateTime = updateTime;
        this.remindLevel = remindLevel;
        this.fileSize = fileSize;
        this.file = file;
    }
}
