package c.b.b.b.a;

/**
 * Stand-in for the ad service's listener: a() when an ad is closed, a(int) when one fails to load.
 */
public abstract class b_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }
}
