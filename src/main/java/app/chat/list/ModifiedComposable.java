/*
 * Captures a modifier and a changed mask so that one of nine modifier-only composables can be
 * recomposed later from a Function2 that receives a Composer and an int. The constructor takes the
 * variant directly. invoke maps 0 to HistoryLoading, 1 to HistoryEmpty, 2 to EmptySearchState, 3
 * to Placeholder, 4 to ChatDivider, 5 to EmailSignInSuccessScreen, 6 to Skeleton, 7 to
 * FetchFailureContent and any other value to CopiedLabel.
 */
package app.chat.list;

import app.chat.ui2.CodeBlockComponents;
import app.chat.components.ChatComposables;
import app.chat.ui.ButtonRow;
import app.compose.ComposerUtils;
import app.placeholders.PlaceholdersKt;
import grok.ui.history.SearchHistoryKt;
import app.ui.compose2.SignInScreens;
import v4.SkeletonKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for composables that only take a modifier, chosen by {@link #variant}.
 */
public final class ModifiedComposable implements Function2 {
    /**
     * Chooses the target composable in invoke; because it is final, it stays fixed for the
     * object's lifetime.
     */
    public final int variant;
    /**
     * Mask from the original call. Every branch ORs in 1 before passing it through
     * ComposerUtils.updateChangedFlags, so 0 becomes 1 and 6 becomes 7.
     */
    public final int changed;
    public final Modifier modifier;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // The int argument is read as a Number and dropped; only the captured mask reaches
                // the target.
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ButtonRow.HistoryLoading(this.modifier, composer, ComposerUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                ButtonRow.HistoryEmpty(this.modifier, composer2, ComposerUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                SearchHistoryKt.EmptySearchState(this.modifier, composer3, ComposerUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                PlaceholdersKt.Placeholder(this.modifier, composer4, ComposerUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                ChatComposables.ChatDivider(this.modifier, composer5, ComposerUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Number) obj2).intValue();
                SignInScreens.EmailSignInSuccessScreen(this.modifier, composer6, ComposerUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Number) obj2).intValue();
                SkeletonKt.Skeleton(this.modifier, composer7, ComposerUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Number) obj2).intValue();
                SearchHistoryKt.FetchFailureContent(this.modifier, composer8, ComposerUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Reached for 8 and also for any out-of-range value such as -1 or 9, since nothing
            // limits the variant.
            default:
                Composer composer9 = (Composer) obj;
                ((Number) obj2).intValue();
                CodeBlockComponents.CopiedLabel(this.modifier, composer9, ComposerUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * The variant is taken as given, with no range check.
     */
    public ModifiedComposable(Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.changed = changed;
    }
}
