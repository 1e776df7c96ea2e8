/*
 * Restart body that reruns either an icon action button (kind 0) or a labeled text field (any
 * other kind), using arguments captured by the matching constructor. Both branches set bit 0 on
 * the changed word before updateChangedFlags and forward changedMask untouched as the second flag
 * word. The loosely typed content, action and extra fields are cast back per branch. They must
 * therefore hold the types the matching constructor stored.
 */
package app.composables;

import lang.AnyFunction;
import lang.VoidResult;

import composition.ComposerUtils;

import icons.IconResource;

import actionbuttons.ActionButtonsKt;

import forms.TextFieldsKt;

import functions.Supplier;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeWrapper implements Function2 {
    public final int kind;
    public final Object content;
    public final String text;
    public final Modifier modifier;
    public final AnyFunction action;
    public final Object extra;
    public final boolean enabled;
    public final boolean visible;
    public final int changed;
    /**
     * Second changed-flag word, passed through as is; only changed gets bit 0 set.
     */
    public final int changedMask;

    public ComposeWrapper(String text, Modifier modifier, String content, Function2 action, boolean enabled, boolean visible, Function1 extra, int changed, int changedMask) {
        // Kind 1 stores a String in content, a Function2 in action and a Function1 in extra for
        // the text-field branch.
        this.kind = 1;
        this.text = text;
        this.modifier = modifier;
        this.content = content;
        this.action = action;
        this.enabled = enabled;
        this.visible = visible;
        this.extra = extra;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    public ComposeWrapper(IconResource iconResource, String text, Supplier action, HistoryViewModel historyViewModel, Modifier modifier, boolean enabled, boolean visible, int changed, int changedMask) {
        // Kind 0 stores the icon in content, a Supplier in action and the HistoryViewModel in
        // extra.
        this.kind = 0;
        this.content = iconResource;
        this.text = text;
        this.action = action;
        this.extra = historyViewModel;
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
        ((Integer) flagsArg).getClass();
        switch (kind) {
            case 0:
                int updatedFlags = ComposerUtils.updateChangedFlags(changed | 1);
                ActionButtonsKt.IconActionButton((IconResource) this.content, this.text, (Supplier) this.action, (HistoryViewModel) this.extra, this.modifier, this.enabled, this.visible, composer, updatedFlags, this.changedMask);
                return VoidResult.INSTANCE;
            default:
                int updatedFlags2 = ComposerUtils.updateChangedFlags(changed | 1);
                Function1 function1 = (Function1) this.extra;
                TextFieldsKt.LabeledTextField(this.text, this.modifier, (String) this.content, (Function2) this.action, this.enabled, this.visible, function1, composer, updatedFlags2, this.changedMask);
                return VoidResult.INSTANCE;
        }
    }
}
