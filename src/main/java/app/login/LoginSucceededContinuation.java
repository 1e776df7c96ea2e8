/*
 * Suspension frame for LoginComponent.onLoginSucceeded. It records the resume result, marks the
 * label as resumed and calls onLoginSucceeded again with itself.
 */
package app.login;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoginSucceededContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final LoginComponent component;

   public LoginSucceededContinuation(LoginComponent component, ContinuationImpl completion) {
      super(completion);
      this.component = component;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.component.onLoginSucceeded(this);
   }
}
