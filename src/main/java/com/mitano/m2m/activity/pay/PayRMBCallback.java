/*
 * Implements Callbacks.Callback and declares no members of its own.
 */
package com.mitano.m2m.activity.pay;

import callback.Callbacks;

public final class PayRMBCallback implements Callbacks.Callback {}
