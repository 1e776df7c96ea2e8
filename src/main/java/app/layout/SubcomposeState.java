/*
 * Ties a SubcomposePolicy to three ReusableSlotHandler instances that each point back to this
 * state, and to a SubcomposeLayoutState that is attached later.
 */
package app.layout;

public final class SubcomposeState {

    public final SubcomposePolicy policy;
    public final ReusableSlotHandler precomposeRemeasure;
    public final ReusableSlotHandler lookaheadFactory;
    public final ReusableSlotHandler onSlotReused;
    public SubcomposeLayoutState subcomposeLayout;

    public SubcomposeState(SubcomposePolicy policy) {
        super();
        this.policy = policy;
        // Each handler shares this state and differs only in its int tag: 2, 0 or 1.
        precomposeRemeasure = new ReusableSlotHandler(this, 2);
        lookaheadFactory = new ReusableSlotHandler(this, 0);
        onSlotReused = new ReusableSlotHandler(this, 1);
    }

    /**
     * Throws IllegalArgumentException until subcomposeLayout has been set, so call this only after
     * attachment.
     */
    public final SubcomposeLayoutState requireSubcomposeLayout() {
        SubcomposeLayoutState subcomposeLayoutState = subcomposeLayout;
        if (subcomposeLayoutState == null) {
            throw new IllegalArgumentException("SubcomposeLayoutState is not attached to SubcomposeLayout");
        }
        return subcomposeLayoutState;
    }
}
