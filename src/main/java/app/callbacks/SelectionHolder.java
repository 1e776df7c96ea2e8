package app.callbacks;

/**
 * initial never changes after construction. current starts equal to it and may be reassigned.
 */
public final class SelectionHolder {
    public final S3.g_2 initial;
    public S3.g_2 current;

    public SelectionHolder(S3.g_2 initialValue) {
        this.initial = initialValue;
        this.current = initialValue;
    }
}
