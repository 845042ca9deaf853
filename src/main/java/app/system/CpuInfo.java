package app.system;

abstract class CpuInfo {
    /**
     * @return Number of available processors.
     */
    static int getProcessorCount() {
        // Read on every call. The JVM never reports fewer than one.
        return Runtime.getRuntime().availableProcessors();
    }
}
