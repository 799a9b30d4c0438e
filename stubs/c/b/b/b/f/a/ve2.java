package c.b.b.b.f.a;

import android.os.RemoteException;

/**
 * Stand-in for the interstitial's delegate holder: e is the loaded ad, null while none is loaded.
 */
public final class ve2 {
    public LoadedAd e;

    public interface LoadedAd {
        /** Whether the ad is ready to show. */
        boolean Y() throws RemoteException;
    }
}
