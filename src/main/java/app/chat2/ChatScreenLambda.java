/*
 * Packs the arguments of a chat media composable into a Function2 so the Compose runtime can call
 * it again later with only a composer and an int. invoke casts the first argument to Composer,
 * rebuilds the change flags from the captured changed value and forwards every captured field, in
 * constructor order, to ChatComposeHelper.ChatMediaContent, then returns Unit.
 */
package app.chat2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.common2.Unit;
import app.compose.ChatComposeHelper;
import app.layout.PaddingValues;
import app.runtime.ComposerUtils;
import app.textfield.TextFieldCallback;
import app.theme.SharedElementScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChatScreenLambda implements Function2 {
    public final int variant;
    public final SharedElementScope sharedElementScope;
    public final ConversationState conversationState;
    public final TextFieldCallback textFieldCallback;
    public final Function1 onAction;
    public final PaddingValues paddingValues;
    public final Function2 headerContent;
    public final Function2 footerContent;
    public final Modifier modifier;
    public final int changed;

    /**
     * The constructor takes changed before variant (i, then i2), the reverse of the field order;
     * both are ints, so swapping them at a call site compiles silently.
     */
    public ChatScreenLambda(SharedElementScope sharedElementScope, ConversationState conversationState, TextFieldCallback textFieldCallback, Function1 function1, PaddingValues paddingValues, Function2 function2, Function2 function22, Modifier modifier, int i, int i2) {
        this.variant = i2;
        this.sharedElementScope = sharedElementScope;
        this.conversationState = conversationState;
        this.textFieldCallback = textFieldCallback;
        this.onAction = function1;
        this.paddingValues = paddingValues;
        this.headerContent = function2;
        this.footerContent = function22;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches are identical, so every variant value, including any other than 0, renders
        // the same content.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The flags come from the captured changed value, not from the second argument;
                // ORing in 1 always sets the lowest bit, so a changed value of 6 reaches
                // updateChangedFlags as 7.
                int updatedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                ConversationState conversationState = this.conversationState;
                Modifier modifier = this.modifier;
                ChatComposeHelper.ChatMediaContent(this.sharedElementScope, conversationState, this.textFieldCallback, this.onAction, this.paddingValues, this.headerContent, this.footerContent, modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int updatedFlags2 = ComposerUtils.updateChangedFlags(this.changed | 1);
                ConversationState conversationState2 = this.conversationState;
                Modifier modifier2 = this.modifier;
                ChatComposeHelper.ChatMediaContent(this.sharedElementScope, conversationState2, this.textFieldCallback, this.onAction, this.paddingValues, this.headerContent, this.footerContent, modifier2, composer2, updatedFlags2);
                return Unit.INSTANCE;
        }
    }
}
