/*
 * Stateless RichTextState singleton shared through INSTANCE, with no fields or behavior.
 */
package app.richtext;

public final class EmptyState2 implements RichTextState {
    public static final EmptyState2 INSTANCE = new EmptyState2();
}
