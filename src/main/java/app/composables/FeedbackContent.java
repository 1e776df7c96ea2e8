/*
 * Composable body with two shared instances: kind 0 renders a feedback text in a typography style,
 * and any other kind renders a tinted icon. Both skip their content when the low two flag bits
 * equal 2 and the composer reports it may skip. When no typography comes through the composition
 * local, kind 0 builds one from a factory local and a theme mode. It derives that mode too when
 * the mode is absent.
 */
package app.composables;

import kotlin.Unit;

import androidx.compose.ui.platform.InspectionModeKt;

import app.ui.compose2.SurveyDivider;

import androidx.compose.runtime.CompositionLocal;

import ai.x.grok.R;

import androidx.compose.runtime.Composer;

import com.google.android.gms.internal.measurement.B2_2;

import kotlin.jvm.functions.Function2;

import app.theme.DarkModeKey;
import app.theme.HorizonTypography;
import app.theme.ThemeMode;
import app.ui.compose2.TypographyFactory;
import app.ui.compose2.TypographyLocals;

import app.chat3.ChatUiKt;

import app.util.AppUtils;

import app.icons.IconSet;

public final class FeedbackContent implements Function2 {
    /**
     * ComposeLambdaHolder wraps these two shared instances in composable lambdas.
     */
    public static final FeedbackContent feedbackContent = new FeedbackContent(0);
    public static final FeedbackContent feedbackFallback = new FeedbackContent(1);
    public final int kind;

    public FeedbackContent(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                // Example: flags 6 give 6 & 3 = 2, so a skipping composer jumps to the group end;
                // flags 1 give 1 and always render.
                if ((((Number) flagsArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    String text = ChatUiKt.getStringRes(composer, R.string.grok_image_action_feedback);
                    CompositionLocal typographyKey = TypographyLocals.LocalTextStyles;
                    Composer activeComposer = composer;
                    HorizonTypography typography = (HorizonTypography) activeComposer.consume(typographyKey);
                    // No typography provided: resolve one from the current theme mode
                    if (typography == null) {
                        TypographyFactory resolver = (TypographyFactory) activeComposer.consume(TypographyLocals.LocalTextStylesFactory);
                        ThemeMode mode = (ThemeMode) activeComposer.consume(DarkModeKey.key);
                        if (mode == null) {
                            // The replace group wraps only the inspection-mode read and closes
                            // before branching, so it stays balanced whichever mode is picked.
                            activeComposer.startReplaceGroup(1295570122);
                            boolean darkTheme = (Boolean) activeComposer.consume(InspectionModeKt.getLocalInspectionMode());
                            activeComposer.endReplaceGroup();
                            // When the inspection-mode local is true the mode is STANDARD;
                            // otherwise a helper call chooses between LIGHTS_OUT and STANDARD.
                            if (darkTheme) {
                                mode = ThemeMode.STANDARD;
                            } else if (B2_2.B(activeComposer, 1295571704, activeComposer, false)) {
                                mode = ThemeMode.LIGHTS_OUT;
                            } else {
                                mode = ThemeMode.STANDARD;
                            }
                        }
                        // The created typography lives only in this local variable, so the factory
                        // runs again on each composition without a provided typography.
                        typography = resolver.create(mode, activeComposer);
                    }
                    // Only typography.body is taken from the resolved style set.
                    SurveyDivider.render(text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.body, composer, 0, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    AppUtils.TintedIcon(IconSet.MAIN, null, null, 0L, false, composer2, 48, 28);
                    return Unit.INSTANCE;
                }
                composer2.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
