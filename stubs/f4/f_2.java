// Stand-in for the Play-services ads size: width and height in dp.
package f4;

public class f_2 {
    /** No size yet (0 x 0). */
    public static final f_2 i = new f_2(0, 0);
    /** Fixed standard banner, 320 x 50. */
    public static final f_2 k = new f_2(320, 50);

    public final int a;
    public final int b;
    /** Set for adaptive sizes. */
    public boolean d;

    public f_2(int width, int height) {
        a = width;
        b = height;
    }
}
