/*
 * Stands in for the measurement SDK's consent parcel (play-services-measurement, served on
 * Google's Maven only); it carries no field here.
 */
package app.analytics;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ConsentSettings extends AbstractSafeParcelable {
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
