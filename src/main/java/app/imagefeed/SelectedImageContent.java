/*
 * Composes a tinted selection icon with a localized content description, but only when both
 * inverted and selected are true; otherwise it draws nothing. The tint is the foreground of a
 * SpinnerTheme taken from the composition, or resolved from a theme mode when none is provided.
 */
package app.imagefeed;

import ai.x.grok.R;

import androidx.compose.runtime.Composer;

import app.chat3.ChatUiKt;

import com.google.android.gms.internal.measurement.B2_2;

import kotlin.Unit;

import app.icons.IconResource;
import app.icons.IconSet;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.platform.InspectionModeKt;

import androidx.compose.runtime.CompositionLocal;

import app.theme2.SpinnerTheme;
import app.theme2.SpinnerThemeLocal;
import app.theme2.SpinnerThemeProvider;

import app.theme.DarkModeKey;
import app.theme.ThemeMode;

import app.util.AppUtils;

public final class SelectedImageContent implements Function2 {
   public final boolean inverted;
   public final boolean selected;

   public SelectedImageContent(boolean inverted, boolean selected) {
      this.inverted = inverted;
      this.selected = selected;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      Unit unit = Unit.INSTANCE;
      // Skips composition when the low two bits of changed equal 2 and the composer reports
      // skipping.
      if ((changed & 3) == 2) {
         Composer composerImpl = composer;
         if (composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            return unit;
         }
      }

      if (this.inverted && this.selected) {
         IconResource icon = IconSet.selected;
         String description = ChatUiKt.getStringRes(composer, R.string.model_imageview_selected);
         CompositionLocal themeKey = SpinnerThemeLocal.theme;
         Composer composerImpl = composer;
         SpinnerTheme theme = (SpinnerTheme)composerImpl.consume(themeKey);
         // Without a provided theme, the provider resolves one from the ThemeMode local.
         if (theme == null) {
            SpinnerThemeProvider provider = (SpinnerThemeProvider)composerImpl.consume(SpinnerThemeLocal.provider);
            ThemeMode mode = (ThemeMode)composerImpl.consume(DarkModeKey.key);
            // With no mode in the composition, inspection mode forces STANDARD; otherwise the
            // B2_2.B check picks LIGHTS_OUT when true and STANDARD when false.
            if (mode == null) {
               // startReplaceGroup and endReplaceGroup must stay paired around this consume, or
               // the composer's group structure is left unbalanced.
               composerImpl.startReplaceGroup(1295570122);
               boolean forceStandard = (Boolean)composerImpl.consume(InspectionModeKt.getLocalInspectionMode());
               composerImpl.endReplaceGroup();
               if (forceStandard) {
                  mode = ThemeMode.STANDARD;
               } else if (B2_2.B(composerImpl, 1295571704, composerImpl, false)) {
                  mode = ThemeMode.LIGHTS_OUT;
               } else {
                  mode = ThemeMode.STANDARD;
               }
            }

            theme = provider.resolve(mode, composerImpl);
         }

         AppUtils.TintedIcon(icon, description, null, theme.foreground, false, composer, 0, 20);
      }

      return unit;
   }
}
