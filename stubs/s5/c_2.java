// Stand-in for the Play-services parcel helpers.
package s5;

import android.os.IInterface;
import android.os.Parcel;

public class c_2 {
    /** Writes the interface's binder, or null. */
    public static void b(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
