/*
 * Enumerates three home tabs in declared order; constructor arguments are discarded, and
 * getEntries returns an entries list built once from values().
 */
package com.ex.videosdk.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum HomeTab {
    Recommend("推荐", 0),
    TV("剧单", 1),
    Chasing("在追", 2);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    HomeTab(String title, int index) {
    }

    @NotNull
    public static EnumEntries<HomeTab> getEntries() {
        return $ENTRIES;
    }
}
