// Stand-in for the Play-services precondition checks.
package d5;

public class l_2 {
    public static <T> T i(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }
}
