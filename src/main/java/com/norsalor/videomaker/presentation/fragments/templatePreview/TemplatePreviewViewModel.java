/*
 * Drives the template preview screen: it turns video models into home items whose tap action
 * either opens a template folder already under dataDir or downloads that template's zip, and it
 * keeps page index, items and destination in state through small reducer objects. A download runs
 * through the DownloadManager with one shared callback. That callback publishes percent progress
 * on the flow exposed by getAdState, logs a timing bucket, unpacks the archive beside the folder,
 * and then stores the folder in state and emits an event. The destination folder lives in a
 * notNull delegate that startDownload must set before the callback or cancelDownload can read it.
 */
package com.norsalor.videomaker.presentation.fragments.templatePreview;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

import com.norsalor.videomaker.logging.Logger;
import com.norsalor.videomaker.logging.FirebaseEvents;

import app.base.BaseViewModel;
import app.base.AdStateProvider;

import com.norsalor.videomaker.model.VideoModel;

import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;

import com.coolerfall.download.DownloadCallback;
import com.coolerfall.download.DownloadManager;
import com.coolerfall.download.DownloadRequest;
import com.coolerfall.download.Priority;

import kotlin.reflect.KProperty;

import com.norsalor.videomaker.presentation.adapters.data.HomeItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import kotlin.Unit;

import com.norsalor.videomaker.presentation.fragments.templatePreview.TemplatePreviewContract.TemplatePreviewState;

import kotlin.text.StringsKt;

import com.norsalor.videomaker.trackers.amplitude.AmplitudeLogger;
import com.norsalor.videomaker.trackers.amplitude.AmplitudeEvents;

import kotlin.io.FilesKt;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Holds the template preview state and downloads and unpacks the selected template.
 */
