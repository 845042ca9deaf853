/*
 * Holds one embedded picture from media metadata: its picture type, MIME type, description, size,
 * colour depth, colour count and raw bytes. parse reads these fields from a byte buffer in a fixed
 * order. The Parcel constructor and writeToParcel move the same fields in one shared order, so a
 * frame survives being parcelled. populateMediaMetadata passes the bytes on as artwork. equals and
 * hashCode cover every field and compare the bytes by content.
 */
package app.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.MimeTypes;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;

import java.util.Arrays;

import com.google.common.base.Charsets;

public final class PictureFrame implements Metadata.Entry {
    public final String mimeType;
    public final String description;
    public final int width;
    public final int height;
    public final int colorDepth;
    public final int colorCount;
    public final byte[] pictureData;
    public final int pictureType;

    public PictureFrame(int pictureType, String mimeType, String description, int width, int height, int colorDepth, int colorCount, byte[] pictureData) {
        this.pictureType = pictureType;
        this.mimeType = mimeType;
        this.description = description;
        this.width = width;
        this.height = height;
        this.colorDepth = colorDepth;
        this.colorCount = colorCount;
        this.pictureData = pictureData;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; swapping any two reads
     * would put values into the wrong fields.
     */
    PictureFrame(Parcel in) {
        this.pictureType = in.readInt();
        String mimeType = Util.castNonNull(in.readString());
        this.mimeType = mimeType;
        this.description = Util.castNonNull(in.readString());
        this.width = in.readInt();
        this.height = in.readInt();
        this.colorDepth = in.readInt();
        this.colorCount = in.readInt();
        byte[] pictureData = Util.castNonNull(in.createByteArray());
        this.pictureData = pictureData;
    }

    public static PictureFrame parse(ParsableByteArray buffer) {
        int pictureType = buffer.readInt();
        // Each string is preceded by its 4-byte length. The MIME type is decoded as ASCII and then
        // normalized.
        String mimeType = MimeTypes.normalizeMimeType(buffer.readString(buffer.readInt(), Charsets.US_ASCII));
        // The description is decoded with the buffer's default charset rather than ASCII.
        String description = buffer.readString(buffer.readInt());
        int width = buffer.readInt();
        int height = buffer.readInt();
        int colorDepth = buffer.readInt();
        int colorCount = buffer.readInt();
        // The array size comes from the 4-byte length just read, and exactly that many bytes are
        // then copied in.
        byte[] pictureData = new byte[buffer.readInt()];
        buffer.readBytes(pictureData, 0, pictureData.length);
        return new PictureFrame(pictureType, mimeType, description, width, height, colorDepth, colorCount, pictureData);
    }

    @Override
    public void populateMediaMetadata(MediaMetadata.Builder mediaMetadataBuilder) {
        // Hands the bytes and the picture type to the builder, which decides whether they replace
        // artwork it already holds.
        mediaMetadataBuilder.maybeSetArtworkData(pictureData, pictureType);
    }

    @Override
    public String toString() {
        return "Picture: mimeType=" + mimeType + ", description=" + description;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the frame writes no file descriptors into the parcel.
        return 0;
    }

    @Override
    public int hashCode() {
        // Starts from 527 (17 × 31) and folds in each field with a factor of 31. It uses the same
        // fields as equals, so equal frames hash alike.
        return (((((((527 + pictureType) * 31 + mimeType.hashCode()) * 31 + description.hashCode()) * 31 + width) * 31 + height) * 31 + colorDepth) * 31 + colorCount) * 31
                + Arrays.hashCode(pictureData);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class check, so only another PictureFrame can be equal.
        if (obj == null || PictureFrame.class != obj.getClass()) {
            return false;
        }
        PictureFrame other = (PictureFrame) obj;
        // The picture bytes are compared by content with Arrays.equals, not by array reference.
        if (this.pictureType != other.pictureType || !this.mimeType.equals(other.mimeType) || !this.description.equals(other.description) || this.width != other.width || this.height != other.height || this.colorDepth != other.colorDepth || this.colorCount != other.colorCount || !Arrays.equals(this.pictureData, other.pictureData)) {
            return false;
        }
        return true;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pictureType);
        dest.writeString(this.mimeType);
        dest.writeString(this.description);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeInt(this.colorDepth);
        dest.writeInt(this.colorCount);
        dest.writeByteArray(this.pictureData);
    }

    /**
     * Android finds this field by name to rebuild frames from a Parcel.
     */
    public static final Parcelable.Creator<PictureFrame> CREATOR = new Parcelable.Creator<PictureFrame>() {
        @Override
        public PictureFrame createFromParcel(Parcel in) {
            return new PictureFrame(in);
        }

        @Override
        public PictureFrame[] newArray(int size) {
            return new PictureFrame[size];
        }
    };
}
