// Stand-in for the ads-initialisation listener the app implements.
package listeners;

public interface CountListener {
    void onCount();
}
