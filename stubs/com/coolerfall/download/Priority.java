// Stand-in for com.coolerfall:android-http-download-manager, which the registry does not serve:
// the request priorities the app passes (see DownloadManager in this folder).
package com.coolerfall.download;

/**
 * Order in which queued requests start: HIGH before NORMAL before LOW.
 */
public enum Priority {
    LOW,
    NORMAL,
    HIGH
}
