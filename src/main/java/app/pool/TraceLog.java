package app.pool;

/**
 * Minimal trace/log utilities stub. Every method does nothing; {@link #getTraceId} returns -1.
 */
public abstract class TraceLog {
    /**
     * Every method here has an empty body, so a call costs only the evaluation of its arguments.
     */
    public static void traceSection(String tag) {
    }

    public static void logCount(String message, int count) {
    }

    /**
     * Returns -1 for every tag.
     */
    public static int getTraceId(String tag) {
        return -1;
    }

    public static void logEvent(String message, Object a, Object b) {
    }

    public static void logEventWithExtras(String message, Object a, Object b, Object c) {
    }

    public static void resetTrace() {
    }
}
