/*
 * Immutable value for an MP4 atom header: its declared size, its type as an int, and an
 * extendedHeaderSize. Equality, hashing and the text form all use exactly these three fields.
 */
package app.media.transcode;

public final class AtomHeader {
    public final long size;
    public final int type;
    public final int extendedHeaderSize;

    public AtomHeader(long size, int type, int extendedHeaderSize) {
        this.size = size;
        this.type = type;
        this.extendedHeaderSize = extendedHeaderSize;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AtomHeader)) {
            return false;
        }
        AtomHeader atomHeader = (AtomHeader) obj;
        return this.size == atomHeader.size &&
               this.type == atomHeader.type &&
               this.extendedHeaderSize == atomHeader.extendedHeaderSize;
    }

    @Override
    public final int hashCode() {
        // Folds the fields as (hash(size)*31 + type)*31 + extendedHeaderSize. For size 8, type 1
        // and extendedHeaderSize 0 that gives (248 + 1)*31 = 7719.
        int size = Long.hashCode(this.size) * 31;
        return Integer.hashCode(this.extendedHeaderSize) + (size + Integer.hashCode(this.type)) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AtomHeader(size=");
        sb.append(this.size);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", extendedHeaderSize=");
        return sb.append(this.extendedHeaderSize).append(")").toString();
    }
}
