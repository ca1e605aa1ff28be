/*
 * Enumerates two content kinds; the constructor discards its title and index, and getEntries
 * returns an entries list built once from values().
 */
package com.ex.videosdk.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ContentKind {
    VIDEO("视频", 0),
    ADV("广告", 1);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    ContentKind(String title, int index) {
    }

    @NotNull
    public static EnumEntries<ContentKind> getEntries() {
        return $ENTRIES;
    }
}
