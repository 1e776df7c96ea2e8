/*
 * Three composable bodies chosen by kind. Kind 0 draws the existing-account text, styled from the
 * current typography. Kinds 1 and 2 emit nothing and only honour skipping. The three shared
 * instances are wrapped by LoginComposableSingletons.
 */
package app.login;

import ai.x.grok.R;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.ui.text.font.FontWeight;

import kotlin.jvm.functions.Function2;

import app.res.Strings;

import androidx.compose.runtime.CompositionLocal;

import app.theme.ThemeDefaults;

import androidx.compose.ui.text.TextStyle;
import text.TextStyleSpec;

import app.ui.compose2.ThemeModeLocals;
import app.theme.HorizonTypography;
import app.ui.compose2.TypographyLocals;
import app.theme.ThemeMode;
import app.ui.compose2.TypographyFactory;

import androidx.compose.ui.unit.TextUnitKt;

import app.text.Texts;

public final class LoginPreviews implements Function2 {
   public static final LoginPreviews INSTANCE = new LoginPreviews(0);
   public static final LoginPreviews EMPTY_SECOND = new LoginPreviews(1);
   public static final LoginPreviews EMPTY_THIRD = new LoginPreviews(2);
   /**
    * 0 selects the text body; 1 and every other value run the same empty body.
    */
   public final int kind;

   public LoginPreviews(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer)o;
            Composer skipComposer;
            // A flag value with low bits equal to 2 means no input changed. If the composer is
            // also skipping, the group is skipped and no text is emitted.
            if ((((Number)o1).intValue() & 3) == 2 && (skipComposer = (Composer)composer).getSkipping()) {
               skipComposer.skipToGroupEnd();
            } else {
               // The text comes from a string resource, resolved through the composer so that it
               // follows the current configuration.
               String text = Strings.resolve(composer, R.string.grok_login_existing_account_found_create_new_account);
               CompositionLocal typographyKey = TypographyLocals.LocalTextStyles;
               Composer composerCore = (Composer)composer;
               HorizonTypography typography = (HorizonTypography)composerCore.consume(typographyKey);
               // Without a provided typography, resolve one for the current theme mode.
               if (typography == null) {
                  TypographyFactory resolver = (TypographyFactory)composerCore.consume(TypographyLocals.LocalTextStylesFactory);
                  ThemeMode themeMode = (ThemeMode)composerCore.consume(ThemeModeLocals.LocalThemeMode);
                  // When no theme mode is provided either, ThemeDefaults.systemMode for this
                  // composer decides which typography the factory builds.
                  typography = resolver.create(themeMode == null ? ThemeDefaults.systemMode(composerCore) : themeMode, composerCore);
               }

               // The body style is the base. The copy below overrides size to 16 sp, weight to
               // 500, letter spacing to 0.1 em and line height to 24 sp.
               TextStyle body = typography.body;
               long fontSize = TextUnitKt.getSp(16);
               long lineHeight = TextUnitKt.getSp(24);
               // All other text parameters are left at zero or null, so only this derived style
               // shapes the text.
               Texts.text(text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, TextStyleSpec.copy(body, 0L, fontSize, new FontWeight(500), null, TextUnitKt.getEm(0.1), null, 0, lineHeight, null, null, 0, 16646009), composer, 0, 24960, 110590);
            }

            return Unit.INSTANCE;
         }
         case 1: {
            Composer composer = (Composer)o;
            // Kinds 1 and 2 have no content: they skip when allowed and otherwise return without
            // emitting anything.
            if ((((Number)o1).intValue() & 3) == 2) {
               Composer composerCore = (Composer)composer;
               if (composerCore.getSkipping()) {
                  composerCore.skipToGroupEnd();
               }
            }

            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer)o;
            if ((((Number)o1).intValue() & 3) == 2) {
               Composer composerCore = (Composer)composer;
               if (composerCore.getSkipping()) {
                  composerCore.skipToGroupEnd();
               }
            }

            return Unit.INSTANCE;
         }
      }
   }
}
