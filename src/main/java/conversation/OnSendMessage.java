/*
 * Conversation event that names the speaker source of a sent message and is compared by that
 * source.
 */
package conversation;

import app.grok.voice.ActiveSpeaker;

public final class OnSendMessage implements ConversationEvent {
    public final ActiveSpeaker source;

    public OnSendMessage(ActiveSpeaker activeSpeaker) {
        this.source = activeSpeaker;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnSendMessage)) {
            return false;
        }
        OnSendMessage onSendMessage = (OnSendMessage) obj;
        // Compares sources with ==, so equal events must hold the same source instance.
        return this.source == onSendMessage.source;
    }

    public final int hashCode() {
        // source must be non-null for hashing, because hashCode is called on it directly.
        return this.source.hashCode();
    }

    public final String toString() {
        return "OnSendMessage(source=" + this.source + ")";
    }
}
