/*
 * Holds an int type that subclasses or same-package code can set and that others read through
 * getType.
 */
package com.mitano.m2m.net.data;

public class BaseNewData {
    protected int type;
    public int getType(){
        return type;
    }
}
