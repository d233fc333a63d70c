// Stand-in for the HTTP library's exception for a connection that takes no new exchanges.
package q9;

import java.io.IOException;

public final class a_2 extends IOException {
    public a_2(String message) {
        super(message);
    }
}
