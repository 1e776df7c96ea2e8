/*
 * Keeps one dependencies object in repository, fixed at construction.
 */
package app.settings2;

public final class StateHolder {
    public final GrokDependencies repository;

    public StateHolder(GrokDependencies grokDependencies) {
        this.repository = grokDependencies;
    }
}
