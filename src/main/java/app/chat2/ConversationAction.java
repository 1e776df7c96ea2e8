/*
 * ChatAction subtype with no members; anything implementing it is also a ChatAction.
 */
package app.chat2;

public interface ConversationAction extends ChatAction {
}
