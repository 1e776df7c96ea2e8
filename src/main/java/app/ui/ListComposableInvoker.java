/*
 * Re-runs one of three calls that take the same captured list and Modifier, chosen by caseIndex.
 * Each branch sets bit 0 of the stored flags before conversion and returns UnitValue.INSTANCE.
 */
package app.ui;

import app.core.UnitValue;

import app.runtime.ComposerUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Re-invokes a list composable with its captured arguments; caseIndex selects which composable.
 */
public final class ListComposableInvoker implements Function2 {
    public final int caseIndex;
    public final List items;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * The fields are final and set only here, so each instance always replays the same list,
     * Modifier and flags.
     */
    public ListComposableInvoker(List items, Modifier modifier, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.items = items;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object second) {
        int caseIndex = this.caseIndex;
        // The Integer is only cast, once, before the switch: a value of another type throws before
        // any branch runs, and its number is not used.
        Composer composer = (Composer) composerArg;
        ((Integer) second).getClass();
        // Indexes 0 and 1 each pick a call, and any other value, negative included, takes the
        // default.
        switch (caseIndex) {
            case 0:
                // A stored 2 becomes updateChangedFlags(3); the two other branches repeat this
                // computation unchanged.
                int updatedFlags = ComposerUtils.updateChangedFlags(changedFlags | 1);
                com.google.android.gms.internal.play_billing.h_2.u(items, modifier, composer, updatedFlags);
                return UnitValue.INSTANCE;
            case 1:
                updatedFlags = ComposerUtils.updateChangedFlags(changedFlags | 1);
                com.google.android.gms.internal.play_billing.h_2.s(items, modifier, composer, updatedFlags);
                return UnitValue.INSTANCE;
            default:
                updatedFlags = ComposerUtils.updateChangedFlags(changedFlags | 1);
                com.google.android.gms.internal.play_billing.h_2.o(items, modifier, composer, updatedFlags);
                return UnitValue.INSTANCE;
        }
    }
}
