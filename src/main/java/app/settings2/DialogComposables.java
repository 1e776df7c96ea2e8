/*
 * Holds two Compose lambda wrappers, built once at class load, around the feedbackHint and
 * feedbackSubmit text blocks of SettingsComposables.
 */
package app.settings2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class DialogComposables {
    public static final ComposableLambdaImpl lambda1;
    public static final ComposableLambdaImpl lambda2;

    static {
        lambda1 = new ComposableLambdaImpl(-1130706277, false, SettingsComposables.feedbackHint);
        lambda2 = new ComposableLambdaImpl(-387872126, false, SettingsComposables.feedbackSubmit);
    }
}
