/*
 * One of the three callbacks a SubcomposeState hands to its layout node; kind tells them apart
 * (2 precompose/remeasure, 0 lookahead factory, 1 slot reused).
 */
package app.layout;

public final class ReusableSlotHandler {
    public final SubcomposeState state;
    public final int kind;

    public ReusableSlotHandler(SubcomposeState state, int kind) {
        this.state = state;
        this.kind = kind;
    }
}
