// Stand-in for the Play-services ads full-screen content callback.
package f4;

public abstract class j_2 {
    /** Dismissed. */
    public void a() {
    }

    /** Failed to show. */
    public void b() {
    }

    /** Showed. */
    public void c() {
    }
}
