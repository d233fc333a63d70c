/*
 * Client-side binder proxy that turns four calls into transactions on the binder passed to the
 * constructor. Each method takes a parcel from obtainAndWriteInterfaceToken and writes its
 * arguments one after another. It then sends the parcel with its own integer code through
 * transactAndReadException and converts the reply with ObjectWrapperReader.read. The class
 * declares no fields of its own, so the methods do not depend on being called in any particular
 * order.
 */
package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapperReader;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.common.BaseProxy;
import com.google.android.gms.internal.common.ParcelHelpers;

public final class DynamiteLoaderProxy extends BaseProxy {
    public DynamiteLoaderProxy(IBinder binder) {
        // The descriptor is handed to BaseProxy together with the binder that every method below
        // transacts on.
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    public final IObjectWrapper createModule(ObjectWrapper iObjectWrapper, String moduleName, int moduleVersion) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        // Parcel values are read back by position, so the receiving side must read the wrapper,
        // name and version in exactly this order; moving a write breaks the call.
        ParcelHelpers.writeStrongInterface(parcel, iObjectWrapper);
        parcel.writeString(moduleName);
        parcel.writeInt(moduleVersion);
        return ObjectWrapperReader.read(transactAndReadException(parcel, 4));
    }

    public final IObjectWrapper createModuleWithFlag(ObjectWrapper iObjectWrapper, String moduleName, boolean flag, long value) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        ParcelHelpers.writeStrongInterface(parcel, iObjectWrapper);
        parcel.writeString(moduleName);
        // The boolean is sent as an int, 1 for true and 0 for false, and the long follows it.
        parcel.writeInt(flag ? 1 : 0);
        parcel.writeLong(value);
        return ObjectWrapperReader.read(transactAndReadException(parcel, 7));
    }

    public final IObjectWrapper loadModule(ObjectWrapper iObjectWrapper, String moduleName, int moduleVersion) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        ParcelHelpers.writeStrongInterface(parcel, iObjectWrapper);
        parcel.writeString(moduleName);
        parcel.writeInt(moduleVersion);
        return ObjectWrapperReader.read(transactAndReadException(parcel, 2));
    }

    public final IObjectWrapper createModuleWithContext(ObjectWrapper iObjectWrapper, String moduleName, int moduleVersion, ObjectWrapper iObjectWrapper2) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        ParcelHelpers.writeStrongInterface(parcel, iObjectWrapper);
        parcel.writeString(moduleName);
        parcel.writeInt(moduleVersion);
        // Unlike createModule and loadModule, this call writes a second wrapper after the version,
        // so its payload carries four values.
        ParcelHelpers.writeStrongInterface(parcel, iObjectWrapper2);
        return ObjectWrapperReader.read(transactAndReadException(parcel, 8));
    }
}
