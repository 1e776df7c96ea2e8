/*
 * The subcompositions of one SubcomposeLayout, attached to its SubcomposeState.
 */
package app.layout;

public final class SubcomposeLayoutState {
}
