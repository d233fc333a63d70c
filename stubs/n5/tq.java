// Stand-in for the Play-services banner client; i is its remote ad manager once an ad is loaded.
package n5;

public class tq {
    public ap i;
}
