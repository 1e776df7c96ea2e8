package app.login;

import ai.x.grok.R;

import androidx.compose.runtime.Composer;

import core.UnitValue;

import fonts.Weight;

import kotlin.jvm.functions.Function2;

import resources.Strings;

import runtime.ComposerCore;
import runtime.LocalKey;

import app.theme2.TraceComposables;

import text.TextStyleSpec;

import app.theme.DarkModeKey;
import app.theme.HorizonTypography;
import theme.ThemeLocals;
import app.theme.ThemeMode;
import theme.TypographyResolver;

import units.TextUnits;

import app.ui.compose2.SurveyDivider;

/**
 * Three content lambdas chosen by kind. Kind 0 shows the existing-account text, and kinds 1 and 2
 * draw nothing.
 */
public final class LoginPreviews implements Function2 {
   public static final LoginPreviews INSTANCE = new LoginPreviews(0);
   public static final LoginPreviews EMPTY_SECOND = new LoginPreviews(1);
   public static final LoginPreviews EMPTY_THIRD = new LoginPreviews(2);
   public final int kind;

   public LoginPreviews(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer)o;
            ComposerCore skipComposer;
            // When the low two bits of the flag equal 2 and the composer is skipping, the body is
            // skipped and the earlier output stays.
            if ((((Number)o1).intValue() & 3) == 2 && (skipComposer = (ComposerCore)composer).isSkipping()) {
               skipComposer.skipToGroupEnd();
            } else {
               String text = Strings.get(composer, R.string.grok_login_existing_account_found_create_new_account);
               LocalKey typographyKey = ThemeLocals.TYPOGRAPHY;
               ComposerCore composerCore = (ComposerCore)composer;
               HorizonTypography typography = (HorizonTypography)composerCore.consume(typographyKey);
               // Without a provided typography, resolve one for the current theme mode.
               if (typography == null) {
                  TypographyResolver resolver = (TypographyResolver)composerCore.consume(ThemeLocals.RESOLVER);
                  ThemeMode themeMode = (ThemeMode)composerCore.consume(DarkModeKey.KEY);
                  // With no ThemeMode provided, the theme style resolved from the composer is used
                  // instead.
                  typography = resolver.resolve(themeMode == null ? TraceComposables.resolveThemeStyle(composerCore) : themeMode, composerCore);
               }

               TextStyleSpec body = typography.body;
               // The body style is overridden with a 16sp size, weight 500, a 0.1em value and a
               // 24sp line height, which is 1.5 times the 16sp size.
               long fontSize = TextUnits.sp(16);
               long lineHeight = TextUnits.sp(24);
               SurveyDivider.Text(text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, TextStyleSpec.copy(body, 0L, fontSize, new Weight(500), null, TextUnits.em(0.1), null, 0, lineHeight, null, null, 0, 16646009), composer, 0, 24960, 110590);
            }

            return UnitValue.INSTANCE;
         }
         case 1: {
            Composer composer = (Composer)o;
            // Kinds 1 and 2 only honour skipping. Even when not skipping, they emit nothing.
            if ((((Number)o1).intValue() & 3) == 2) {
               ComposerCore composerCore = (ComposerCore)composer;
               if (composerCore.isSkipping()) {
                  composerCore.skipToGroupEnd();
               }
            }

            return UnitValue.INSTANCE;
         }
         // Every kind other than 0 and 1 lands here.
         default: {
            Composer composer = (Composer)o;
            if ((((Number)o1).intValue() & 3) == 2) {
               ComposerCore composerCore = (ComposerCore)composer;
               if (composerCore.isSkipping()) {
                  composerCore.skipToGroupEnd();
               }
            }

            return UnitValue.INSTANCE;
         }
      }
   }
}
