/*
 * Stands in for the measurement SDK's view of the Play Store's install-referrer service
 * (play-services-measurement, served on Google's Maven only) under its shortened name.
 */
package com.google.android.gms.internal.measurement;

import android.os.IInterface;

public interface B_2 extends IInterface {
}
