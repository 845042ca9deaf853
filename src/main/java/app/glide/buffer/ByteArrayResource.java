/*
 * Wraps a byte array as a Glide resource whose reported size is the array length. The constructor
 * rejects null, get returns the same array rather than a copy, and recycle releases nothing.
 */
package app.glide.buffer;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.util.Preconditions;

public class ByteArrayResource implements Resource {
    private final byte[] bytes;

    public ByteArrayResource(byte[] data) {
        this.bytes = (byte[]) Preconditions.checkNotNull(data);
    }

    @Override
    public Class getResourceClass() {
        return byte[].class;
    }

    @Override
    public byte[] get() {
        return this.bytes;
    }

    @Override
    public int getSize() {
        return this.bytes.length;
    }

    @Override
    public void recycle() {
    }
}
