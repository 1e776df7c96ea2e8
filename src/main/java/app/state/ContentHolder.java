/*
 * Wraps a single ContentState in a final field so it can be passed around as one value.
 */
package app.state;

public final class ContentHolder {
    public final GrokLoginDependencies state;

    public ContentHolder(GrokLoginDependencies state) {
        this.state = state;
    }
}
