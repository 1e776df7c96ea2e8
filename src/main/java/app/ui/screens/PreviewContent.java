/*
 * Runs one shared composable lambda through fifteen numbered variants plus a default, all driven
 * by the Composer and int flags given to invoke. Most variants either skip through
 * composerImpl.Q() or call $content, sometimes with a fixed leading argument. Variants 5, 8 and 11
 * instead build a nested PreviewContent over the same $content (variants 4, 7 and 10) and pass it
 * to another call, so the lambda given to those outer variants must accept the argument shape of
 * the inner one. Variants 8 and 11 also find a HorizonTypography in composition locals before
 * choosing a text style.
 */
package app.ui.screens;

import Ce.E_2;

import I3.S0_2;

import W2.D_2;
import W2.s_2;
import W2.z_2;

import W3.y_2;

import androidx.compose.runtime.Composer;

import app.richtext.ChatMessage;
import app.text.TextStyleProvider;
import app.theme.DarkModeKey;
import app.theme.HorizonTypography;
import app.theme.ThemeMode;
import app.theme.ThemeProvider;
import app.theme.ThemeResolver2;
import app.ui.search.SearchUi;

import com.google.android.gms.internal.measurement.B2_2;

import e3.e_2;

import kotlin.jvm.functions.Function2;

import r2.W_2;
import r2.z0_2;

public final class PreviewContent implements Function2 {
    /**
     * Selects the switch branch in invoke; values outside 0 to 14, negatives included, fall to the
     * default branch.
     */
    public final int variant;
    /**
     * Called either as (composer, flags) or with an extra leading argument depending on variant,
     * so its arity must match the variant it is paired with.
     */
    public final e3.d_2 $content;

