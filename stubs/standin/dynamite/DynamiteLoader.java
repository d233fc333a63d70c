// Stand-in for the Play-services dynamite module loader binder (IDynamiteLoader and IDynamiteLoaderV2).
package standin.dynamite;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

/** Answers each call with a wrapper around a Module built from what the call sent. */
public class DynamiteLoader extends Binder {
    public static final String V1 = "com.google.android.gms.dynamite.IDynamiteLoader";
    public static final String V2 = "com.google.android.gms.dynamite.IDynamiteLoaderV2";
    private final String descriptor;

    /** descriptor: V1 or V2. */
    public DynamiteLoader(String descriptor) {
        this.descriptor = descriptor;
    }

    /** What one call asked for: its code, the wrapped objects, module name, version and, for V1 code 7, flag and long. */
    public static final class Module {
        public int code, version;
        public Object context, extra;
        public String name;
        public boolean flag;
        public long value;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean v2 = V2.equals(descriptor);
        // V1: 2 loadModule, 4 createModule, 7 with flag and long, 8 with a second wrapper; V2: 2 load, 3 create.
        boolean known = v2 ? code == 2 || code == 3 : code == 2 || code == 4 || code == 7 || code == 8;
        if (!known) return super.onTransact(code, data, reply, flags);
        data.enforceInterface(descriptor);
        Module m = new Module();
        m.code = code;
        m.context = ObjectWrapper.unwrap(data.readStrongBinder());
        m.name = data.readString();
        m.version = data.readInt();
        if (!v2 && code == 7) {
            m.flag = m.version != 0;
            m.version = 0;
            m.value = data.readLong();
        } else if (v2 || code == 8) {
            m.extra = ObjectWrapper.unwrap(data.readStrongBinder());
        }
        reply.writeNoException();
        // The reply wraps a record of the request, not a loaded module's context as the
        // Play-services loader gives.
        reply.writeStrongBinder(new ObjectWrapper(m));
        return true;
    }
}
