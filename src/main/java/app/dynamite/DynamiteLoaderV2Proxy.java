package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import d5.d1_2;

public final class DynamiteLoaderV2Proxy extends s5.a_2 {
    public DynamiteLoaderV2Proxy(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    /**
     * Both methods write the same four values in the same order; only the number passed to C
     * differs, 3 here and 2 in loadModuleV2.
     */
    public final l5.a_2 createModuleV2(l5.b_2 iObjectWrapper, String str, int i, l5.b_2 iObjectWrapper2) throws RemoteException {
        Parcel parcel = f0();
        s5.c_2.b(parcel, iObjectWrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        s5.c_2.b(parcel, iObjectWrapper2);
        return d1_2.c(C(parcel, 3));
    }

    public final l5.a_2 loadModuleV2(l5.b_2 iObjectWrapper, String str, int i, l5.b_2 iObjectWrapper2) throws RemoteException {
        Parcel parcel = f0();
        s5.c_2.b(parcel, iObjectWrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        s5.c_2.b(parcel, iObjectWrapper2);
        return d1_2.c(C(parcel, 2));
    }
}
