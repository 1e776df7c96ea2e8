package app.settings2;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Composable lambdas for the feedback dialog: placeholder hint and submit label.
 */
public abstract class DialogComposables {
    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda2;

    static {
        lambda1 = new ComposableLambda(-1130706277, SettingsComposables.feedbackHint, false);
        lambda2 = new ComposableLambda(-387872126, SettingsComposables.feedbackSubmit, false);
    }
}
