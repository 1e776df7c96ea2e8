/*
 * Suspension frame for LoginComponent.loadMfaDevices. It keeps the resume result, the label and
 * one saved value across the suspension, and on resume it calls loadMfaDevices again with a null
 * first argument.
 */
package app.login;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoginInvokeContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public Object savedValue;
   public final LoginComponent component;

   public LoginInvokeContinuation(LoginComponent component, ContinuationImpl completion) {
      super(completion);
      this.component = component;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.component.loadMfaDevices(null, this);
   }
}
