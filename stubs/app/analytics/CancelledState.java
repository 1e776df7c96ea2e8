/*
 * Stands in for the measurement SDK's event parcel (play-services-measurement, served on Google's
 * Maven only) under the name the merged measurement classes use; it carries no field here.
 */
package app.analytics;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class CancelledState extends AbstractSafeParcelable {
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
