/*
 * Stands in for the measurement SDK's session info parcel (play-services-measurement, served on
 * Google's Maven only), as the measurement service answers it; it carries no field here.
 */
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

public final class FeedGroupCompanion extends n9.a_2 {
    public static final Parcelable.Creator CREATOR = new parcels.ParcelCreator(0);

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
