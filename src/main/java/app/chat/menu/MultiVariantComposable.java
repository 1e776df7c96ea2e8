package app.chat.menu;

import Ce.E_2;

import S2.N5_2;
import S2.O5_2;
import S2.T5_2;

import Se.a_2;

import W2.z_2;

import app.chat.history.ChatHistoryEntry;

import app.ui.components.SelectableGroup;
import app.ui.components.SelectableState;
import app.ui.components.VoiceInputComposables;

import app.ui.util.ComposeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import e3.d_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Three call shapes share one set of fields. The constructor fixes the variant, and each variant
 * gives the shared fields its own meaning, so read them by variant rather than by name.
 */
public final class MultiVariantComposable implements Function2 {
    public final Object content;
    public final Object extra;
    public final Object extra2;
    public final boolean flag;
    public final boolean flag2;
    public final boolean flag3;
    public final Object modifier;
    public final a_2 supplier;
    public final Object state;
    public final int variant;
    public final int changed;
    public final int changed2;

    public MultiVariantComposable(ChatHistoryEntry chatHistoryEntry, a_2 supplier, Modifier modifier, a_2 supplier2, boolean z, boolean z2, boolean z3, Function3 function3, Function2 function2, int i, int i2) {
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
     * Variant 2: content and extra2 hold composable lambdas and extra a T5_2. The default branch
     * of invoke handles it.
     */
    public MultiVariantComposable(O5_2 stateHolder, d_2 composableLambda, T5_2 t5State, Modifier modifier, a_2 supplier, boolean z, boolean z2, boolean z3, d_2 composableLambda2, int i, int i2) {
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
     * Variant 1: modifier holds a SelectableState and flag3 the last boolean. extra and extra2
     * hold the third and fourth states.
     */
    public MultiVariantComposable(a_2 supplier, SelectableGroup selectableGroup, SelectableState selectableState, SelectableState selectableState2, boolean z, boolean z2, SelectableState selectableState3, SelectableState selectableState4, boolean z3, int i, int i2) {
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
        a_2 supplier = this.supplier;
        // Each branch's casts match only the constructor that set that variant. Any other pairing
        // throws ClassCastException.
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 is set on the stored flags for every re-invocation; changed2 is passed
                // unchanged.
                int changed = this.changed | 1;
                Function2 function2 = (Function2) obj3;
                int i2 = this.changed2;
                ComposeUtils.renderHistoryItem((ChatHistoryEntry) obj7, supplier, (Modifier) obj6, (a_2) obj5, this.flag, this.flag2, this.flag3, (Function3) obj4, function2, composer, z_2.E(changed), i2);
                return E_2.a;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed2 = this.changed | 1;
                SelectableGroup selectableGroup = (SelectableGroup) obj7;
                SelectableState selectableState = (SelectableState) obj5;
                SelectableState selectableState2 = (SelectableState) obj6;
                boolean z = this.flag3;
                int i3 = this.changed2;
                VoiceInputComposables.renderSelectable(supplier, selectableGroup, selectableState, selectableState2, this.flag, this.flag2, (SelectableState) obj4, (SelectableState) obj3, z, composer2, z_2.E(changed2), i3);
                return E_2.a;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed3 = this.changed | 1;
                d_2 composableLambda = (d_2) obj5;
                d_2 composableLambda2 = (d_2) obj3;
                int i4 = this.changed2;
                N5_2.b((O5_2) obj7, composableLambda, (T5_2) obj4, (Modifier) obj6, supplier, this.flag, this.flag2, this.flag3, composableLambda2, composer3, z_2.E(changed3), i4);
                return E_2.a;
        }
    }
}
