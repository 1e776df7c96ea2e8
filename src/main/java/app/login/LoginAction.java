/*
 * Adapts one LoginCallbacks method to a no-argument Supplier, so a single class can serve as any
 * of eight login click handlers. The kind fixed at construction picks the callback that invoke()
 * runs, and each branch returns Unit.INSTANCE after the call.
 */
package app.login;

import kotlin.Unit;
import functions.Supplier;

public final class LoginAction implements Supplier {
   /**
    * Values 0 through 6 map to fixed callbacks. Any other value, including negatives, falls to
    * onEmailLoginTapped.
    */
   public final int kind;
   public final LoginCallbacks callbacks;

   public LoginAction(LoginCallbacks callbacks, int kind) {
      this.kind = kind;
      this.callbacks = callbacks;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            // Kind 0 reports the notification permission as denied, with a constant false rather
            // than a live result.
            this.callbacks.onNotificationPermissionResult(false);
            return Unit.INSTANCE;
         case 1:
            this.callbacks.onSkipTapped();
            return Unit.INSTANCE;
         case 2:
            this.callbacks.clearMfaError();
            return Unit.INSTANCE;
         case 3:
            this.callbacks.confirmMfaDevices();
            return Unit.INSTANCE;
         case 4:
            this.callbacks.resetState();
            return Unit.INSTANCE;
         case 5:
            this.callbacks.onGoogleLoginTapped();
            return Unit.INSTANCE;
         case 6:
            this.callbacks.onNativeLoginTapped();
            return Unit.INSTANCE;
         default:
            this.callbacks.onEmailLoginTapped();
            return Unit.INSTANCE;
      }
   }
}
