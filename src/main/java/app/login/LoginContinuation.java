/*
 * Suspension frame for LoginComponent.handleSession. It keeps the resume result, the label and a
 * saved UserCredential, and on resume it re-enters handleSession with a null first argument and
 * itself.
 */
package app.login;

import app.grok.UserCredential;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoginContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public UserCredential credential;
   public final LoginComponent component;

   public LoginContinuation(LoginComponent component, ContinuationImpl completion) {
      super(completion);
      this.component = component;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks the label as resumed; the low bits still hold the suspension
      // point.
      this.label |= Integer.MIN_VALUE;
      return this.component.handleSession(null, this);
   }
}
