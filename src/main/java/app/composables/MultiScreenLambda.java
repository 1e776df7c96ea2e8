/*
 * Restart body that reruns one of three composables, chosen by kind, using arguments captured by
 * the matching constructor: an image action button, a ticket-detail helper or a toggle button. The
 * loosely typed content, onClick and modifier fields hold different types per kind and are cast
 * back in invoke. Kinds 0 and 2 set bit 0 on changed before updateChangedFlags and forward
 * changedMask. Kind 1 hands both raw words and the unboxed flags to the helper and returns its
 * result.
 */
package app.composables;

import lang.VoidResult;

import runtime.ComposerUtils;

import app.image.feed.ImageAction;

import actionbuttons.ActionButtonsKt;

import controls.ControlsKt;

import functions.Supplier;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.m5.navigation.TicketDetailDestinationKt;
import io.intercom.android.sdk.tickets.TicketDetailState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiScreenLambda implements Function2 {
    /**
     * Fixed by the constructor used. Values 0 and 1 have their own cases; 2, like any other value,
     * takes the toggle-button default.
     */
    public final int kind;
    public final Object content;
    public final Object onClick;
    public final boolean enabled;
    public final Object modifier;
    public final boolean visible;
    public final int changed;
    public final int changedMask;

    /**
     * Kind 0: content is the ImageAction, onClick a Function1 and modifier a Modifier.
     */
    public MultiScreenLambda(ImageAction imageAction, Function1 onClick, boolean enabled, Modifier modifier, boolean visible, int changed, int changedMask) {
        this.kind = 0;
        this.content = imageAction;
        this.onClick = onClick;
        this.enabled = enabled;
        this.modifier = modifier;
        this.visible = visible;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    /**
     * Kind 2: content holds the Supplier and onClick holds the text String, matching the casts in
     * the default branch of invoke.
     */
    public MultiScreenLambda(boolean enabled, boolean visible, Supplier content, Modifier modifier, String text, int changed, int changedMask) {
        this.kind = 2;
        this.enabled = enabled;
        this.visible = visible;
        this.content = content;
        this.modifier = modifier;
        this.onClick = text;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    /**
     * Kind 1: the field named modifier carries a Function2, not a Modifier.
     */
    public MultiScreenLambda(TicketDetailState state, Supplier onClick, Function2 modifier, boolean enabled, boolean visible, int changed, int changedMask) {
        this.kind = 1;
        this.content = state;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.visible = visible;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        int changed = this.changed;
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        // Unboxed for every kind but read only by kind 1; a null argument throws before the
        // switch.
        int intValue = ((Integer) flagsArg).intValue();
        switch (kind) {
            case 0:
                int updatedFlags = ComposerUtils.updateChangedFlags(changed | 1);
                Function1 function1 = (Function1) this.onClick;
                Modifier modifier = (Modifier) this.modifier;
                boolean visible = this.visible;
                ActionButtonsKt.ImageActionButton((ImageAction) this.content, function1, this.enabled, modifier, visible, composer, updatedFlags, this.changedMask);
                return VoidResult.INSTANCE;
            case 1:
                return TicketDetailDestinationKt.d((TicketDetailState) this.content, (Supplier) this.onClick, (Function2) this.modifier, this.enabled, this.visible, this.changed, this.changedMask, composer, intValue);
            default:
                int updatedFlags2 = ComposerUtils.updateChangedFlags(changed | 1);
                String str = (String) this.onClick;
                ControlsKt.ToggleButton(this.enabled, this.visible, (Supplier) this.content, (Modifier) this.modifier, str, composer, updatedFlags2, this.changedMask);
                return VoidResult.INSTANCE;
        }
    }
}
