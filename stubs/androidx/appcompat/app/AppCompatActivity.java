// Stand-in for AndroidX AppCompatActivity under its full name.
package androidx.appcompat.app;

public class AppCompatActivity extends e.i_2 {
}
