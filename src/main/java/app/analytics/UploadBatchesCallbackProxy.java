/*
 * Binder proxy that delivers an UploadBatch to a remote callback. The call goes through
 * transactOneway and reads no reply, so nothing comes back from the receiver.
 */
package app.analytics;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.RemoteProxyBase;

public final class UploadBatchesCallbackProxy extends RemoteProxyBase implements IUploadBatchesCallback {
    public UploadBatchesCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.internal.IUploadBatchesCallback", 3);
    }

    @Override
    public final void onUploadComplete(UploadBatch uploadBatch) throws RemoteException {
        Parcel parcel = obtainRequest();
        com.google.android.gms.internal.measurement.y_2.c(parcel, uploadBatch);
        transactOneway(parcel);
    }
}
