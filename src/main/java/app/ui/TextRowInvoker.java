/*
 * Re-runs one of five row composables that each take a Modifier, a String and two ints, chosen by
 * caseIndex. The two constructors fill the same fields and differ only in parameter order. Case 0
 * treats firstInt as changed flags, sets bit 0 and returns Unit.INSTANCE. Cases 1 to 4 forward
 * both ints and the Integer from invoke unchanged and return the callee's result.
 */
package app.ui;

import kotlin.Unit;

import runtime.ComposerUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.m5.conversation.ui.components.HeaderMenuItemRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.DayDividerKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.SpecialNoticeKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.TeamIntroKt;

import kotlin.jvm.functions.Function2;

/**
 * Re-invokes a text row composable with its captured arguments; caseIndex selects which composable.
 */
public final class TextRowInvoker implements Function2 {
    public final int caseIndex;
    public final Modifier modifier;
    public final String text;
    /**
     * In case 0 these are the flags passed through updateChangedFlags; in cases 1 to 4 they are
     * forwarded as they are.
     */
    public final int firstInt;
    /**
     * Case 0 passes it last, after the Composer and the converted flags; cases 1 to 4 pass it just
     * before the Composer.
     */
    public final int secondInt;

    public TextRowInvoker(Modifier modifier, String text, int firstInt, int secondInt, int caseIndex) {
        this.caseIndex = caseIndex;
        this.modifier = modifier;
        this.text = text;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Sets the same fields as the other constructor; only the order of the text and Modifier
     * parameters differs.
     */
    public TextRowInvoker(String text, Modifier modifier, int firstInt, int secondInt, int caseIndex) {
        this.caseIndex = caseIndex;
        this.text = text;
        this.modifier = modifier;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (caseIndex) {
            case 0: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                // firstInt with bit 0 set, so a stored 8 is passed to updateChangedFlags as 9.
                int updatedFlags = ComposerUtils.updateChangedFlags(this.firstInt | 1);
                String text = this.text;
                int secondInt = this.secondInt;
                com.google.android.gms.internal.play_billing.h_2.c(modifier, text, composer, updatedFlags, secondInt);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) first;
                // Unboxing throws NullPointerException on null and ClassCastException on a
                // non-Integer. The value then goes to the callee unchanged.
                int intValue = (Integer) second;
                int firstInt = this.firstInt;
                int secondInt = this.secondInt;
                return HeaderMenuItemRowKt.c(modifier, text, firstInt, secondInt, composer, intValue);
            }
            case 2: {
                Composer composer = (Composer) first;
                int intValue = (Integer) second;
                int firstInt = this.firstInt;
                int secondInt = this.secondInt;
                String text = this.text;
                // Follows the same argument order as case 1; only the callee differs.
                return DayDividerKt.b(modifier, text, firstInt, secondInt, composer, intValue);
            }
            case 3: {
                Composer composer = (Composer) first;
                int intValue = (Integer) second;
                int firstInt = this.firstInt;
                int secondInt = this.secondInt;
                String text = this.text;
                return SpecialNoticeKt.b(modifier, text, firstInt, secondInt, composer, intValue);
            }
            // Any caseIndex other than 0 to 3, negative included, reaches this branch.
            default: {
                Composer composer = (Composer) first;
                int intValue = (Integer) second;
                int firstInt = this.firstInt;
                int secondInt = this.secondInt;
                String text = this.text;
                return TeamIntroKt.a(modifier, text, firstInt, secondInt, composer, intValue);
            }
        }
    }
}
