/*
 * Empty abstract type; declares no members for subclasses to inherit.
 */
package com.mitano.m2m.net;

public abstract class BaseApi {
}
