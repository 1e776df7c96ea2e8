package app.home.ui;

public abstract class RefreshLambdaHolder {
    /**
     * Built once at class load, and wraps kind 0, the refresh icon body.
     */
    public static final e3.d_2 refreshComposable = new e3.d_2(-784494987, ComposableLambdaFactory.refreshTabContent, false);
}
