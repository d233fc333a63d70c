// Stand-in for the Play-services ad client helper whose shared instance is r90.b.
package n5;

public class hu1 {
}
