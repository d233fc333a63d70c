// Stand-in for a Firebase analytics task: ends an ad unit exposure.
package u5;

public class m1_2 implements Runnable {
    private final k2_2 s;
    private final String name;

    public m1_2(k2_2 service, String name) {
        s = service;
        this.name = name;
    }

    @Override
    public void run() {
        s.exposure(name, false);
    }
}
