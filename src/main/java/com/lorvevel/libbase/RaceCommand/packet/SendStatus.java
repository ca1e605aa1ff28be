/*
 * Three send states with no fields; declaration order fixes ordinal(), from NotSend at 0 to
 * Success at 2.
 */
package com.lorvevel.libbase.RaceCommand.packet;

public enum SendStatus {
    NotSend,
    Sent,
    Success
}
