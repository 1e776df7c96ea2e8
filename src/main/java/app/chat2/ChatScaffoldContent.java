/*
 * Composable body that draws a spinner indicator, taking its style from the composition. It uses a
 * spinner theme supplied through a composition local when one is present; otherwise it asks the
 * provider local to resolve one from a theme mode, which is itself read from a local or derived
 * from the dark-theme setting.
 */
package app.chat2;

import kotlin.Unit;
import app.indicator.SpinnerIndicator;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.platform.InspectionModeKt;
import app.theme.DarkModeKey;
import app.theme.ThemeMode;
import app.theme2.SpinnerTheme;
import app.theme2.SpinnerThemeLocal;
import app.theme2.SpinnerThemeProvider;
import com.google.android.gms.internal.measurement.B2_2;

import kotlin.jvm.functions.Function2;

public final class ChatScaffoldContent implements Function2 {
    public static final ChatScaffoldContent INSTANCE = new ChatScaffoldContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Low two flag bits equal to 2 with a skipping composer means the inputs are unchanged, so
        // the whole group is skipped and nothing is drawn again.
        if ((((Number) obj2).intValue() & 3) == 2) {
            Composer composerImpl = composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        SpinnerIndicator indicator = SpinnerIndicator.INSTANCE;
        CompositionLocal localSpinnerThemeKey = SpinnerThemeLocal.theme;
        Composer composerImpl2 = composer;
        SpinnerTheme spinnerTheme = (SpinnerTheme) composerImpl2.consume(localSpinnerThemeKey);
        if (spinnerTheme == null) {
            SpinnerThemeProvider spinnerThemeProvider = (SpinnerThemeProvider) composerImpl2.consume(SpinnerThemeLocal.localProvider);
            ThemeMode themeMode = (ThemeMode) composerImpl2.consume(DarkModeKey.key);
            if (themeMode == null) {
                // The dark-theme read sits in its own replace group, so this read, which only
                // happens when no theme mode is supplied, keeps a stable slot in the composition.
                composerImpl2.startReplaceGroup(1295570122);
                boolean darkTheme = ((Boolean) composerImpl2.consume(InspectionModeKt.getLocalInspectionMode())).booleanValue();
                composerImpl2.endReplaceGroup();
                // Dark theme picks STANDARD; otherwise the result of B2_2.B chooses between
                // LIGHTS_OUT and STANDARD.
                if (darkTheme) {
                    themeMode = ThemeMode.STANDARD;
                } else {
                    themeMode = B2_2.B(composerImpl2, 1295571704, composerImpl2, false) ? ThemeMode.LIGHTS_OUT : ThemeMode.STANDARD;
                }
            }
            spinnerTheme = spinnerThemeProvider.resolve(themeMode, composerImpl2);
        }
        indicator.render(null, 0.0f, 0.0f, null, spinnerTheme.foreground, composer, 196608, 15);
        return Unit.INSTANCE;
    }
}
