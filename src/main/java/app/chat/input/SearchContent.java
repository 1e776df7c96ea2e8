/*
 * Replays a call to He.f_2.e with the captured conversation state, color reader, text callback,
 * speaker, enabled flag, two i1.m_2 values, action and modifier. This lets the composable be drawn
 * again from a Composer alone.
 */
package app.chat.input;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import runtime.ComposerUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.text.TextFieldCallback;

import conversation.ActiveSpeaker;
import conversation.ColorReader;
import conversation.ConversationState;

import kotlin.jvm.functions.Function2;

public final class SearchContent implements Function2 {
    public final ConversationState conversationState;
    /**
     * This field is typed Object, but it is assigned only from the constructor's ColorReader
     * parameter, so the cast in invoke holds for every instance built here.
     */
    public final Object colorReader;
    public final TextFieldCallback callback;
    public final ActiveSpeaker speaker;
    public final boolean enabled;
    public final i1.m_2 mediaLauncher;
    public final i1.m_2 documentLauncher;
    public final Function0 action;
    public final Modifier modifier;
    public final int changed;

    public SearchContent(ConversationState conversationState, ColorReader colorReader, TextFieldCallback callback, ActiveSpeaker speaker, boolean enabled, i1.m_2 mediaLauncher, i1.m_2 documentLauncher, Function0 action, Modifier modifier, int changed) {
        this.conversationState = conversationState;
        this.colorReader = colorReader;
        this.callback = callback;
        this.speaker = speaker;
        this.enabled = enabled;
        this.mediaLauncher = mediaLauncher;
        this.documentLauncher = documentLauncher;
        this.action = action;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the captured flags before updateChangedFlags, and the result goes last,
        // after the composer. The argument order below must match the parameters of He.f_2.e,
        // including which i1.m_2 value comes first.
        int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
        Object colorReader = this.colorReader;
        TextFieldCallback callback = this.callback;
        ActiveSpeaker speaker = this.speaker;
        Function0 action = this.action;
        Modifier modifier = this.modifier;
        He.f_2.e(this.conversationState, (ColorReader) colorReader, callback, speaker, this.enabled, this.mediaLauncher, this.documentLauncher, action, modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
