// Stand-in for Play services' bundled binder proxy: c is the interface token, b the remote binder.
package v1;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class a_2 implements IInterface {
    public final IBinder b;
    public final String c;

    public a_2(IBinder remote, String token) {
        this.b = remote;
        this.c = token;
    }

    @Override
    public IBinder asBinder() {
        return b;
    }

    /** Sends data as transaction code and waits for the reply; the data parcel is recycled. */
    public void a(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            b.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
