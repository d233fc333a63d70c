package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapperReader;

public final class DynamiteLoaderProxy extends com.google.android.gms.internal.common.BaseProxy {
    public DynamiteLoaderProxy(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    /**
     * Parcel values are read back in the order they were written, so each method's write sequence
     * must stay fixed for its call number.
     */
    public final com.google.android.gms.dynamic.IObjectWrapper createModule(com.google.android.gms.dynamic.ObjectWrapper iObjectWrapper, String str, int i) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        com.google.android.gms.internal.common.ParcelHelpers.writeStrongInterface(parcel, iObjectWrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        return ObjectWrapperReader.read(transactAndReadException(parcel, 4));
    }

    /**
     * The boolean is sent as an int, 1 for true and 0 for false, before the long.
     */
    public final com.google.android.gms.dynamic.IObjectWrapper createModuleWithFlag(com.google.android.gms.dynamic.ObjectWrapper iObjectWrapper, String str, boolean z, long j) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        com.google.android.gms.internal.common.ParcelHelpers.writeStrongInterface(parcel, iObjectWrapper);
        parcel.writeString(str);
        parcel.writeInt(z ? 1 : 0);
        parcel.writeLong(j);
        return ObjectWrapperReader.read(transactAndReadException(parcel, 7));
    }

    public final com.google.android.gms.dynamic.IObjectWrapper loadModule(com.google.android.gms.dynamic.ObjectWrapper iObjectWrapper, String str, int i) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        com.google.android.gms.internal.common.ParcelHelpers.writeStrongInterface(parcel, iObjectWrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        return ObjectWrapperReader.read(transactAndReadException(parcel, 2));
    }

    /**
     * Same layout as createModule, plus a second wrapper written last.
     */
    public final com.google.android.gms.dynamic.IObjectWrapper createModuleWithContext(com.google.android.gms.dynamic.ObjectWrapper iObjectWrapper, String str, int i, com.google.android.gms.dynamic.ObjectWrapper iObjectWrapper2) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        com.google.android.gms.internal.common.ParcelHelpers.writeStrongInterface(parcel, iObjectWrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        com.google.android.gms.internal.common.ParcelHelpers.writeStrongInterface(parcel, iObjectWrapper2);
        return ObjectWrapperReader.read(transactAndReadException(parcel, 8));
    }
}
