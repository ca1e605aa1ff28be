/*
 * Forwards content type, encoding, length, streaming, chunking, writing and consuming to a wrapped
 * entity that must not be null. isRepeatable() and getContent() are left to subclasses, which
 * override only what they change.
 */
package app.http.entity;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;

public abstract class WrapperEntity implements HttpEntity {
    /**
     * Subclasses such as BufferedEntity read this field directly to fall back to the wrapped
     * entity.
     */
    protected HttpEntity wrappedEntity;

    public WrapperEntity(HttpEntity wrapped) {
        if (wrapped == null) {
            throw new IllegalArgumentException("wrapped entity must not be null");
        }
        wrappedEntity = wrapped;
    }

    @Override
    public boolean isStreaming() {
        return wrappedEntity.isStreaming();
    }

    @Override
    public void consumeContent() throws IOException {
        wrappedEntity.consumeContent();
    }

    @Override
    public Header getContentType() {
        return wrappedEntity.getContentType();
    }

    @Override
    public long getContentLength() {
        return wrappedEntity.getContentLength();
    }

    @Override
    public void writeTo(OutputStream outputStream) throws IOException {
        wrappedEntity.writeTo(outputStream);
    }

    @Override
    public Header getContentEncoding() {
        return wrappedEntity.getContentEncoding();
    }

    @Override
    public boolean isChunked() {
        return wrappedEntity.isChunked();
    }
}
