package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import d5.d1_2;

public final class DynamiteLoaderProxy extends s5.a_2 {
    public DynamiteLoaderProxy(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    /**
     * Parcel values are read back in the order they were written, so each method's write sequence
     * must stay fixed for its call number.
     */
    public final l5.a_2 createModule(l5.b_2 iObjectWrapper, String str, int i) throws RemoteException {
        Parcel parcel = f0();
        s5.c_2.b(parcel, iObjectWrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        return d1_2.c(C(parcel, 4));
    }

    /**
     * The boolean is sent as an int, 1 for true and 0 for false, before the long.
     */
    public final l5.a_2 createModuleWithFlag(l5.b_2 iObjectWrapper, String str, boolean z, long j) throws RemoteException {
        Parcel parcel = f0();
        s5.c_2.b(parcel, iObjectWrapper);
        parcel.writeString(str);
        parcel.writeInt(z ? 1 : 0);
        parcel.writeLong(j);
        return d1_2.c(C(parcel, 7));
    }

    public final l5.a_2 loadModule(l5.b_2 iObjectWrapper, String str, int i) throws RemoteException {
        Parcel parcel = f0();
        s5.c_2.b(parcel, iObjectWrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        return d1_2.c(C(parcel, 2));
    }

    /**
     * Same layout as createModule, plus a second wrapper written last.
     */
    public final l5.a_2 createModuleWithContext(l5.b_2 iObjectWrapper, String str, int i, l5.b_2 iObjectWrapper2) throws RemoteException {
        Parcel parcel = f0();
        s5.c_2.b(parcel, iObjectWrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        s5.c_2.b(parcel, iObjectWrapper2);
        return d1_2.c(C(parcel, 8));
    }
}
