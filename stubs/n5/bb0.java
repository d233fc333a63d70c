// Stand-in for the Play-services ads view host listener.
package n5;

public interface bb0 {
    void a();
}
