/*
 * Stands in for the measurement SDK's app metadata parcel (play-services-measurement, served on
 * Google's Maven only): which app a measurement request is for.
 */
package app.analytics;

import android.os.Parcel;

public final class RequestInfo extends n9.a_2 {
    public final String packageName;

    public RequestInfo(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(packageName);
    }
}
