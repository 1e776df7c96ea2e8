/*
 * Provider whose get() returns a new, empty LoginFormState each time; the shared INSTANCE keeps no
 * state.
 */
package app.login;

import javax.inject.Provider;

public final class LoginFormStateFactory implements Provider<Object> {
   public static final LoginFormStateFactory INSTANCE = new LoginFormStateFactory();

   @Override
   public final Object get() {
      return new LoginFormState();
   }
}
