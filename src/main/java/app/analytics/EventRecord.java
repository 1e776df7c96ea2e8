/*
 * Carries one recorded event across a Parcel: two strings, a user attribute, three timing values,
 * a flag, a session id and three CancelledState parts. Instances come from the full constructor or
 * from another record, and writeToParcel lays the fields out under fixed numbers between a header
 * call and a closing call on the same header.
 */
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.internal.measurement.M1_2;

import parcels.ParcelCreator;

/**
 * Parcelable record holding two strings, an attribute, timing values, an enabled
 * flag and three nested parcelables. The copy constructor copies every field.
 */
public final class EventRecord extends AbstractSafeParcelable {

    public static final Parcelable.Creator<EventRecord> CREATOR = new ParcelCreator(3);
    /**
     * createdAt, context and metadata are final, while every other field may be reassigned after
     * construction.
     */
    public final long createdAt;
    public long previousTime;
    public long timestamp;
    public String origin;
    public String name;
    public UserAttributeParcel payload;
    public boolean enabled;
    public String sessionId;
    public final CancelledState context;
    public CancelledState extras;
    public final CancelledState metadata;

    /**
     * The copy is shallow: payload and the three CancelledState objects are shared with the
     * source, so changing them through one record shows in the other.
     */
    public EventRecord(EventRecord eventRecord) {
        Preconditions.checkNotNull(eventRecord);
        this.origin = eventRecord.origin;
        this.name = eventRecord.name;
        this.payload = eventRecord.payload;
        this.timestamp = eventRecord.timestamp;
        this.enabled = eventRecord.enabled;
        this.sessionId = eventRecord.sessionId;
        this.context = eventRecord.context;
        this.previousTime = eventRecord.previousTime;
        this.extras = eventRecord.extras;
        this.createdAt = eventRecord.createdAt;
        this.metadata = eventRecord.metadata;
    }

    public EventRecord(String origin, String name, UserAttributeParcel payload, long timestamp, boolean enabled, String sessionId, CancelledState context, long previousTime, CancelledState extras, long createdAt, CancelledState metadata) {
        this.origin = origin;
        this.name = name;
        this.payload = payload;
        this.timestamp = timestamp;
        this.enabled = enabled;
        this.sessionId = sessionId;
        this.context = context;
        this.previousTime = previousTime;
        this.extras = extras;
        this.createdAt = createdAt;
        this.metadata = metadata;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = M1_2.R(parcel, 20293);
        // Numbering runs from 2 to 12 with no field 1. Strings and nested parcelables are passed
        // straight to the helper with their number, and parcelables also receive the caller's
        // flags.
        M1_2.N(parcel, 2, this.origin);
        M1_2.N(parcel, 3, this.name);
        M1_2.M(parcel, 4, this.payload, flags);
        long timestamp = this.timestamp;
        M1_2.T(parcel, 5, 8);
        parcel.writeLong(timestamp);
        boolean enabled = this.enabled;
        M1_2.T(parcel, 6, 4);
        // The boolean goes out as an int, 1 or 0, declared with width 4.
        parcel.writeInt(enabled ? 1 : 0);
        M1_2.N(parcel, 7, this.sessionId);
        M1_2.M(parcel, 8, this.context, flags);
        long previousTime = this.previousTime;
        M1_2.T(parcel, 9, 8);
        parcel.writeLong(previousTime);
        M1_2.M(parcel, 10, this.extras, flags);
        M1_2.T(parcel, 11, 8);
        parcel.writeLong(this.createdAt);
        M1_2.M(parcel, 12, this.metadata, flags);
        M1_2.S(parcel, header);
    }
}
