/*
 * Immutable value holding four network flags: connected, validated, metered and not-roaming.
 * Equality, hashing and the string form all cover exactly these four fields, so two states built
 * from the same flags compare equal and hash alike.
 */
package app.network;

public final class NetworkState {
    private final boolean isConnected;
    private final boolean isValidated;
    private final boolean isMetered;
    private final boolean isNotRoaming;

    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
    }

    public final boolean isConnected() {
        return this.isConnected;
    }

    public final boolean isMetered() {
        return this.isMetered;
    }

    public final boolean isNotRoaming() {
        return this.isNotRoaming;
    }

    public final boolean isValidated() {
        return this.isValidated;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NetworkState)) {
            return false;
        }
        NetworkState state = (NetworkState) other;
        if (this.isConnected != state.isConnected) {
            return false;
        }
        if (this.isValidated != state.isValidated) {
            return false;
        }
        if (this.isMetered != state.isMetered) {
            return false;
        }
        return this.isNotRoaming == state.isNotRoaming;
    }

    @Override
    public int hashCode() {
        // Folds each flag in as 0 or 1 with multiplier 31: all true gives ((1*31+1)*31+1)*31+1 =
        // 30784, and all false gives 0.
        int hash = ((this.isConnected ? 1 : 0) * 31) + (this.isValidated ? 1 : 0);
        int i = this.isMetered ? 1 : 0;
        return (((hash * 31) + i) * 31) + (this.isNotRoaming ? 1 : 0);
    }

    @Override
    public String toString() {
        return "NetworkState(isConnected=" + this.isConnected + ", isValidated=" + this.isValidated + ", isMetered=" + this.isMetered + ", isNotRoaming=" + this.isNotRoaming + ")";
    }
}
