// Stand-in for a Firebase analytics task: hands back the current screen class.
package u5;

public class s1 implements Runnable {
    private final k2_2 s;
    private final r0_2 r;

    public s1(k2_2 service, r0_2 result) {
        s = service;
        r = result;
    }

    @Override
    public void run() {
        r.a(s.screenClass);
    }
}
