/*
 * Holds one shared constant, created when the interface is initialized.
 */
package k9;

public interface b_2 {
  l7.d_2 a = new l7.d_2();
}
