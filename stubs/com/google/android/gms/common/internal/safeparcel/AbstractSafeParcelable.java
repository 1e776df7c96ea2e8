/*
 * Stands in for Play services' AbstractSafeParcelable (play-services-basement, served on Google's
 * Maven only): a Parcelable whose contents describe no special objects.
 */
package com.google.android.gms.common.internal.safeparcel;

public abstract class AbstractSafeParcelable implements SafeParcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
