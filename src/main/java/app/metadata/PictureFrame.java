package app.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import c2.c0_2;
import c2.d0_2;

import f2.b0_2;
import f2.n0_2;

import java.util.Arrays;

import nb.e_2;

/**
 * Picture metadata frame. parse, the Parcel constructor and writeToParcel each handle the fields
 * in a fixed order, and the two Parcel paths must agree.
 */
public final class PictureFrame implements c0_2.b_2 {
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
     * Reads in exactly the order writeToParcel writes. Changing one side alone shifts every later
     * field.
     */
    PictureFrame(Parcel in) {
        this.pictureType = in.readInt();
        String mimeType = n0_2.h(in.readString());
        this.mimeType = mimeType;
        this.description = n0_2.h(in.readString());
        this.width = in.readInt();
        this.height = in.readInt();
        this.colorDepth = in.readInt();
        this.colorCount = in.readInt();
        byte[] pictureData = n0_2.h(in.createByteArray());
        this.pictureData = pictureData;
    }

    /**
     * Fields are taken from buffer in this fixed sequence, which must match the stored layout.
     */
    public static PictureFrame parse(b0_2 buffer) {
        int pictureType = buffer.q();
        String mimeType = d0_2.r(buffer.F(buffer.q(), e_2.a));
        String description = buffer.E(buffer.q());
        int width = buffer.q();
        int height = buffer.q();
        int colorDepth = buffer.q();
        int colorCount = buffer.q();
        // A negative count here makes the allocation throw NegativeArraySizeException.
        byte[] pictureData = new byte[buffer.q()];
        buffer.l(pictureData, 0, pictureData.length);
        return new PictureFrame(pictureType, mimeType, description, width, height, colorDepth, colorCount, pictureData);
    }

    @Override
    public void o(c2.b0_2.b_2 mediaMetadataBuilder) {
        mediaMetadataBuilder.I(pictureData, pictureType);
    }

    @Override
    public String toString() {
        // Leaves out dimensions and picture bytes, so large frames print briefly.
        return "Picture: mimeType=" + mimeType + ", description=" + description;
    }

    @Override
    public int describeContents() {
        // Nothing is written as a file descriptor, so no content flags are set.
        return 0;
    }

    @Override
    public int hashCode() {
        // 527 is 17 * 31, the seed. The same eight fields as equals go in, so equal frames hash
        // alike. mimeType and description must be non-null here.
        return (((((((527 + pictureType) * 31 + mimeType.hashCode()) * 31 + description.hashCode()) * 31 + width) * 31 + height) * 31 + colorDepth) * 31 + colorCount) * 31
                + Arrays.hashCode(pictureData);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PictureFrame.class != obj.getClass()) {
            return false;
        }
        PictureFrame other = (PictureFrame) obj;
        // Picture bytes are compared by content, not by array identity.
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
