// Stand-in for the Play-services object wrapper reader.
package d5;

import android.os.IBinder;
import android.os.Parcel;

import l5.a_2;
import l5.b_2;

public class d1_2 {
    /** Reads the wrapper binder from a reply (then recycled); a binder from another process is wrapped as is. */
    public static a_2 c(Parcel reply) {
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        if (binder == null) return null;
        return binder.queryLocalInterface(b_2.DESCRIPTOR) instanceof a_2
                ? (a_2) binder.queryLocalInterface(b_2.DESCRIPTOR) : new b_2(binder);
    }
}
