package app.login;

import composables.LambdaHolder;

/**
 * Shared LambdaHolder instances, created once when the class initializes. Each wraps one lambda
 * under a fixed numeric key.
 */
public abstract class LoginComposableSingletons {
   public static final LambdaHolder emptyThird;
   public static final LambdaHolder emptySecond;
   public static final LambdaHolder existingAccountText;
   public static final LambdaHolder visibilityIcon;
   public static final LambdaHolder thanksText;
   public static final LambdaHolder loadingIndicator;

   static {
      // emptyThird and emptySecond wrap kinds 2 and 1 of LoginPreviews, which draw nothing.
      // LoginSection passes both to G1_2.f.
      emptyThird = new LambdaHolder(797361304, LoginPreviews.EMPTY_THIRD, false);
      emptySecond = new LambdaHolder(1464743194, LoginPreviews.EMPTY_SECOND, false);
      existingAccountText = new LambdaHolder(1455341481, LoginPreviews.INSTANCE, false);
      visibilityIcon = new LambdaHolder(1640367202, LoginStatusContent.visibilityIcon, false);
      thanksText = new LambdaHolder(178651052, LoginStatusContent.thanksText, false);
      loadingIndicator = new LambdaHolder(-1769499993, LoginStatusContent.loadingIndicator, false);
   }
}
