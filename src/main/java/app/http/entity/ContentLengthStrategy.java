package app.http.entity;

import org.apache.http.ProtocolException;
import org.apache.http.l_2;

/**
 * Decides a message body's length, throwing ProtocolException when it cannot.
 */
public interface ContentLengthStrategy {
    long determineLength(l_2 httpMessage) throws ProtocolException;
}
