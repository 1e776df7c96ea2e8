/*
 * Stands in for Play services' AbstractSafeParcelable (play-services-basement, served on Google's
 * Maven only) under the name UserAttributeParcel uses; the same base as n9.a_2.
 */
package parcel;

public abstract class ParcelableBase extends n9.a_2 {
}
