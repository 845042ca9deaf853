// Stand-in for com.arthenica:mobile-ffmpeg (not served): the Config members the app calls, over
// Debian's ffmpeg (see FFmpeg in this folder).
package com.arthenica.mobileffmpeg;

/**
 * Return codes and the statistics callback of the executions FFmpeg runs.
 */
public class Config {
    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_CANCEL = 255;

    private static volatile StatisticsCallback statisticsCallback;

    /**
     * Every later execution reports its progress to this callback, from the thread that runs it;
     * null stops the reports.
     */
    public static void enableStatisticsCallback(final StatisticsCallback newStatisticsCallback) {
        statisticsCallback = newStatisticsCallback;
    }

    static void statistics(final Statistics statistics) {
        StatisticsCallback callback = statisticsCallback;
        if (callback != null) {
            callback.onStatistics(statistics);
        }
    }
}
