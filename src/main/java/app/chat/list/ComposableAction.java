/*
 * Captures a modifier, a text and a no-argument action so one of three composables can be re-run
 * later with a Composer and an int; the int itself is ignored.
 */
package app.chat.list;

import app.chat.ui2.CodeBlockComponents;
import app.chat.ui2.UiHelpers;
import app.chat.ui.ButtonRow;
import app.compose.ComposerUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for composables taking a modifier, a text and an action, chosen by {@link #variant}.
 */
public final class ComposableAction implements Function2 {
    public final int variant;
    public final int changed;
    public final Function0 action;
    public final Modifier modifier;
    public final String text;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The targets take the changed mask first, with its low bit ORed in, then the
                // action, composer, modifier and text.
                ButtonRow.TextLink(ComposerUtils.updateChangedFlags(this.changed | 1), this.action, composer, this.modifier, this.text);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                CodeBlockComponents.CopyableCodeBlock(ComposerUtils.updateChangedFlags(this.changed | 1), this.action, composer2, this.modifier, this.text);
                return Unit.INSTANCE;
            // Variant 2, and any other value besides 0 and 1, renders ImageAttachment.
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                UiHelpers.ImageAttachment(ComposerUtils.updateChangedFlags(this.changed | 1), this.action, composer3, this.modifier, this.text);
                return Unit.INSTANCE;
        }
    }

    /**
     * Shortcut that fixes variant 1, the CopyableCodeBlock case. It takes the modifier first,
     * while the five-argument form starts with the text.
     */
    public ComposableAction(Modifier modifier, String text, Function0 action, int changed) {
        this.variant = 1;
        this.modifier = modifier;
        this.text = text;
        this.action = action;
        this.changed = changed;
    }

    /**
     * Lets the caller choose variant 0 (TextLink), 1 (CopyableCodeBlock) or any other value
     * (ImageAttachment).
     */
    public ComposableAction(String text, Function0 action, Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.text = text;
        this.action = action;
        this.modifier = modifier;
        this.changed = changed;
    }
}
