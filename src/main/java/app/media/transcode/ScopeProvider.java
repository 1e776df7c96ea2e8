package app.media.transcode;

/**
 * Same shape as ScopeHolder: one final He.i_2 scope and nothing else.
 */
public final class ScopeProvider {
    public final He.i_2 scope;

    public ScopeProvider(He.i_2 scope) {
        this.scope = scope;
    }
}
