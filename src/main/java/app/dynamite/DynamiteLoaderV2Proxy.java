package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapperReader;

public final class DynamiteLoaderV2Proxy extends com.google.android.gms.internal.common.BaseProxy {
    public DynamiteLoaderV2Proxy(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    /**
     * Both methods write the same four values in the same order; only the number passed to C
     * differs, 3 here and 2 in loadModuleV2.
     */
    public final com.google.android.gms.dynamic.IObjectWrapper createModuleV2(com.google.android.gms.dynamic.ObjectWrapper iObjectWrapper, String str, int i, com.google.android.gms.dynamic.ObjectWrapper iObjectWrapper2) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        com.google.android.gms.internal.common.ParcelHelpers.writeStrongInterface(parcel, iObjectWrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        com.google.android.gms.internal.common.ParcelHelpers.writeStrongInterface(parcel, iObjectWrapper2);
        return ObjectWrapperReader.read(transactAndReadException(parcel, 3));
    }

    public final com.google.android.gms.dynamic.IObjectWrapper loadModuleV2(com.google.android.gms.dynamic.ObjectWrapper iObjectWrapper, String str, int i, com.google.android.gms.dynamic.ObjectWrapper iObjectWrapper2) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        com.google.android.gms.internal.common.ParcelHelpers.writeStrongInterface(parcel, iObjectWrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        com.google.android.gms.internal.common.ParcelHelpers.writeStrongInterface(parcel, iObjectWrapper2);
        return ObjectWrapperReader.read(transactAndReadException(parcel, 2));
    }
}
