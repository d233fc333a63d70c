// Stand-in for the Play-services object wrapper: a local binder carrying one object (a).
package l5;

import android.os.Binder;
import android.os.IBinder;

public class b_2 extends Binder implements a_2 {
    public static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";
    public final Object a;

    public b_2(Object wrapped) {
        a = wrapped;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** The wrapped object of a wrapper read back from a parcel, or null. */
    public static Object unwrap(IBinder binder) {
        return binder != null && binder.queryLocalInterface(DESCRIPTOR) instanceof b_2
                ? ((b_2) binder.queryLocalInterface(DESCRIPTOR)).a : binder;
    }
}
