package app.richtext;

/**
 * Holds one content value that cannot change after construction.
 */
public final class ComposableHolder {
    public final e3.d_2 content;

    public ComposableHolder(e3.d_2 composableLambdaImpl) {
        this.content = composableLambdaImpl;
    }
}
