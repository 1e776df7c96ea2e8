/*
 * A stateless singleton Function2 that returns the ThemeDefaults colors read through the composer.
 * The Integer argument only goes through intValue.
 */
package sheet;

import app.theme.ThemeDefaults;


import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import app.theme.ThemeColors;

public final class ColorSchemeProvider implements Function2 {
    public static final ColorSchemeProvider INSTANCE = new ColorSchemeProvider();

    @Override
    public final Object invoke(Object obj, Object arg) {
        Composer composer = (Composer) obj;
        ((Number) arg).intValue();
        Composer composerImpl = composer;
        // The W call with this fixed key and the later p(false) call bracket the color lookup and
        // must stay paired and in this order.
        composerImpl.startReplaceGroup(117354551);
        ThemeDefaults defaults = ThemeDefaults.INSTANCE;
        ThemeColors colors = ThemeDefaults.colors(composerImpl);
        composerImpl.endReplaceGroup();
        return colors;
    }
}
