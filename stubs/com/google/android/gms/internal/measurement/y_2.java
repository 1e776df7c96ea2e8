/*
 * Stands in for the measurement SDK's parcel helpers (play-services-measurement, served on
 * Google's Maven only) under their shortened name: c writes a parcelable behind a presence flag,
 * d writes a binder interface, b reads a parcelable written by c; a is the class loader parcels
 * are read with.
 */
package com.google.android.gms.internal.measurement;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class y_2 {
    public static final ClassLoader a = y_2.class.getClassLoader();

    private y_2() {
    }

    public static void c(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static void d(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    public static Parcelable b(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(parcel);
    }
}
