/*
 * An empty abstract class that declares no members.
 */
package com.mitano.m2m.activity;

public abstract class PlaceholderActivityC {
}
