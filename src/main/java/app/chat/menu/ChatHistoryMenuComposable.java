/*
 * Draws the menu icon for a chat history item as a Compose lambda that takes a Composer and an int
 * of changed flags. It skips when the runtime allows. Otherwise it takes the colour from the
 * current SpinnerTheme local. If that local is null, it asks the theme provider local for a theme,
 * using the dark-mode local or, failing that, inspection mode and B2_2.B. The shared INSTANCE
 * holds no state, so one object serves every call site.
 */
package app.chat.menu;

import kotlin.Unit;

import androidx.compose.ui.platform.InspectionModeKt;

import ai.x.grok.R;

import androidx.compose.runtime.Composer;

import app.chat3.ChatUiKt;
import app.icons.IconResource;
import app.icons.IconSet;
import app.theme.DarkModeKey;
import app.theme.ThemeMode;
import app.theme2.SpinnerTheme;
import app.theme2.SpinnerThemeLocal;
import app.theme2.SpinnerThemeProvider;
import app.util.AppUtils;

import com.google.android.gms.internal.measurement.B2_2;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ChatHistoryMenuComposable implements Function2 {
    public static final ChatHistoryMenuComposable INSTANCE = new ChatHistoryMenuComposable();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip is only possible when the low two bits of the flags equal 2 and the composer
        // reports skipping. For example, flags 6 (binary 110) give 2 and may skip, while flags 3
        // give 3 and always draw.
        if ((((Number) obj2).intValue() & 3) == 2) {
            Composer composerImpl = composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        IconResource iconResource = IconSet.menu;
        Composer composerImpl2 = composer;
        SpinnerTheme spinnerTheme = (SpinnerTheme) composerImpl2.consume(SpinnerThemeLocal.theme);
        // A null theme means no SpinnerTheme was provided above this point, so one is resolved
        // from the provider and a ThemeMode.
        if (spinnerTheme == null) {
            SpinnerThemeProvider spinnerThemeProvider = (SpinnerThemeProvider) composerImpl2.consume(SpinnerThemeLocal.provider);
            ThemeMode themeMode = (ThemeMode) composerImpl2.consume(DarkModeKey.key);
            if (themeMode == null) {
                // The replace group gives the inspection-mode read its own slot group, with a
                // fixed key, so it stays apart from the groups around it.
                composerImpl2.startReplaceGroup(1295570122);
                boolean booleanValue = ((Boolean) composerImpl2.consume(InspectionModeKt.getLocalInspectionMode())).booleanValue();
                composerImpl2.endReplaceGroup();
                // In inspection mode the theme is always STANDARD and B2_2.B is not called.
                if (booleanValue) {
                    themeMode = ThemeMode.STANDARD;
                } else {
                    // A true result from B2_2.B picks LIGHTS_OUT and false picks STANDARD.
                    themeMode = B2_2.B(composerImpl2, 1295571704, composerImpl2, false) ? ThemeMode.LIGHTS_OUT : ThemeMode.STANDARD;
                }
            }
            spinnerTheme = spinnerThemeProvider.resolve(themeMode, composerImpl2);
        }
        String string = ChatUiKt.getStringRes(composer, R.string.x_lite_chat_history_item_menu_cont_desc);
        // The icon is sized to 16 and tinted with the foreground of whichever theme was found
        // above, whether it came from the local or from the provider.
        AppUtils.TintedIcon(iconResource, string, runtime.ModifierUtils.size(Modifier.Companion, 16), spinnerTheme.foreground, false, composer, 384, 16);
        return Unit.INSTANCE;
    }
}
