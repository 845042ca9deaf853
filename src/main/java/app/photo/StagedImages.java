package app.photo;

import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import com.facebook.e0_2;
import com.facebook.internal.l0_2;
import com.facebook.k0_2;
import com.facebook.n_2;

import java.io.File;
import java.io.FileNotFoundException;

/** Provides helpers that build requests posting an image to the "me/staging_resources" endpoint from a file or a content URI. */
public final class StagedImages {

    public static final StagedImages INSTANCE = new StagedImages();

    private StagedImages() {
    }

    /**
     * The first branch needs l0_2.b0 to be true and a non-null path. Otherwise l0_2.Y is checked,
     * and if neither passes an n_2 is thrown. FileNotFoundException can come only from the file
     * branch.
     */
    public static final e0_2 stagingRequestFromUri(
            com.facebook.a_2 token,
            Uri imageUri,
            e0_2.b_2 requestCompleted
    ) throws FileNotFoundException {
        // Let's be flexible and support file:// Uris as well...
        String imagePath = imageUri.getPath();

        if (l0_2.b0(imageUri) && (imagePath != null)) {
            return stagingRequestFromFile(
                    token,
                    new File(imagePath),
                    requestCompleted
            );
        } else if (l0_2.Y(imageUri)) {
            // No descriptor is opened here. The attachment holds the URI itself, unlike the file
            // branch.
            e0_2.f_2 attachment =
                    new e0_2.f_2(imageUri, "image/png");

            // Capacity 1 because only the "file" entry is stored.
            Bundle parameters = new Bundle(1 /*initialCapacity*/);

            parameters.putParcelable("file", attachment);

            return new e0_2(
                    token,
                    "me/staging_resources",
                    parameters,
                    k0_2.POST,
                    requestCompleted,
                    null,
                    32,
                    null
            );
        }

        throw new n_2(
                "The image Uri must be either a file:// or content:// Uri"
        );
    }

    public static final e0_2 stagingRequestFromFile(
            com.facebook.a_2 token,
            File file,
            e0_2.b_2 requestCompleted
    ) throws FileNotFoundException {

        ParcelFileDescriptor parcelFileDescriptor;

        // Throws FileNotFoundException when the file cannot be opened for reading. The descriptor
        // is handed to the attachment and not closed in this method.
        parcelFileDescriptor = ParcelFileDescriptor.open(
                file,
                ParcelFileDescriptor.MODE_READ_ONLY
        );

        e0_2.f_2 attachment =
                new e0_2.f_2(
                        parcelFileDescriptor,
                        "image/png"
                );

        Bundle parameters = new Bundle(1 /*initialCapacity*/);

        parameters.putParcelable("file", attachment);

        // Uses the same endpoint, method and trailing arguments as the URI branch, so the two must
        // be changed together.
        return new e0_2(
                token,
                "me/staging_resources",
                parameters,
                k0_2.POST,
                requestCompleted,
                null,
                32,
                null
        );
    }
}
