// Stand-in for com.coolerfall:android-http-download-manager, which the registry does not serve:
// the members the app calls, doing real downloads over OkHttp on a small thread pool.
package com.coolerfall.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs each added request on its own worker: the body is streamed into "<destination>.tmp", which
 * is renamed to the destination once complete. A failed attempt is retried up to the request's
 * retryTime, after its retry interval. Callbacks run on the main thread. A cancelled download gets
 * no further callback and leaves no file behind.
 */
public final class DownloadManager {
    private final Downloader downloader;
    private final ThreadPoolExecutor executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AtomicInteger lastId = new AtomicInteger();
    private final Map<Integer, Task> tasks = new ConcurrentHashMap<>();

    private DownloadManager(Builder builder) {
        downloader = builder.downloader;
        executor = new ThreadPoolExecutor(builder.threadPoolSize, builder.threadPoolSize, 60,
                TimeUnit.SECONDS, new PriorityBlockingQueue<>(), runnable -> {
            Thread thread = new Thread(runnable, "download-manager");
            thread.setDaemon(true);
            return thread;
        });
        executor.allowCoreThreadTimeOut(true);
    }

    /** Queues the request and returns its download id. */
    public int add(DownloadRequest request) {
        Task task = new Task(lastId.incrementAndGet(), request, downloader.copy());
        tasks.put(task.id, task);
        executor.execute(task);
        return task.id;
    }

    /** Returns false when no download with this id is queued or running. */
    public boolean cancel(int downloadId) {
        Task task = tasks.remove(downloadId);
        if (task == null) {
            return false;
        }
        task.cancelled = true;
        executor.remove(task);
        task.downloader.close();
        return true;
    }

    public void cancelAll() {
        for (Integer id : tasks.keySet()) {
            cancel(id);
        }
    }

    private void post(Task task, Runnable event) {
        mainHandler.post(() -> {
            if (!task.cancelled) {
                event.run();
            }
        });
    }

    private final class Task implements Runnable, Comparable<Task> {
        final int id;
        final DownloadRequest request;
        final Downloader downloader;
        volatile boolean cancelled;

        Task(int id, DownloadRequest request, Downloader downloader) {
            this.id = id;
            this.request = request;
            this.downloader = downloader;
        }

        @Override
        public int compareTo(Task other) {
            int byPriority = other.request.priority.compareTo(request.priority);
            return byPriority != 0 ? byPriority : Integer.compare(id, other.id);
        }

        @Override
        public void run() {
            DownloadCallback callback = request.downloadCallback;
            File destination = new File(request.destinationFilePath);
            File temp = new File(request.destinationFilePath + ".tmp");
            int statusCode = -1;
            String error = "";
            boolean started = false;
            for (int attempt = 0; attempt <= request.retryTime && !cancelled; attempt++) {
                if (attempt > 0) {
                    post(this, () -> callback.onRetry(id));
                    try {
                        Thread.sleep(request.retryIntervalMillis);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
                try {
                    statusCode = downloader.start(request.url);
                    if (statusCode < 200 || statusCode >= 300) {
                        error = "HTTP " + statusCode;
                        continue;
                    }
                    long total = downloader.contentLength();
                    if (!started) {
                        started = true;
                        post(this, () -> callback.onStart(id, total));
                    }
                    File parent = temp.getAbsoluteFile().getParentFile();
                    if (parent != null) {
                        parent.mkdirs();
                    }
                    long written = copy(downloader.byteStream(), temp, total, callback);
                    if (cancelled) {
                        break;
                    }
                    destination.delete();
                    if (!temp.renameTo(destination)) {
                        throw new IOException("Cannot move the download to " + destination);
                    }
                    long bytes = written;
                    post(this, () -> callback.onProgress(id, bytes, total < 0 ? bytes : total));
                    post(this, () -> callback.onSuccess(id, destination.getAbsolutePath()));
                    tasks.remove(id);
                    return;
                } catch (IOException e) {
                    error = String.valueOf(e.getMessage());
                } finally {
                    downloader.close();
                }
            }
            temp.delete();
            tasks.remove(id);
            int code = statusCode;
            String message = error;
            post(this, () -> callback.onFailure(id, code, message));
        }

        private long copy(InputStream input, File file, long total, DownloadCallback callback)
                throws IOException {
            long written = 0;
            long lastProgress = System.currentTimeMillis();
            byte[] buffer = new byte[8192];
            try (InputStream in = input; OutputStream out = new FileOutputStream(file)) {
                int read;
                while (!cancelled && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    written += read;
                    long now = System.currentTimeMillis();
                    if (now - lastProgress >= request.progressIntervalMillis) {
                        lastProgress = now;
                        long bytes = written;
                        post(this, () -> callback.onProgress(id, bytes, total));
                    }
                }
            } finally {
                if (cancelled) {
                    file.delete();
                }
            }
            return written;
        }
    }

    public static final class Builder {
        private Context context;
        private Downloader downloader;
        private int threadPoolSize = 3;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder downloader(Downloader downloader) {
            this.downloader = downloader;
            return this;
        }

        public Builder threadPoolSize(int threadPoolSize) {
            this.threadPoolSize = threadPoolSize;
            return this;
        }

        public DownloadManager build() {
            if (context == null) {
                throw new IllegalArgumentException("context is required");
            }
            if (downloader == null) {
                downloader = OkHttpDownloader.create();
            }
            return new DownloadManager(this);
        }
    }
}
