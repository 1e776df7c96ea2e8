/*
 * Replays one of two composable calls that take only a callback and a boolean. Variant 0 calls
 * ComposeUtils.renderOptionalAction, and any other value calls
 * VoiceInputComposables.CameraPreviewBackdrop. Both get the stored flags with bit 0 set, passed
 * through ComposerUtils.updateChangedFlags. The int the runtime passes to invoke is read but never
 * used.
 */
package app.chat.menu;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import runtime.ComposerUtils;

import app.ui.components.VoiceInputComposables;

import app.ui.util.ComposeUtils;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SwitchableComposable implements Function2 {
    public final int changed;
    public final boolean flag;
    public final Function0 supplier;
    public final int variant;

    /**
     * The third argument is the stored changed flags, and the fourth picks the variant.
     */
    public SwitchableComposable(Function0 supplier, boolean z, int i, int i2) {
        this.variant = i2;
        this.supplier = supplier;
        this.flag = z;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ((Integer) obj2).intValue();
                ComposeUtils.renderOptionalAction(ComposerUtils.updateChangedFlags(this.changed | 1), this.supplier, (Composer) obj, this.flag);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                VoiceInputComposables.CameraPreviewBackdrop(ComposerUtils.updateChangedFlags(this.changed | 1), this.supplier, (Composer) obj, this.flag);
                return Unit.INSTANCE;
        }
    }
}
