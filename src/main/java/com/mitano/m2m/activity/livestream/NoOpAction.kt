/*
 * Shared empty callback for places that need a () -> Unit that does nothing.
 */
package com.mitano.m2m.activity.livestream

val NoOpAction: () -> Unit = {}
