/*
 * Replays a call to ToggleSection.toggle with the captured visibility, change callback, modifier
 * and enabled flag. This lets the same toggle be drawn again later from only a Composer.
 */
package app.chat.input;

import kotlin.Unit;
import runtime.ComposerUtils;
import toggle.ToggleSection;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChatInputBarContent implements Function2 {
    public final boolean visible;
    public final Function1 onChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final int changed;

    public ChatInputBarContent(boolean visible, Function1 onChange, Modifier modifier, boolean enabled, int changed) {
        this.visible = visible;
        this.onChange = onChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the captured flags before updateChangedFlags, as the other replay
        // lambdas here also do. The result becomes toggle's last argument, after the composer.
        int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
        Modifier modifier = this.modifier;
        boolean enabled = this.enabled;
        ToggleSection.toggle(this.visible, this.onChange, modifier, enabled, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
