package com.norsalor.videomaker.presentation.fragments.templatePreview;

import ag.k0_2;
import ag.r_2;
import ag.t_2;
import ag.w_2;

import analytics.Analytics;
import analytics.AnalyticsEvent;

import app.base.BaseViewModel;
import app.base.ViewIntents;

import com.norsalor.videomaker.model.VideoModel;

import dg.e_2;

import download.DownloadListener;
import download.DownloadManager;
import download.DownloadPriority;
import download.DownloadRequest;

import hg.j_2;

import home.HomeItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import mf.l0_2;

import state.TemplatePreviewState;

import ti.m_2;

import tracking.EventTracker;
import tracking.TrackedEvent;

import xf.i_2;

import yi.a0_2;
import yi.c0_2;
import yi.h_2;
import yi.s_2;

/**
 * Holds the template preview state and downloads and unpacks the selected template.
 */
public final class TemplatePreviewViewModel extends BaseViewModel implements ViewIntents {
    /**
     * Each template is unpacked into a folder under dataDir named after its video title.
     */
    private final File dataDir;
    private final DownloadManager downloadManager;
    private int downloadId;
    /**
     * Download progress in percent, from 0 to 100. It starts at 0 and is exposed through
     * getAdState.
     */
    private final s_2 stateFlow = c0_2.a(0);
    /**
     * Set in onStart and read in onComplete to measure how long the download took.
     */
    private long startTime;
    private final e_2 destinationFolderDelegate = dg.a_2.a.a();
    private final DownloadListener downloadCallback = new DownloadListener() {
        @Override
        public void onStart(int downloadId, long totalBytes) {
            TemplatePreviewViewModel.this.startTime = System.currentTimeMillis();
        }

        @Override
        public void onProgress(int downloadId, long downloadedBytes, long totalBytes) {
            // Skipped when the total size is unknown, which avoids dividing by zero. Multiplying
            // before dividing keeps the precision: 512 of 2048 bytes gives 512*100/2048 = 25,
            // while dividing first would give 0.
            if (totalBytes != 0L) {
                TemplatePreviewViewModel.this.stateFlow.setValue((int) (downloadedBytes * 100L / totalBytes));
            }

            new StringBuilder().append("onProgress: ")
                    .append(((Number) TemplatePreviewViewModel.this.stateFlow.getValue()).intValue()).append('%');
        }

        @Override
        public void onComplete(int downloadId, String filePath) {
            r_2.f(filePath, "filePath");
            long completionTime = System.currentTimeMillis() - TemplatePreviewViewModel.this.startTime;

            // Lower bounds are inclusive and upper bounds exclusive: 3000 ms falls in "3_5", and
            // 15000 ms or more gives "15_plus".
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

            Analytics.EventLogEntry.log(AnalyticsEvent.TEMPLATE_DOWNLOAD_TIME.getName() + "_" + timeBucket);
            // Unpacking must finish before the state points at the folder and the ready event goes
            // out.
            TemplatePreviewViewModel.this.unzip(new File(filePath), TemplatePreviewViewModel.this.getDestinationFolder());
            TemplatePreviewViewModel.this.reduce(new SetTemplateFileState(TemplatePreviewViewModel.this));
            TemplatePreviewViewModel.this.sendAction(ReadyStateFactory.INSTANCE);
        }

        @Override
        public void onError(int downloadId, int error, String errorMessage) {
            r_2.f(errorMessage, "errMsg");
            TemplatePreviewViewModel.this.sendAction(ErrorStateFactory.INSTANCE);
        }

        @Override
        public void onCancel(int downloadId) {
        }
    };
    /**
     * Entry 0 describes the destinationFolder property that the getter and setter pass to the
     * delegate.
     */
    static final j_2[] delegatedProperties = new j_2[]{k0_2.e(new w_2(TemplatePreviewViewModel.class, "destinationFolder", "getDestinationFolder()Ljava/io/File;", 0))};
    private boolean selectionMultiple;

    public TemplatePreviewViewModel(File dataDir, DownloadManager downloadManager) {
        super();
        r_2.f(dataDir, "dataDir");
        r_2.f(downloadManager, "downloadManager");
        this.dataDir = dataDir;
        this.downloadManager = downloadManager;
    }

    @Override
    public TemplatePreviewState createInitialState() {
        // Mask 7 lets all three properties take their defaults.
        return new TemplatePreviewState(0, null, null, 7, null);
    }

    public static final List buildItemsFor(TemplatePreviewViewModel viewModel, List videos) {
        return viewModel.buildItems(videos);
    }

    public static final File getDestinationFolderOf(TemplatePreviewViewModel viewModel) {
        return viewModel.getDestinationFolder();
    }

