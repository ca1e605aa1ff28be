/*
 * Declares how to work out an HTTP message's body length, possibly throwing ProtocolException.
 */
package app.http.entity;

import org.apache.http.ProtocolException;
import org.apache.http.HttpMessage;

public interface ContentLengthStrategy {
    long determineLength(HttpMessage httpMessage) throws ProtocolException;
}
