/*
 * Stands in for the measurement SDK's session info parcel (play-services-measurement, served on
 * Google's Maven only), as the measurement service answers it; it carries no field here.
 */
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class FeedGroupCompanion extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new parcels.ParcelCreator(0);

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
