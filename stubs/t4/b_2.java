// Stand-in for the Play-services rewarded interstitial load callback.
package t4;

public abstract class b_2 {
    /** Failed to load. */
    public abstract void a(f4.k_2 error);

    /** Loaded; the ad is a t4.a_2. */
    public abstract void b(Object ad);
}