public final class TemplatePreviewViewModel extends BaseViewModel implements AdStateProvider {
    /**
     * Root under which each template gets a folder named after its video's title.
     */
    private final File dataDir;
    private final DownloadManager downloadManager;
    /**
     * Id returned by the last successful enqueue; it stays 0 until then, and cancelDownload passes
     * it to the manager.
     */
    private int downloadId;
    /**
     * Download progress in percent; it starts at 0 and is rewritten only from onProgress.
     */
    private final MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(0);
    /**
     * Set in onStart; if onStart never ran it is still 0, which would put the measured time in the
     * 15_plus bucket.
     */
    private long startTime;
    /**
     * notNull delegate: reading it before the first setDestinationFolder throws
     * IllegalStateException, which cancelDownload relies on catching.
     */
    private final ReadWriteProperty destinationFolderDelegate = Delegates.INSTANCE.notNull();
    /**
     * One callback object serves every download, so progress and results from any request update
     * the same state; the downloadId arguments are not checked.
     */
    private final DownloadCallback downloadCallback = new DownloadCallback() {
        @Override
        public void onStart(int downloadId, long totalBytes) {
            TemplatePreviewViewModel.this.startTime = System.currentTimeMillis();
        }

        @Override
        public void onProgress(int downloadId, long downloadedBytes, long totalBytes) {
            // Skips the update when the total is zero, which avoids division by zero; multiplying
            // before dividing in long arithmetic keeps precision, so 512000 of 2048000 bytes gives
            // 51200000/2048000 = 25.
            if (totalBytes != 0L) {
                TemplatePreviewViewModel.this.stateFlow.setValue((int) (downloadedBytes * 100L / totalBytes));
            }

            new StringBuilder().append("onProgress: ")
                    .append(((Number) TemplatePreviewViewModel.this.stateFlow.getValue()).intValue()).append('%');
        }

        @Override
        public void onSuccess(int downloadId, String filePath) {
            Intrinsics.checkNotNullParameter(filePath, "filePath");
            // Elapsed milliseconds from onStart to success.
            long completionTime = System.currentTimeMillis() - TemplatePreviewViewModel.this.startTime;

            // The buckets are half-open ranges in seconds: 4200 ms fails the 1000 and 3000 tests
            // and passes the 5000 test, giving 3_5, while 15000 ms or more gives 15_plus.
            String timeBucket;
            if (completionTime < 1000L) {
                timeBucket = "0_1";
            } else if (completionTime < 3000L) {
                timeBucket = "1_3";
            } else if (completionTime < 5000L) {
                timeBucket = "3_5";
            } else if (completionTime < 7000L) {
                timeBucket = "5_7";
            } else if (completionTime < 10000L) {
                timeBucket = "7_10";
            } else {
                timeBucket = completionTime < 15000L ? "10_15" : "15_plus";
            }

            Logger.INSTANCE.logToFirebase(FirebaseEvents.TEMPLATE_DOWNLOAD_TIME.low() + "_" + timeBucket);
            // Only a null result counts as failure; when the archive cannot even be opened, unzip
            // returns the folder, so that case continues down the ready path.
            if (TemplatePreviewViewModel.this.unzip(new File(filePath), TemplatePreviewViewModel.this.getDestinationFolder()) == null) {
                // An existing folder counts as downloaded, so a partial one is removed.
                FilesKt.deleteRecursively(TemplatePreviewViewModel.this.getDestinationFolder());
                TemplatePreviewViewModel.this.sendAction(ErrorStateFactory.INSTANCE);
                return;
            }
            // State is updated before the ready event goes out, so a listener reacting to the
            // event already sees the destination folder.
            TemplatePreviewViewModel.this.reduce(new SetTemplateFileState(TemplatePreviewViewModel.this));
            TemplatePreviewViewModel.this.sendAction(ReadyStateFactory.INSTANCE);
        }

        @Override
        public void onFailure(int downloadId, int error, String errorMessage) {
            Intrinsics.checkNotNullParameter(errorMessage, "errMsg");
            // A failed download sends the same event as a failed unpack, but it removes no files.
            TemplatePreviewViewModel.this.sendAction(ErrorStateFactory.INSTANCE);
        }

        // No handling is needed here; the request's retry count and interval are set in
        // startDownload.
        @Override
        public void onRetry(int downloadId) {
        }
    };
    /**
     * Property metadata that the delegate needs for its get and set calls; the single entry, at
     * index 0, describes destinationFolder.
     */
    static final KProperty[] delegatedProperties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(TemplatePreviewViewModel.class, "destinationFolder", "getDestinationFolder()Ljava/io/File;", 0))};
    private boolean selectionMultiple;

    /**
     * Both arguments are required; nothing is loaded or downloaded until an item's action or a
     * select call runs.
     */
    public TemplatePreviewViewModel(File dataDir, DownloadManager downloadManager) {
        super();
        Intrinsics.checkNotNullParameter(dataDir, "dataDir");
        Intrinsics.checkNotNullParameter(downloadManager, "downloadManager");
        this.dataDir = dataDir;
        this.downloadManager = downloadManager;
    }

    @Override
    public TemplatePreviewState createInitialState() {
        return new TemplatePreviewState();
    }

    /**
     * Static bridge that lets SetItemsState reach the private buildItems.
     */
    public static final List buildItemsFor(TemplatePreviewViewModel viewModel, List videos) {
        return viewModel.buildItems(videos);
    }

    /**
     * Static bridge that lets SetTemplateFileState read the private, delegate-backed folder.
     */
    public static final File getDestinationFolderOf(TemplatePreviewViewModel viewModel) {
        return viewModel.getDestinationFolder();
    }

    /**
     * Produces one HomeItem.Video per video, in input order; an empty list gives an empty result,
     * and nothing is downloaded until an item's action is invoked.
     */
    private final List buildItems(List videos) {
        List items = new ArrayList<>();
        Iterator iterator = ((Iterable) videos).iterator();
        while (iterator.hasNext()) {
            VideoModel video = (VideoModel) iterator.next();

            // Opens the template of this item, downloading it first when it is not stored yet
            final class OpenTemplateAction extends Lambda implements kotlin.jvm.functions.Function0 {
                OpenTemplateAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    openTemplate();
                    return Unit.INSTANCE;
                }

                public final void openTemplate() {
                    // The zip URL must be non-null when the action runs, or checkNotNull throws,
                    // so a video without one fails only when it is tapped.
                    String videoZip = video.getVideoZip();
                    Intrinsics.checkNotNull(videoZip);
                    // The folder name is the video title, so two videos with the same title map to
                    // the same folder and the second one opens the files the first one stored.
                    downloadOrOpen(videoZip, new File(dataDir, video.getTitle()));
                }
            }
            items.add(new HomeItem.Video(video, new OpenTemplateAction()));
        }
        return items;
    }

    /**
     * Throws IllegalStateException until a download has set the folder.
     */
    private final File getDestinationFolder() {
        return (File) this.destinationFolderDelegate.getValue(this, delegatedProperties[0]);
    }

    private final void setDestinationFolder(File destinationFolder) {
        this.destinationFolderDelegate.setValue(this, delegatedProperties[0], destinationFolder);
    }

    /**
     * The destination is stored first because onComplete reads it back to unpack. The archive is
     * saved next to the folder as "<folder>.zip". If enqueue throws, the error event is sent and
     * downloadId keeps its previous value.
     */
    private final void startDownload(String url, File destinationFolder) {
        try {
            // The folder stays set even when add throws below, so a later cancelDownload still
            // finds and deletes it.
            this.setDestinationFolder(destinationFolder);
            // Up to 5 retries 2 s apart, with progress reported at most once a second.
            this.downloadId = this.downloadManager.add((new DownloadRequest.Builder())
                    .url(url).retryTime(5)
                    .retryInterval(2L, TimeUnit.SECONDS)
                    .progressInterval(1L, TimeUnit.SECONDS)
                    .priority(Priority.HIGH)
                    .allowedNetworkTypes(1)
                    .destinationFilePath(this.getDestinationFolder().getAbsolutePath() + ".zip")
                    .downloadCallback(this.downloadCallback)
                    .build());
        } catch (Exception e) {
            e.getMessage();
            this.sendAction(ErrorStateFactory.INSTANCE);
        }
    }

    /**
     * Cancels the tracked download and deletes the destination folder; only the folder is removed,
     * not its sibling .zip file.
     */
    public final void cancelDownload() {
        try {
            // Reading the folder here throws if no download ever set it, which jumps to the catch
            // before anything is deleted.
            new StringBuilder().append("cancelDownload: ").append(this.getDestinationFolder());
            this.downloadManager.cancel(this.downloadId);
            FilesKt.deleteRecursively(this.getDestinationFolder());
        } catch (IllegalStateException e) {
            // Without a folder there is nothing to delete, so only the cancel is repeated, with
            // downloadId possibly still 0.
            this.downloadManager.cancel(this.downloadId);
        }

    }

    /**
     * An existing folder, even an empty one, is treated as a complete template; otherwise the idle
     * event is sent before the download starts.
     */
    private final void downloadOrOpen(String url, File destinationFolder) {
        if (destinationFolder.exists()) {
            // State gets the folder before the event is sent, so the receiver already sees it.
            this.reduce(new SetFileState(destinationFolder));
            this.sendAction(DownloadingStateFactory.INSTANCE);
        } else {
            this.sendAction(IdleStateFactory.INSTANCE);
            this.startDownload(url, destinationFolder);
        }

    }

    /**
     * Stores the flag and replaces index and items in one reduce, so the view never sees new items
     * paired with an old index.
     */
    public final void selectItems(int index, List items, boolean isMultiple) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.selectionMultiple = isMultiple;
        this.reduce(new SetItemsState(index, this, items));
    }

    /**
     * Clears only the destination; index and items remain.
     */
    public final void reset() {
        this.reduce(ResetState.INSTANCE);
    }

    public final void selectPage(int index) {
        // Skips the reduce when the page is unchanged or negative, so with a current index of 2, a
        // call with 2 or -1 leaves state alone; both analytics events are still logged on every
        // call.
        if (index != ((TemplatePreviewState) this.getState().getValue()).getIndex() && index >= 0) {
            this.reduce(new SetIndexState(index));
        }

        AmplitudeLogger tracker = AmplitudeLogger.INSTANCE;
        tracker.logEvent(AmplitudeEvents.TEMPLATE_SWIPE, null);
        tracker.logEvent(AmplitudeEvents.TEMPLATE, null);
    }

    /**
     * Entries are written into the parent of targetDirectory, not into targetDirectory itself.
     * Returns null when there is no parent or extraction fails. If the archive cannot be opened, targetDirectory is
     * returned and the archive stays.
     */
    public final File unzip(File zipFile, File targetDirectory) {
        Intrinsics.checkNotNullParameter(zipFile, "zipFile");
        Intrinsics.checkNotNullParameter(targetDirectory, "targetDirectory");
        // Entries go into this parent; a target with no parent, such as a bare relative name,
        // returns null.
        File parentDir = targetDirectory.getParentFile();
        if (parentDir == null) {
            return null;
        }

        ZipInputStream zipStream;
        try {
            // Opening errors, such as a missing file, return the folder as if unpacking had
            // worked.
            zipStream = new ZipInputStream(new FileInputStream(zipFile));
        } catch (Exception e) {
            return targetDirectory;
        }

        try {
            try {
                ZipEntry entry;
                while ((entry = zipStream.getNextEntry()) != null) {
                    File outputFile = new File(parentDir, entry.getName());
                    String canonicalPath = outputFile.getCanonicalPath();
                    Intrinsics.checkNotNullExpressionValue(canonicalPath, "getCanonicalPath(...)");
                    String parentCanonicalPath = parentDir.getCanonicalPath();
                    Intrinsics.checkNotNullExpressionValue(parentCanonicalPath, "getCanonicalPath(...)");
                    // Entries must not be written outside the parent folder
                    if (!canonicalPath.equals(parentCanonicalPath) && !StringsKt.startsWith(canonicalPath, parentCanonicalPath + File.separator, false)) {
                        // For parent /d and entry ../x, the canonical path /x neither equals /d
                        // nor starts with /d/, so this throws; the outer catch turns it into a
                        // null return and leaves earlier entries on disk.
                        throw new SecurityException("No canonical path");
                    }

                    // Directory entries are only created; continuing to the next entry avoids
                    // opening an output stream on them.
                    if (entry.isDirectory()) {
                        outputFile.mkdirs();
                        continue;
                    }

                    // Parents are created for file entries whose directory entries are absent or
                    // appear later in the archive.
                    File outputParent = outputFile.getParentFile();
                    if (outputParent != null) {
                        outputParent.mkdirs();
                    }

                    FileOutputStream outputStream = new FileOutputStream(outputFile);
                    try {
                        // Copies only the current entry, because the zip stream reports end of
                        // data at the entry boundary; the buffer is 8192 bytes.
                        kotlin.io.ByteStreamsKt.copyTo(zipStream, outputStream, 8192);
                    } catch (Throwable t) {
                        // closeFinally closes the file, attaches any close error to the original
                        // one, and then the original is rethrown, as Kotlin's use does.
                        kotlin.io.CloseableKt.closeFinally(outputStream, t);
                        throw t;
                    }
                    kotlin.io.CloseableKt.closeFinally(outputStream, null);
                }
            } catch (Throwable t) {
                // The same close-then-rethrow pattern for the archive stream, so a failure on any
                // entry still releases the zip file.
                kotlin.io.CloseableKt.closeFinally(zipStream, t);
                throw t;
            }

            kotlin.io.CloseableKt.closeFinally(zipStream, null);
            // The archive is deleted only after every entry has been written and the stream
            // closed.
            zipFile.delete();
        } catch (Exception e) {
            // a failed extraction leaves the zip file in place
            return null;
        }
        // Success returns the same folder that was passed in, not the parent that received the
        // entries.
        return targetDirectory;
    }

    @Override
    public StateFlow getAdState() {
        // Read-only view of the percent flow, so callers cannot change the progress value.
        return FlowKt.asStateFlow(stateFlow);
    }
}
