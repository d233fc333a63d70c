// Stand-in for a Play-services ads view host; t is its listener (may be null).
package n5;

public class fc0 {
    public bb0 t;
}
