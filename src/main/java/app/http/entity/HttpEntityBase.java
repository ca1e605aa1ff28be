/*
 * Holds the content type, content encoding and chunked flag shared by entity subclasses, and
 * leaves content, length and streaming to them. The String setters wrap the value in a header with
 * the standard name, and a null string clears that header.
 */
package app.http.entity;

import java.io.IOException;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.message.BasicHeader;

public abstract class HttpEntityBase implements HttpEntity {
    protected Header contentType;
    protected Header contentEncoding;
    protected boolean chunked;

    protected HttpEntityBase() {
    }

    public void setChunked(boolean b) {
        this.chunked = b;
    }

    public void setContentEncoding(String str) {
        setContentEncoding(str != null ? new BasicHeader("Content-Encoding", str) : null);
    }

    public void setContentEncoding(Header header) {
        this.contentEncoding = header;
    }

    public void setContentType(String str) {
        setContentType(str != null ? new BasicHeader("Content-Type", str) : null);
    }

    /**
     * For a non-streaming entity there is nothing to release, so this does nothing. It throws
     * UnsupportedOperationException when the subclass reports streaming.
     */
    @Override
    public void consumeContent() throws IOException {
        if (isStreaming()) {
            throw new UnsupportedOperationException("streaming entity does not implement consumeContent()");
        }
    }

    @Override
    public Header getContentType() {
        return contentType;
    }

    public void setContentType(Header header) {
        this.contentType = header;
    }

    @Override
    public Header getContentEncoding() {
        return contentEncoding;
    }

    @Override
    public boolean isChunked() {
        return chunked;
    }
}
