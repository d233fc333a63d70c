// Stand-in for the Play-services object wrapper: a local binder carrying one object (a).
package com.google.android.gms.dynamic;

import android.os.Binder;
import android.os.IBinder;

public class ObjectWrapper extends Binder implements IObjectWrapper {
    public static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";
    public final Object wrapped;

    public ObjectWrapper(Object wrapped) {
        this.wrapped = wrapped;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** The wrapped object of a wrapper read back from a parcel, or null. */
    public static Object unwrap(IBinder binder) {
        return binder != null && binder.queryLocalInterface(DESCRIPTOR) instanceof ObjectWrapper
                ? ((ObjectWrapper) binder.queryLocalInterface(DESCRIPTOR)).wrapped : binder;
    }
}
