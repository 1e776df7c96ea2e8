/*
 * Base for a local Binder object that acts as its own IInterface and registers itself under the
 * given descriptor at construction. Codes in the user range must carry a matching interface token
 * in the incoming Parcel before handleTransaction sees them. The default handleTransaction returns
 * false for every code.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteServiceStub extends Binder implements IInterface {
    public RemoteServiceStub(String str) {
        attachInterface(this, str);
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes above the user range go to Binder first; unhandled ones still reach handleTransaction
        if (i > 16777215) {
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            // Throws SecurityException when the Parcel's interface token does not match this
            // object's descriptor, so handleTransaction is never reached for it.
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        return handleTransaction(i, parcel, parcel2);
    }

    public boolean handleTransaction(int i, Parcel parcel, Parcel parcel2) {
        return false;
    }
}
