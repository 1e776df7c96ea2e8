package app.login;

import inject.InstanceFactory;

public final class LoginFormStateFactory implements InstanceFactory {
   public static final LoginFormStateFactory INSTANCE = new LoginFormStateFactory();

   @Override
   public final Object get() {
      // Each call returns a new LoginFormState, so no instance is shared.
      return new LoginFormState();
   }
}
