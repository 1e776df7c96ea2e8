/*
 * Composable body that, chosen by kind, draws one of three pieces with the captured Function1
 * content. Kind 0 goes to GrokHelpers.ActionContent, while kind 1 and any other value go to two
 * functions on play_billing.h_2. The changed value passed in is unboxed and then ignored.
 */
package app.home.ui;

import androidx.compose.runtime.Composer;

import common.GrokHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ThemeComposableSwitch implements Function2 {
    public final Function1 content;
    public final int kind;
    /**
     * Despite its name, this holds the changed bits from the constructor; each branch sets bit 0
     * before W2.z_2.E, so 2 becomes 3.
     */
    public final int modifier;

    public ThemeComposableSwitch(Function1 content, int changedBits, int kind) {
        this.kind = kind;
        this.content = content;
        this.modifier = changedBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (i) {
            case 0: {
                int flags = W2.z_2.E(this.modifier | 1);
                GrokHelpers.ActionContent(this.content, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = W2.z_2.E(this.modifier | 1);
                com.google.android.gms.internal.play_billing.h_2.y(this.content, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = W2.z_2.E(this.modifier | 1);
                com.google.android.gms.internal.play_billing.h_2.g(this.content, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
