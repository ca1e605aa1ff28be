package com.lorvevel.liblinker.constant;

/**
 * Queue of an item in LorvevelTxScheduler: Low needs no reply, Middle and High hold the scheduler
 * until their reply.
 */
public enum Priority {
    Low,
    Middle,
    High
}
