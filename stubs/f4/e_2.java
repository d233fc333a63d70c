// Stand-in for the Play-services ads request and its builder (a_2); it carries nothing.
package f4;

public class e_2 {
    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
