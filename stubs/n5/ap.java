// Stand-in for the Play-services remote banner manager (in process): keeps the banner's lifecycle state.
package n5;

public class ap {
    public boolean paused;
    public boolean destroyed;

    /** Pause. */
    public void G() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        destroyed = true;
    }
}
