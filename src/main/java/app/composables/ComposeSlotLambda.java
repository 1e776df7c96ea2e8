/*
 * Restart body that reruns one of three composables, chosen by kind, with a captured label string,
 * a Supplier and changed bits. Kind 0 and the default set bit 0 on the changed bits, pass them
 * through updateChangedFlags and return VoidResult. Kind 1 hands the raw bits and the unboxed
 * flags to a helper and returns its result.
 */
package app.composables;

import lang.VoidResult;

import runtime.ComposerUtils;

import functions.Supplier;

import androidx.compose.runtime.Composer;

import io.intercom.android.sdk.survey.ui.questiontype.files.FileUploadProgressComponentKt;

import kotlin.jvm.functions.Function2;

import common.CommonUtils;

public final class ComposeSlotLambda implements Function2 {
    /**
     * Values 0 and 1 have their own cases; every other value takes the default branch.
     */
    public final int kind;
    public final String label;
    public final Supplier state;
    public final int changedBits;

    public ComposeSlotLambda(String label, Supplier state, int changedBits, int kind) {
        this.kind = kind;
        this.label = label;
        this.state = state;
        this.changedBits = changedBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) flagsArg;
        switch (kind) {
            case 0:
                // Unboxing only forces a NullPointerException on null flags; the value is
                // discarded.
                num.intValue();
                int updatedFlags = ComposerUtils.updateChangedFlags(this.changedBits | 1);
                CommonUtils.ToastMessage(this.label, this.state, composer, updatedFlags);
                return VoidResult.INSTANCE;
            case 1:
                return FileUploadProgressComponentKt.b(this.label, this.state, this.changedBits, composer, num.intValue());
            default:
                num.intValue();
                int updatedFlags2 = ComposerUtils.updateChangedFlags(this.changedBits | 1);
                com.google.android.gms.internal.play_billing.h_2.f(this.label, this.state, composer, updatedFlags2);
                return VoidResult.INSTANCE;
        }
    }
}
