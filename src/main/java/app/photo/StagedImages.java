/*
 * Builds Graph API POST requests to "me/staging_resources" that upload one image under the "file"
 * parameter, and returns them unsent with the caller's callback attached. The URI method picks a
 * path by scheme: a file URI that has a path goes through the File method, which opens a read-only
 * descriptor; a content URI is attached as it is; anything else throws. Both paths tag the
 * attachment as image/png whatever the image's real format.
 */
package app.photo;

import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.internal.Utility;

import java.io.File;
import java.io.FileNotFoundException;

/** Provides helpers that build requests posting an image to the "me/staging_resources" endpoint from a file or a content URI. */
public final class StagedImages {

    /**
     * A shared instance; all methods are static, so callers need none.
     */
    public static final StagedImages INSTANCE = new StagedImages();

    private StagedImages() {
    }

    public static final GraphRequest stagingRequestFromUri(
            AccessToken token,
            Uri imageUri,
            GraphRequest.Callback requestCompleted
    ) throws FileNotFoundException {
        // Let's be flexible and support file:// Uris as well...
        String imagePath = imageUri.getPath();

        // A file URI whose getPath() is null fails this test, falls past the content check and
        // ends at the exception below.
        if (Utility.isFileUri(imageUri) && (imagePath != null)) {
            return stagingRequestFromFile(
                    token,
                    new File(imagePath),
                    requestCompleted
            );
        } else if (Utility.isContentUri(imageUri)) {
            // The content URI itself goes into the attachment, so this branch opens nothing and
            // raises no FileNotFoundException.
            GraphRequest.ParcelableResourceWithMimeType attachment =
                    new GraphRequest.ParcelableResourceWithMimeType(imageUri, "image/png");

            Bundle parameters = new Bundle(1 /*initialCapacity*/);

            parameters.putParcelable("file", attachment);

            return new GraphRequest(
                    token,
                    "me/staging_resources",
                    parameters,
                    HttpMethod.POST,
                    requestCompleted,
                    null
            );
        }

        // Reached for any other scheme, such as http, and for a file URI with no path;
        // FacebookException is unchecked, so it is not in the throws clause.
        throw new FacebookException(
                "The image Uri must be either a file:// or content:// Uri"
        );
    }

    public static final GraphRequest stagingRequestFromFile(
            AccessToken token,
            File file,
            GraphRequest.Callback requestCompleted
    ) throws FileNotFoundException {

        ParcelFileDescriptor parcelFileDescriptor;

        // Throws FileNotFoundException when the file is missing or unreadable, which both public
        // methods declare. The descriptor is not closed here; it stays open inside the attachment.
        parcelFileDescriptor = ParcelFileDescriptor.open(
                file,
                ParcelFileDescriptor.MODE_READ_ONLY
        );

        GraphRequest.ParcelableResourceWithMimeType attachment =
                new GraphRequest.ParcelableResourceWithMimeType(
                        parcelFileDescriptor,
                        "image/png"
                );

        Bundle parameters = new Bundle(1 /*initialCapacity*/);

        parameters.putParcelable("file", attachment);

        return new GraphRequest(
                token,
                "me/staging_resources",
                parameters,
                HttpMethod.POST,
                requestCompleted,
                null
        );
    }
}
