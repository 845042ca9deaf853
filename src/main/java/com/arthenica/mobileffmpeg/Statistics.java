/*
 * Holds one snapshot of encoding progress numbers tied to an execution id, built either all zero
 * or from eight given values and read through getters. update merges a later snapshot into this
 * one field by field, and toString prints all eight values in constructor order.
 */
package com.arthenica.mobileffmpeg;

/**
 * <p>Statistics entry for an FFmpeg execution.
 */
public class Statistics {

    /**
     * Always replaced by update, even when the incoming id is zero, unlike every other field.
     */
    private long executionId;
    private int videoFrameNumber;
    private float videoFps;
    private float videoQuality;
    private long size;
    private int time;
    private double bitrate;
    private double speed;

    /**
     * Every field starts at zero, so an object built here and then fed to update takes whatever
     * positive values arrive first.
     */
    public Statistics() {
        this.executionId = 0;
        this.videoFrameNumber = 0;
        this.videoFps = 0;
        this.videoQuality = 0;
        this.size = 0;
        this.time = 0;
        this.bitrate = 0;
        this.speed = 0;
    }

    /**
     * Values are stored as given with no checks, so zero or negative readings are kept here even
     * though update would skip them.
     */
    public Statistics(final long executionId, final int videoFrameNumber, final float videoFps, final float videoQuality, final long size, final int time, final double bitrate, final double speed) {
        this.executionId = executionId;
        this.videoFrameNumber = videoFrameNumber;
        this.videoFps = videoFps;
        this.videoQuality = videoQuality;
        this.size = size;
        this.time = time;
        this.bitrate = bitrate;
        this.speed = speed;
    }

    public double getBitrate() {
        return bitrate;
    }

    public long getExecutionId() {
        return executionId;
    }

    public long getSize() {
        return size;
    }

    public double getSpeed() {
        return speed;
    }

    public int getTime() {
        return time;
    }

    public float getVideoFps() {
        return videoFps;
    }

    public int getVideoFrameNumber() {
        return videoFrameNumber;
    }

    public float getVideoQuality() {
        return videoQuality;
    }

    /**
     * Null input is ignored. Each counter is replaced only when the incoming value is above zero,
     * so a zero or negative reading keeps the last good one: time 5000 followed by an update with
     * time 0 stays 5000, while an update with time 6000 replaces it.
     */
    public void update(final Statistics newStatistics) {
        if (newStatistics != null) {
            this.executionId = newStatistics.getExecutionId();

            if (newStatistics.getVideoFrameNumber() > 0) {
                this.videoFrameNumber = newStatistics.getVideoFrameNumber();
            }

            if (newStatistics.getVideoFps() > 0) {
                this.videoFps = newStatistics.getVideoFps();
            }

            if (newStatistics.getVideoQuality() > 0) {
                this.videoQuality = newStatistics.getVideoQuality();
            }

            if (newStatistics.getSize() > 0) {
                this.size = newStatistics.getSize();
            }

            if (newStatistics.getTime() > 0) {
                this.time = newStatistics.getTime();
            }

            if (newStatistics.getBitrate() > 0) {
                this.bitrate = newStatistics.getBitrate();
            }

            if (newStatistics.getSpeed() > 0) {
                this.speed = newStatistics.getSpeed();
            }
        }
    }

    @Override
    public String toString() {
        return "Statistics{" +
            "executionId=" + executionId +
            ", videoFrameNumber=" + videoFrameNumber +
            ", videoFps=" + videoFps +
            ", videoQuality=" + videoQuality +
            ", size=" + size +
            ", time=" + time +
            ", bitrate=" + bitrate +
            ", speed=" + speed +
            '}';
    }
}
