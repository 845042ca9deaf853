package com.arthenica.mobileffmpeg;

/**
 * <p>Statistics callback.
 */
public interface StatisticsCallback {

    /**
     * <p>Receives a statistics entry.
     *
     * @param statistics statistics entry
     */
    void onStatistics(Statistics statistics);

}
