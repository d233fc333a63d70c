// Stand-in for a Play-services ads listener dispatch: kind 0 notifies the listener, other kinds stop its task.
package n5;

public class fb0 implements Runnable {
    public final int kind;
    public final hb0 target;

    public fb0(int kind, hb0 target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 0) target.a();
        else target.s.p = true;
    }
}
