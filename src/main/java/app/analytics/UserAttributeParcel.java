/*
 * Holds one user attribute for parceling: name, timestamp, origin, a type number, and a value
 * stored as a long, double or string. One constructor takes the raw fields. Another sorts an
 * arbitrary object into the matching field and rejects unsupported types. getValue returns the
 * first non-null value field, and creation and writing go through Functions.
 */
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class UserAttributeParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<UserAttributeParcel> CREATOR = new Functions(2);
    public final int type;
    public final String name;
    public final long timestamp;
    public final Long longValue;
    public final Double doubleValue;
    public final String stringValue;
    public final String origin;

    /**
     * Example: type 1 with floatValue 1.5f and doubleValue 9.0 stores 1.5. Other types keep
     * doubleValue as passed and ignore floatValue.
     */
    public UserAttributeParcel(int type, String name, long timestamp, Long longValue, Float floatValue, String stringValue, String origin, Double doubleValue) {
        this.type = type;
        this.name = name;
        this.timestamp = timestamp;
        this.longValue = longValue;
        // Type 1 carried the double value as a float.
        if (type == 1) {
            if (floatValue != null) {
                doubleValue = floatValue.doubleValue();
            } else {
                doubleValue = null;
            }
        }
        this.doubleValue = doubleValue;
        this.stringValue = stringValue;
        this.origin = origin;
    }

    public UserAttributeParcel(long timestamp, Object value, String name, String origin) {
        // Rejects a null or empty name before any field is set.
        Preconditions.checkNotEmpty(name);
        type = 2;
        this.name = name;
        this.timestamp = timestamp;
        this.origin = origin;
        if (value == null) {
            longValue = null;
            doubleValue = null;
            stringValue = null;
            return;
        }
        if (value instanceof Long) {
            longValue = (Long) value;
            doubleValue = null;
            stringValue = null;
            return;
        }
        if (value instanceof String) {
            longValue = null;
            doubleValue = null;
            stringValue = (String) value;
            return;
        }
        // Integer, Float and any other type throw, so callers must widen to Long or Double first.
        if (!(value instanceof Double)) {
            throw new IllegalArgumentException("User attribute given of un-supported type");
        }
        longValue = null;
        doubleValue = (Double) value;
        stringValue = null;
    }

    public UserAttributeParcel(UserAttribute attribute) {
        this(attribute.timestamp, attribute.value, attribute.name, attribute.origin);
    }

    /**
     * Checks long, then double, then string. When the raw constructor filled more than one, the
     * earlier field wins, and if all are null the result is null.
     */
    public final Object getValue() {
        Long longValue = this.longValue;
        if (longValue != null) {
            return longValue;
        }
        Double doubleValue = this.doubleValue;
        if (doubleValue != null) {
            return doubleValue;
        }
        String stringValue = this.stringValue;
        if (stringValue != null) {
            return stringValue;
        }
        return null;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Functions.writeToParcel(this, parcel);
    }
}
