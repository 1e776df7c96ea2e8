/*
 * Holds one static e3.d_2 built around NetworkStateBanner.INSTANCE and a false flag.
 */
package app.home.ui;

public abstract class ToolbarLambdaHolder {
    public static final e3.d_2 toolbarComposable = new e3.d_2(1849016205, NetworkStateBanner.INSTANCE, false);
}
