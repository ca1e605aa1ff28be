/*
 * Builds a static lookup from each Position ordinal to a case number from 1 to 8, one per listed
 * placement, so a switch can branch on the entry. Any Position constant not assigned here reads 0.
 */
package com.ex.videosdk.base.adapter.viewpage2;

import layout.Position;

/**
 * {@link Position} 的 switch 映射表
 */
public abstract class PositionSwitchMap {
    public static final int[] $SwitchMap$layout$Position;

    static {
        // The array is sized from values().length so every ordinal is a valid index, and Java
        // starts each slot at 0.
        int[] cases = new int[Position.values().length];
        try {
            // A constant missing at run time throws NoSuchFieldError, which is swallowed so the
            // later assignments still run.
            cases[Position.CENTER_HORIZONTAL_BOTTOM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[Position.CENTER_HORIZONTAL_TOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[Position.LEFT_TOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cases[Position.LEFT_BOTTOM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            cases[Position.LEFT_CENTER_VERTICAL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            cases[Position.RIGHT_TOP.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            cases[Position.RIGHT_BOTTOM.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            cases[Position.RIGHT_CENTER_VERTICAL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        // The array is only published once it is fully filled.
        $SwitchMap$layout$Position = cases;
    }
}
