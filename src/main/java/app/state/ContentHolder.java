/*
 * Wraps a single ContentState in a final field so it can be passed around as one value.
 */
package app.state;

public final class ContentHolder {
    public final ContentState state;

    public ContentHolder(ContentState state) {
        this.state = state;
    }
}
