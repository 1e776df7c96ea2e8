/*
 * Stands in for the measurement SDK's binder proxy base (play-services-measurement, served on
 * Google's Maven only) under its shortened name: a remote service reached through its binder.
 */
package com.google.android.gms.internal.measurement;

import android.os.IBinder;

public class z_2 implements B_2 {
    private final IBinder binder;
    public final String descriptor;

    public z_2(IBinder binder, String descriptor, int kind) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
