/*
 * A state of the rich text, told apart by identity: IdleState and EmptyState2.
 */
package app.richtext;

public interface RichTextState {
}
