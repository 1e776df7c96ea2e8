/*
 * Stands in for the measurement SDK's app metadata parcel (play-services-measurement, served on
 * Google's Maven only): which app a measurement request is for.
 */
package app.analytics;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class RequestInfo extends AbstractSafeParcelable {
    public final String packageName;

    public RequestInfo(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(packageName);
    }
}
