// Stand-in for the Play-services ads periodic task: counts runs unless stopped (p).
package n5;

public class vb0 implements Runnable {
    public boolean p;
    public int runs;

    @Override
    public void run() {
        if (!p) runs++;
    }
}
