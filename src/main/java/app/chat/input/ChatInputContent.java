/*
 * Fills the chat input slot around a given inner content lambda. It builds composable lambdas for
 * the attach button and for the trailing actions, and keeps one send action per onSend callback.
 * It passes these, together with the text state, attachments, style and current UI state, to
 * SearchUi.ResultsPanel. All captured fields are final, so one instance describes one input
 * configuration.
 */
package app.chat.input;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;

import app.grok.voice.ComposeSize;
import app.ui.search.SearchUi;
import app.slot.SlotContent;
import app.text.TextFieldCallback;
import app.ui.RecomposeLambda;

import conversation.ActionInvoker;

import W2.y0_2;

import kotlin.jvm.functions.Function1;

public final class ChatInputContent implements SlotContent {
    public final String query;
    public final InputPanelState inputState;
    public final MutableState uiState;
    public final TextFieldCallback menuItems;
    public final ComposeSize keyboard;
    public final boolean enabled;
    public final GrokInput style;
    public final Function1 onSend;
    public final Function0 onAttach;
    public final boolean expanded;
    public final boolean focused;
    public final boolean multiline;
    public final Function0 onClear;
    public final boolean showMenu;
    public final Function0 onMenu;
    public final Function0 onVoice;

    public ChatInputContent(String query, InputPanelState inputState, MutableState uiState, TextFieldCallback menuItems, ComposeSize keyboard, boolean enabled, GrokInput style, Function1 onSend, Function0 onAttach, boolean expanded, boolean focused, boolean multiline, Function0 onClear, boolean showMenu, Function0 onMenu, Function0 onVoice) {
        this.query = query;
        this.inputState = inputState;
        this.uiState = uiState;
        this.menuItems = menuItems;
        this.keyboard = keyboard;
        this.enabled = enabled;
        this.style = style;
        this.onSend = onSend;
        this.onAttach = onAttach;
        this.expanded = expanded;
        this.focused = focused;
        this.multiline = multiline;
        this.onClear = onClear;
        this.showMenu = showMenu;
        this.onMenu = onMenu;
        this.onVoice = onVoice;
    }

    @Override
    public final void content(ComposableLambdaImpl innerContent, Composer composer, int changed) {
        int flags;
        Composer composerImpl = (Composer) composer;
        composerImpl.Y(24750005);
        // Bits 1 to 2 belong to innerContent and bits 4 to 5 to this object. A slot the caller
        // left at zero is filled from the check on the next lines: 4 or 32 when it returns true, 2
        // or 16 when it returns false.
        if ((changed & 6) == 0) {
            flags = (composerImpl.h(innerContent) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 48) == 0) {
            flags |= composerImpl.f(this) ? 32 : 16;
        }
        // Mask 19 keeps bit 0 and the low bit of each slot, and a result of 18 means bit 0 is
        // clear while 2 and 16 are set. Example: changed 0 with both checks false gives flags 18,
        // so when z returns true this pass calls Q instead of building anything.
        if ((flags & 19) == 18 && composerImpl.z()) {
            composerImpl.Q();
        } else {
            boolean isEmpty = this.query.length() == 0;
            InputPanelState inputState = this.inputState;
            f4.m_2 uiValue = (f4.m_2) this.uiState.getValue();
            TextFieldCallback menuItems = this.menuItems;
            Function0 onAttach = this.onAttach;
            ComposableLambdaImpl attachContent = e3.e_2.d(-2015797451, new AttachButtonContent(inputState, menuItems, onAttach, 0), composerImpl);
            Function0 onClear = this.onClear;
            boolean showMenu = this.showMenu;
            boolean expanded = this.expanded;
            boolean focused = this.focused;
            boolean multiline = this.multiline;
            Function0 onMenu = this.onMenu;
            Function0 onVoice = this.onVoice;
            // The argument order expanded, focused, multiline, onClear, showMenu, onMenu, onVoice
            // must match the MfaNoDevicesState constructor.
            ComposableLambdaImpl actionsContent = e3.e_2.d(220620147, new MfaNoDevicesState(expanded, focused, multiline, onClear, showMenu, onMenu, onVoice), composerImpl);
            composerImpl.W(5004770);
            Function1 onSend = this.onSend;
            boolean sendChanged = composerImpl.f(onSend);
            Object rememberedValue = composerImpl.K();
            // A new ActionInvoker of kind 3 around onSend is stored only when sendChanged is true
            // or the slot still holds the empty marker. Later passes with the same onSend
            // therefore reuse the stored Function0.
            if (sendChanged || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ActionInvoker(onSend, 3);
                composerImpl.h0(rememberedValue);
            }
            Function0 sendAction = (Function0) rememberedValue;
            composerImpl.p(false);
            GrokInput style = this.style;
            // The shift and mask keep bits 19 to 21. Under Compose's three bits per parameter,
            // that range is the slot of the seventh argument, innerContent. Example: flags 18
            // shifted is 4718592, the mask leaves 524288, and that is then ORed with the fixed
            // 12779520.
            SearchUi.ResultsPanel(inputState.textState, menuItems, this.keyboard, isEmpty, this.enabled, attachContent, innerContent, actionsContent, inputState.attachments, style, uiValue, null, sendAction, composerImpl, ((flags << 18) & 3670016) | 12779520, 0);
        }
        y0_2 restartScope = composerImpl.r();
        if (restartScope != null) {
            // Recompose with the same arguments when invalidated
            restartScope.d = new RecomposeLambda(changed, 1, this, innerContent);
        }
    }
}
