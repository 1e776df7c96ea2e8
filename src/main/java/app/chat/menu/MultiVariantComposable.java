/*
 * Captures the arguments of one of three composable calls so the call can be replayed later as a
 * lambda taking a Composer and an int. The three calls are a history item row, a voice input
 * toggle row and a Material3 TooltipBox. Each constructor fixes variant and stores its arguments
 * in shared untyped fields. The mapping from fields to parameters differs per constructor. invoke
 * switches on variant, casts each field back to the type its constructor stored, and calls the
 * target again with the saved flags. So a constructor and its matching case must always change
 * together.
 */
package app.chat.menu;

import kotlin.Unit;

import androidx.compose.material3.TooltipKt;
import androidx.compose.ui.window.PopupPositionProvider;
import androidx.compose.material3.TooltipState;

import kotlin.jvm.functions.Function0;

import runtime.ComposerUtils;

import app.history.HistoryItem;

import app.ui.components.VoiceButtonState;
import app.ui.components.SelectableState;
import app.ui.components.VoiceInputComposables;

import app.ui.util.ComposeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MultiVariantComposable implements Function2 {
    public final Object content;
    public final Object extra;
    public final Object extra2;
    public final boolean flag;
    public final boolean flag2;
    public final boolean flag3;
    public final Object modifier;
    public final Function0 supplier;
    public final Object state;
    /**
     * Set to 0 for the history item, 1 for the voice toggle and 2 for the tooltip. Case 2 is the
     * default branch, so any value other than 0 or 1 takes the tooltip path.
     */
    public final int variant;
    /**
     * The changed flags of the captured call. On replay, bit 0 is set before
     * ComposerUtils.updateChangedFlags.
     */
    public final int changed;
    /**
     * Passed to the target unchanged as its last int argument.
     */
    public final int changed2;

    public MultiVariantComposable(HistoryItem chatHistoryEntry, Function0 supplier, Modifier modifier, Function0 supplier2, boolean z, boolean z2, boolean z3, Function3 function3, Function2 function2, int i, int i2) {
        this.variant = 0;
        this.state = chatHistoryEntry;
        this.supplier = supplier;
        this.modifier = modifier;
        this.content = supplier2;
        this.flag = z;
        this.flag2 = z2;
        this.flag3 = z3;
        this.extra = function3;
        this.extra2 = function2;
        this.changed = i;
        this.changed2 = i2;
    }

    /**
     * In this layout, content holds the tooltip lambda, extra the TooltipState, and extra2 the
     * main content lambda.
     */
    public MultiVariantComposable(PopupPositionProvider stateHolder, ComposableLambdaImpl composableLambda, TooltipState t5State, Modifier modifier, Function0 supplier, boolean z, boolean z2, boolean z3, ComposableLambdaImpl composableLambda2, int i, int i2) {
        this.variant = 2;
        this.state = stateHolder;
        this.content = composableLambda;
        this.extra = t5State;
        this.modifier = modifier;
        this.supplier = supplier;
        this.flag = z;
        this.flag2 = z2;
        this.flag3 = z3;
        this.extra2 = composableLambda2;
        this.changed = i;
        this.changed2 = i2;
    }

    /**
     * In this layout, the fourth SelectableState is kept in the modifier field, extra and extra2
     * hold the fifth and sixth, and flag3 holds the last boolean.
     */
    public MultiVariantComposable(Function0 supplier, VoiceButtonState selectableGroup, SelectableState selectableState, SelectableState selectableState2, boolean z, boolean z2, SelectableState selectableState3, SelectableState selectableState4, boolean z3, int i, int i2) {
        this.variant = 1;
        this.supplier = supplier;
        this.state = selectableGroup;
        this.content = selectableState;
        this.modifier = selectableState2;
        this.flag = z;
        this.flag2 = z2;
        this.extra = selectableState3;
        this.extra2 = selectableState4;
        this.flag3 = z3;
        this.changed = i;
        this.changed2 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Object obj3 = this.extra2;
        Object obj4 = this.extra;
        Object obj5 = this.content;
        Object obj6 = this.modifier;
        Object obj7 = this.state;
        Function0 supplier = this.supplier;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Setting bit 0 turns, for example, stored flags 6 into 7 before they are passed
                // on.
                int changed = this.changed | 1;
                Function2 function2 = (Function2) obj3;
                int i2 = this.changed2;
                ComposeUtils.renderHistoryItem((HistoryItem) obj7, supplier, (Modifier) obj6, (Function0) obj5, this.flag, this.flag2, this.flag3, (Function3) obj4, function2, composer, ComposerUtils.updateChangedFlags(changed), i2);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed2 = this.changed | 1;
                // state holds the VoiceButtonState, content the first SelectableState, and
                // modifier the second, in the order the constructor stored them.
                VoiceButtonState selectableGroup = (VoiceButtonState) obj7;
                SelectableState selectableState = (SelectableState) obj5;
                SelectableState selectableState2 = (SelectableState) obj6;
                boolean z = this.flag3;
                int i3 = this.changed2;
                // The fields are passed back in the voice toggle parameter order: extra as the
                // third SelectableState, extra2 as the fourth, then flag3.
                VoiceInputComposables.VoiceInputToggleRow(supplier, selectableGroup, selectableState, selectableState2, this.flag, this.flag2, (SelectableState) obj4, (SelectableState) obj3, z, composer2, ComposerUtils.updateChangedFlags(changed2), i3);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed3 = this.changed | 1;
                ComposableLambdaImpl composableLambda = (ComposableLambdaImpl) obj5;
                ComposableLambdaImpl composableLambda2 = (ComposableLambdaImpl) obj3;
                int i4 = this.changed2;
                // The lambda stored in content is passed as the Function3 tooltip parameter, and
                // the one in extra2 as the Function2 content. Swapping the fields in the
                // constructor would swap them here.
                TooltipKt.TooltipBox((PopupPositionProvider) obj7, (Function3) composableLambda, (TooltipState) obj4, (Modifier) obj6, supplier, this.flag, this.flag2, this.flag3, (Function2) composableLambda2, composer3, ComposerUtils.updateChangedFlags(changed3), i4);
                return Unit.INSTANCE;
        }
    }
}
