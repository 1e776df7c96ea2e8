/*
 * Suspension frame for LoginComponent.exchangeGoogleIdToken. It keeps the resume result, the label
 * and a saved GetCredentialResponse, and on resume it re-enters exchangeGoogleIdToken with three
 * null arguments and itself.
 */
package app.login;

import androidx.credentials.GetCredentialResponse;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoginResultContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public GetCredentialResponse response;
   public final LoginComponent component;

   public LoginResultContinuation(LoginComponent component, ContinuationImpl completion) {
      super(completion);
      this.component = component;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.component.exchangeGoogleIdToken(null, null, null, this);
   }
}
