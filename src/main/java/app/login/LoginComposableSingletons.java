/*
 * Keeps six composable lambdas as static singletons so that callers such as LoginSection reuse one
 * instance each instead of wrapping a new lambda on every composition. existingAccountText wraps
 * the LoginPreviews kind that draws the existing-account text, while emptySecond and emptyThird
 * wrap the kinds that draw nothing.
 */
package app.login;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Shared ComposableLambdaImpl instances, created once when the class initializes. Each wraps one lambda
 * under a fixed numeric key.
 */
public abstract class LoginComposableSingletons {
   public static final ComposableLambdaImpl emptyThird;
   public static final ComposableLambdaImpl emptySecond;
   public static final ComposableLambdaImpl existingAccountText;
   public static final ComposableLambdaImpl visibilityIcon;
   public static final ComposableLambdaImpl thanksText;
   public static final ComposableLambdaImpl loadingIndicator;

   static {
      // Each wrapper is created with tracking turned off and a distinct key.
      emptyThird = new ComposableLambdaImpl(797361304, false, LoginPreviews.EMPTY_THIRD);
      emptySecond = new ComposableLambdaImpl(1464743194, false, LoginPreviews.EMPTY_SECOND);
      existingAccountText = new ComposableLambdaImpl(1455341481, false, LoginPreviews.INSTANCE);
      visibilityIcon = new ComposableLambdaImpl(1640367202, false, LoginStatusContent.LOGO_IMAGE);
      thanksText = new ComposableLambdaImpl(178651052, false, LoginStatusContent.THANKS_TEXT);
      loadingIndicator = new ComposableLambdaImpl(-1769499993, false, LoginStatusContent.LOADING_ITEM);
   }
}
