/*
 * Stands in for Play services' AbstractSafeParcelable (play-services-basement, served on Google's
 * Maven only) under its shortened name: a Parcelable whose contents describe no special objects.
 */
package n9;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public abstract class a_2 implements SafeParcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
