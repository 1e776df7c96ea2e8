/*
 * Memberless class with one shared INSTANCE, created eagerly when the class loads.
 */
package app.richtext;

public final class ChatMessage {
    public static final ChatMessage INSTANCE = new ChatMessage();
}
