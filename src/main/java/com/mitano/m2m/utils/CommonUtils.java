/*
 * Declares an abstract class with no members at all.
 */
package com.mitano.m2m.utils;

public abstract class CommonUtils {
}
