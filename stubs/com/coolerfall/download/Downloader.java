// Stand-in for com.coolerfall:android-http-download-manager, which the registry does not serve:
// the transport a DownloadManager reads through (see OkHttpDownloader in this folder).
package com.coolerfall.download;

import java.io.IOException;
import java.io.InputStream;

/**
 * One HTTP transfer at a time. The manager takes a copy for each download.
 */
public interface Downloader {
    /** Requests url and returns the HTTP status code. */
    int start(String url) throws IOException;

    /** Length of the body of the last start, or -1 when unknown. */
    long contentLength();

    InputStream byteStream() throws IOException;

    /** Ends the transfer; may be called from another thread to cancel it. */
    void close();

    Downloader copy();
}
