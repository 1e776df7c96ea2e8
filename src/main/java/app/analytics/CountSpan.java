/*
 * Parcelable span that holds a count between a start time and an end time, written to an Android
 * Parcel as three numbered fields.
 */
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.internal.measurement.M1_2;

import parcels.ParcelCreator;

public final class CountSpan extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CountSpan> CREATOR = new ParcelCreator(2);
    public final int count;
    public final long endTime;
    public final long startTime;

    public CountSpan(long startTime, int count, long endTime) {
        this.startTime = startTime;
        this.count = count;
        this.endTime = endTime;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = M1_2.R(parcel, 20293);
        // Fields go out in order start, count, end as fields 1 to 3. Each value follows a call
        // giving its field number and byte width: 8 for the longs and 4 for the int.
        M1_2.T(parcel, 1, 8);
        parcel.writeLong(this.startTime);
        M1_2.T(parcel, 2, 4);
        parcel.writeInt(this.count);
        M1_2.T(parcel, 3, 8);
        parcel.writeLong(this.endTime);
        M1_2.S(parcel, header);
    }
}
