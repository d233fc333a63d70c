// Stand-in for a Firebase analytics task: hands back the current screen name.
package u5;

public class r1_2 implements Runnable {
    private final k2_2 s;
    private final r0_2 r;

    public r1_2(k2_2 service, r0_2 result) {
        s = service;
        r = result;
    }

    @Override
    public void run() {
        r.a(s.screenName);
    }
}
