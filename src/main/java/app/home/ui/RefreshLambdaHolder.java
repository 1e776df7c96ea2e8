/*
 * Holds one shared composable wrapper around the kind 0 body, which draws the refresh icon.
 */
package app.home.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class RefreshLambdaHolder {
    public static final ComposableLambdaImpl refreshComposable = new ComposableLambdaImpl(-784494987, false, ComposableLambdaFactory.refreshTabContent);
}
