package app.network;

import app.work.db.WorkSpec;

public interface NetworkObserver {
    /**
     * Receives one network event together with the work spec it concerns.
     */
    void onStateChanged(WorkSpec workSpec, NetworkEvent event);
}
