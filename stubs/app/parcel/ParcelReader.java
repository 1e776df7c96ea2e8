/*
 * Stands in for Play services' safe-parcel reader (play-services-basement's SafeParcelReader,
 * served on Google's Maven only); version is the parcel format version callers read.
 */
package app.parcel;

public final class ParcelReader {
    public static int version = 0;

    private ParcelReader() {
    }
}
