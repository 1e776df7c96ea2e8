/*
 * Stands in for the base64 symbol table of the library that AbstractDecoder.base64Decode reads under
 * this shortened name (its source is not in the tree): b maps a character code to its 6-bit value in
 * the standard base64 alphabet (RFC 4648: A-Z, a-z, 0-9, '+', '/'), or -1.
 */
package H8;

import java.util.Arrays;

public final class a_2 {
    public static final int[] b = new int[128];

    static {
        Arrays.fill(b, -1);
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
        for (int i = 0; i < alphabet.length(); i++) {
            b[alphabet.charAt(i)] = i;
        }
    }

    private a_2() {
    }
}
