/*
 * Stands in for the measurement SDK's user attribute parcel writer and creator
 * (play-services-measurement, served on Google's Maven only): writes the fields in the safe-parcel
 * layout; reading one back is not supported in this build.
 */
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.M1_2;

public final class Functions implements Parcelable.Creator {
    private final int kind;

    public Functions(int kind) {
        this.kind = kind;
    }

    public static void writeToParcel(UserAttributeParcel attribute, Parcel parcel) {
        int header = M1_2.R(parcel, 20293);
        M1_2.T(parcel, 1, 4);
        parcel.writeInt(attribute.type);
        M1_2.N(parcel, 2, attribute.name);
        M1_2.T(parcel, 3, 8);
        parcel.writeLong(attribute.timestamp);
        if (attribute.longValue != null) {
            M1_2.T(parcel, 4, 8);
            parcel.writeLong(attribute.longValue);
        }
        M1_2.N(parcel, 6, attribute.stringValue);
        M1_2.N(parcel, 7, attribute.origin);
        if (attribute.doubleValue != null) {
            M1_2.T(parcel, 8, 8);
            parcel.writeDouble(attribute.doubleValue);
        }
        M1_2.S(parcel, header);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        throw new UnsupportedOperationException("No measurement parcel of kind " + kind + " is read in this build");
    }

    @Override
    public Object[] newArray(int size) {
        return new Object[size];
    }
}
