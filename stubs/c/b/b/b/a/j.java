package c.b.b.b.a;

import android.content.Context;

import c.b.b.b.f.a.ve2;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for the ad service's interstitial: it takes its unit, listener and requests but serves
 * nothing, so a.e stays null (nothing loaded) and a() has nothing to show.
 */
public class j {
    public final ve2 a = new ve2();

    public j(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(b_2 listener) {
    }

    public void a(AdRequest request) {
    }

    public void a() {
    }
}
