/*
 * Base class supplying getRequiredCount, a threshold the constructor fixes at 0.
 */
package app.tips;

public abstract class TipBase {
    private final int shownCountThreshold;

    public TipBase() {
        shownCountThreshold = 0;
    }

    protected final int getRequiredCount() {
        return shownCountThreshold;
    }
}
