// Stand-in for com.coolerfall:android-http-download-manager, which the registry does not serve:
// the callback of a request (see DownloadManager in this folder).
package com.coolerfall.download;

/**
 * Receives the events of one download on the main thread. Every method does nothing by default.
 */
public interface DownloadCallback {
    /** The server answered; totalBytes is -1 when it sent no length. */
    default void onStart(int downloadId, long totalBytes) {
    }

    /** An attempt failed and the next one starts after the request's retry interval. */
    default void onRetry(int downloadId) {
    }

    default void onProgress(int downloadId, long bytesWritten, long totalBytes) {
    }

    /** The whole file is at filePath, the request's destination. */
    default void onSuccess(int downloadId, String filePath) {
    }

    /** Every attempt failed; statusCode is the last HTTP status, or -1 without an answer. */
    default void onFailure(int downloadId, int statusCode, String errMsg) {
    }
}
