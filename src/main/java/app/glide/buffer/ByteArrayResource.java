package app.glide.buffer;

import engine.DataResource;

import guard.Guard;

/**
 * Holds a non-null byte array. getSize() is its length and recycle() frees nothing.
 */
public class ByteArrayResource implements DataResource {
    private final byte[] bytes;

    public ByteArrayResource(byte[] data) {
        this.bytes = (byte[]) Guard.checkNotNull(data);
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
