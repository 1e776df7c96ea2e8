/*
 * Stands in for the measurement SDK's upload batch parcel (play-services-measurement, served on
 * Google's Maven only); it carries no field here.
 */
package app.analytics;

import android.os.Parcel;

public final class UploadBatch extends n9.a_2 {
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
