// Stand-in for the Play-services ad client holder: b is the shared hu1.
package n5;

public class r90 {
    public static final hu1 b = new hu1();
}
