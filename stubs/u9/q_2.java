// Stand-in for the I/O library's shared logger.
package u9;

import java.util.logging.Logger;

public final class q_2 {
    public static final Logger a = Logger.getLogger("u9");
}
