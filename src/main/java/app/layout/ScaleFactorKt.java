/*
 * Helpers for scale factors packed into a single long: raw equality, scaling both components by
 * one factor, and formatting.
 */
package app.layout;

public abstract class ScaleFactorKt {


    public static final int UNSPECIFIED;

    static {
        UNSPECIFIED = 0;
        Float.floatToRawIntBits(Float.NaN);
        Float.floatToRawIntBits(Float.NaN);
    }

    /**
     * Compares raw bits, so 0.0 and -0.0 components count as different.
     */
    public static final boolean scaleFactorEquals(long scaleFactor, long other) {
        return scaleFactor == other;
    }

    // x is packed in the high 32 bits, y in the low 32 bits
    public static final long timesScale(float factor, long other) {
        float scaleX = Float.intBitsToFloat((int) (other >> 32)) * factor;
        float scaleY = Float.intBitsToFloat((int) (other & 0xFFFFFFFFL)) * factor;
        long scaleXb = Float.floatToRawIntBits(scaleX);
        // The low word is masked to 32 bits so a negative y bit pattern does not spill into x. For
        // example, factor 2 on (1.5, 3) gives (3, 6).
        return Float.floatToRawIntBits(scaleY) & 0xFFFFFFFFL | scaleXb << 32;
    }

    public static String scaleFactorString(long scaleFactor) {
        int i = (int)(long)(scaleFactor >> 32);
        float scaleX = Float.intBitsToFloat(i);
        long low = ((long) scaleFactor << 32) >> 32;
        return "ScaleFactor(" + scaleX + ", " + Float.intBitsToFloat((int)low) + ')';
    }
}
