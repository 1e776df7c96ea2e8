/*
 * Holds two shared ComposableLambdaImpl wrappers with fixed keys, one around
 * OtpComposableContent.PRIMARY and one around SECONDARY.
 */
package app.otp;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class OtpDefaults {

    public static final ComposableLambdaImpl primaryStyle = new ComposableLambdaImpl(472471135, false, OtpComposableContent.PRIMARY);
    public static final ComposableLambdaImpl secondaryStyle = new ComposableLambdaImpl(1712742728, false, OtpComposableContent.SECONDARY);
}
