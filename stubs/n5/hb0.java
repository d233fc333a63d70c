// Stand-in for the Play-services ads view host listener: counts events and owns its periodic task s.
package n5;

public class hb0 implements bb0 {
    public final vb0 s = new vb0();
    public int events;

    @Override
    public void a() {
        events++;
    }
}
