/*
 * Bare step constants with no fields; ordinals run from RoleSwitch at 0 to UNKNOWN at 5.
 */
package com.lorvevel.libfota.constant;

public enum FotaStep {
    RoleSwitch,
    StartFota,
    StartNvKeyUpdate,
    TwsCommit,
    FotaComplete,
    UNKNOWN
}
