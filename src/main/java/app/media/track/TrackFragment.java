/*
 * Builds an immutable record from a box header and a buffer positioned at the fragment's fields. A
 * leading flag word decides which optional fields are present, and they are consumed in a fixed
 * sequence, so each read depends on the ones before it. Count and flags are taken from a packed
 * 24-bit value near the end when enough bytes remain.
 */
package app.media.track;

import parser.BoxReader;

import buffer.ParsableBuffer;

final class TrackFragment {

    public final BoxReader.BoxHeader sampleDescription;

    public final long startOffset;
    public final long duration;

    public final long[] sampleSizes;
    public final int sampleCount;
    public final int sampleFlags;

    private TrackFragment(
            BoxReader.BoxHeader sampleDescription,
            long startOffset,
            long duration,
            long[] sampleSizes,
            int sampleCount,
            int sampleFlags) {
        this.sampleDescription = sampleDescription;
        this.startOffset = startOffset;
        this.duration = duration;
        this.sampleSizes = sampleSizes;
        this.sampleCount = sampleCount;
        this.sampleFlags = sampleFlags;
    }

    /**
     * Fields are read strictly in flag-bit order (1, 2, 4, 8), so the buffer must sit at the flag
     * word on entry. The header passed in is stored as sampleDescription.
     */
    public static TrackFragment parse(BoxReader.BoxHeader trackBox, ParsableBuffer trackFragmentBuffer) {
        int baseOffset = trackBox.baseOffset;

            int trackFragmentHeaderFlags = trackFragmentBuffer.readInt();
            boolean baseDataOffsetPresent = (trackFragmentHeaderFlags & 1) != 0;
            boolean defaultDurationPresent = (trackFragmentHeaderFlags & 2) != 0;
            boolean defaultSampleSizePresent = (trackFragmentHeaderFlags & 4) == 4;
            /** -1 if absent. */
            long baseDataOffset = baseDataOffsetPresent ? trackFragmentBuffer.readCount() : -1L;
            /** -1 if absent. */
            long defaultSampleDuration = defaultDurationPresent ? trackFragmentBuffer.readLong() : -1L;
            long[] sampleSizes;

            // When flag 4 is set, exactly 100 sizes are read, one byte each. Otherwise sampleSizes
            // stays null.
            if (defaultSampleSizePresent) {
                sampleSizes = new long[100];
                for (int u = 0; u < 100; u++) sampleSizes[u] = trackFragmentBuffer.readByte();
            } else {
                sampleSizes = null;
            }

            if ((trackFragmentHeaderFlags & 8) != 0) {
                trackFragmentBuffer.skipBytes(4);
            }
            // Both stay -1 when fewer than 24 bytes remain, marking them absent.
            int sampleCount = -1;
            int sampleFlags = -1;

            // Skipping 21 bytes and then reading 3 consumes exactly the 24 bytes checked for here.
            if (trackFragmentBuffer.bytesLeft() >= 24) {
                trackFragmentBuffer.skipBytes(21);
                // A 24-bit value: the upper 12 bits hold the count, the lower 12 bits the flags.
                int trunSyncSample = trackFragmentBuffer.readInt24();
                // For example, 0x123456 yields flags 0x456 and count 0x123.
                sampleFlags = trunSyncSample & 0xFFF;
                sampleCount = (trunSyncSample & 0xFFF000) >> 12;
        }

        return new TrackFragment(
                trackBox,
                baseDataOffset,
                defaultSampleDuration,
                sampleSizes,
                sampleCount,
                sampleFlags
        );
    }
}
