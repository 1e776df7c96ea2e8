/*
 * Stands in for Guava's package-private digit table (com.google.common.primitives Longs.AsciiDigits,
 * not public API) under its shortened name: a holds, for each character code below 128, its digit
 * value in bases up to 36 ('0'-'9' are 0-9, 'a'-'z' and 'A'-'Z' are 10-35), or -1.
 */
package ea;

import java.util.Arrays;

public final class c_2 {
    public static final byte[] a = new byte[128];

    static {
        Arrays.fill(a, (byte) -1);
        for (int i = 0; i < 10; i++) {
            a['0' + i] = (byte) i;
        }
        for (int i = 0; i < 26; i++) {
            a['a' + i] = (byte) (10 + i);
            a['A' + i] = (byte) (10 + i);
        }
    }

    private c_2() {
    }
}
