// Stand-in for the Play-services object wrapper reader.
package com.google.android.gms.dynamic;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public class ObjectWrapperReader {
    /** Reads the wrapper binder from a reply (then recycled); a binder from another process is wrapped as is. */
    public static IObjectWrapper read(Parcel reply) {
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        if (binder == null) return null;
        return binder.queryLocalInterface(ObjectWrapper.DESCRIPTOR) instanceof IObjectWrapper
                ? (IObjectWrapper) binder.queryLocalInterface(ObjectWrapper.DESCRIPTOR) : new ObjectWrapper(binder);
    }
}
