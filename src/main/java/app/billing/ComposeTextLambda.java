/*
 * Re-runs one of nine composables that each take a String and a Modifier, with $arity choosing
 * which one. Each of cases 0 to 7 returns from inside the switch, so any other value falls through
 * to ThinkingLabel after it. Every path sets bit 0 of the captured flags, passes them through
 * ComposerUtils.updateChangedFlags and returns Unit, ignoring the Integer given to invoke.
 */
package app.billing;

import app.ui.util.ComposeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import app.task.ui.TaskComposablesKt;

import app.profile.ProfileComposables;

import app.chat.ui2.LatexComposables;
import app.chat.ui2.UiHelpers;

import app.chat.ui.FeedbackUi;

import app.theme2.TraceComposables;

import kotlin.Unit;

import app.runtime.ComposerUtils;

public final class ComposeTextLambda implements Function2 {
    /**
     * Values 0 to 7 name a composable, and every other value, such as 8 or -1, draws
     * ThinkingLabel.
     */
    public final int $arity;
    public final String text;
    public final Modifier modifier;
    /**
     * These flags are captured once and reused on each call. For example, a stored 2 becomes 3
     * after the OR with 1.
     */
    public final int dirty;

    public ComposeTextLambda(String text, Modifier modifier, int dirty, int arity) {
        this.$arity = arity;
        this.text = text;
        this.modifier = modifier;
        this.dirty = dirty;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The composer is cast once, before the switch, because all nine paths pass it on.
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        switch ($arity) {
            case 0: {
                int $dirty = ComposerUtils.updateChangedFlags(dirty | 1);
                SubscriptionScreens.WordmarkHeader(text, modifier, composer, $dirty);
                return Unit.INSTANCE;
            }
            case 1: {
                int $dirty = ComposerUtils.updateChangedFlags(dirty | 1);
                SubscriptionScreens.FeatureHeader(text, modifier, composer, $dirty);
                return Unit.INSTANCE;
            }
            case 2: {
                int $dirty = ComposerUtils.updateChangedFlags(dirty | 1);
                TaskComposablesKt.renderTitleText((String)text, (Modifier)modifier, composer, $dirty);
                return Unit.INSTANCE;
            }
            case 3: {
                int $dirty = ComposerUtils.updateChangedFlags(dirty | 1);
                ComposeUtils.renderTitle((String)text, (Modifier)modifier, composer, $dirty);
                return Unit.INSTANCE;
            }
            case 4: {
                int $dirty = ComposerUtils.updateChangedFlags(dirty | 1);
                ProfileComposables.ProfileImageSection((String)text, (Modifier)modifier, composer, $dirty);
                return Unit.INSTANCE;
            }
            case 5: {
                int $dirty = ComposerUtils.updateChangedFlags(dirty | 1);
                LatexComposables.latexText((String)text, (Modifier)modifier, composer, $dirty);
                return Unit.INSTANCE;
            }
            case 6: {
                int $dirty = ComposerUtils.updateChangedFlags(dirty | 1);
                UiHelpers.SimpleText((String)text, (Modifier)modifier, composer, $dirty);
                return Unit.INSTANCE;
            }
            case 7: {
                int $dirty = ComposerUtils.updateChangedFlags(dirty | 1);
                FeedbackUi.ResponseText((String)text, (Modifier)modifier, composer, $dirty);
                return Unit.INSTANCE;
            }
        }
        // Only arities outside 0 to 7 reach this point, since every case above returns.
        int $dirty = ComposerUtils.updateChangedFlags(dirty | 1);
        TraceComposables.ThinkingLabel((String)text, (Modifier)modifier, composer, $dirty);
        return Unit.INSTANCE;
    }
}
