// Stand-in for the Play-services rewarded interstitial load listener: hands results to the app's callback.
package n5;

public class j70 {
    public final t4.b_2 callback;
    public final k70 loader;

    public j70(t4.b_2 callback, k70 loader) {
        this.callback = callback;
        this.loader = loader;
    }

    public void a(t4.a_2 ad) {
        callback.b(ad);
    }

    public void b(f4.k_2 error) {
        callback.a(error);
    }
}
