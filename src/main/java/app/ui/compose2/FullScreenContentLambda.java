/*
 * Stores every argument of one TextFieldSection.textField call, including four changed-flag words,
 * so that the call can be replayed as a function of a Composer and an int. invoke does not use the
 * int, but it must be a Number. The first three flag words go through
 * ComposerUtils.updateChangedFlags, and then everything goes to textField in the stored order.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;
import runtime.ComposerUtils;

public final class FullScreenContentLambda implements Function2 {
    public final String title;
    public final Function1 onBack;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean visible;
    /**
     * Field names do not match their types here: slot holds the TextStyle, state the
     * VisualTransformation, colors the Shape and colorScheme the TextFieldColors. Only each
     * value's position in the textField call decides its role.
     */
    public final TextStyle slot;
    public final Function2 header;
    public final Function2 body;
    public final Function2 footer;
    public final Function2 fab;
    public final Function2 overlay;
    public final Function2 drawer;
    public final Function2 sheet;
    public final boolean dismissible;
    public final VisualTransformation state;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions globalConfig;
    public final boolean scrollable;
    /**
     * flags1 and flags2 are plain textField arguments and are passed as they are, unlike the
     * changedFlags words below.
     */
    public final int flags1;
    public final int flags2;
    public final MutableInteractionSource interactionSource;
    public final Shape colors;
    public final TextFieldColors colorScheme;
    /**
     * These are the four flag words for textField. invoke runs the first three through
     * ComposerUtils.updateChangedFlags and passes the fourth untouched.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;
    public final int changedFlags4;

    /**
     * Parameters are stored one to one in the same order that textField takes them. Adding or
     * reordering one means changing the constructor, the field and the call in invoke together.
     */
    public FullScreenContentLambda(String title, Function1 onBack, Modifier modifier, boolean enabled, boolean visible, TextStyle slot, Function2 header, Function2 body, Function2 footer, Function2 fab, Function2 overlay, Function2 drawer, Function2 sheet, boolean dismissible, VisualTransformation state, KeyboardOptions keyboardOptions, KeyboardActions globalConfig, boolean scrollable, int flags1, int flags2, MutableInteractionSource interactionSource, Shape colors, TextFieldColors colorScheme, int changedFlags, int changedFlags2, int changedFlags3, int changedFlags4) {
        this.title = title;
        this.onBack = onBack;
        this.modifier = modifier;
        this.enabled = enabled;
        this.visible = visible;
        this.slot = slot;
        this.header = header;
        this.body = body;
        this.footer = footer;
        this.fab = fab;
        this.overlay = overlay;
        this.drawer = drawer;
        this.sheet = sheet;
        this.dismissible = dismissible;
        this.state = state;
        this.keyboardOptions = keyboardOptions;
        this.globalConfig = globalConfig;
        this.scrollable = scrollable;
        this.flags1 = flags1;
        this.flags2 = flags2;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.colorScheme = colorScheme;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
        this.changedFlags4 = changedFlags4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).getClass();
        int changedFlags = this.changedFlags;
        // Only the first word gets bit 0 set before updating, so 8 becomes 9. Words two and three
        // are updated without it, and word four is passed raw.
        int updatedFlags = ComposerUtils.updateChangedFlags(changedFlags | 1);
        int updatedFlags2 = ComposerUtils.updateChangedFlags(this.changedFlags2);
        int updatedFlags3 = ComposerUtils.updateChangedFlags(this.changedFlags3);
        TextFieldColors colorScheme = this.colorScheme;
        int i = this.changedFlags4;
        TextFieldSection.textField(this.title, this.onBack, this.modifier, this.enabled, this.visible, this.slot, this.header, this.body, this.footer, this.fab, this.overlay, this.drawer, this.sheet, this.dismissible, this.state, this.keyboardOptions, this.globalConfig, this.scrollable, this.flags1, this.flags2, this.interactionSource, this.colors, colorScheme, composer, updatedFlags, updatedFlags2, updatedFlags3, i);
        return Unit.INSTANCE;
    }
}
