package app.storage;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.io.ByteStreamsKt;

/**
 * Saves an MP4 from a file path into MediaStore video collection. Supports scoped storage.
 */
public final class VideoSaver {
    /** Singleton instance. */
    public static final VideoSaver INSTANCE = new VideoSaver();
    /** The same instance, under the name the Kotlin callers use. */
    public static final VideoSaver instance = INSTANCE;

    // Set by an I/O error during the last save, cleared when a save completes.
    private static boolean saveFailed = false;

    private VideoSaver() { }

    /**
     * Save a video from the given path to public storage under Movies/{parentDir}/{fileName}.
     *
     * @param parentDir subdirectory name (app folder)
     * @param fileName target file name (e.g., "name.mp4")
     * @param resolver content resolver
     * @return target file path, or an empty string if the MediaStore insert returned no URI
     */
    public final String saveVideo(
            String path,
            String parentDir,
            String fileName,
            ContentResolver resolver
    ) {
        Uri collectionUri;

        // API 29 and up insert into the primary external volume's video collection; older versions
        // use the legacy external content URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            collectionUri = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        } else {
            collectionUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        }

        File publicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        ContentValues values = new ContentValues();
        String filePath = "";

        // On API 29 and up the provider places the file from RELATIVE_PATH, and IS_PENDING 1 keeps
        // the row pending until it is reset to 0 after the copy. filePath is built only to be
        // returned and is never written to directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Video.Media.RELATIVE_PATH, "Movies/" + parentDir + "/");
            values.put(MediaStore.Video.Media.TITLE, fileName);
            values.put(MediaStore.Video.Media.IS_PENDING, 1);
            File mp4File = new File(publicDir + "/" + parentDir + "/" + fileName);
            filePath = mp4File.getAbsolutePath();
        } else {
            // Before API 29 the directory and empty file are created here, and the insert records
            // this path through DATA.
            File outputFileDir = new File(publicDir + "/" + parentDir);
            outputFileDir.mkdirs();
            File outputMp4File = new File(outputFileDir, fileName);
            try {
                outputMp4File.createNewFile();
            } catch (IOException e) {
                new StringBuilder().append("CreateNewFile failed. reason: ").append(e.getMessage());
            }
            values.put(MediaStore.Video.Media.DATA, outputMp4File.getAbsolutePath());
            filePath = outputMp4File.getAbsolutePath();
        }

        values.put(MediaStore.Video.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        // DATE_ADDED is stored in seconds and DATE_TAKEN in milliseconds, e.g. 12,345,678 ms gives
        // 12,345 s.
        values.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        values.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis());

        /** Unique URI to seek the video file we create in MediaStore. */
        Uri uri = null;


        try {
            uri = resolver.insert(collectionUri, values);
            // No row was created, so "" is returned and saveFailed keeps its previous value.
            if (uri == null) {
                return "";
            }
            // The descriptor is closed by try-with-resources. A null descriptor skips the copy and
            // still reaches the success path below.
            try (ParcelFileDescriptor pfd = resolver.openFileDescriptor(uri, "w")) {
                if (pfd != null) {
                    FileOutputStream outputStream = new FileOutputStream(
                            pfd.getFileDescriptor()
                    );

                    try (FileInputStream inputStream = new FileInputStream(path)) {
                        ByteStreamsKt.copyTo(inputStream, outputStream, 8192);
                    }

                    // Cleared so that the update sends only IS_PENDING and does not resend the
                    // path, name or dates.
                    values.clear();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        values.put(MediaStore.Video.Media.IS_PENDING, 0);
                        resolver.update(uri, values, null, null);
                    }
                }
            }


        } catch (SecurityException | IllegalArgumentException e) {
            // Every catch still returns filePath, so a non-empty result does not prove the copy
            // finished. FileNotFoundException is a subclass of IOException, so its catch must stay
            // before the IOException catch.
            return filePath;
        } catch (FileNotFoundException e) {
            // The source or the new row could not be opened: the empty pending row goes.
            if (uri != null) {
                resolver.delete(uri, null, null);
            }
            saveFailed = true;
            return filePath;
        } catch (IOException e) {
            // An I/O error sets the flag; the first catch above leaves it unchanged.
            saveFailed = true;
            return filePath;
        }

        // Reached only when no exception was thrown, including the case where the descriptor was
        // null.
        saveFailed = false;
        return filePath;
    }

    /**
     * The flag is static, so it reflects the latest save that set or cleared it, from any caller.
     */
    public final boolean getSaveFailed() {
        return saveFailed;
    }
}
