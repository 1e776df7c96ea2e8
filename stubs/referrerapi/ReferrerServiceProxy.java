/*
 * Stands in for the Install Referrer library's service proxy (com.android.installreferrer, Google's
 * Maven only): asks the Play Store's referrer service in another process through its binder.
 */
package referrerapi;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ReferrerServiceProxy implements ReferrerService {
    private final IBinder binder;

    public ReferrerServiceProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public Bundle fetchReferrer(Bundle request) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            data.writeInt(1);
            request.writeToParcel(data, 0);
            binder.transact(1, data, reply, 0);
            return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : new Bundle();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
