/*
 * Recognises WebP image files by their header and hands all reading to a SingleSampleExtractor
 * configured for the "image/webp" type. sniff peeks at bytes without consuming them. init, read
 * and seek are forwarded unchanged, so the delegate owns all parsing state.
 */
package app.extractor.webp;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.SingleSampleExtractor;
import androidx.media3.extractor.PositionHolder;

import androidx.media3.common.util.ParsableByteArray;

import java.io.IOException;

public final class WebpExtractor implements Extractor {
    private final ParsableByteArray scratch = new ParsableByteArray(4);
    private final SingleSampleExtractor delegate = new SingleSampleExtractor(-1, -1, "image/webp");

    @Override
    public boolean sniff(ExtractorInput extractorInput) throws IOException {
        // reset(4) sets the read position back to zero with a 4-byte limit, so readUnsignedInt
        // reads just the bytes peeked into the array.
        this.scratch.reset(4);
        extractorInput.peekFully(this.scratch.getData(), 0, 4);
        // "RIFF" container header
        if (this.scratch.readUnsignedInt() != 1380533830) {
            return false;
        }
        // Skips the four bytes after the container tag, the RIFF chunk size. The next peek then
        // lands on the form type.
        extractorInput.advancePeekPosition(4);
        // Reset again, since the previous read left the position at 4 and the next readUnsignedInt
        // must start from the newly peeked bytes.
        this.scratch.reset(4);
        extractorInput.peekFully(this.scratch.getData(), 0, 4);
        // "WEBP" form type
        return this.scratch.readUnsignedInt() == 1464156752;
    }

    @Override
    public int read(ExtractorInput extractorInput, PositionHolder positionHolder) throws IOException {
        // Each call is forwarded, so the delegate decides how much input to consume and what
        // result code to return.
        return this.delegate.read(extractorInput, positionHolder);
    }

    @Override
    public void init(ExtractorOutput extractorOutput) {
        this.delegate.init(extractorOutput);
    }

    @Override
    public void seek(long j, long j2) {
        this.delegate.seek(j, j2);
    }

    @Override
    public void release() {
    }
}
