/*
 * Builds, once at class load, a static int table sized by z_2.values().length, which switch
 * statements can index to get their case labels.
 */
package app.ui.compose;

import app.theme.k_2;
import app.theme.z_2;

// Maps enum positions to switch case labels.
public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$pc$z_2;

    static {
        // Any slot not assigned below stays 0.
        int[] mapping = new int[z_2.values().length];
        // Catching NoSuchFieldError keeps class initialization going if the field is absent,
        // leaving that slot at 0; indices 2, 1 and 0 get labels 1, 2 and 3.
        try {
            k_2 ignored = z_2.x;
            mapping[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            k_2 ignored = z_2.x;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            k_2 ignored = z_2.x;
            mapping[0] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$pc$z_2 = mapping;
    }
}