    /**
     * Builds one template item per video. Each item carries an action that opens that video's
     * template. Every element must be a VideoModel, or the cast fails.
     */
    private final List buildItems(List videos) {
        List items = new ArrayList<>();
        Iterator iterator = ((Iterable) videos).iterator();
        while (iterator.hasNext()) {
            VideoModel video = (VideoModel) iterator.next();

            // Opens the template of this item, downloading it first when it is not stored yet
            final class OpenTemplateAction extends t_2 implements zf.a_2 {
                OpenTemplateAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    openTemplate();
                    return l0_2.a;
                }

                public final void openTemplate() {
                    String videoZip = video.getVideoZip();
                    r_2.c(videoZip);
                    // The folder is dataDir/<title>, so videos with the same title share one
                    // folder.
                    downloadOrOpen(videoZip, new File(dataDir, video.getTitle()));
                }
            }
            items.add(new HomeItem.Template(video, new OpenTemplateAction()));
        }
        return items;
    }

    private final File getDestinationFolder() {
        return (File) this.destinationFolderDelegate.a(this, delegatedProperties[0]);
    }

    private final void setDestinationFolder(File destinationFolder) {
        this.destinationFolderDelegate.b(this, delegatedProperties[0], destinationFolder);
    }

    /**
     * The destination is stored first because onComplete reads it back to unpack. The archive is
     * saved next to the folder as "<folder>.zip". If enqueue throws, no event is sent and
     * downloadId keeps its previous value.
     */
    private final void startDownload(String url, File destinationFolder) {
        try {
            this.setDestinationFolder(destinationFolder);
            // Up to 5 retries, a 2 s connect timeout, a 1 s read timeout and a single thread.
            this.downloadId = this.downloadManager.enqueue((new DownloadRequest.Builder())
                    .url(url).retries(5)
                    .connectTimeout(2L, TimeUnit.SECONDS)
                    .readTimeout(1L, TimeUnit.SECONDS)
                    .priority(DownloadPriority.HIGH)
                    .threads(1)
                    .destination(this.getDestinationFolder().getAbsolutePath() + ".zip")
                    .listener(this.downloadCallback)
                    .build());
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Cancels the current download and removes its destination folder. An IllegalStateException in
     * those steps still leads to a cancel call.
     */
    public final void cancelDownload() {
        try {
            new StringBuilder().append("cancelDownload: ").append(this.getDestinationFolder());
            this.downloadManager.cancel(this.downloadId);
            i_2.i(this.getDestinationFolder());
        } catch (IllegalStateException e) {
            this.downloadManager.cancel(this.downloadId);
        }

    }

    /**
     * An existing folder is reused without downloading. Otherwise the Use event is sent before the
     * download starts.
     */
    private final void downloadOrOpen(String url, File destinationFolder) {
        if (destinationFolder.exists()) {
            this.reduce(new SetFileState(destinationFolder));
            this.sendAction(DownloadingStateFactory.INSTANCE);
        } else {
            this.sendAction(IdleStateFactory.INSTANCE);
            this.startDownload(url, destinationFolder);
        }

    }

    /**
     * Records whether selection is multiple, then sets the index and rebuilds the items from the
     * given videos.
     */
    public final void selectItems(int index, List items, boolean isMultiple) {
        r_2.f(items, "items");
        this.selectionMultiple = isMultiple;
        this.reduce(new SetItemsState(index, this, items));
    }

    public final void reset() {
        this.reduce(ResetState.INSTANCE);
    }

    /**
     * The index changes only when it differs from the current one and is not negative. Both
     * tracking events fire on every call, even when nothing changed.
     */
    public final void selectPage(int index) {
        if (index != ((TemplatePreviewState) this.getState().getValue()).getIndex() && index >= 0) {
            this.reduce(new SetIndexState(index));
        }

        EventTracker tracker = EventTracker.INSTANCE;
        EventTracker.track$default(tracker, TrackedEvent.TEMPLATE_SWIPE, null, 2, null);
        EventTracker.track$default(tracker, TrackedEvent.TEMPLATE, null, 2, null);
    }

    /**
     * Entries are written into the parent of targetDirectory, not into targetDirectory itself.
     * Returns null when there is no parent. If the archive cannot be opened, targetDirectory is
     * returned and the archive stays.
     */
    public final File unzip(File zipFile, File targetDirectory) {
        r_2.f(zipFile, "zipFile");
        r_2.f(targetDirectory, "targetDirectory");
        File parentDir = targetDirectory.getParentFile();
        if (parentDir == null) {
            return null;
        }

        ZipInputStream zipStream;
        try {
            zipStream = new ZipInputStream(new FileInputStream(zipFile));
        } catch (Exception e) {
            return targetDirectory;
        }

        try {
            try {
                ZipEntry entry;
                while ((entry = zipStream.getNextEntry()) != null) {
                    File outputFile = new File(parentDir, entry.getName());
                    // Canonical paths resolve ".." before the comparison, so an entry named "../x"
                    // aborts the whole extraction and keeps the archive.
                    String canonicalPath = outputFile.getCanonicalPath();
                    r_2.e(canonicalPath, "getCanonicalPath(...)");
                    String parentCanonicalPath = parentDir.getCanonicalPath();
                    r_2.e(parentCanonicalPath, "getCanonicalPath(...)");
                    // Entries must not be written outside the parent folder
                    if (!m_2.H(canonicalPath, parentCanonicalPath, false, 2, null)) {
                        throw new SecurityException("No canonical path");
                    }

                    if (entry.isDirectory()) {
                        outputFile.mkdirs();
                        continue;
                    }

                    File outputParent = outputFile.getParentFile();
                    if (outputParent != null) {
                        outputParent.mkdirs();
                    }

                    FileOutputStream outputStream = new FileOutputStream(outputFile);
                    try {
                        xf.b_2.b(zipStream, outputStream, 0, 2, null);
                    } catch (Throwable t) {
                        xf.c_2.a(outputStream, t);
                        throw t;
                    }
                    xf.c_2.a(outputStream, null);
                }
            } catch (Throwable t) {
                xf.c_2.a(zipStream, t);
                throw t;
            }

            xf.c_2.a(zipStream, null);
            // The archive is deleted only after every entry has been written.
            zipFile.delete();
        } catch (Exception e) {
            // a failed extraction leaves the zip file in place
        }
        return targetDirectory;
    }

    @Override
    public a0_2 getAdState() {
        // Exposes the download percentage held in stateFlow.
        return h_2.b(stateFlow);
    }
}
