package app.compose2;

/**
 * A kotlin.Lazy that is also an app.common2.Lazy, so holders cast to either read the same value.
 */
final class SharedLazy implements kotlin.Lazy<Object>, app.common2.Lazy {
    private final kotlin.Lazy<Object> lazy;

    SharedLazy(kotlin.Lazy<Object> lazy) {
        this.lazy = lazy;
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }

    @Override
    public String toString() {
        return lazy.toString();
    }
}
