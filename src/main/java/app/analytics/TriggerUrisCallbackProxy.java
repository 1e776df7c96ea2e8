/*
 * Binder proxy that sends a list of trigger URIs to a remote callback as a one-way transaction.
 */
package app.analytics;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.RemoteProxyBase;

import java.util.List;

public final class TriggerUrisCallbackProxy extends RemoteProxyBase implements ITriggerUrisCallback {
    public TriggerUrisCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.internal.ITriggerUrisCallback", 3);
    }

    @Override
    public final void onTriggerUris(List list) throws RemoteException {
        Parcel parcel = obtainRequest();
        // A null list is written with length -1, so the receiver sees null rather than an empty
        // list.
        parcel.writeTypedList(list);
        transactOneway(parcel);
    }
}
