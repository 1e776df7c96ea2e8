/*
 * Replays a call to He.f_2.b with the captured text callback, conversation state, color reader,
 * speaker, modifier, and the expanded and enabled flags. This lets the composable be drawn again
 * from a Composer alone.
 */
package app.chat.input;

import kotlin.Unit;
import runtime.ComposerUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.text.TextFieldCallback;

import conversation.ActiveSpeaker;
import conversation.ColorReader;
import conversation.ConversationState;

import kotlin.jvm.functions.Function2;

public final class DrawerContent implements Function2 {
    public final TextFieldCallback callback;
    public final ConversationState conversationState;
    /**
     * This field is typed Object, but it is assigned only from the constructor's ColorReader
     * parameter. The cast back in invoke therefore holds for every instance built here.
     */
    public final Object colorReader;
    public final ActiveSpeaker speaker;
    public final Modifier modifier;
    public final boolean expanded;
    public final boolean enabled;
    public final int changed;

    public DrawerContent(TextFieldCallback callback, ConversationState conversationState, ColorReader colorReader, ActiveSpeaker speaker, Modifier modifier, boolean expanded, boolean enabled, int changed) {
        this.callback = callback;
        this.conversationState = conversationState;
        this.colorReader = colorReader;
        this.speaker = speaker;
        this.modifier = modifier;
        this.expanded = expanded;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the captured flags before updateChangedFlags. The result goes last,
        // after the composer, and the argument order below must match the parameters of He.f_2.b.
        int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
        TextFieldCallback callback = this.callback;
        Object colorReader = this.colorReader;
        ActiveSpeaker speaker = this.speaker;
        boolean expanded = this.expanded;
        boolean enabled = this.enabled;
        He.f_2.b(callback, this.conversationState, (ColorReader) colorReader, speaker, this.modifier, expanded, enabled, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