    public PreviewContent(e3.d_2 composableLambda, int i) {
        this.variant = i;
        this.$content = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 a Number in every branch, or the casts throw
        // ClassCastException.
        switch (this.variant) {
            case 0:
                {
                    // Only the low two bits of the flags matter: flags 6 give 6 & 3 = 2 and may
                    // skip, while flags 3 give 3 and always invoke $content without the composer
                    // ever being cast to s_2.
                    Composer composer = (Composer) obj;
                    s_2 composerImpl;
                    // Skip when nothing changed and the composer allows skipping.
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (s_2) composer).z()) {
                        composerImpl.Q();
                    } else {
                        // Passes 0 as the flags to $content rather than forwarding obj2.
                        this.$content.invoke(composer, 0);
                    }
                    // Every branch returns E_2.a whether it skipped or composed.
                    return E_2.a;
                }
            // Variants 1, 3, 9, 12, 13 and 14 repeat variant 0 exactly; they differ only in the
            // number a caller stores.
            case 1:
                {
                    Composer composer = (Composer) obj;
                    s_2 composerImpl;
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (s_2) composer).z()) {
                        composerImpl.Q();
                    } else {
                        this.$content.invoke(composer, 0);
                    }
                    return E_2.a;
                }
            case 2:
                {
                    Composer composer = (Composer) obj;
                    s_2 composerImpl;
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (s_2) composer).z()) {
                        composerImpl.Q();
                    } else {
                        // Variant 2 prepends ChatMessage.INSTANCE, so its $content takes three
                        // arguments.
                        this.$content.invoke(ChatMessage.INSTANCE, composer, 0);
                    }
                    return E_2.a;
                }
            case 3:
                {
                    Composer composer = (Composer) obj;
                    s_2 composerImpl;
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (s_2) composer).z()) {
                        composerImpl.Q();
                    } else {
                        this.$content.invoke(composer, 0);
                    }
                    return E_2.a;
                }
            case 4:
                {
                    Composer composer = (Composer) obj;
                    s_2 composerImpl;
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (s_2) composer).z()) {
                        composerImpl.Q();
                    } else {
                        // Used as the inner body of variant 5.
                        this.$content.invoke(composer, 0);
                    }
                    return E_2.a;
                }
            case 5:
                {
                    Composer composer = (Composer) obj;
                    s_2 composerImpl;
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (s_2) composer).z()) {
                        composerImpl.Q();
                    } else {
                        // Wraps the same $content in a variant 4 PreviewContent under key
                        // 1492427592 and passes it, with SearchUi.LocalEnabled.a(TRUE), to z_2.a;
                        // variant 4 then invokes $content with (composer, 0).
                        z_2.a(SearchUi.LocalEnabled.a(Boolean.TRUE), e_2.d(1492427592, new PreviewContent(this.$content, 4), composer), composer, 56);
                    }
                    return E_2.a;
                }
            case 6:
                {
                    Composer composer = (Composer) obj;
                    // Unlike the other branches, this one hands the skip decision to
                    // composerImpl.N, and the cast to s_2 always happens.
                    int intValue = ((Number) obj2).intValue();
                    // Worked values: flags 2 give changed false and forced 0, flags 3 give changed
                    // true and forced 1, and flags 4 give changed true and forced 0.
                    boolean changed = (intValue & 3) != 2;
                    int forced = intValue & 1;
                    s_2 composerImpl = (s_2) composer;
                    if (composerImpl.N(forced, changed)) {
                        W_2 scope = W_2.a;
                        // Here $content receives W_2.a and flags 6 instead of 0.
                        this.$content.invoke(scope, composerImpl, 6);
                    } else {
                        composerImpl.Q();
                    }
                    return E_2.a;
                }
            case 7:
                {
                    Composer composer = (Composer) obj;
                    s_2 composerImpl;
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (s_2) composer).z()) {
                        composerImpl.Q();
                    } else {
                        // Inner body of variant 8: $content gets z0_2.a first, so the lambda given
                        // to variant 8 must take three arguments.
                        this.$content.invoke(z0_2.a, composer, 0);
                    }
                    return E_2.a;
                }
            case 8:
                {
                    Composer composer = (Composer) obj;
                    s_2 composerImpl;
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (s_2) composer).z()) {
                        composerImpl.Q();
                    } else {
                        D_2 local = ThemeProvider.LocalTypography;
                        s_2 impl = (s_2) composer;
                        HorizonTypography typography = (HorizonTypography) impl.j(local);
                        // Without a provided typography, resolve one for the current theme mode.
                        if (typography == null) {
                            ThemeResolver2 resolver = (ThemeResolver2) impl.j(ThemeProvider.LocalResolver);
                            // A null LocalMode is replaced by a computed mode; a non-null one goes
                            // straight to resolver.resolve.
                            ThemeMode mode = (ThemeMode) impl.j(DarkModeKey.LocalMode);
                            if (mode == null) {
                                // Reads S0_2.a between impl.W(1295570122) and impl.p(false), and
                                // the value is acted on only after that pair has run.
                                impl.W(1295570122);
                                // Unboxing into a boolean throws if the read yields null.
                                boolean inspection = (Boolean) impl.j(S0_2.a);
                                impl.p(false);
                                // Mode choice: S0_2.a true gives STANDARD without consulting
                                // B2_2.B; otherwise B2_2.B true gives LIGHTS_OUT and false gives
                                // STANDARD.
                                if (inspection) {
                                    mode = ThemeMode.STANDARD;
                                } else if (B2_2.B(impl, 1295571704, impl, false)) {
                                    mode = ThemeMode.LIGHTS_OUT;
                                } else {
                                    mode = ThemeMode.STANDARD;
                                }
                            }
                            // resolve must return a typography, because primaryStyle is read from
                            // it below with no null check.
                            typography = resolver.resolve(mode, impl);
                        }
                        // Styles the nested variant 7 lambda with primaryStyle and y_2.B0; the
                        // other positional arguments are left at 0L or null.
                        TextStyleProvider.provide(typography.primaryStyle, 0L, 0L, null, y_2.B0, null, 0L, null, null, 0L,
                                e_2.d(-1208567831, new PreviewContent(this.$content, 7), composer), composer, 24576, 6, 1006);
                    }
                    return E_2.a;
                }
            case 9:
                {
                    Composer composer = (Composer) obj;
                    s_2 composerImpl;
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (s_2) composer).z()) {
                        composerImpl.Q();
                    } else {
                        this.$content.invoke(composer, 0);
                    }
                    return E_2.a;
                }
            case 10:
                {
                    Composer composer = (Composer) obj;
                    s_2 composerImpl;
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (s_2) composer).z()) {
                        composerImpl.Q();
                    } else {
                        // Inner body of variant 11, which calls $content with (composer, 0) only.
                        this.$content.invoke(composer, 0);
                    }
                    return E_2.a;
                }
            case 11:
                {
                    Composer composer = (Composer) obj;
                    s_2 composerImpl;
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (s_2) composer).z()) {
                        composerImpl.Q();
                    } else {
                        // Same typography lookup as variant 8, with the same fallback through
                        // S0_2.a and B2_2.B when LocalMode is null.
                        D_2 local = ThemeProvider.LocalTypography;
                        s_2 impl = (s_2) composer;
                        HorizonTypography typography = (HorizonTypography) impl.j(local);
                        // Without a provided typography, resolve one for the current theme mode.
                        if (typography == null) {
                            ThemeResolver2 resolver = (ThemeResolver2) impl.j(ThemeProvider.LocalResolver);
                            ThemeMode mode = (ThemeMode) impl.j(DarkModeKey.LocalMode);
                            if (mode == null) {
                                impl.W(1295570122);
                                boolean inspection = (Boolean) impl.j(S0_2.a);
                                impl.p(false);
                                if (inspection) {
                                    mode = ThemeMode.STANDARD;
                                } else if (B2_2.B(impl, 1295571704, impl, false)) {
                                    mode = ThemeMode.LIGHTS_OUT;
                                } else {
                                    mode = ThemeMode.STANDARD;
                                }
                            }
                            typography = resolver.resolve(mode, impl);
                        }
                        // Differs from variant 8 by using secondaryStyle, y_2.z0, key 2063846888
                        // and inner variant 10, so the lambda here takes two arguments.
                        TextStyleProvider.provide(typography.secondaryStyle, 0L, 0L, null, y_2.z0, null, 0L, null, null, 0L,
                                e_2.d(2063846888, new PreviewContent(this.$content, 10), composer), composer, 24576, 6, 1006);
                    }
                    return E_2.a;
                }
            case 12:
                {
                    Composer composer = (Composer) obj;
                    s_2 composerImpl;
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (s_2) composer).z()) {
                        composerImpl.Q();
                    } else {
                        this.$content.invoke(composer, 0);
                    }
                    return E_2.a;
                }
            case 13:
                {
                    Composer composer = (Composer) obj;
                    s_2 composerImpl;
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (s_2) composer).z()) {
                        composerImpl.Q();
                    } else {
                        this.$content.invoke(composer, 0);
                    }
                    return E_2.a;
                }
            case 14:
                {
                    Composer composer = (Composer) obj;
                    s_2 composerImpl;
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (s_2) composer).z()) {
                        composerImpl.Q();
                    } else {
                        this.$content.invoke(composer, 0);
                    }
                    return E_2.a;
                }
            // Any variant not listed, such as 15 or -1, behaves like variant 0.
            default:
                {
                    Composer composer = (Composer) obj;
                    s_2 composerImpl;
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (s_2) composer).z()) {
                        composerImpl.Q();
                    } else {
                        this.$content.invoke(composer, 0);
                    }
                    return E_2.a;
                }
        }
    }
}
