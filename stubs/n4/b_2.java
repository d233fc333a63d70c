// Stand-in for the Play-services interstitial load callback.
package n4;

public abstract class b_2 {
    /** Failed to load. */
    public abstract void a(f4.k_2 error);

    /** Loaded; the ad is an n4.a_2. */
    public abstract void b(Object ad);
}
