/*
 * Lets Glide read a ByteBuffer again from its start. The nested factory creates one rewinder per
 * buffer, and each rewindAndGet call moves the position back to zero before returning that same
 * buffer.
 */
package app.glide.buffer;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferFetcher implements DataRewinder {
    private final ByteBuffer buffer;

    public static class ByteBufferFetcherFactory implements DataRewinder.Factory {
        public DataRewinder create(ByteBuffer byteBuffer) {
            return new ByteBufferFetcher(byteBuffer);
        }

        @Override
        public Class getDataClass() {
            return ByteBuffer.class;
        }

        @Override 
		public DataRewinder build(Object obj) {
            // getDataClass declares ByteBuffer, which is what this cast expects; an object of any
            // other type would throw ClassCastException here.
            return create((ByteBuffer) obj);
        }
    }

    public ByteBufferFetcher(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    @Override 
    public void cleanup() {
    }

    // Rewinds the buffer before handing it out
    @Override
    public ByteBuffer rewindAndGet() {
        ((Buffer) this.buffer).position(0);
        // Only the position changes, so a limit narrowed by an earlier reader still bounds the
        // next read.
        return this.buffer;
    }
}
