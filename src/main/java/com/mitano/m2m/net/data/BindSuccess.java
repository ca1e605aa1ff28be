/*
 * Holds a response code, a message and a list of ChildData records.
 */
package com.mitano.m2m.net.data;

import java.util.List;

public class BindSuccess {

    public int code;
    public String msg;
    public List<ChildData> data;
}
