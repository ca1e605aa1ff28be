/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.mitano.m2m.activity.user;

public abstract class UserInfoMarker {
}
