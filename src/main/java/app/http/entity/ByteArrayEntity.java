/*
 * Serves a fixed byte array as an HTTP entity that is repeatable, never streaming, and whose
 * length is the array length. The array is kept by reference, not copied, so later changes by the
 * caller show up in the content. Each getContent() call returns a new stream over the same array.
 */
package app.http.entity;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ByteArrayEntity extends HttpEntityBase implements Cloneable {
    protected final byte[] content;

    public ByteArrayEntity(byte[] content) {
        if (content == null) {
            throw new IllegalArgumentException("Source byte array may not be null");
        }
        this.content = content;
    }

    @Override
    public InputStream getContent() {
        return new ByteArrayInputStream(this.content);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean isStreaming() {
        return false;
    }

    @Override
    public long getContentLength() {
        return this.content.length;
    }

    @Override
    public void writeTo(OutputStream outputStream) throws IOException {
        if (outputStream == null) {
            throw new IllegalArgumentException("Output stream may not be null");
        }
        outputStream.write(this.content);
        // The whole array is written in one call, then flushed.
        outputStream.flush();
    }

    @Override
    public boolean isRepeatable() {
        return true;
    }
}
