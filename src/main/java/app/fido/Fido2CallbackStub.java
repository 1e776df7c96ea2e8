/*
 * Receives binder calls on the FIDO2 app-callbacks interface and hands their result to a
 * ReviewResultSource. The constructor registers this object under that interface descriptor, so
 * that incoming transactions can be checked against it. onTransact handles only transaction code
 * 1: it reads an optional Status and an optional PendingIntent, then passes both, with the stored
 * callback, to h_2.V.
 */
package app.fido;

import com.google.android.gms.tasks.TaskCompletionSource;

import app.parcel.ParcelReader;

import android.app.PendingIntent;
import android.os.BadParcelableException;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.B2_2;
import com.google.android.gms.internal.play_billing.h_2;

public final class Fido2CallbackStub extends Binder implements IInterface {
    public final TaskCompletionSource callback;

    public Fido2CallbackStub(TaskCompletionSource callback) {
        this.callback = callback;
        attachInterface(this, "com.google.android.gms.fido.fido2.internal.regular.IFido2AppCallbacks");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 16777215 (0xFFFFFF) lie outside the user call range and go to Binder's own
        // handling first. If Binder does not handle one, it falls through and returns false. A
        // user code must carry the matching interface token, or enforceInterface throws.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        if (code == 1) {
            Parcelable.Creator<Status> statusCreator = Status.CREATOR;
            int version = ParcelReader.version;
            // Each parcelable is preceded by an int. Zero means null; any other value means the
            // object follows in the parcel.
            Status status = data.readInt() == 0 ? null : statusCreator.createFromParcel(data);
            Parcelable.Creator<PendingIntent> intentCreator = PendingIntent.CREATOR;
            PendingIntent pendingIntent = data.readInt() != 0 ? intentCreator.createFromParcel(data) : null;
            int dataAvail = data.dataAvail();
            if (dataAvail > 0) throw new BadParcelableException(B2_2.i(dataAvail, "Parcel data not fully consumed, unread size: "));
            h_2.V(status, pendingIntent, callback);
            return true;
        }
        return false;
    }
}
