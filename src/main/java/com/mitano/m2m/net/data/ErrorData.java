/*
 * Error response with public fields: an untyped data list, an error code, a message and a status.
 */
package com.mitano.m2m.net.data;

import java.util.List;

public class ErrorData {
    public List<Object> data;
    public int error;
    public String msg;
    public int status;
}
