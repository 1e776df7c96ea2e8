/*
 * Supplier over one captured chat item. Kind 0 returns the item itself; any other kind returns
 * whether the item's agent message text is missing or blank.
 */
package app.richtext3;

import app.chat2.AgentMessage;
import app.chat2.ChatUiItem;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class StateSupplier implements Function0 {
    public final ChatUiItem color;
    public final int defaultColor;

    public StateSupplier(ChatUiItem padding, int kind) {
        this.defaultColor = kind;
        this.color = padding;
    }

    @Override
    public final Object invoke() {
        switch (this.defaultColor) {
            case 0:
                return this.color;
            default:
                ChatUiItem item = this.color;
                AgentMessage agentMessage;
                String otherState = null;
                // A null item, a null agent message or null text all count as empty. For example,
                // a message of three spaces gives true and "hi" gives false.
                if (item != null && (agentMessage = item.getAgentMessage()) != null) {
                    otherState = agentMessage.getMessage();
                }
                String text = otherState;
                return Boolean.valueOf(text == null || StringsKt.isBlank(text));
        }
    }
}
