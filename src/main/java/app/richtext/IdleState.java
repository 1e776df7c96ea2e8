package app.richtext;

/**
 * Single shared instance. There is no equals override, so comparison is by identity.
 */
public final class IdleState implements RichTextState {
    public static final IdleState INSTANCE = new IdleState();
}
