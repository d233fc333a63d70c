// Stand-in for the Play-services ads load error.
package f4;

public class k_2 {
    public final int a;
    public final String b;

    public k_2(int code, String message) {
        a = code;
        b = message;
    }
}
