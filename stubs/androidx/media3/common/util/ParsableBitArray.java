// Stands in for media3-common's ParsableBitArray (Google's Maven only): a most-significant-bit-first
// reader over a byte array (the members the code calls).
package androidx.media3.common.util;

public final class ParsableBitArray {
    private final byte[] data;
    private final int byteLimit;
    private int bitPosition;

    public ParsableBitArray(byte[] data, int limit) {
        this.data = data;
        this.byteLimit = limit;
    }

    public int getPosition() {
        return bitPosition;
    }

    public void setPosition(int position) {
        if (position < 0 || position > byteLimit * 8) {
            throw new IllegalStateException();
        }
        this.bitPosition = position;
    }

    public int readBits(int numBits) {
        int value = 0;
        for (int i = 0; i < numBits; i++) {
            int bit = (data[bitPosition >> 3] >> (7 - (bitPosition & 7))) & 1;
            value = (value << 1) | bit;
            bitPosition++;
        }
        return value;
    }
}
