// Stand-in for the Play-services object wrapper interface.
package l5;

import android.os.IInterface;

public interface a_2 extends IInterface {
}
