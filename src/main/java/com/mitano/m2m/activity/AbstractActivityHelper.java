/*
 * Declares an empty abstract base type with no members or behavior.
 */
package com.mitano.m2m.activity;

public abstract class AbstractActivityHelper {
}
