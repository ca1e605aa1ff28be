/*
 * Declares an empty class that holds no fields and no methods.
 */
package com.mitano.m2m.net.data;

public class LoginData {
}
