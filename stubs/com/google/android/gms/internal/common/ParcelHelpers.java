// Stand-in for the Play-services parcel helpers.
package com.google.android.gms.internal.common;

import android.os.IInterface;
import android.os.Parcel;

public class ParcelHelpers {
    /** Writes the interface's binder, or null. */
    public static void writeStrongInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
