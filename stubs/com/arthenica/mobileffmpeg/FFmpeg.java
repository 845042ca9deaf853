// Stand-in for com.arthenica:mobile-ffmpeg (not served): hands the same argument list to Debian's
// ffmpeg binary and reports its progress as Statistics through Config's statistics callback.
package com.arthenica.mobileffmpeg;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Runs ffmpeg commands. The arguments are those of the ffmpeg command line, without "ffmpeg".
 */
public class FFmpeg {
    private static final AtomicLong executionIdCounter = new AtomicLong(3000);
    private static final Set<Process> running = ConcurrentHashMap.newKeySet();
    private static final Set<Process> cancelled = ConcurrentHashMap.newKeySet();

    /**
     * Runs ffmpeg with the given arguments and waits for it; returns its exit code, or
     * Config.RETURN_CODE_CANCEL when cancel stopped it.
     */
    public static int execute(final String[] arguments) {
        final long executionId = executionIdCounter.incrementAndGet();
        final List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-hide_banner", "-nostdin", "-nostats", "-loglevel", "error", "-progress", "pipe:1"));
        command.addAll(Arrays.asList(arguments));
        final Process process;
        try {
            // Only ffmpeg's errors are logged, to stderr.
            process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        } catch (IOException e) {
            throw new IllegalStateException("ffmpeg could not be started", e);
        }
        running.add(process);
        try {
            readProgress(executionId, process);
            final int returnCode = process.waitFor();
            return cancelled.remove(process) ? Config.RETURN_CODE_CANCEL : returnCode;
        } catch (InterruptedException e) {
            process.destroy();
            Thread.currentThread().interrupt();
            return Config.RETURN_CODE_CANCEL;
        } finally {
            running.remove(process);
        }
    }

    /**
     * Stops every running execution; each of them returns Config.RETURN_CODE_CANCEL.
     */
    public static void cancel() {
        for (Process process : running) {
            cancelled.add(process);
            process.destroy();
        }
    }

    /**
     * Reads the key=value blocks of "-progress pipe:1"; each block ends with a "progress" line and
     * becomes one Statistics entry (time in milliseconds, bitrate in kbit/s).
     */
    private static void readProgress(final long executionId, final Process process) {
        final Map<String, String> values = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                final int index = line.indexOf('=');
                if (index < 0) {
                    continue;
                }
                values.put(line.substring(0, index).trim(), line.substring(index + 1).trim());
                if (line.startsWith("progress=")) {
                    Config.statistics(new Statistics(executionId, (int) number(values.get("frame")), (float) number(values.get("fps")),
                            (float) number(values.get("stream_0_0_q")), (long) number(values.get("total_size")),
                            (int) (number(values.get("out_time_us")) / 1000), number(values.get("bitrate")), number(values.get("speed"))));
                }
            }
        } catch (IOException e) {
            // The pipe closes when the process is destroyed; waitFor then gives the result.
        }
    }

    // "20.4kbits/s", "92.1x" and "N/A" give 20.4, 92.1 and 0.
    private static double number(final String value) {
        if (value == null) {
            return 0;
        }
        final String digits = value.replaceAll("[^0-9.\\-]", "");
        try {
            return digits.isEmpty() ? 0 : Double.parseDouble(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
