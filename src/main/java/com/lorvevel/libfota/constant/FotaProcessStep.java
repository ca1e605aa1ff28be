/*
 * Bare process-step constants with no fields; ordinals run from RestartFota at 0 to UNKNOWN at 8.
 */
package com.lorvevel.libfota.constant;

public enum FotaProcessStep {
    RestartFota,
    NeedToUpdateReconnectNvKey,
    StartFota,
    RestoreOldFileSystem,
    RestoreNewFileSystem,
    RestartNvKeyUpdate,
    Commit,
    FotaComplete,
    UNKNOWN
}
