package app.media.transcode;

/**
 * Holds one He.i_2 scope, set once and never changed.
 */
public final class ScopeHolder {
    public final He.i_2 scope;

    public ScopeHolder(He.i_2 scope) {
        this.scope = scope;
    }
}
