// Stand-in for the library's no-op default object that k9.b_2 shares as its constant.
package l7;

public final class d_2 {
}
