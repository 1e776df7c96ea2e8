package app.ui.compose2;

public final class RefreshController {
    public final boolean keepLoading;
    public final j2.r0_2 repository;
    public final h2.U_2 loadingState;
    public nf.k_2 job;

    public RefreshController(boolean initialState, boolean keepLoading, j2.r0_2 repository) {
        this.keepLoading = keepLoading;
        this.repository = repository;
        this.loadingState = new h2.U_2(initialState);
    }

    /**
     * Always calls loadingState.o(false). job.o(null) runs only when keepLoading is true and job
     * is non-null, so a false keepLoading leaves any job alone.
     */
    public final void reset() {
        this.loadingState.o(Boolean.FALSE);
        if (this.keepLoading) {
            nf.k_2 job = this.job;
            if (job != null) {
                job.o(null);
            }
        }
    }

    public final boolean isLoading() {
        // True if either the Y or the Z value of loadingState holds true.
        return ((Boolean) this.loadingState.Y.getValue()).booleanValue() || ((Boolean) this.loadingState.Z.getValue()).booleanValue();
    }

    public final Object refresh(j2.m0 mode, Je.j_2 continuation) {
        Object object;
        RefreshStepLambda step = new RefreshStepLambda(this, null);
        RefreshLambda block = new RefreshLambda(this, step, mode, null);
        j2.r0_2 repository = this.repository;
        repository.getClass();
        object = app.context.D_2.k(new j2.p0_2(mode, repository, block, null), continuation);
        // Returns the suspension marker if the work suspended, otherwise the unit result.
        return object == Ie.a_2.COROUTINE_SUSPENDED ? object : Ce.E_2.a;
    }
}
