// Stand-in for the Play-services remote banner manager (in process): keeps the banner's lifecycle state.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class RemoteAdManager {
    public boolean paused;
    public boolean destroyed;

    /** Pause. */
    public void pause() throws RemoteException {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        destroyed = true;
    }
}
