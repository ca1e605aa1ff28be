/*
 * Wraps an HTTP entity so it can be read more than once. An entity that is not repeatable, or
 * whose length is unknown, is read fully into a byte array at construction; otherwise each call
 * falls through to the wrapped entity. Every accessor checks buffer first. A buffered entity
 * therefore reports its array length, is neither streaming nor chunked, and gives a fresh stream
 * on each getContent() call.
 */
package app.http.entity;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.util.EntityUtils;

public class BufferedEntity extends WrapperEntity {

    private final byte[] buffer;

    public BufferedEntity(HttpEntity entity) throws IOException {
        super(entity);
        if (!entity.isRepeatable() || entity.getContentLength() < 0) {
            // EntityUtils.toByteArray reads the wrapped content stream here. From then on, the
            // buffer is the only copy of that content.
            buffer = EntityUtils.toByteArray(entity);
        } else {
            buffer = null;
        }
    }

    @Override
    public InputStream getContent() throws IOException {
        return (buffer != null)
                ? new ByteArrayInputStream(buffer)
                : wrappedEntity.getContent();
    }

    @Override
    public boolean isStreaming() {
        return buffer == null && wrappedEntity.isStreaming();
    }

    @Override
    public long getContentLength() {
        return (buffer != null)
                ? buffer.length
                : wrappedEntity.getContentLength();
    }

    @Override
    public void writeTo(OutputStream outputStream) throws IOException {
        if (outputStream == null) {
            throw new IllegalArgumentException("Output stream may not be null");
        }
        if (buffer != null) {
            outputStream.write(buffer);
        } else {
            wrappedEntity.writeTo(outputStream);
        }
    }

    @Override
    public boolean isRepeatable() {
        return true;
    }

    @Override
    public boolean isChunked() {
        return buffer == null && wrappedEntity.isChunked();
    }
}
