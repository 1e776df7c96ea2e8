package app.chat.input;

public abstract class ComposableCache {
    /**
     * Static so every use shares this one lambda instance.
     */
    public static final e3.d_2 attachmentsAnimation = new e3.d_2(-2078091220, AttachmentsAnimation.INSTANCE, false);
}
