/*
 * Stands in for the measurement SDK's parcel creators (play-services-measurement, served on
 * Google's Maven only): kind names the parcel type. Parcels come only from the remote measurement
 * service, which this build does not bind, so reading one is not supported.
 */
package parcels;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    private final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        throw new UnsupportedOperationException("No measurement parcel of kind " + kind + " is read in this build");
    }

    @Override
    public Object[] newArray(int size) {
        return new Object[size];
    }
}
