/*
 * Binder proxy for a second loader interface whose two calls carry the same payload: a wrapper, a
 * module name, a version and a second wrapper. Each call obtains a parcel from
 * obtainAndWriteInterfaceToken and writes those values in order. It then sends the parcel through
 * transactAndReadException and turns the reply into an IObjectWrapper with
 * ObjectWrapperReader.read.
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

public final class DynamiteLoaderV2Proxy extends BaseProxy {
    public DynamiteLoaderV2Proxy(IBinder binder) {
        // This descriptor differs from the one DynamiteLoaderProxy uses, so the two proxies name
        // different interfaces even when built on the same binder.
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    /**
     * Both methods write the same four values in the same order; only the number passed to
     * transactAndReadException differs, 3 here and 2 in loadModuleV2.
     */
    public final IObjectWrapper createModuleV2(ObjectWrapper iObjectWrapper, String moduleName, int moduleVersion, ObjectWrapper iObjectWrapper2) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        ParcelHelpers.writeStrongInterface(parcel, iObjectWrapper);
        parcel.writeString(moduleName);
        parcel.writeInt(moduleVersion);
        // The second wrapper goes last, after the version, and the reader on the other side
        // depends on that position.
        ParcelHelpers.writeStrongInterface(parcel, iObjectWrapper2);
        return ObjectWrapperReader.read(transactAndReadException(parcel, 3));
    }

    public final IObjectWrapper loadModuleV2(ObjectWrapper iObjectWrapper, String moduleName, int moduleVersion, ObjectWrapper iObjectWrapper2) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        ParcelHelpers.writeStrongInterface(parcel, iObjectWrapper);
        parcel.writeString(moduleName);
        parcel.writeInt(moduleVersion);
        ParcelHelpers.writeStrongInterface(parcel, iObjectWrapper2);
        return ObjectWrapperReader.read(transactAndReadException(parcel, 2));
    }
}
