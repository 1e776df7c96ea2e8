/*
 * Digit helpers and a routine that trims zeros from a signed number string.
 */
package format;

import kotlin.text.StringsKt;

import com.google.android.gms.internal.measurement.B2_2;

public abstract class DigitUtils {
    /**
     * Holds 10^0 through 10^9, the largest power of ten that fits in an int.
     */
    public static final int[] POWERS_OF_TEN = {1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000, 1000000000};

    public static final boolean isDigit(char ch) {
        // ':' is the character right after '9', so this accepts exactly '0' through '9'.
        return '0' <= ch && ch < ':';
    }

    // Strips leading zeros after the sign so that ten characters remain before the first '-'.
    public static final String normalizeNumber(int i, String src) {
        CharSequence charSequence;
        int leadingZeros = 0;
        // Inputs shorter than i + 12 characters, or not starting with '+' or '-', come back
        // unchanged; i plays no other part.
        if (src.length() < i + 12 || !StringsKt.contains("+-", src.charAt(0), false)) {
            return src;
        }
        int dashIndex = StringsKt.indexOf(src, '-', 1, false);
        // A dash found before index 12 means the sign-to-dash span is already short enough, so the
        // input is returned as is.
        if (dashIndex < 12) {
            return src;
        }
        while (true) {
            int next = leadingZeros + 1;
            // Counts consecutive '0' characters directly after the sign, stopping at the first
            // other character.
            if (src.charAt(next) != '0') {
                break;
            }
            leadingZeros = next;
        }
        if (dashIndex - leadingZeros >= 12) {
            return src;
        }
        // Trace for "+00123456789-5": dashIndex is 12 and there are two zeros, so end is 2. The
        // result is "+" plus src from index 2, "+0123456789-5", which leaves ten characters
        // between the sign and the dash.
        int end = dashIndex - 10;
        if (end < 1) {
            throw new IndexOutOfBoundsException(B2_2.j(end, "End index (", ") is less than start index (1)."));
        } else if (end == 1) {
            charSequence = src.subSequence(0, src.length());
        } else {
            dashIndex = dashIndex - 11;
            StringBuilder sb = new StringBuilder(src.length() - dashIndex);
            sb.append(src, 0, 1);
            sb.append(src, end, src.length());
            charSequence = sb;
        }
        return charSequence.toString();
    }
}
